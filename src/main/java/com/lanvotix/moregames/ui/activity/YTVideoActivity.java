/*
 * Plays one video, Facebook or YouTube as chosen by the videoType extra, while a
 * CreditCountdownTimer counts the timer extra down in one-second ticks. When the count ends,
 * startAdWait runs either directly or behind the channel link and action button. It shows a loaded
 * interstitial, or reloads and five seconds later shows it or requests the credit at once. After
 * an ad, onResume sees the loader's pending-reward flag and calls submitCredit, which posts the
 * user and video ids to creditVideo.
 */
package com.lanvotix.moregames.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.lanvotix.moregames.R;
import com.lanvotix.moregames.Responsemodel.CreditResponse;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.binding.VideoPlayerBinding;
import app.core.ApiClient;
import app.core.ApiService;
import app.core2.AppConfig;
import app.core2.AppUtils;
import app.core2.UserPrefs;

import facebook.params.VideoParams;
import fr.lorreren.android_facebook_player.FacebookPlayerView;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import plugin.loader.AdLoader;

public class YTVideoActivity extends AppCompatActivity {

    YouTubePlayerView youTubePlayerView;
    FacebookPlayerView facebookPlayer;
    String videoId;
    String videoType;
    String channel;
    Activity activity;
    VideoPlayerBinding binding;
    TextView timerText;
    CircularProgressBar progressBar;
    /**
     * Whole seconds from the timer extra; also the divisor for the progress percentage in
     * CreditCountdownTimer.
     */
    int timerSeconds;
    int timerMillis;
    String point;
    CountDownTimer countdownTimer;
    UserPrefs userSession;
    String id;
    /**
     * Null until showProgress first runs; on every path here hideProgress is reached only after
     * showProgress.
     */
    private ProgressDialog progressDialog;
    String userId;
    AdLoader adManager;
    String adTag;

