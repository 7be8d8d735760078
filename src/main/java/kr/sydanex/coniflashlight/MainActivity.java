/*
 * Runs a phone's camera flash as a steady torch, a strobe, or a zoomed live camera preview used as
 * a magnifier, with still capture, saving, sharing and color effects in the magnifier view. One
 * Camera opened by getCamera in onStart and released in onStop is shared by every handler, and the
 * params field is refetched from it before most changes. The mode in item_selection (1 torch, 2
 * strobe, 3 magnifier) decides what the seek bars, volume keys, the strobe Handler and onResume
 * do. The strobe is a chain of delayed Handler messages, each turning the torch on or off.
 * Autofocus runs through the mFocuserLocked Runnable, and setParams holds back parameter changes
 * until a running focus pass ends.
 */
package kr.sydanex.coniflashlight;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.ShutterCallback;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Random;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MainActivity extends Activity{

	private static final String TAG = "MainActivity";
	private static final int SHORT_DELAY = 1000;

	private InterstitialAd interstitial;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private InterstitialAd interstitialAd;		// 전면광고(뒤로 가기 클릭시 표시)
	private BackPressCloseHandler backPressCloseHandler;
	private Handler handler;
	public static Toast toast, mToast;
	private ImageButton coniImg, sydanexIcon;
	private boolean networkLine;
	private ImageButton plusIcon;
	/**
	 * isFlashOn is the torch state the user chose, while SOSFlashOn is the torch's actual state
	 * during strobing; appStart false makes onResume apply the light state again, intentFlash asks
	 * onResume to relight after another screen was opened, outReturn marks that another screen was
	 * opened, and pause means a frozen still is shown instead of the preview.
	 */
	private boolean hasFlash, isFlashOn, soundMode = true, appStart, mCameraFocusing = false,
			outReturn = false, SOSFlashOn, mMagnifierPaused = false, flag = true,
			mParameterSettingDeferred = false, pause = false, menuView = true,
			intentFlash, isLoop = false;
	public boolean proMode = false;
	/**
	 * Mode number, one more than the index that choiceView and the mode dialog use: 1 torch, 2
	 * strobe, 3 magnifier.
	 */
	private int item_selection = 1;

	private Camera camera;
	private ImageButton btnSwitch, menuImg, settingImg, soundImg, choiceImg, contentImg, saveImg,
			galleryImg, shareImg, pauseImg;
	private Parameters params;
	private MediaPlayer mp;
	private SeekBar seekbar, mag_seekbar;
	/**
	 * seek_progress is the strobe half-period in milliseconds, derived from the strobe seek bar;
	 * mZoom is the zoom index last applied to the camera; seek_count is the last strobe seek bar
	 * position that gave feedback.
	 */
	private int seek_count = 1, seek_progress = 1000, mZoom = 0, volume_key = 0;
	private int mnMilliSecond = 1000;
	private int mnExitDelay = 40;
	/**
	 * 40 times 1000 gives 40000 ms, the same product onCreate uses for the magnifier countdown.
	 */
	private int delay = mnExitDelay * mnMilliSecond;
	private int value = 0;
	private Preview preview;
	public long mFocusDelay;
	private Animation click_focus_anim, focus_anim;
	/**
	 * Delays in milliseconds before the autofocus Runnable runs: the shorter one after parameter
	 * changes and on resume, the longer one when magnifier mode opens or a prompt is dismissed.
	 */
	public static final long FOCUS_INTERACTION_TIMEOUT_THRESHOLD = 500;
	public static final long LONG_PRESS_INTERACTION_THRESHOLD = 750;
	private ImageView focusImg, click_focusImg, PictureImg;
	private FrameLayout frame_layout;
	private Camera.Parameters mLastCameraParameters = null;
	/**
	 * Parameters saved here while autofocus is running; the autofocus callback applies them once
	 * focusing ends.
	 */
	private Camera.Parameters mDeferredParameters = null;
	private Runnable mFocuserLocked = null;
	private Camera.PreviewCallback mPreviewCallback = null;
	/**
	 * Assigned by FileName_Create on SaveImageTask's background thread and read by the share
	 * Runnable.
	 */
	public File outFile;
	private String fileName;
	private Bitmap pauseBitmap;
	private ProgressDialog progressDialog;
	private Vibrator vibrator;
	private RelativeLayout menu_layout;
	private String msg1, mCameraMode = null;
	private SharedPreferences mPref;
	private CountDownTimer timer;
	private Intent intent;
	public Handler handler1 = new Handler();
	public View toastLayout;
	public TextView custom_toast_textView;
	AlertDialog.Builder alt_bld;
	String ver;
	String deviceVersion;

	/**
	 * saveImg passes this callback only when sound mode is on and the preview is live; every other
	 * capture passes null.
	 */
	Camera.ShutterCallback shutterCallback = new ShutterCallback() {
		public void onShutter() {
			// 정지 화면에서도 소리가 나야할때 이곳에 코딩 (현재는 소리 없음)
		}
	};

	/** 사진을 찍을 때 이미지 데이터를 저장하고 싶지 않을 때 사용 */
	Camera.PictureCallback rawCallback = new Camera.PictureCallback() {
		public void onPictureTaken(byte[] data, Camera camera) {
			// 사진 촬용을 하였을 때 바이트형태로 넘어온 데이터를 처리하야 할 경우 이곳에 코딩 (현재는 처리 위한 코딩 없음)
		}
	};

	/** 사진을 찍을 때 이미지 데이터를 저장하고 싶을 때 사용 */
	Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
		// Hands the JPEG bytes to SaveImageTask so file writing happens off the main thread. The
		// task object is built before click_focusStart runs, so its copy of the frozen still is
		// taken before click_focusStart recycles pauseBitmap. Capturing stops the preview, so
		// click_focusStart restarts it, but only when a save or share dialog is still showing. The
		// torch mode is then set again if the user left the light on.
		public void onPictureTaken(byte[] data, Camera camera) {
			new SaveImageTask().execute(data);
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				click_focusStart(FOCUS_INTERACTION_TIMEOUT_THRESHOLD);
			}
			if (isFlashOn) {
				turnOnFlash();
			}
		}
	};

	/** 일시 정지 버튼을 눌렀을 때 처리하는 부분 */
	private Camera.PictureCallback mPictureListener = new Camera.PictureCallback() {
		// Builds the frozen image for pause mode: decodes the full JPEG, rotates it, and shows it
		// in PictureImg while the live preview is hidden. The progress dialog is dismissed even
		// when no data arrives.
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			if (data != null) {
				Log.d(TAG, "이미지 만들기");
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = 2;
				Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				Log.d(TAG, "Bitmap 만들고");

				// Rotating by 90 degrees swaps width and height, e.g. a 1600x1200 frame becomes
				// 1200x1600; FIT_XY then stretches it to fill the image view.
				Matrix matrix = new Matrix();
				matrix.postRotate(90);			// 90도 회전
				pauseBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
						bitmap.getHeight(), matrix, true);

				Log.d(TAG, "회전시킨 Bitmap 만들고");
				preview.setVisibility(View.INVISIBLE);
				PictureImg.setVisibility(View.VISIBLE);
				PictureImg.setImageBitmap(pauseBitmap);
				PictureImg.setScaleType(ScaleType.FIT_XY);
				Log.d(TAG, "Bitmap 화면에 뿌리기까지 완성!");
			}
			if (progressDialog != null && progressDialog.isShowing())
				progressDialog.dismiss();
		}
	};

	/** Activity 를 처음 실행했을 때 실행되는 과정 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// tipView finds its text view through the current content view, so the toast layout is set
		// as content first; the view it fills is kept in toastLayout and outlives the switch to
		// the main layout below.
		super.onCreate(savedInstanceState);

		// 랜덤 팁 메시지 보여주기 - 처음 시작할때만..
		setContentView(R.layout.custom_toast);
		toast = new Toast(getApplicationContext()); // 랜덤 문구 출력해주기 위해 토스트 생성
		tipView(); // 커스텀 토스트뷰로 문구 지정
		setContentView(R.layout.activity_main); // 메인 화면으로 이동

		if (msg1 != "") { // 텍스트 문구가 있다면 커스텀 토스트를 화면에 출력
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(toastLayout);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}

		// 전면광고 초기화
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		// 전면광고 로드
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);

		// Created once and reused: callers set its text before show, so a new message replaces the
		// previous one instead of queuing behind it.
		mToast = Toast.makeText(this, "null", Toast.LENGTH_SHORT);
		mPref = PreferenceManager.getDefaultSharedPreferences(this);

		menu_layout = (RelativeLayout) findViewById(R.id.select_menu_layout);
		menu_layout.setVisibility(View.INVISIBLE);

		// Most back presses are passed to this handler; see onBackPressed for how often.
		backPressCloseHandler = new BackPressCloseHandler(this); // 백버튼으로 종료 여부 체크
		btnSwitch = (ImageButton) findViewById(R.id.btnSwitch);
		coniImg = (ImageButton) findViewById(R.id.coniImg);
		menuImg = (ImageButton) findViewById(R.id.menuImg);
		sydanexIcon = (ImageButton) findViewById(R.id.sydanexImg);
		plusIcon = (ImageButton) findViewById(R.id.plus_icon);

		// The switch plays its own on and off clips through playSound, so the system click sound
		// is turned off for it; saveImg is silenced for the same reason.
		btnSwitch.setSoundEffectsEnabled(false);
		settingImg = (ImageButton) findViewById(R.id.setting);
		choiceImg = (ImageButton) findViewById(R.id.choice);
		soundImg = (ImageButton) findViewById(R.id.sound_effect);
		contentImg = (ImageButton) findViewById(R.id.contentImg);
		galleryImg = (ImageButton) findViewById(R.id.gallery);
		galleryImg.setVisibility(View.GONE);
		saveImg = (ImageButton) findViewById(R.id.save);
		saveImg.setSoundEffectsEnabled(false);
		saveImg.setVisibility(View.GONE);

		shareImg = (ImageButton) findViewById(R.id.share);
		shareImg.setVisibility(View.GONE);
		pauseImg = (ImageButton) findViewById(R.id.pauseImg);
		pauseImg.setVisibility(View.GONE);

		seekbar = (SeekBar) findViewById(R.id.SOS_seekbar);
		seekbar.setVisibility(View.GONE);
		// Matches the starting value of seek_count, so moving the bar away from 1 is the first
		// change that gives feedback.
		seekbar.setProgress(1);

		mag_seekbar = (SeekBar) findViewById(R.id.Mag_seekbar);
		mag_seekbar.setVisibility(View.GONE);
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		focusImg = (ImageView) findViewById(R.id.focus);
		focusImg.setVisibility(View.GONE);
		click_focusImg = (ImageView) findViewById(R.id.click_focus);
		click_focusImg.setVisibility(View.GONE);
		PictureImg = (ImageView) findViewById(R.id.Picturetmp);
		PictureImg.setVisibility(View.GONE);

		custom_toast_textView = (TextView) findViewById(R.id.custom_toast_message);

		// Connectivity is read once here; networkLine is not refreshed later and gates every
		// button that opens an external page, the share action and the version check.
		ConnectivityManager connManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo mobile = connManager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = connManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// 모바일 망이 없는 기기에서는 NetworkInfo 가 null 일 수 있음
		if ((mobile != null && mobile.isConnected()) || (wifi != null && wifi.isConnected())) {
			Log.d(TAG, "Network connect success");
			networkLine = true;
		} else {
			Log.d(TAG, "Network connect fail");
			networkLine = false;
		}

		/** 단말기에 플래시가 있는지 없는지 체크하는 부분 */
		hasFlash = getApplicationContext().getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA_FLASH);
		// Without a flash the dialog's OK button finishes the activity, all setup below is
		// skipped, and onResume returns early on the same flag.
		if (!hasFlash) {
			// 플래시가 없는 단말기에서의 처리
			AlertDialog alert = new AlertDialog.Builder(MainActivity.this)
					.create();
			alert.setTitle("Error: No Camera Flash!");
			alert.setMessage(getString(R.string.err_flash));
			alert.setButton("OK", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			});
			alert.show();
		} else {
			// 1000 ms times 40 gives a 40000 ms countdown with one-second ticks. It is started
			// only from choiceView in magnifier mode when proMode is false; when it ends, the
			// download prompt appears unless another screen was opened (outReturn), in which case
			// the countdown restarts.
			int Time_Out = (mnMilliSecond * mnExitDelay);
			timer = new CountDownTimer(Time_Out, mnMilliSecond) {
				@Override
				public void onTick(long millisUntilFinished) {
				}

				@Override
				public void onFinish() {
					if (!outReturn) {
						proMode_down(getString(R.string.pro_mode));
					} else {
						timer.cancel();
						timer.start();
					}
				}
			};
			// getCamera finishes the activity and leaves camera null when it cannot open the
			// camera; returning here keeps the code below from using it.
			getCamera();
			if (camera == null) {	// 카메라를 열지 못하면 안내 후 종료됨
				return;
			}
			// Must run before choiceView: it assigns frame_layout, preview and mFocuserLocked,
			// which choiceView and focusStart use.
			set_Magnifier();
			/** 설정에 저장된 시작 모드 불러오기 */
			int index = getArrayIndex(R.array.Settings_values,
					mPref.getString("OperationSettings", "0"));

			// getArrayIndex returns -1 for a stored value missing from the array, which gives
			// item_selection 0 and a choiceView call that matches no case. Setting item_selection
			// before choiceView makes choiceView's mode-change branches skip, so no mode toast is
			// shown and the strobe Handler, not yet created, is not used.
			Log.d(TAG, "처음시작 화면 index : " + index);
			item_selection = index + 1;
			choiceView(index);

			appStart = false;
			intentFlash = false;
			// Defaults to lit; because appStart is false, onResume turns the torch on or off to
			// match.
			isFlashOn = mPref.getBoolean("light", true);

			/** 각종 효과음 및 진동등을 적용할지 설정하는 부분 */
			soundImg.setOnClickListener(new OnClickListener() {
				// Flips soundMode and the system click sound of every button except btnSwitch and
				// saveImg, which stay silent in both states.
				public void onClick(View v) {
					if (soundMode) {
						soundMode = false;
						soundImg.setImageResource(R.drawable.sound_effect_off);
						coniImg.setSoundEffectsEnabled(false);
						menuImg.setSoundEffectsEnabled(false);
						sydanexIcon.setSoundEffectsEnabled(false);
						contentImg.setSoundEffectsEnabled(false);
						plusIcon.setSoundEffectsEnabled(false);
						settingImg.setSoundEffectsEnabled(false);
						choiceImg.setSoundEffectsEnabled(false);
						soundImg.setSoundEffectsEnabled(false);
						galleryImg.setSoundEffectsEnabled(false);
						shareImg.setSoundEffectsEnabled(false);
						pauseImg.setSoundEffectsEnabled(false);
						frame_layout.setSoundEffectsEnabled(false);
					} else {
						soundMode = true;
						soundImg.setImageResource(R.drawable.sound_effect_on);
						coniImg.setSoundEffectsEnabled(true);
						menuImg.setSoundEffectsEnabled(true);
						sydanexIcon.setSoundEffectsEnabled(true);
						contentImg.setSoundEffectsEnabled(true);
						plusIcon.setSoundEffectsEnabled(true);
						settingImg.setSoundEffectsEnabled(true);
						choiceImg.setSoundEffectsEnabled(true);
						soundImg.setSoundEffectsEnabled(true);
						galleryImg.setSoundEffectsEnabled(true);
						shareImg.setSoundEffectsEnabled(true);
						pauseImg.setSoundEffectsEnabled(true);
						frame_layout.setSoundEffectsEnabled(true);
					}
				}
			});

			/** 스트로브 모드일때 깜빡임 속도 조절하는 부분 */
			seekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

				public void onStopTrackingTouch(SeekBar seekBar) {
					// SeekBar 터치를 중지할 때
				}

				public void onStartTrackingTouch(SeekBar seekBar) {
					// SeekBar 터치를 시작할때
				}

				// Vibration and the dial clip happen only when the position really changes and
				// sound mode is on. The half-period is 2000 / (progress * 2) ms with integer
				// division: progress 1 gives 1000 ms, 5 gives 200 ms, 9 gives 111 ms; progress 0
				// leaves 2000 ms.
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {
					if (seek_count != progress) {	// 스크롤값이 변경될때만 실행
						if (soundMode) {
							seek_count = progress;
							vibrator.vibrate(20);
							dialSound();
						}
					}
					seek_progress = 2000;
					if (progress != 0) {
						seek_progress = seek_progress / (progress * 2);
					}
				}
			});

			/** 화면 확대 모드일대 제어하는 부분 */
			mag_seekbar
					.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
						public void onStopTrackingTouch(SeekBar seekBar) {
							// SeekBar 터치를 중지할 때
						}

						public void onStartTrackingTouch(SeekBar seekBar) {
							// SeekBar 터치를 시작할때
						}

						// Every change is written straight to the camera through the shared
						// params, so params must hold current camera parameters. The range 0 to
						// getMaxZoom comes from setMax in set_Magnifier; volume keys move this
						// bar, and its listener applies the new zoom.
						public void onProgressChanged(SeekBar seekBar,
								int progress, boolean fromUser) {
							if (mZoom != progress) {
								if (soundMode) {
									dialSound();
								}
							}
							mZoom = progress;
							params.setZoom(mZoom);
							camera.setParameters(params);
						}
					});

			/** 플래쉬 제어하는 부분 */
			btnSwitch.setOnClickListener(new OnClickListener() {
				// A frozen still is dropped first so the live preview resumes. In strobe mode,
				// setting SOSFlashOn to true means the first message turns the freshly lit torch
				// off. Each message reschedules the next, so progress 1 gives one second on and
				// one second off. Removing queued messages keeps two chains from running at once.
				// Turning the light off ends the chain, because the Handler stops rescheduling
				// once isFlashOn is false.
				public void onClick(View v) {
					if (pause){
						click_focusStart(1);
					}
					if (isFlashOn) {
						turnOffFlash();
					} else {
						turnOnFlash();
						if (item_selection == 2 && seek_progress != 0) {
							SOSFlashOn = true;
							handler.removeMessages(0);	// 이전 깜빡임이 남아 있으면 취소
							handler.sendEmptyMessageDelayed(0, seek_progress);
						}
					}
				}
			});

			/** 광고 클릭시 break & 외부링크 이동  */
			coniImg.setOnClickListener(new OnClickListener() {
				// onPause turns the torch off and clears isFlashOn, so intentFlash records that
				// the light was on and onResume relights it on return. outReturn makes the
				// magnifier countdown restart instead of prompting while the user is away.
				public void onClick(View v) {
					if (networkLine) {
						if (isFlashOn) {
							appStart = false;
							intentFlash = true;
						}
						outReturn = true;
						preview.setGlobalValue(outReturn);
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.expo.example/"));
						startActivity(intent);
					} else {
						networkNotAvailableAlert();
					}
				}
			});

			menuImg.setOnClickListener(new OnClickListener() {
				// menuView true means the menu is shown; each press slides it out or back in with
				// the matching animation.
				public void onClick(View v) {
					if (menuView) {
						menuView = false;
						click_focus_anim = AnimationUtils.loadAnimation(
								getApplicationContext(), R.anim.translate_back);
						menu_layout.startAnimation(click_focus_anim);
						menu_layout.setVisibility(View.GONE);
					} else {
						menuView = true;
						menu_layout.setVisibility(View.VISIBLE);
						click_focus_anim = AnimationUtils.loadAnimation(
								getApplicationContext(), R.anim.translate);
						menu_layout.startAnimation(click_focus_anim);
					}
				}
			});

			// Sets the same return flags as the external-page buttons before opening the settings
			// screen.
			settingImg.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if (isFlashOn) {
						appStart = false;
						intentFlash = true;
					}
					outReturn = true;
					preview.setGlobalValue(outReturn);
					Intent settingsIntent = new Intent(MainActivity.this,
							SettingsActivity.class);
					MainActivity.this.startActivity(settingsIntent);
				}
			});

			sydanexIcon.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if (networkLine) {
						if (isFlashOn) {
							appStart = false;
							intentFlash = true;
						}
						outReturn = true;
						preview.setGlobalValue(outReturn);
						Intent intent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("market://search?q=pub:\"Sample+Studio\""));
						startActivity(intent);
						if (pause) {
							click_focusStart(1);
						}
					} else {
						networkNotAvailableAlert();
					}
				}
			});

			// Opens the device's image collection through the media store content URI, with the
			// same return flags as the other buttons.
			contentImg.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if (isFlashOn) {
						appStart = false;
						intentFlash = true;
					}
					outReturn = true;
					preview.setGlobalValue(outReturn);
					Intent intent = new Intent(Intent.ACTION_VIEW,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					startActivity(intent);
					if (pause) {
						click_focusStart(1);
					}
				}
			});

			// Unlike the other buttons that leave the app, this one does not set outReturn.
			plusIcon.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if (networkLine) {
						if (isFlashOn) {
							appStart = false;
							intentFlash = true;
						}
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=com.sydanex.coniflashlight"));
						startActivity(intent);
						if (pause) {
							click_focusStart(1);
						}
					} else {
						networkNotAvailableAlert();
					}
				}
			});

			/** 효과리스트 보기 */
			galleryImg.setOnClickListener(new OnClickListener() {
				// Opens the camera color-effect list, then resumes the live preview if a still was
				// frozen.
				public void onClick(View v) {
					showEffectsList();
					if (pause) {
						click_focusStart(1);
					}

				}
			});

			/** 이미지 공유할 수 있도록..*/
			shareImg.setOnClickListener(new OnClickListener() {
				// Captures a picture, waits a fixed 1200 ms, then turns the torch off and opens a
				// share chooser for outFile. outFile is assigned on SaveImageTask's background
				// thread, and the delay is what gives it time to be set before the intent reads
				// it.
				public void onClick(View v) {
					if (networkLine) {
						if (progressDialog == null) { // 로딩바 보여주기
							progressDialog = new ProgressDialog(MainActivity.this);
							progressDialog.setIndeterminate(true);
						}
						progressDialog.setMessage("Load Sharing...");
						progressDialog.show();

						// While paused, the preview is restarted so takePicture can capture, but
						// pause stays true until jpegCallback runs; SaveImageTask therefore writes
						// the frozen still rather than the new frame. When live, the JPEG rotation
						// is set to 90 degrees instead.
						if (pause) {
							PictureImg.setVisibility(View.GONE);
							preview.setVisibility(View.VISIBLE);
							camera.startPreview();
						} else {
							params = camera.getParameters();
							params.setRotation(90);
							camera.setParameters(params);
						}

						camera.takePicture(null, null, jpegCallback);
						Handler hand = new Handler();
						hand.postDelayed(new Runnable() {
							@Override
							public void run() {
								if (isFlashOn) {
									params = camera.getParameters();
									params.setFlashMode(Parameters.FLASH_MODE_OFF);
									camera.setParameters(params);
									isFlashOn = false;
									toggleButtonImage();
									appStart = false;
									intentFlash = true;
								}

								Intent share = new Intent(Intent.ACTION_SEND);
								share.setType("image/jpeg");
								share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(outFile));
								startActivity(Intent.createChooser(share,
										getString(R.string.Share_title)));
								outReturn = true;
								preview.setGlobalValue(outReturn);
							}
						}, 1200);
					} else {
						networkNotAvailableAlert();
					}
				}
			});

			/**  카메라 화면 저장할 때 */
			saveImg.setOnClickListener(new OnClickListener() {
				// Same capture path as sharing, but without the delayed share step.
				public void onClick(View v) {
					if (progressDialog == null) {
						progressDialog = new ProgressDialog(MainActivity.this);
						progressDialog.setIndeterminate(true);
					}
					progressDialog.setMessage("Saving. Please wait...");
					progressDialog.show();
					if (pause) {
						PictureImg.setVisibility(View.GONE);
						preview.setVisibility(View.VISIBLE);
						camera.startPreview();
					} else {
						params = camera.getParameters();
						params.setRotation(90);
						camera.setParameters(params);
					}
					// The shutter callback is passed only for a live capture with sound on; a
					// frozen still is saved without it.
					if (soundMode && pause == false) {
						camera.takePicture(shutterCallback, null, jpegCallback);
					} else {
						camera.takePicture(null, null, jpegCallback);
					}
				}
			});

			/** 카메라 정지 화면*/
			pauseImg.setOnClickListener(new OnClickListener() {
				// The first press sets pause and captures a still that mPictureListener shows; the
				// next press goes through click_focusStart, which recycles that still and restarts
				// the preview.
				public void onClick(View v) {
					if (pause) {	// 정지 해제
						click_focusStart(1);
					} else {		// 정지 하기
						pause = true;
						if (progressDialog == null) {
							progressDialog = new ProgressDialog(MainActivity.this);
							progressDialog.setIndeterminate(true);
						}
						progressDialog.setMessage("Pause Image. Please wait...");
						progressDialog.show();
						camera.takePicture(null, null, mPictureListener);
					}
				}
			});
			
			// Drives the strobe with what-0 messages. With the light off it forces the torch off
			// and sends no more messages. In strobe mode it flips the torch and schedules the next
			// flip after seek_progress ms. In any other mode it leaves the torch lit and stops the
			// chain, which is how leaving strobe mode ends the blinking.
			handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					if (isFlashOn == false) {
						turnOffSOS();
						SOSFlashOn = false;
					} else {
						if (item_selection == 2) {
							if (SOSFlashOn == true) {
								turnOffSOS();
							} else {
								turnOnSOS();
							}
							handler.sendEmptyMessageDelayed(0, seek_progress);
						} else {
							turnOnSOS();
							SOSFlashOn = true;
						}
					}
				}
			};

			// 메인화면 진입 후 1.3초 뒤 해당 메뉴 보여주기
			Handler hd = new Handler();
			// The menu slides in 1.3 s after startup; menuView starts true to match this shown
			// state.
			hd.postDelayed(new Runnable() {
				@Override
				public void run() {
					menu_layout.setVisibility(View.VISIBLE);
					click_focus_anim = AnimationUtils.loadAnimation(
							getApplicationContext(), R.anim.translate);
					menu_layout.startAnimation(click_focus_anim);
				}
			}, 1300);

			// 버전 체크
			if (networkLine) {
				// Both toasts are cancelled before the version check starts, including the tip
				// toast shown above.
				toast.cancel();
				mToast.cancel();
				PackageInfo my_version = null;
				try {
					my_version = getPackageManager().getPackageInfo(
							getPackageName(), 0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				// The checker task is given this package's name and its installed version name.
				String device_version = my_version.versionName;
				CheckVersionFromGooglePlay mChecker = new CheckVersionFromGooglePlay(
						this);
				mChecker.setPackageAndVersion(getPackageName(), device_version);
				mChecker.execute("");
			}
		}
	}

	/** 네트워크 사용불가시 */
	private void networkNotAvailableAlert() {
		// Shown whenever an action needs the network and the startup check found no connection.
		new AlertDialog.Builder(MainActivity.this)
				.setIcon(R.drawable.wifi).setTitle(R.string.networkNot_Title)
				.setMessage(R.string.networkNot_Message)
				.setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				}).show();
	}

	/** 랜덤 팁  */
	public void tipView() {

		// nextInt(10) gives 0 to 9: values 0 to 6 each pick one message, and 7 to 9 leave msg1
		// empty, so onCreate shows no tip. For example, 8 shows nothing.
		msg1 = "";	// 메시지 분류 변수
		Random rand = new Random();		// 난수 변수 생성 ( 0 ~ 9)
		switch (rand.nextInt(10)) {
			case 0:
				msg1 = getString(R.string.random_msg0);
				break;

			case 1:
				msg1 = getString(R.string.random_msg1);
				break;

			case 2:
				msg1 = getString(R.string.random_msg2);
				break;

			case 3:
				msg1 = getString(R.string.random_msg3);
				break;

			case 4:
				msg1 = getString(R.string.random_msg4);
				break;

			case 5:
				msg1 = getString(R.string.random_msg5);
				break;

			case 6:
				msg1 = getString(R.string.random_msg6);
				break;
		}
		// Inflating with a root from the current content view returns that root, so toastLayout
		// becomes the layout holding the text view that is filled just below.
		LayoutInflater inflater = getLayoutInflater();
		toastLayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout));

		custom_toast_textView = (TextView) findViewById(R.id.custom_toast_message);
		custom_toast_textView.setText(msg1);
	}

	/**
	 * Linear search that returns the first index whose entry equals findIndex, or -1 when none
	 * does. For entries {"0","1","2"} and "1" it returns 1.
	 */
	private int getArrayIndex(int array, String findIndex) {
		String[] arrayString = getResources().getStringArray(array);
		for (int e = 0; e < arrayString.length; e++) {
			if (arrayString[e].equals(findIndex)) {
				return e;
			}
		}
		return -1;
	}

	/**
	 * Maps index 0, 1 and 2 to torch, strobe and magnifier. Visibility is always set, but
	 * item_selection, the mode message in msg1 and the light change only when the mode really
	 * changes. msg1 is cleared first, so choosing the current mode gives no message.
	 */
	public void choiceView(int i) {
		msg1 = "";
		switch (i) {
			case 0:
				coniImg.setVisibility(View.VISIBLE);
				sydanexIcon.setVisibility(View.VISIBLE);
				contentImg.setVisibility(View.VISIBLE);
				seekbar.setVisibility(View.GONE);
				mag_seekbar.setVisibility(View.GONE);
				frame_layout.setVisibility(View.INVISIBLE);
				galleryImg.setVisibility(View.GONE);
				saveImg.setVisibility(View.GONE);
				shareImg.setVisibility(View.GONE);
				pauseImg.setVisibility(View.GONE);
				// When coming from strobe, the torch is lit steadily if the user has the light on;
				// otherwise it is forced off, whatever phase the blinking had reached.
				if (item_selection != 1) {
					item_selection = 1;
					msg1 = getString(R.string.flash_light);
					if (isFlashOn) {
						turnOnSOS();
					} else {
						turnOffSOS();
					}
				}
				break;

			case 1:
				coniImg.setVisibility(View.VISIBLE);
				sydanexIcon.setVisibility(View.VISIBLE);
				contentImg.setVisibility(View.VISIBLE);
				seekbar.setVisibility(View.VISIBLE);
				mag_seekbar.setVisibility(View.GONE);
				frame_layout.setVisibility(View.INVISIBLE);
				galleryImg.setVisibility(View.GONE);
				saveImg.setVisibility(View.GONE);
				shareImg.setVisibility(View.GONE);
				pauseImg.setVisibility(View.GONE);
				if (item_selection != 2) {
					item_selection = 2;
					// With SOSFlashOn true, the immediate message turns the torch off first and
					// starts the blink chain, but only if the light is on.
					SOSFlashOn = true;
					msg1 = getString(R.string.strobe_light);
					if (isFlashOn) {
						handler.sendEmptyMessage(0);
					}
				}
				break;

			case 2:
				frame_layout.setVisibility(View.VISIBLE);
				mag_seekbar.setVisibility(View.VISIBLE);
				galleryImg.setVisibility(View.VISIBLE);
				saveImg.setVisibility(View.VISIBLE);
				shareImg.setVisibility(View.VISIBLE);
				pauseImg.setVisibility(View.VISIBLE);
				sydanexIcon.setVisibility(View.VISIBLE);
				contentImg.setVisibility(View.VISIBLE);
				coniImg.setVisibility(View.GONE);
				seekbar.setVisibility(View.GONE);
				// The message carries the zoom, e.g. mZoom 10 gives the magnifier text followed by
				// " 10x".
				if (item_selection != 3) {
					item_selection = 3;
					msg1 = getString(R.string.magnifier_light);
					msg1 = msg1 + " " + Integer.toString(mZoom) + "x";
				}
				// Focus and the countdown start on every magnifier choice, including choosing
				// magnifier again while already in it.
				focusStart(LONG_PRESS_INTERACTION_THRESHOLD);
				if (!proMode) {
					timer.start();
				}
				break;
			}
	}

	/** 메뉴 버튼 선택 부분 */
	public void choiceButton(View V) {
		// A frozen still is dropped and the magnifier countdown is paused while the dialog is
		// open; choosing magnifier again restarts it through choiceView.
		if (pause){
			click_focusStart(1);
		}
		if (!proMode && item_selection == 3) {
			timer.cancel();
		}

		String[] strItems = {
				getString(R.string.flash_light), getString(R.string.strobe_light),
				getString(R.string.magnifier_light) };
		// The dialog cannot be cancelled, so a mode must be picked; the current mode is
		// preselected at item_selection minus 1, and the chosen mode's message appears at the top
		// of the screen.
		new AlertDialog.Builder(this).setIcon(R.drawable.pedi_img)
				.setTitle(R.string.select_menu).setCancelable(false)
				.setSingleChoiceItems(strItems, item_selection - 1, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						choiceView(item);
						if (msg1 != "") {
							Toast toast = Toast.makeText(getApplicationContext(), msg1, Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.TOP, 0, 0);
							toast.show();
						}
						dialog.dismiss();
					}
				}).show();
	}

	/** 확대경 모드 선택시 처리 부분 */
	private void set_Magnifier() {

		frame_layout = (FrameLayout) findViewById(R.id.layout);
		frame_layout.setVisibility(View.VISIBLE);
		// The Preview is built on the layout's SurfaceView and added to frame_layout; tapping it
		// restarts the preview and runs a focus pass.
		preview = new Preview(this, (SurfaceView) findViewById(R.id.surfaceView));
		preview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		frame_layout.addView(preview);
		preview.setKeepScreenOn(true);

		preview.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				click_focusStart(1);
			}
		});

		// Starts autofocus unless a pass is already running. mCameraFocusing stays true until the
		// callback, and the callback applies any parameters setParams held back meanwhile.
		mFocuserLocked = new Runnable() {
			@Override
			public void run() {

				if (camera != null) {
					if (!mCameraFocusing) {
						mCameraFocusing = true;
						camera.autoFocus(new AutoFocusCallback() {

							public void onAutoFocus(boolean success, Camera camera) {
								mCameraFocusing = false;
								if (mParameterSettingDeferred) {
									setParams(mDeferredParameters);
									mParameterSettingDeferred = false;
								}
							}
						});
					}
				}
			}
		};
		// Zoom starts at the device maximum, capped at 10: a maximum of 30 gives a starting zoom
		// of 10 on a bar that runs 0 to 30, and a maximum of 0 gives a message that zoom is
		// unsupported. The seek bar listener is attached later in onCreate, so these setProgress
		// calls do not trigger it.
		params = camera.getParameters();
		mZoom = params.getMaxZoom();
		params.setZoom(0);
		mag_seekbar.setProgress(0);
		if (mZoom == 0) {
			mToast.setText(getString(R.string.not_zoom));
			mToast.show();
		} else if (mZoom > 10) {
			params.setZoom(10);
			mag_seekbar.setProgress(10);
		} else {
			params.setZoom(mZoom);
			mag_seekbar.setProgress(mZoom);
		}
		camera.setParameters(params);
		mag_seekbar.setMax(mZoom);

		// Hidden again until choiceView selects magnifier mode.
		frame_layout.setVisibility(View.INVISIBLE);

	}

	/** 확대경 모드시 PAUSED 제어하는 부분 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Volume keys are taken over only when volume_key is 0: in strobe mode they step the speed
		// within 0 to 9, and in magnifier mode the zoom within 0 to the camera maximum. The seek
		// bar listeners then apply the change; in torch mode the keys fall through to the default
		// handling below.
		boolean handled = false;
		if (camera != null) {
			if (volume_key == 0) {
				if (item_selection == 2) {
					seek_count = seekbar.getProgress();
					if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
						seek_count = seek_count + 1;
						if (seek_count > 9) {
							seek_count = 9;
						}
						seekbar.setProgress(seek_count);
						return true;
					} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
						seek_count = seek_count - 1;
						if (seek_count < 0) {
							seek_count = 0;
						}
						seekbar.setProgress(seek_count);
						return true;
					}
				} else if (item_selection == 3) {
					params = camera.getParameters();
					mZoom = mag_seekbar.getProgress();
					if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
						mZoom = mZoom + 1;
						if (mZoom > params.getMaxZoom()) {
							mZoom = params.getMaxZoom();
						}
						mag_seekbar.setProgress(mZoom);
						return true;
					} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
						mZoom = mZoom - 1;
						if (mZoom < 0) {
							mZoom = 0;
						}
						mag_seekbar.setProgress(mZoom);
						return true;
					}
				}
			}
		}
		// Camera, D-pad center and Enter toggle the magnifier pause. Back is consumed only while
		// paused; otherwise it falls through to default and reaches the normal back handling.
		switch (keyCode) {

			case KeyEvent.KEYCODE_CAMERA:
			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_ENTER:
				togglePausePreview(!mMagnifierPaused);

				handled = true;
				break;

			case KeyEvent.KEYCODE_BACK:
				// Override the back button here, but ONLY when paused.
				if (mMagnifierPaused) {
					togglePausePreview(!mMagnifierPaused);
					handled = true;
					break;
				}
			default:
				handled = super.onKeyDown(keyCode, event);
		}
		return (handled);
	}

	public synchronized void togglePausePreview(boolean shouldPause) {
		// Unpausing removes every child of frame_layout and adds the preview back. Pausing asks
		// the camera for one preview frame through mPreviewCallback.
		if (mMagnifierPaused != shouldPause) {
			mMagnifierPaused = shouldPause;
			if (!mMagnifierPaused) {
				frame_layout.removeAllViews();
				frame_layout.addView(preview);
			} else {
				camera.setOneShotPreviewCallback(mPreviewCallback);
			}
		}
	}

	/** 일정 시간 후 다운로드 화면 제어하는 부분 */
	public void proMode_down(String message) {
		// The dialog cannot be cancelled. Buy turns the torch off with its clip, opens the store
		// page, then reopens the mode chooser. Cancel runs another focus pass and restarts the 40
		// s countdown.
		new AlertDialog.Builder(MainActivity.this).setTitle("Down Load")
				.setMessage(message).setIcon(R.drawable.g_play)
				.setCancelable(false)
				.setPositiveButton(getString(R.string.Buy), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
												
						if (isFlashOn) {
							playSound();
							params = camera.getParameters();
							params.setFlashMode(Parameters.FLASH_MODE_OFF);
							camera.setParameters(params);
							isFlashOn = false;
							appStart = false;
							toggleButtonImage();
						}

						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=com.sydanex.coniflashlight"));
						startActivity(intent);
						choiceButton(null);
					}
				}).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					
						focusStart(LONG_PRESS_INTERACTION_THRESHOLD);
						timer.cancel();
						timer.start();
					}
				}).show();
	}

	/** 돋보기 모드 실행시 게시 호출  */
	public void focusStart(long focus_delay) {
		mToast.setText(getString(R.string.focus_msg));
		mToast.show();
		
		// While focusing, a zoom of 10 or more is halved with integer division, e.g. 15 becomes 7.
		// The Runnable at 1500 ms restores the seek bar's zoom.
		if (mag_seekbar.getProgress() > 9) {		// 배율 값이 10 이상일 때만 실행
			params = camera.getParameters();
			params.setZoom(mag_seekbar.getProgress() / 2);
			camera.setParameters(params);
		}
		
		focusImg.setVisibility(View.VISIBLE);
		focus_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out);
		focusImg.startAnimation(focus_anim);
		
		// Autofocus runs after focus_delay; the icon turns green at 500 ms and hides at 1500 ms,
		// when the zoom is restored.
		preview.postDelayed(mFocuserLocked, focus_delay);
		Handler hd = new Handler();
		hd.postDelayed(new Runnable() {
			@Override
			public void run() {
				focusImg.setColorFilter(Color.parseColor("#00FF00"));	//초록색
			}
		}, 500);
		hd.postDelayed(new Runnable() {
			@Override
			public void run() {
				focus_anim = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.zoom_in);
				focusImg.startAnimation(focus_anim);
				focusImg.setColorFilter(Color.parseColor("#FFFFFF"));	//흰색
				focusImg.setVisibility(View.INVISIBLE);
				if (camera == null) {	// 그사이 화면을 떠나 카메라가 해제됨
					return;
				}
				// Restores the zoom shown on the seek bar, undoing the halving above.
				params = camera.getParameters();
				params.setZoom(mag_seekbar.getProgress());
				camera.setParameters(params);
			}
		}, 1500);
	}

	/** 화면 클릭시 호출  */
	public void click_focusStart(long focus_delay) {
		// A frozen still is dropped first: the bitmap is recycled and cleared before the preview
		// is shown again. startPreview is needed because taking a picture stops the preview.
		if (pause) {	// 정지 해제 부분
			pause = false;
			pauseBitmap.recycle();
			pauseBitmap = null;
			PictureImg.setVisibility(View.GONE);
			preview.setVisibility(View.VISIBLE);
		}
		camera.startPreview();
		click_focus_anim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.rotate);
		click_focusImg.setColorFilter(Color.parseColor("#FFFFFF"));	// 흰색
		click_focusImg.setVisibility(View.VISIBLE);
		click_focusImg.startAnimation(click_focus_anim);
		// Callers pass 1 ms for a nearly immediate focus pass, or the short threshold after a
		// save; the icon turns light green at 500 ms and fades out at 1000 ms.
		preview.postDelayed(mFocuserLocked, focus_delay);
		Handler hd = new Handler();
		hd.postDelayed(new Runnable() {
			@Override
			public void run() {
				click_focusImg.setColorFilter(Color.parseColor("#80FF00"));		// 연두색
			}
		}, 500);
		hd.postDelayed(new Runnable() {
			@Override
			public void run() {
				click_focus_anim = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.fade_out);
				click_focusImg.startAnimation(click_focus_anim);
				click_focusImg.setVisibility(View.INVISIBLE);
			}
		}, 1000);
	}

	/** 카메라 파라미터 적용 (포커싱 중이면 포커싱 후로 미룸)  */
	public void setParams(Parameters params) {
		// In magnifier mode a pending focus pass is cancelled, and a new one is scheduled after
		// the parameters are handled. Any torch change or color effect therefore refocuses.
		if (item_selection == 3) {
			preview.removeCallbacks(mFocuserLocked);
		}
		if (!mCameraFocusing) {
			camera.setParameters(params);
			mLastCameraParameters = params;
		} else {
			// Only the latest parameters are kept while autofocus runs; an earlier deferred set is
			// replaced.
			mParameterSettingDeferred = true;
			mDeferredParameters = params;
		}
		if (item_selection == 3) {
			focusStart(FOCUS_INTERACTION_TIMEOUT_THRESHOLD);
		}
	}

	/** 카메라 가져오기 동작 */
	private void getCamera() {
		// Does nothing when a camera is already open. Auto focus mode is set only when the camera
		// lists it as supported.
		if (camera == null) {
			try {
				camera = Camera.open();
				params = camera.getParameters();
				if (params.getSupportedFocusModes().contains(
						Camera.Parameters.FOCUS_MODE_AUTO)) {
					params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
					camera.setParameters(params);
				}
			} catch (RuntimeException e) {
				// Opening throws a RuntimeException when the camera cannot be opened, for example
				// while another app holds it; the activity then finishes and camera stays null.
				Log.e("Camera Error. Failed to Open. Error: ", e.getMessage());
				// 다른 앱이 카메라를 사용 중이면 안내 후 종료
				Toast.makeText(this, "Error: Camera is in use!", Toast.LENGTH_LONG).show();
				finish();
			}
		}
	}

	/** 색상 효과 리스트를 보여주고 선택한 효과 적용 */
	public void showEffectsList() {
		if (camera != null) {
			// Lists the effect names the camera reports. A choice is remembered in mCameraMode and
			// applied through setParams, so it waits for any running autofocus.
			List<String> mEffectsList = camera.getParameters()
					.getSupportedColorEffects();
			final String[] items = mEffectsList
					.toArray(new String[] { "" });
			AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
			builder.setTitle(getString(R.string.color_effect_dialog_title));
			builder.setItems(items, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					Camera.Parameters params = camera.getParameters();
					mCameraMode = items[item];
					params.setColorEffect(items[item]);
					setParams(params);
				}
			});
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	}

	/** 플래쉬 on  */
	private void turnOnFlash() {
		// Requires an open camera and earlier parameters. The clip plays before isFlashOn changes
		// because playSound picks it from the old state. Parameters are refetched so the torch
		// change does not write back a stale copy of other settings.
		if (camera != null && params != null) {
			playSound();
			params = camera.getParameters();
			params.setFlashMode(Parameters.FLASH_MODE_TORCH);
			camera.setParameters(params);
			isFlashOn = true;
			toggleButtonImage();
			setParams(params);
		}
	}

	/** 플래쉬 off  */
	private void turnOffFlash() {
		if (camera != null && params != null) {
			playSound();
			params = camera.getParameters();
			params.setFlashMode(Parameters.FLASH_MODE_OFF);	// 플래쉬 제어
			camera.setParameters(params);
			isFlashOn = false;
			toggleButtonImage();
			setParams(params);
		}
	}

	/**
	 * Changes the torch for the strobe and mode switches without sound or button images.
	 * SOSFlashOn makes repeated calls in the same direction do nothing.
	 */
	private void turnOnSOS() {
		if (SOSFlashOn == false && camera != null && params != null) {
			params = camera.getParameters();
			params.setFlashMode(Parameters.FLASH_MODE_TORCH);
			camera.setParameters(params);
			SOSFlashOn = true;
			setParams(params);
		}
	}

	private void turnOffSOS() {
		if (SOSFlashOn == true && camera != null && params != null) {
			params = camera.getParameters();
			params.setFlashMode(Parameters.FLASH_MODE_OFF);
			camera.setParameters(params);
			SOSFlashOn = false;
			setParams(params);
		}
	}

	/**
	 * Chooses the clip from the state before the toggle: while the light is still on it plays the
	 * switch-off clip. Each call creates a new player that releases itself when playback ends.
	 */
	private void playSound() {
		if (soundMode) {
			if (isFlashOn) {
				mp = MediaPlayer.create(MainActivity.this,
						R.raw.light_switch_off);
			} else {
				mp = MediaPlayer.create(MainActivity.this, R.raw.light_switch_on);
			}

			mp.setOnCompletionListener(new OnCompletionListener() {

				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			mp.start();
		}
	}

	/**
	 * Feedback click for seek bar changes, with a new self-releasing player each time.
	 */
	private void dialSound() {
		if (soundMode) {
			mp = MediaPlayer.create(MainActivity.this, R.raw.dial);
			mp.setOnCompletionListener(new OnCompletionListener() {

				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			mp.start();
		}
	}

	/**
	 * Keeps the switch and the character image in step with isFlashOn; called after every
	 * user-visible torch change.
	 */
	private void toggleButtonImage() {
		if (isFlashOn) {
			btnSwitch.setImageResource(R.drawable.push_button_on);
			coniImg.setImageResource(R.drawable.coni_img_on);
		} else {
			btnSwitch.setImageResource(R.drawable.push_button_off);
			coniImg.setImageResource(R.drawable.coni_img_off);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (timer != null) {	// 종료된 화면에 다운로드 안내창이 뜨지 않도록
			timer.cancel();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The torch is switched off while the activity is not in front. Clearing appStart makes
		// onResume apply the light state again; the light comes back on only if a button that
		// leaves the app set intentFlash. The camera must still be open here whenever isFlashOn is
		// true.
		if (isFlashOn) {
			// 카메라 기능이 잠시 멈추기 전에 플래쉬를 off 설정
			params = camera.getParameters();
			params.setFlashMode(Parameters.FLASH_MODE_OFF);
			camera.setParameters(params);
			// 플래쉬 상태를 off로 저장하여 나중에 하드웨어가 재 작동시 사용
			isFlashOn = false;
			appStart = false;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The camera released in onStop has been reopened in onStart by the time this runs, so the
		// preview gets the current instance.
		if (!hasFlash || camera == null) {	// 플래시나 카메라가 없으면 미리보기도 없음 (종료 안내만 표시)
			return;
		}
		// 카메라 기능이 처리하는 시작 부분
		outReturn = false;
		preview.setGlobalValue(outReturn);
		preview.setCamera(camera);

		// 설정 값이 있으면 카메라가 즉시 설정값대로 작동
		if (hasFlash && appStart == false) {
			// Runs only after a start or a pause has cleared appStart. In strobe mode the blink
			// chain is restarted, beginning with the torch going off.
			if (isFlashOn || intentFlash) {
				turnOnFlash();
			} else {
				turnOffFlash();
			}
			appStart = true;
			intentFlash = false;
			if (item_selection == 2) {
				SOSFlashOn = true;
				handler.sendEmptyMessageDelayed(0, seek_progress);
			 }
		}
		// Magnifier mode reapplies the zoom from the seek bar and runs a short focus pass, since
		// the camera may have been reopened.
		if (item_selection == 3) {
			params = camera.getParameters();
			params.setZoom(mag_seekbar.getProgress());
			camera.setParameters(params);
			focusStart(FOCUS_INTERACTION_TIMEOUT_THRESHOLD);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reopens the camera released by onStop; on the first start onCreate has already opened
		// it, so this call does nothing.
		getCamera();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Releasing here lets other apps use the camera while this screen is hidden.
		if (camera != null) {
			camera.release();
			camera = null;
		}
	}

	@Override
	public void onBackPressed() {
		// nextInt(10) picks the behavior: 0 asks for a rating and 1 for feedback by email, with
		// the torch turned off first (20% together); 2 to 4 show the interstitial if it has loaded
		// and finish (30%); 5 to 9 go to the back-press handler (50%).
		Random rand = new Random();		// 종료 시 동작을 랜덤으로 선택
		int cheer = rand.nextInt(10);

		if (cheer < 2) {	// 평점 요청 1회 + 테스터 요청 1회
			if (isFlashOn) {	// 플래쉬 켜진 상태로 종료되지 않도록 끄기
				playSound();
				params = camera.getParameters();
				params.setFlashMode(Parameters.FLASH_MODE_OFF);
				camera.setParameters(params);
				isFlashOn = false;
				appStart = false;
				toggleButtonImage();
			}
			if(cheer == 0){		// 평점 요청
				stars_Cheer();
			}
			else if(cheer == 1){		// 테스터 요청
				email_Cheer();
			}
		} else if (cheer < 5) {		// 전면광고 30%
			display_interstitial();
			finish();
		} else {
			backPressCloseHandler.onBackPressed();
		}
	}

	/** 사용자 평점 요청  */
	private void stars_Cheer(){
		// The dialog cannot be cancelled; both buttons finish the activity, and the positive one
		// opens the store page first.
		new AlertDialog.Builder(MainActivity.this)
				.setTitle(R.string.star_Title)
				.setMessage(R.string.star_Message)
				.setIcon(android.R.drawable.star_big_on)
				.setCancelable(false)
				.setPositiveButton(getString(R.string.okey), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=kr.sydanex.coniflashlight"));
						startActivity(intent);
						finish();
					}
				}).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		}).show();
	}

	/** 테스터 평가 요청  */
	private void email_Cheer() {
		// Both buttons finish the activity; the positive one first opens a send intent with a
		// fixed recipient, subject and body.
		new AlertDialog.Builder(MainActivity.this)
				.setTitle(R.string.email_Alert_Title)
				.setMessage(R.string.email_Alert_Message)
				.setIcon(android.R.drawable.ic_dialog_email).setCancelable(false)
				.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_SEND);
						intent.setType("plain/text");
						String[] tos = { "feedback@mail.example" };
						intent.putExtra(Intent.EXTRA_EMAIL, tos);
						intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_Title));
						intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.email_Message));
						startActivity(intent);
						finish();
					}
				}).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		}).show();
	}

	// resumes the camera preview
	private void resetCam() {
		camera.startPreview();
	}

	// registers the saved image with the gallery
	private void refreshGallery(File file) {
		// Asks the media scanner to index the file so gallery apps list it right away.
		Intent mediaScanIntent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri contentUri = Uri.fromFile(file); //out file
		mediaScanIntent.setData(contentUri);
		sendBroadcast(mediaScanIntent);
	}

	private void FileName_Create() {
		// Creates the folder if it is missing and names the file after the current time in
		// milliseconds, e.g. 1234567 gives 1234567.jpg; two saves in the same millisecond would
		// get the same name.
		File root = Environment.getExternalStorageDirectory();
		File folder = new File(root.getAbsolutePath() + "/ConiFlashLight");
		folder.mkdirs(); // 이미지를 저장할 폴더를 생성한다.
		fileName = String.format("%d.jpg", System.currentTimeMillis());
		outFile = new File(folder, fileName);
	}

	/** 뷰의 배경 비트맵 해제 */
	@SuppressWarnings({ "deprecation", "unused" })
	private void recycleView(View view) {
		// The background must be a BitmapDrawable, since the cast throws ClassCastException for
		// other drawable types. Its callback is detached before the bitmap is recycled and the
		// background cleared.
		if (view != null) {
			Drawable d = view.getBackground();

			if (d != null) {
				d.setCallback(null);
				((BitmapDrawable) d).getBitmap().recycle();
				view.setBackgroundDrawable(null);
			}
		}
	}
	
	public void display_interstitial() {
		// Shows the ad only if it has finished loading; otherwise only the caller's finish
		// happens.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			mToast.setText(getString(R.string.back_button));
			mToast.show();
		}
	}
	
	public void SetLoop(boolean _bLoop)
	{
		// Sets the flag that makes the magnifier countdown restart instead of prompting.
		outReturn = _bLoop;
	}

	/**
	 * Fetches the store page for this package with Jsoup on a background thread and reads the
	 * version from the page. onPostExecute compares it with the installed versionName on the main
	 * thread and, when they differ, shows a dialog through the shared alt_bld builder that cannot
	 * be cancelled and leads to the store page.
	 */
	private class Version extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... params) {
			try {
				//구글에 내가 올린 플레이스토어 소스를 가져옵니다
				Document doc = Jsoup
						.connect(
								"https://play.google.com/store/apps/details?id="
										+ getPackageName()).get();
				//select를 이용해서 필요한 div 및 class를 가져옵니다
				Elements versionElements = doc.select(".content");

				for (Element v : versionElements) {

					// Every element with the softwareVersion item property overwrites ver, so the
					// last match wins; with no match, ver keeps its earlier value.
					if (v.attr("itemprop").equals("softwareVersion")) {
						//값으로 나온 버전을 ver 변수에 저장합니다
						ver = v.text();
					}

				} //end for

				return ver;

			} catch (IOException e) {
				e.printStackTrace();
				Log.d(TAG, "구글 플레이 최신 버전 못찾음!");
			}
			return null;

		}//end doInBackground

		@Override
		protected void onPostExecute(String result) {
			PackageInfo pi = null;
			try {
				pi = getPackageManager().getPackageInfo(getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			deviceVersion = pi.versionName;
			ver = result;
			Log.d(TAG, "구글 플레이 버전 : " + ver);
			Log.d(TAG, "내 스마트폰 버전 : " + deviceVersion);
			// A failed fetch returns null, which never equals the installed name, so the update
			// prompt also appears in that case.
			if (!deviceVersion.equals(ver)) {
				alt_bld.setMessage("업데이트 후 사용해주세요.")
						.setCancelable(false)
						.setPositiveButton("업데이트 바로가기", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
								marketLaunch.setData(Uri.parse("market://details?id="
										+ getPackageName()));
								startActivity(marketLaunch);
								finish();
							}
						});
				AlertDialog alert = alt_bld.create();
				alert.setTitle("안 내");
				alert.show();
			}

			super.onPostExecute(result);
		}
	}

	/**
	 * The field initializer runs when the task is built on the main thread, copying the frozen
	 * still while pause is true; the copy stays valid after click_focusStart recycles the
	 * original. doInBackground writes that copy as a quality-100 JPEG when present, otherwise the
	 * camera's JPEG bytes unchanged, and then has the media scanner index the file.
	 */
	private class SaveImageTask extends AsyncTask<byte[], Void, Void> {
		// 저장 중에 정지가 해제되면 원본이 해제되므로 정지 화면은 미리 복사
		private final Bitmap pauseImage = pause ? pauseBitmap.copy(pauseBitmap.getConfig(), false) : null;

		@SuppressWarnings("resource")
		@Override
		protected Void doInBackground(byte[]... data) {
			FileOutputStream outStream = null;
			try {
				// Picks the file name on the background thread and stores it in outFile, which the
				// share Runnable reads later.
				FileName_Create();
				outStream = new FileOutputStream(outFile);
				if (pauseImage != null) {
					pauseImage.compress(Bitmap.CompressFormat.JPEG, 100,
							outStream);
					Log.d(TAG, "정지화면 저장" + pause);
				} else {
					outStream.write(data[0]);
					Log.d(TAG, "카메라화면 저장" + pause);
				}
				outStream.flush();
				outStream.close();
				// The gallery is told about the file only after a successful write and close.
				refreshGallery(outFile);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {	// 쓰기에 실패해도 스트림은 닫기
					if (outStream != null) outStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return null;
		}
	}
}
