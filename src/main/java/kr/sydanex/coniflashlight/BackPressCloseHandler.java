/*
 * Counts back presses for a two-press exit, keeping the time of the last counted press per
 * handler.
 */
package kr.sydanex.coniflashlight;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.Toast;

/** 뒤로 가기 버튼을 2초 안에 두 번 누르면 종료 */
public class BackPressCloseHandler {

	private static final long CLOSE_DELAY = 2000;
	private long backKeyPressedTime = 0;
	private Activity activity;

	public BackPressCloseHandler(Activity activity) {
		this.activity = activity;
	}

	public void onBackPressed() {
		long now = SystemClock.uptimeMillis();
		// Zero means no press yet; for example, presses at 5000 and then 6500 ms finish the
		// activity, since 6500 is not past 7000.
		if (backKeyPressedTime == 0 || now > backKeyPressedTime + CLOSE_DELAY) {
			backKeyPressedTime = now;
			Toast.makeText(activity, R.string.back_button, Toast.LENGTH_SHORT).show();
		} else {
			activity.finish();
		}
	}
}
