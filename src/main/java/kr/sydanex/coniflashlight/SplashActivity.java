/*
 * Shows a splash screen that fades in two text views and two images, while an interstitial ad
 * loads in the background. One Handler posts two delayed tasks: after 2 seconds the views fade
 * out, and after 3 seconds the activity finishes, opens MainActivity and shows the ad if it has
 * loaded by then. The AdLoad flag is the only state linking the ad listener to the 3-second task.
 * onDestroy clears both tasks so leaving early opens neither screen.
 */
package kr.sydanex.coniflashlight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends Activity implements Animation.AnimationListener {
    private TextView textView;
    private TextView textView2;
    private ImageView sydanex_image;
    private ImageView coni_image;
    private Animation text_anim;
    private Animation sydanex_anim;
    private Animation coni_anim;
    private Intent intent;
    /**
     * Written by the ad listener and read by the 3-second task, both on the main thread; it starts
     * false, so a load still pending at 3 seconds means no ad is shown.
     */
    private boolean AdLoad;
    private int i, j;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private InterstitialAd interstitial;
    private InterstitialAd interstitialAd;
    private Handler hd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        intent = new Intent(this, MainActivity.class);
        //전면 광고 불러오기
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() { // 광고가 로딩이 완료되었을때 호출됨
                // The extra isLoaded check keeps the flag false unless the ad object itself
                // reports being ready to show.
                if (interstitialAd.isLoaded()) {
                    AdLoad = true;
                }
            }

            @Override
            public void onAdOpened() { // 전면 광고가 열릴 때 호출됨
            }

            @Override
            public void onAdFailedToLoad(int errorCode) { // 광고 로딩이 실패했을때 호출됨
                AdLoad = false;
            }
        });
        textView = (TextView) findViewById(R.id.textView);
        textView2 = (TextView) findViewById(R.id.textView2);
        sydanex_image = (ImageView) findViewById(R.id.sydanex_image);
        coni_image = (ImageView) findViewById(R.id.coni_image);
        text_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        coni_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        sydanex_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.alpha_scale_set);
        sydanex_anim.setAnimationListener(this);
        textView.setVisibility(View.VISIBLE);
        textView2.setVisibility(View.VISIBLE);
        sydanex_image.setVisibility(View.VISIBLE);
        coni_image.setVisibility(View.VISIBLE);
        textView.startAnimation(text_anim);
        // Both text views share one Animation object, so they fade in step.
        textView2.startAnimation(text_anim);
        sydanex_image.startAnimation(sydanex_anim);
        coni_image.startAnimation(coni_anim);
        hd = new Handler();
        // 2초 후 페이드 아웃
        hd.postDelayed(new Runnable() {
            @Override
            public void run() {
                // New fade_out animations replace the fields; none gets the listener set on the
                // first sydanex_anim, so onAnimationEnd never sees them as a match.
                text_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
                coni_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
                sydanex_anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
                textView.startAnimation(text_anim);
                textView2.startAnimation(text_anim);
                sydanex_image.startAnimation(sydanex_anim);
                coni_image.startAnimation(coni_anim);
            }
        }, 2000);

        // 3초 후 메인 화면으로 이동하고, 로딩된 광고가 있으면 표시
        hd.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                startActivity(intent);
                // If the ad finished loading within the 3 seconds it is shown right after
                // MainActivity starts; a failed or slower load skips the ad.
                if(AdLoad) {
                    interstitialAd.show();
                }
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending runnable on this Handler, so neither the fade-out nor
        // the move to the main screen runs after destruction.
        hd.removeCallbacksAndMessages(null); // 3초 전에 떠나면 메인 화면과 광고를 띄우지 않음
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Reference comparison against the current field: the toast appears only if the first
        // animation ends before the 2-second task reassigns sydanex_anim.
        if (animation == sydanex_anim) {
            Toast.makeText(getApplicationContext(), "Animation Stopped", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
