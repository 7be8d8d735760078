/*
 * Stands in for the camera's behaviour in the tests: open() fails while busy is set, takePicture
 * hands back a small real JPEG at once, and autoFocus answers through the main looper. setUp
 * writes the device state each test starts from.
 */
package kr.sydanex.coniflashlight;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The phone's part under Robolectric: a camera flash, sound playback, a camera with zoom and colour effects,
 * autofocus that answers, and real JPEG pictures; a test may make the camera busy (another app holds it).
 * Registered as a shadow in robolectric.properties. */
@Implements(Camera.class)
public class Phone extends ShadowCamera {

	@RealObject
	private Camera realCamera;

	/**
	 * Static, so it outlives a test; setUp clears it.
	 */
	static boolean busy;

	public static void setUp(boolean flash) {
		busy = false;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, flash);
		// Every media source reports 100 ms of length and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
		Camera camera = Camera.open(0);
		Camera.Parameters params = camera.getParameters();
		// The tests rely on the next open of camera 0 reporting these parameters.
		params.set("max-zoom", "30");
		params.set("zoom-supported", "true");
		params.set("effect-values", "none,mono,negative");
		camera.setParameters(params);
		camera.release();
	}

	@Implementation
	protected static Camera open() {
		if (busy) {
			throw new RuntimeException("Fail to connect to camera service");
		}
		return ShadowCamera.open();
	}

	@Implementation
	protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
			Camera.PictureCallback jpeg) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A 4x2 bitmap, so tests can tell a saved shot from the 2x4 rotated one.
		Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		if (shutter != null) {
			shutter.onShutter();
		}
		jpeg.onPictureTaken(out.toByteArray(), realCamera);
	}

	@Implementation
	protected void autoFocus(Camera.AutoFocusCallback callback) {
		// Posted rather than called, so the test must idle the main looper to see focusing end.
		new Handler(Looper.getMainLooper()).post(() -> callback.onAutoFocus(true, realCamera));
	}
}