    @Override
    public void onBackPressed() {
        countdownTimer.cancel();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VideoPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        userSession = new UserPrefs(YTVideoActivity.this);
        this.activity = this;

        adTag = AppConfig.adTag;
        channel = getIntent().getStringExtra("channel");

        configureAds();
        setupAds();

        timerText = findViewById(R.id.timer_text);
        progressBar = findViewById(R.id.progress_bar);
        // The timer extra must be a decimal integer string, or parseInt throws. Seconds times 1000
        // gives timerMillis, so 30 becomes 30000, and values above 2147483 overflow int.
        timerSeconds = Integer.parseInt(getIntent().getStringExtra("timer"));
        point = getIntent().getStringExtra("point");
        videoId = getIntent().getStringExtra("video_id");
        id = getIntent().getStringExtra("id");
        userId = userSession.getString("user_id");
        timerMillis = timerSeconds * 1000;
        videoType = getIntent().getStringExtra("videoType");

        // videoType must be present; "fb" picks the Facebook player and any other value picks the
        // YouTube one.
        if(videoType.equals("fb")){
            binding.facebookPlayer.setVisibility(View.VISIBLE);
            binding.youtubePlayer.setVisibility(View.GONE);

            facebookPlayer = binding.facebookPlayer;
            VideoParams videoParams = new VideoParams(videoId, "YOUR_FACEBOOK_APP_ID");
            // A non-Facebook URL leaves the player unloaded, but the countdown below still starts.
            if (videoParams.isFacebookVideoUrl()) {
                facebookPlayer.load(videoParams, playerHandle -> {
                    playerHandle.play();
                    return null;
                });
            }
        }else {
            binding.facebookPlayer.setVisibility(View.GONE);
            binding.youtubePlayer.setVisibility(View.VISIBLE);
            youTubePlayerView = findViewById(R.id.youtube_player_view);
            // Registering the view as an observer lets it follow this activity's lifecycle.
            getLifecycle().addObserver(youTubePlayerView);
            System.out.println("channel_link="+channel);

            youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    // Loads and plays the video starting one second in.
                    youTubePlayer.loadVideo(videoId, 1f);
                }
            });
        }

        // The countdown starts immediately, whichever player is used and whether or not it loaded;
        // start() returns the timer, so it is kept for cancelling in onBackPressed and onDestroy.
        countdownTimer = new CreditCountdownTimer(this,timerMillis, 1000).start();
        // ShowLinkButtonTask makes this button visible; its click starts the same ad flow that
        // onFinish uses when there is no channel.
        binding.actionButton.setOnClickListener(this::onRewardClick);
    }

    private void onRewardClick(View view) {
        startAdWait();
    }

    final void startAdWait() {
        if (adManager.isLoaded()) {
            adManager.show();
        } else {
            showProgress();
            configureAds(); // Start loading the ad immediately
            // configureAds replaces adManager, so showAdOrRetry checks the newly loading instance.
            new Handler().postDelayed(this::showAdOrRetry, 5000);
        }
    }

    @Override
    protected void onDestroy() {
        countdownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The flag is cleared before crediting, so a later resume doesn't credit again, and a new
        // ad is loaded for next time.
        if(adManager.isRewardPending()){
            adManager.setRewardPending(false);
            adManager.load();
            submitCredit();
        }
        super.onResume();
    }

    private void submitCredit() {
        requestCredit();
    }

    private void requestCredit() {
        showProgress();

        Call<CreditResponse> call = ApiClient.getService(this)
                .create(ApiService.class)
                .creditVideo(userSession.getUserId(),id);


        call.enqueue(new Callback<CreditResponse>() {
            @Override
            public void onResponse(Call<CreditResponse> call, Response<CreditResponse> response) {
                hideProgress();
                // Only 2xx replies get a message; other statuses just close the progress dialog,
                // and a failure while building the dialog falls back to a toast.
                if (response.isSuccessful()) {
                    try {
                        new SweetAlertDialog(YTVideoActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("Congrats!")
                                .setContentText(response.body().getData())
                                .setConfirmButton("Close", YTVideoActivity::dismissDialog)
                                .show();
                    } catch (Exception e) {
                        Toast.makeText(activity, response.body().getData(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CreditResponse> call, Throwable t) {
                // Network or conversion failures show a generic notice, and the credit is not
                // retried.
                hideProgress();
                AppUtils.showNotice(activity, "Try Again Later");
            }
        });

    }

    private static void dismissDialog(SweetAlertDialog d) {
        d.dismiss();
    }

    private void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void setupAds() {
        // Only the exact string "true" picks the native ad; otherwise a Unity banner goes into the
        // ad container when that banner type is configured.
        boolean native_active = getString(R.string.native_ad_enabled).equals("true");

        if (native_active) {
            AppUtils.loadNativeAd(activity, binding.adTemplate.templateView);
        }else{
            if (AppConfig.bannerType.equals(AppConfig.UNITY_BANNER_TYPE)) {
                AppUtils.showUnityBanner(activity, binding.adTemplate.adContainer);
            }
        }
    }

    private void configureAds() {
        // Each call builds a new loader, replacing the previous adManager and its state, then
        // starts loading.
        adManager = new AdLoader(activity);
        adManager.setAdUnitId(AppConfig.interstitialId);
        adManager.setAppId(AppConfig.adAppId);

        String adsType = getString(R.string.ads_network);
        adManager.setAdNetwork(adsType);
        adManager.setUnityInterstitialId(AppConfig.unityInterstitialId);
        adManager.setAdTag(AppConfig.adTag);

        adManager.setPreloadEnabled(true);
        adManager.setRetryDelay(AppConfig.retryDelay);
        adManager.setMaxRetries(AppConfig.maxRetries);
        adManager.setFacebookInterstitialId(AppConfig.facebookInterstitialId);
        adManager.setUseUnityInterstitial(true);
        adManager.load();
    }

    private void showProgress() {
        // Each call builds a new dialog and replaces the field, so hideProgress acts on the latest
        // one.
        progressDialog = AppUtils.createProgressDialog(this);
        progressDialog.show();
    }

    private void showAdOrRetry() {
        // Runs five seconds after startAdWait, and first closes the progress dialog shown there.
        hideProgress();
        if (adManager.isLoaded()) {
            adManager.show();
        } else {
            // No ad ready: credit the reward directly
            submitCredit();
        }
    }

    public void back(View view) {
        onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item goes through onBackPressed, which cancels the countdown before leaving.
        onBackPressed();
        return true;
    }
}
