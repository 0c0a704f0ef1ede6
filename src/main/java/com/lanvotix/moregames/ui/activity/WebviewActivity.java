/*
 * Shows the page from the "url" extra in a JavaScript-enabled WebView while a countdown of "timer"
 * seconds runs. When the countdown ends, a rewarded ad from AdLoader is shown, or a new one is
 * loaded behind a progress dialog and checked again after five seconds. When the activity resumes
 * and AdLoader reports a pending reward, the flag is cleared and claimCredit asks the server to
 * credit the item from the "id" extra for the current user, showing the returned text in a success
 * dialog. claimCredit, showAdOrLoad and showInterstitialAd share the same progress dialog field.
 */
package com.lanvotix.moregames.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.lanvotix.moregames.R;
import com.lanvotix.moregames.Responsemodel.CreditResponse;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.banners.view.BannerPosition;

import cn.pedant.SweetAlert.SweetAlertDialog;

import plugin.loader.AdLoader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.binding.WebViewToolbarBinding;

import app.core.ApiClient;
import app.core.ApiService;

import app.core2.AppConfig;
import app.core2.AppUtils;
import app.core2.UserPrefs;

public class WebviewActivity extends AppCompatActivity {
    Activity activity;
    UserPrefs prefs;
    WebViewToolbarBinding binding;
    /**
     * Replaced by a new instance on every setupAds call, so isLoaded and isRewardPending always
     * refer to the most recently built loader.
     */
    AdLoader interstitialAd;
    String rewardId, url, point;
    /**
     * timerSeconds comes from the "timer" extra and timerMillis is that value times 1000; for
     * example, "30" gives 30000 ms for the countdown.
     */
    int timerSeconds, timerMillis;
    boolean adLoaded = false;
    String itemId;
    CountDownTimer countDownTimer;
    WebView webView;
    ProgressBar progressBar;
    CircularProgressBar circularProgressBar;

    TextView timerText;
    private View bannerView;
    /**
     * Set by each showProgress call; dismissProgress reads it without a null check, so
     * showProgress must have run first.
     */
    private ProgressDialog progressDialog;


