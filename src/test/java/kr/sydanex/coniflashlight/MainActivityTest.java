/*
 * Drives MainActivity under Robolectric through the flashlight, strobe and magnifier modes, their
 * keys and buttons, the picture save and share, links, back key, trial and version dialogs. Before
 * each test Phone.setUp(true) sets the device state, then start() or startIn() builds the
 * activity, startIn first saving the start mode and light setting. Private activity state (camera,
 * mp, seek_progress, the magnifier flags) is read by reflection. Timed behaviour is advanced with
 * idle(). The dialog helpers act on the latest AlertDialog, so a test that expects none resets
 * ShadowAlertDialog first.
 */
package kr.sydanex.coniflashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Vibrator;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * One application context serves the preferences, system services and string lookups.
	 */
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Replaced on each start(); an earlier activity is destroyed only where a test does so itself.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void phone() {
		// Resets Phone.busy and grants the flash feature; a test wanting other phone state changes
		// it after this.
		Phone.setUp(true);
	}

	private void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	private void startIn(String mode, boolean light) {
		// commit() writes synchronously, so start() sees the values; mode "1" starts the strobe
		// and "2" the magnifier.
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putString("OperationSettings", mode).putBoolean("light", light).commit();
		start();
	}

	private void noNetwork() {
		// Clearing both network types gives the no-connection state that the network-alert and
		// back-key tests use.
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
	}

	private static void idle(long millis) {
		// Runs each main-looper message due within the given time while advancing the clock; 0
		// runs only those already due.
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	private <T extends View> T view(int id) {
		return activity.findViewById(id);
	}

	private void click(int id) {
		view(id).performClick();
	}

	private Camera.Parameters params() {
		// Each call reads the parameters afresh, so it shows the latest setParameters on the
		// activity's camera.
		return ((Camera) ReflectionHelpers.getField(activity, "camera")).getParameters();
	}

	private String flash() {
		return params().getFlashMode();
	}

	private int image(int id) {
		// Yields the drawable resource currently on the ImageView, which is how button states are
		// compared.
		return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
	}

	private int sound() {
		// Yields the source resource of the player held in mp, that is, the sound set up last.
		return shadowOf((MediaPlayer) ReflectionHelpers.getField(activity, "mp")).getSourceResId();
	}

	private AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private String title() {
		return String.valueOf(shadowOf(dialog()).getTitle());
	}

	private void press(int button) {
		// Dialog buttons deliver their click through a posted message, so idle(0) runs it before
		// any check.
		dialog().getButton(button).performClick();
		idle(0);
	}

	private String string(int id) {
		return app.getString(id);
	}

	private Intent started() {
		// Consumes the intent: each call returns the next started activity, or null when none is
		// left.
		return shadowOf(activity).getNextStartedActivity();
	}

	private boolean key(int keyCode) {
		// Calls onKeyDown directly; the result tells whether the activity took the key.
		return activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	@Test
	public void startupTipIsOneOfTheTipsOrNone() {
		Set<String> tips = new HashSet<>();
		// Iterating from random_msg0 to random_msg6 needs those seven string ids to be
		// consecutive.
		for (int id = R.string.random_msg0; id <= R.string.random_msg6; id++) {
			tips.add(string(id));
		}
		int shown = 0;
		// The tip is random and may be absent, so up to 40 starts are made until two tips appear;
		// fewer fails the test.
		for (int i = 0; i < 40 && shown < 2; i++) {
			ShadowToast.reset();
			start();
			if (ShadowToast.shownToastCount() > 0) {
				Toast tip = ShadowToast.getLatestToast();
				assertSame(MainActivity.toast, tip);
				assertEquals(Toast.LENGTH_LONG, tip.getDuration());
				String text = ((TextView) tip.getView().findViewById(R.id.custom_toast_message)).getText().toString();
				assertTrue(text, tips.contains(text));
				shown++;
			}
		}
		assertEquals(2, shown);
	}

	@Test
	public void noFlashOrABusyCameraTellsTheUserAndFinishes() {
		// Without the flash feature an error dialog shows and its positive button finishes the
		// activity.
		Phone.setUp(false);
		start();
		assertEquals("Error: No Camera Flash!", title());
		assertEquals(string(R.string.err_flash), String.valueOf(shadowOf(dialog()).getMessage()));
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		controller.pause().stop().destroy();
		Phone.setUp(true);
		// Set after setUp, which clears it; Phone.open then throws, and the activity toasts and
		// finishes.
		Phone.busy = true;
		startIn("2", true);
		assertEquals("Error: Camera is in use!", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
		controller.pause().stop().destroy();
	}

	@Test
	public void flashlightSwitchTurnsTheTorchOffAndOnAndPauseTurnsItOff() {
		start();
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flash());
		assertEquals(R.drawable.push_button_on, image(R.id.btnSwitch));
		click(R.id.btnSwitch);
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, flash());
		assertEquals(R.raw.light_switch_off, sound());
		assertEquals(R.drawable.push_button_off, image(R.id.btnSwitch));
		assertEquals(R.drawable.coni_img_off, image(R.id.coniImg));
		click(R.id.btnSwitch);
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flash());
		assertEquals(R.raw.light_switch_on, sound());
		assertEquals(R.drawable.coni_img_on, image(R.id.coniImg));
		// Pausing turns the torch off even while it is switched on.
		controller.pause();
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, flash());
	}

	@Test
	public void startModeAndLightFollowTheSavedSettings() {
		startIn("1", false);
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, flash());
		assertEquals(View.VISIBLE, view(R.id.SOS_seekbar).getVisibility());
		assertEquals(View.INVISIBLE, view(R.id.layout).getVisibility());
		startIn("2", true);
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flash());
		assertEquals(View.VISIBLE, view(R.id.layout).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.Mag_seekbar).getVisibility());
		assertEquals(View.GONE, view(R.id.coniImg).getVisibility());
	}

	@Test
	public void choiceButtonSwitchesModeAndToastsItsName() {
		start();
		click(R.id.choice);
		assertEquals(string(R.string.select_menu), title());
		shadowOf(dialog()).clickOnItem(2);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(string(R.string.magnifier_light)));
		assertEquals(View.VISIBLE, view(R.id.layout).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.gallery).getVisibility());
		assertEquals(View.GONE, view(R.id.SOS_seekbar).getVisibility());
		click(R.id.choice);
		shadowOf(dialog()).clickOnItem(1);
		assertEquals(string(R.string.strobe_light), ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, view(R.id.SOS_seekbar).getVisibility());
		assertEquals(View.GONE, view(R.id.Mag_seekbar).getVisibility());
		assertEquals(View.INVISIBLE, view(R.id.layout).getVisibility());
	}

	@Test
	public void strobeTogglesAtTheSeekbarSpeedWithVibrationAndDial() {
		startIn("1", true);
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flash());
		// Progress 1 is the default, 2000 / (1 * 2) = 1000 ms, so the torch goes off after one
		// second.
		idle(1000);
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, flash());
		((SeekBar) view(R.id.SOS_seekbar)).setProgress(5);		// 2000 / (5 * 2) = 200 ms
		assertEquals(20, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertEquals(R.raw.dial, sound());
		// The step already scheduled keeps its 1000 ms delay; only later steps use 200 ms, on at
		// 2000, off at 2200, on at 2400.
		idle(1000);
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flash());
		idle(200);
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, flash());
		idle(200);
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flash());
		// The switch stops the strobe, so a further second leaves the flash off.
		click(R.id.btnSwitch);
		idle(1000);
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, flash());
	}

	@Test
	public void volumeKeysStepTheStrobeSpeedWithin0To9() {
		startIn("1", false);
		SeekBar seekbar = view(R.id.SOS_seekbar);
		assertTrue(key(KeyEvent.KEYCODE_VOLUME_UP));
		// Volume up moves progress from 1 to 2, making the interval 2000 / (2 * 2) = 500 ms.
		assertEquals(2, seekbar.getProgress());
		assertEquals(500, (int) ReflectionHelpers.getField(activity, "seek_progress"));
		seekbar.setProgress(9);
		// Progress stays within 0 to 9: up at 9 and down at 0 leave it unchanged.
		key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(9, seekbar.getProgress());
		seekbar.setProgress(0);
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(0, seekbar.getProgress());
	}

	@Test
	public void magnifierShowsThePreviewZoomsAndFocuses() {
		startIn("2", false);
		FrameLayout layout = view(R.id.layout);
		// The magnifier puts its Preview as the first child of layout; zoom max 30 comes from
		// Phone.setUp and starts at 10.
		assertTrue(layout.getChildAt(0) instanceof Preview);
		SeekBar zoom = view(R.id.Mag_seekbar);
		assertEquals(30, zoom.getMax());
		assertEquals(10, zoom.getProgress());
		assertEquals(string(R.string.focus_msg), ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, view(R.id.focus).getVisibility());
		// The focus image hides again after 1.5 seconds.
		idle(1500);
		assertEquals(View.INVISIBLE, view(R.id.focus).getVisibility());
		assertEquals(10, params().getZoom());
		zoom.setProgress(20);
		assertEquals(20, params().getZoom());
		assertEquals(R.raw.dial, sound());
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view(R.id.surfaceView)).getFakeSurfaceHolder();
		Camera camera = (Camera) ReflectionHelpers.getField(activity, "camera");
		// Robolectric makes no surface itself, so the callbacks are driven by hand; the change to
		// 640x480 starts the preview on this holder.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		holder.emitSurfaceChanged(0, 640, 480);
		assertSame(holder, shadowOf(camera).getPreviewDisplay());
		assertTrue(shadowOf(camera).isPreviewing());
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceDestroyed(holder);
		}
		assertFalse(shadowOf(camera).isPreviewing());
		// A tap on the Preview starts autofocus; Phone answers through the main looper, and within
		// a second click_focus hides and mCameraFocusing clears.
		layout.getChildAt(0).performClick();
		assertEquals(View.VISIBLE, view(R.id.click_focus).getVisibility());
		idle(1000);
		assertEquals(View.INVISIBLE, view(R.id.click_focus).getVisibility());
		assertFalse((boolean) ReflectionHelpers.getField(activity, "mCameraFocusing"));
	}

	@Test
	public void volumeKeysZoomWithin0ToMaxZoom() {
		startIn("2", false);
		SeekBar zoom = view(R.id.Mag_seekbar);
		assertTrue(key(KeyEvent.KEYCODE_VOLUME_UP));
		// Volume up steps the zoom by one on both the seekbar and the camera, clamped to 0..30.
		assertEquals(11, zoom.getProgress());
		assertEquals(11, params().getZoom());
		zoom.setProgress(30);
		key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(30, zoom.getProgress());
		zoom.setProgress(0);
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(0, zoom.getProgress());
	}

	@Test
	public void cameraWithoutZoomToastsNotZoom() {
		Camera camera = Camera.open(0);
		Camera.Parameters params = camera.getParameters();
		// With max-zoom 0 saved on camera 0 before start, the activity finds no zoom, toasts
		// not_zoom and sets the seekbar max to 0.
		params.set("max-zoom", "0");
		camera.setParameters(params);
		camera.release();
		start();
		assertEquals(string(R.string.not_zoom), ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((SeekBar) view(R.id.Mag_seekbar)).getMax());
	}

	@Test
	public void cameraAndEnterKeysToggleThePausedPreviewAndBackResumes() {
		startIn("2", false);
		assertTrue(key(KeyEvent.KEYCODE_CAMERA));
		assertTrue((boolean) ReflectionHelpers.getField(activity, "mMagnifierPaused"));
		// ENTER undoes the pause made by CAMERA and the Preview is back in layout.
		assertTrue(key(KeyEvent.KEYCODE_ENTER));
		assertFalse((boolean) ReflectionHelpers.getField(activity, "mMagnifierPaused"));
		assertTrue(((FrameLayout) view(R.id.layout)).getChildAt(0) instanceof Preview);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		// After DPAD_CENTER, BACK is consumed instead of leaving and the preview ends up unpaused.
		assertTrue(key(KeyEvent.KEYCODE_BACK));
		assertFalse((boolean) ReflectionHelpers.getField(activity, "mMagnifierPaused"));
	}

	@Test
	public void trialDialogAfter40SecondsBuyOpensTheStoreCancelRestartsTheTimer() {
		startIn("2", true);
		// The trial dialog must not show by 39 s but must by 41 s, i.e. at 40 s.
		idle(39000);
		assertNull(dialog());
		idle(2000);
		assertEquals("Down Load", title());
		assertEquals(string(R.string.pro_mode), String.valueOf(shadowOf(dialog()).getMessage()));
		// Cancel restarts the 40 s timer, checked by the same 39/41 s window again.
		press(AlertDialog.BUTTON_NEGATIVE);
		ShadowAlertDialog.reset();
		idle(39000);
		assertNull(dialog());
		idle(2000);
		assertEquals("Down Load", title());
		// Accepting turns the flash off, opens the store page and then shows the mode menu.
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, flash());
		assertEquals("market://details?id=com.sydanex.coniflashlight", started().getDataString());
		assertEquals(string(R.string.select_menu), title());
		startIn("2", true);
		// Destroying the activity stops the timer, so no dialog appears after 41 s.
		controller.pause().stop().destroy();
		ShadowAlertDialog.reset();
		idle(41000);
		assertNull(dialog());
	}

	@Test
	public void colourEffectsListTheCameraEffectsAndApplyThePick() {
		startIn("2", false);
		idle(2000);
		click(R.id.gallery);
		assertEquals(string(R.string.color_effect_dialog_title), title());
		// The list matches effect-values set in Phone.setUp; item 1 is mono and reaches the camera
		// after idling.
		assertEquals(Arrays.asList("none", "mono", "negative"), Arrays.asList(shadowOf(dialog()).getItems()));
		shadowOf(dialog()).clickOnItem(1);
		idle(2000);
		assertEquals("mono", params().getColorEffect());
	}

	@Test
	public void saveWritesTheJpegAndAsksForAMediaScan() {
		startIn("2", false);
		// AsyncTask background work runs inline, so the save is done when click() returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		click(R.id.save);
		File file = activity.outFile;
		assertEquals("ConiFlashLight", file.getParentFile().getName());
		assertTrue(file.getName().matches("\\d+\\.jpg"));
		// Width 4 is the 4x2 JPEG that Phone.takePicture returns.
		assertEquals(4, BitmapFactory.decodeFile(file.getPath()).getWidth());
		// The first broadcast asks the media scanner to add the new file.
		Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(file), scan.getData());
	}

	@Test
	public void pauseFreezesTheRotatedPictureResumesAndSavesIt() {
		startIn("2", false);
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ImageView picture = view(R.id.Picturetmp);
		View preview = ((FrameLayout) view(R.id.layout)).getChildAt(0);
		click(R.id.pauseImg);
		assertEquals(View.VISIBLE, picture.getVisibility());
		assertEquals(View.INVISIBLE, preview.getVisibility());
		Bitmap frozen = (Bitmap) ReflectionHelpers.getField(activity, "pauseBitmap");
		// The frozen picture is the 4x2 shot turned a quarter, hence 2 wide and 4 high.
		assertEquals(2, frozen.getWidth());
		assertEquals(4, frozen.getHeight());
		// A second click resumes: the picture is GONE and the preview visible again.
		click(R.id.pauseImg);
		assertEquals(View.GONE, picture.getVisibility());
		assertEquals(View.VISIBLE, preview.getVisibility());
		click(R.id.pauseImg);
		// Saving while paused writes the frozen 2x4 picture, not a new shot.
		click(R.id.save);
		Bitmap saved = BitmapFactory.decodeFile(activity.outFile.getPath());
		assertEquals(2, saved.getWidth());
		assertEquals(4, saved.getHeight());
	}

	@Test
	public void shareTakesAPictureThenOffersTheJpeg() {
		startIn("2", true);
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		click(R.id.share);
		// Share takes a picture first; the chooser starts only after a delay, present by 1.2 s.
		assertNull(started());
		idle(1200);
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(string(R.string.Share_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/jpeg", share.getType());
		assertEquals(Uri.fromFile(activity.outFile), share.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(activity.outFile.exists());
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, flash());
	}

	@Test
	public void withoutNetworkLinksAndShareShowTheNetworkAlert() {
		noNetwork();
		startIn("2", false);
		for (int id : new int[] { R.id.share, R.id.coniImg, R.id.sydanexImg, R.id.plus_icon }) {
			// Reset before each click, so dialog() cannot return the previous alert.
			ShadowAlertDialog.reset();
			click(id);
			assertEquals(string(R.string.networkNot_Title), title());
			assertEquals(R.drawable.wifi, shadowOf(dialog()).getIconId());
			assertNull(started());
		}
	}

	@Test
	public void soundButtonTurnsClickSoundsAndVibrationOffAndOn() {
		startIn("1", false);
		click(R.id.sound_effect);
		assertEquals(R.drawable.sound_effect_off, image(R.id.sound_effect));
		assertFalse(view(R.id.coniImg).isSoundEffectsEnabled());
		// With sound off no new player is made, so mp stays the same object after the switch and
		// seekbar change.
		MediaPlayer last = (MediaPlayer) ReflectionHelpers.getField(activity, "mp");
		click(R.id.btnSwitch);
		((SeekBar) view(R.id.SOS_seekbar)).setProgress(4);
		assertSame(last, ReflectionHelpers.getField(activity, "mp"));
		// Nor does the seekbar change vibrate.
		assertEquals(0, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		click(R.id.sound_effect);
		assertEquals(R.drawable.sound_effect_on, image(R.id.sound_effect));
		assertTrue(view(R.id.coniImg).isSoundEffectsEnabled());
		click(R.id.btnSwitch);
		assertEquals(R.raw.light_switch_off, sound());
	}

	@Test
	public void menuSlidesInAfterStartAndTheMenuButtonTogglesIt() {
		start();
		View menu = view(R.id.select_menu_layout);
		// The menu starts invisible and slides in by 1.3 s; the menu button then toggles it
		// between GONE and VISIBLE.
		assertEquals(View.INVISIBLE, menu.getVisibility());
		idle(1300);
		assertEquals(View.VISIBLE, menu.getVisibility());
		click(R.id.menuImg);
		assertEquals(View.GONE, menu.getVisibility());
		click(R.id.menuImg);
		assertEquals(View.VISIBLE, menu.getVisibility());
	}

	@Test
	public void settingsOpenFromTheSettingButtonAndSetTheStartMode() {
		start();
		click(R.id.setting);
		Intent intent = started();
		assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
		ListPreference mode = (ListPreference) settings.findPreference("OperationSettings");
		assertEquals(Arrays.asList("0", "1", "2"), Arrays.asList(mode.getEntryValues()));
		assertEquals(string(R.string.strobe_light), mode.getEntries()[1]);
		// Defaults are mode "0" with the light on, the flashlight start that plain start() gives
		// elsewhere.
		assertEquals("0", mode.getValue());
		assertTrue(((CheckBoxPreference) settings.findPreference("light")).isChecked());
		// The value is saved, so the next start() opens in strobe mode.
		mode.setValue("1");
		start();
		assertEquals(View.VISIBLE, view(R.id.SOS_seekbar).getVisibility());
	}

	@Test
	public void linksOpenTheWebPageTheStoreAndTheGallery() {
		// Each link starts one intent, read back in order by started().
		start();
		click(R.id.coniImg);
		assertEquals("http://www.expo.example/", started().getDataString());
		click(R.id.sydanexImg);
		assertEquals("market://search?q=pub:\"Sample+Studio\"", started().getDataString());
		click(R.id.plus_icon);
		assertEquals("market://details?id=com.sydanex.coniflashlight", started().getDataString());
		click(R.id.contentImg);
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, started().getData());
	}

	@Test
	public void backKeyRatesMailsShowsTheAdOrAsksForASecondPress() {
		noNetwork();
		Set<String> seen = new HashSet<>();
		// The back key's outcome is random among four: rating dialog, mail dialog, finishing with
		// a toast, or a toast asking for a second press; up to 300 presses are tried until all
		// four are seen.
		for (int i = 0; i < 300 && seen.size() < 4; i++) {
			if (activity == null || activity.isFinishing()) {
				start();
				// A new activity replaces a finishing one, with a short idle for its start-up
				// messages.
				idle(100);
			}
			ShadowAlertDialog.reset();
			ShadowToast.reset();
			activity.onBackPressed();
			AlertDialog dialog = dialog();
			if (dialog != null) {
				// Either dialog turns the flash off first, and its positive button starts an
				// intent and finishes.
				assertEquals(Camera.Parameters.FLASH_MODE_OFF, flash());
				boolean rating = title().equals(string(R.string.star_Title));
				assertTrue(rating || title().equals(string(R.string.email_Alert_Title)));
				press(AlertDialog.BUTTON_POSITIVE);
				Intent intent = started();
				if (rating) {
					assertEquals("market://details?id=kr.sydanex.coniflashlight", intent.getDataString());
				} else {
					assertEquals(Intent.ACTION_SEND, intent.getAction());
				}
				assertTrue(activity.isFinishing());
				seen.add(rating ? "rating" : "mail");
			} else if (activity.isFinishing()) {
				assertEquals(string(R.string.back_button), ShadowToast.getTextOfLatestToast());
				seen.add("ad");
			} else {
				assertEquals(string(R.string.back_button), ShadowToast.getTextOfLatestToast());
				assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flash());
				seen.add("second press");
				// Waiting past the 2 s window makes the next press a first press again.
				idle(2100);
			}
		}
		assertEquals(4, seen.size());
	}

	@Test
	public void backPressCloseHandlerFinishesOnlyOnASecondPressWithin2Seconds() {
		start();
		BackPressCloseHandler handler = new BackPressCloseHandler(activity);
		handler.onBackPressed();
		assertEquals(string(R.string.back_button), ShadowToast.getTextOfLatestToast());
		// After 2.1 s the window has lapsed, so this press only restarts it; one within 1.9 s
		// finishes.
		idle(2100);
		handler.onBackPressed();
		assertFalse(activity.isFinishing());
		idle(1900);
		handler.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void versionDialogOnlyWhenTheFirstFiveCharactersDiffer() {
		start();
		// No dialog for an empty store version or one whose first five characters match the
		// installed "1.0.0".
		for (String store : new String[] { "", "1.0.0", "1.0.0.7" }) {
			check(store);
			assertNull(store, dialog());
		}
		check("1.0.1");
		assertEquals(string(R.string.Ver_Title), title());
		assertEquals(string(R.string.Ver_Message), String.valueOf(shadowOf(dialog()).getMessage()));
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=kr.sydanex.coniflashlight", started().getDataString());
		assertTrue(activity.isFinishing());
	}

	private void check(String storeVersion) {
		// Fixes the installed version at "1.0.0" and feeds the store version straight to
		// onPostExecute, without any network fetch.
		CheckVersionFromGooglePlay checker = new CheckVersionFromGooglePlay(activity);
		checker.setPackageAndVersion(activity.getPackageName(), "1.0.0");
		checker.onPostExecute(storeVersion);
	}
}
