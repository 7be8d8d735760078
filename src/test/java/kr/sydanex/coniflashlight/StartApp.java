// The app's start under Robolectric, not a test: the phone's part, then the launcher activity (SplashActivity)
// as the launcher starts it, then the MainActivity it starts; prints what is on the screen.
// Run: mvn -B test -Dtest=StartApp
package kr.sydanex.coniflashlight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws ClassNotFoundException {
		// Runs before any activity, so the flash feature and camera parameters are in place.
		Phone.setUp(true);
		Context app = RuntimeEnvironment.getApplication();
		// Takes the launcher activity from the manifest and loads it by name, not from a fixed
		// class.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup().get();
		print(splash);
		// Three seconds let the splash start MainActivity; Robolectric only records that intent,
		// which the next line builds from.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		Activity main = Robolectric.buildActivity(MainActivity.class,
				shadowOf(splash).getNextStartedActivity()).setup().get();
		// Two more seconds let delayed start-up work, such as the menu slide-in, show before
		// printing.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		print(main);
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : ""));
		printViews(activity.getWindow().getDecorView());
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("dialog: " + shadowOf(dialog).getTitle());
		}
	}

	private static void printViews(View view) {
		// A view that is not visible hides its whole subtree, so its children are skipped.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Keeps ids whose top byte is 0x7f, the package byte Android gives an app's own resources,
		// skipping framework views and views without an id.
		if (view.getId() > 0 && (view.getId() >>> 24) == 0x7f) {
			System.out.println("  " + view.getResources().getResourceEntryName(view.getId())
					+ " (" + view.getClass().getSimpleName() + ")");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printViews(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
