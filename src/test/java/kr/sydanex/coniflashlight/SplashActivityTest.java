package kr.sydanex.coniflashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void splashShowsItsViewsAndAfter3SecondsStartsMain() {
		// Measured before the splash is built, so both checkpoints count from its start.
		long start = SystemClock.uptimeMillis();
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		for (int id : new int[] { R.id.textView, R.id.textView2, R.id.sydanex_image, R.id.coni_image }) {
			assertEquals(View.VISIBLE, splash.findViewById(id).getVisibility());
		}
		idleUntil(start + 1900);
		// By 1.9 s the animation has ended but the splash is still open.
		assertEquals("Animation Stopped", ShadowToast.getTextOfLatestToast());
		assertFalse(splash.isFinishing());
		idleUntil(start + 3000);
		assertTrue(splash.isFinishing());
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Idles up to an absolute uptime, so time spent in earlier idles does not shift the next
	 * checkpoint.
	 */
	private static void idleUntil(long uptime) {
		ShadowLooper.idleMainLooper(uptime - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
	}
}