    /**
     * Shows progress, then posts the user id and the item id. The dialog is dismissed on every
     * outcome before any message appears, and if the success dialog cannot be built or shown, the
     * returned data is shown as a toast instead.
     */
    private void claimCredit() {
        showProgress();
        ApiService service = ApiClient.getService(this)
                .create(ApiService.class);
        service.creditWeb(prefs.getUserId(), itemId)
                .enqueue(new Callback<CreditResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<CreditResponse> call,
                                           @NonNull Response<CreditResponse> response) {
                        dismissProgress();
                        if (response.isSuccessful()) {
                            try {
                                new SweetAlertDialog(WebviewActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText("Congrats!")
                                        .setContentText(response.body().getData())
                                        .setConfirmButton("Close", alert -> alert.dismiss())
                                        .show();
                            } catch (Exception e) {
                                Toast.makeText(activity, response.body().getData(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            AppUtils.showNotice(WebviewActivity.this.activity, "Try Again Later");
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CreditResponse> call, @NonNull Throwable t) {
                        dismissProgress();
                        AppUtils.showNotice(WebviewActivity.this.activity, "Try Again Later");
                    }
                });
    }

    private void dismissProgress() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Runs 5000 ms after showAdOrLoad started a fresh load. It closes the progress dialog and
     * shows the ad only if loading finished in that time; otherwise a toast asks the user to try
     * again.
     */
    private void showInterstitialAd() {
        dismissProgress();
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Toast.makeText(activity, "Try Again No ads Available", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * With nativeport set to "true" a native ad is loaded into the header. Otherwise a matching
     * Unity bannerType loads a bottom-centre banner using AppConfig.bannerId while bannerView is
     * null, and destroys the banner when it is not.
     */
    private void showBannerAd() {
        if (getString(R.string.nativeport).equals("true")) {
            AppUtils.loadNativeAd(activity, binding.header.templateView);
        } else if (AppConfig.bannerType.equals(AppConfig.UNITY_BANNER_TYPE)) {
            if (bannerView == null) {
                UnityBanners.setBannerPosition(BannerPosition.BOTTOM_CENTER);
                UnityBanners.loadBanner(activity, AppConfig.bannerId);
            } else {
                UnityBanners.destroy();
            }
        }
    }

    /**
     * Builds a new AdLoader from the AdColony, AppLovin and Unity ids and rewards in AppConfig.
     * Rewards are enabled, loading starts on creation, auto-reload is off, and load is called at
     * once.
     */
    private void setupAds() {
        interstitialAd = new AdLoader(activity);
        interstitialAd.setAppId(AppConfig.adcolonyAppId);
        interstitialAd.setAdColonyZoneId(AppConfig.adcolonyZoneId);
        interstitialAd.setAdUnitId(getString(R.string.adcolony_int_unit));
        interstitialAd.setApplovinRewardId(AppConfig.applovinRewardId);
        interstitialAd.setUnityRewardId(AppConfig.unityRewardId);
        interstitialAd.setRewardEnabled(true);
        interstitialAd.setAdColonyReward(AppConfig.adcolonyReward);
        interstitialAd.setApplovinReward(AppConfig.applovinReward);
        interstitialAd.setUnityReward(AppConfig.unityReward);
        interstitialAd.setLoadOnCreate(true);
        interstitialAd.setAutoReload(false);
        interstitialAd.load();
    }

    private void showProgress() {
        progressDialog = AppUtils.createProgressDialog(this);
        progressDialog.show();
    }

    /**
     * Called when the countdown finishes. A ready ad is shown at once; otherwise a progress dialog
     * appears, a new loader is built, and showInterstitialAd checks again after 5000 ms.
     */
    private void showAdOrLoad() {
        if (interstitialAd.isLoaded())
            interstitialAd.show();
        else {
            showProgress();
            setupAds();
            new Handler().postDelayed(this::showInterstitialAd
                    , 5000);
        }
    }


    @Override
    public void onBackPressed() {
        // Cancelling stops onFinish from showing an ad after the user has left; countDownTimer is
        // created in onCreate, so it exists by the time back can be pressed.
        countDownTimer.cancel();
        super.onBackPressed();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebViewToolbarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        prefs = new UserPrefs(this);
        rewardId = AppConfig.unityRewardId;
        setupAds();
        showBannerAd();

        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        timerText = findViewById(R.id.time);
        circularProgressBar = findViewById(R.id.circular_progress_bar);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The "timer" extra must be a decimal string; Integer.parseInt throws
        // NumberFormatException on null or non-numeric text.
        timerSeconds = Integer.parseInt(getIntent().getStringExtra("timer"));

        timerMillis = timerSeconds * 1000;

        point = getIntent().getStringExtra("point");
        url = getIntent().getStringExtra("url");
        itemId = getIntent().getStringExtra("id");

        // Ticks every 1000 ms. Progress is the remaining share as a percentage; for example, with
        // 30 seconds and 15000 ms left, seconds is 15 and progress is 15 * 100 / 30 = 50.
        countDownTimer = new CountDownTimer(timerMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                circularProgressBar.setProgress(seconds * 100f / timerSeconds);
                if (timerText != null) {
                    timerText.setText(String.valueOf(seconds));
                }
            }

            public void onFinish() {
                showAdOrLoad();
            }
        }.start();
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            // The bar is made visible on every progress update and hidden once progress reaches
            // 100, so it appears again for each new page load.
            public void onProgressChanged(WebView view, int newProgress) {

                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * A pending reward is consumed here: the flag is cleared before crediting so that a later
     * resume does not credit the same reward again, then claimCredit runs. Without a pending
     * reward only setupAds runs. Either way a new loader is built on every resume, including the
     * first one right after onCreate.
     */
    @Override
    protected void onResume() {
        if (interstitialAd.isRewardPending()) {
            interstitialAd.setRewardPending(false);
            interstitialAd.load();
            setupAds();
            claimCredit();
        } else {
            setupAds();
        }
        super.onResume();
    }

    /**
     * Every menu item acts as back, which also cancels the countdown in onBackPressed.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        onBackPressed();
        return true;
    }
}
