/*
 * Drives a camera's preview from a SurfaceView's surface lifecycle by registering itself as the
 * holder's callback: creation attaches the surface as the preview display, and destruction stops
 * the preview. The camera set through setCamera before a callback fires is the one used; while
 * none is set, each callback does nothing.
 */
package kr.sydanex.coniflashlight;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

/** 돋보기 모드의 카메라 미리보기 (SurfaceView 위에서 동작) */
public class Preview extends ViewGroup implements SurfaceHolder.Callback {

	private static final String TAG = "Preview";
	private Camera mCamera;
	private boolean mGlobalValue;

	public Preview(Context context, SurfaceView surfaceView) {
		super(context);
		surfaceView.getHolder().addCallback(this);
	}

	public void setCamera(Camera camera) {
		mCamera = camera;
	}

	/** 다른 화면으로 나가는 중인지 표시 */
	public void setGlobalValue(boolean value) {
		mGlobalValue = value;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	}

	public void surfaceCreated(SurfaceHolder holder) {
		try {
			if (mCamera != null) {
				mCamera.setPreviewDisplay(holder);
			}
		} catch (IOException e) {
			Log.e(TAG, "IOException caused by setPreviewDisplay()", e);
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		if (mCamera != null) {
			// Android calls this at least once after surfaceCreated, so the preview starts only
			// after the display has been attached.
			mCamera.startPreview();
		}
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		if (mCamera != null) {
			mCamera.stopPreview();
		}
	}
}
