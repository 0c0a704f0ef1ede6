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

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.lanvotix.moregames.R;
import com.lanvotix.moregames.Responsemodel.CreditResponse;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.binding.VideoPlayerBinding;
import app.core.ApiClient;
import app.core.ApiService;
import app.core2.AppConfig;
import app.core2.AppUtils;
import app.core2.UserPrefs;

import fr.lorreren.android_facebook_player.FacebookPlayerView;

import n8.a0_2;
import n8.b_2;
import n8.d_2;

import plugin.loader.AdLoader;

public class YTVideoActivity extends AppCompatActivity {

    YouTubePlayerView youTubePlayer;
    FacebookPlayerView facebookPlayer;
    String videoId;
    String videoType;
    String channel;
    Activity activity;
    VideoPlayerBinding binding;
    TextView timerText;
    CircularProgressBar progressBar;
    int timerSeconds;
    int timerMillis;
    String point;
    CountDownTimer countdownTimer;
    UserPrefs userSession;
    String id;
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
        timerSeconds = Integer.parseInt(getIntent().getStringExtra("timer"));
        point = getIntent().getStringExtra("point");
        videoId = getIntent().getStringExtra("video_id");
        id = getIntent().getStringExtra("id");
        userId = userSession.getString("user_id");
        timerMillis = timerSeconds * 1000;
        videoType = getIntent().getStringExtra("videoType");

        if(videoType.equals("fb")){
            binding.facebookPlayer.setVisibility(View.VISIBLE);
            binding.youtubePlayer.setVisibility(View.GONE);

            facebookPlayer = binding.facebookPlayer;
            g7.b_2 videoParams = new g7.b_2(videoId, "YOUR_FACEBOOK_APP_ID");
            if (videoParams.a()) {
                facebookPlayer.a(videoParams, playerHandle -> {
                    playerHandle.a();
                    return null;
                });
            }
        }else {
            binding.facebookPlayer.setVisibility(View.GONE);
            binding.youtubePlayer.setVisibility(View.VISIBLE);
            youTubePlayer = findViewById(R.id.youtube_player_view);
            getLifecycle().a(youTubePlayer);
            System.out.println("channel_link="+channel);

            youTubePlayer.i(new n6.a_2() {
                @Override
                public void i(m6.a_2 youTubePlayer) {
                    youTubePlayer.f(videoId, 1f);
                }
            });
        }

        countdownTimer = new CreditCountdownTimer(this,timerMillis, 1000).start();
        binding.actionButton.setOnClickListener(this::onRewardClick);
    }

    private void onRewardClick(View view) {
        startAdWait();
    }

    final void startAdWait() {
        if (adManager.isAdLoaded()) {
            adManager.showAd();
        } else {
            showProgress();
            configureAds(); // Start loading the ad immediately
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
        if(adManager.isAdClosed()){
            adManager.setAdClosed(false);
            adManager.loadAd();
            submitCredit();
        }
        super.onResume();
    }

    private void submitCredit() {
        requestCredit();
    }

    private void requestCredit() {
        showProgress();

        b_2<CreditResponse> call = ApiClient.getService(this)
                .b(ApiService.class)
                .creditVideo(userSession.getUserId(),id);


        call.R(new d_2<CreditResponse>() {
            @Override
            public void a(b_2<CreditResponse> call, a0_2<CreditResponse> response) {
                hideProgress();
                if (response.d()) {
                    try {
                        new i1.d_2(YTVideoActivity.this, 2)
                                .O("Congrats!")
                                .I(response.a().getData())
                                .D("Close", YTVideoActivity::dismissDialog)
                                .show();
                    } catch (Exception e) {
                        Toast.makeText(activity, response.a().getData(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void b(b_2<CreditResponse> call, Throwable t) {
                hideProgress();
                AppUtils.showNotice(activity, "Try Again Later");
            }
        });

    }

    private static void dismissDialog(i1.d_2 d) {
        d.dismiss();
    }

    private void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void setupAds() {
        boolean native_active = getString(R.string.native_ad_enabled).equals("true");

        if (native_active) {
            AppUtils.loadNativeAd(activity, binding.adTemplate.nativeTemplate);
        }else{
            if (AppConfig.bannerNetwork.equals(AppConfig.unityNetwork)) {
                AppUtils.showUnityBanner(activity, binding.adTemplate.bannerContainer);
            }
        }
    }

    private void configureAds() {
        adManager = new AdLoader(activity);
        adManager.setInterstitialId(AppConfig.interstitialId);
        adManager.setAdAppId(AppConfig.adAppId);

        String adsType = getString(R.string.ads_network);
        adManager.setAdNetwork(adsType);
        adManager.setUnityInterstitialId(AppConfig.unityInterstitialId);
        adManager.setAdTag(AppConfig.adTag);

        adManager.setPreloadEnabled(true);
        adManager.setRetryDelay(AppConfig.retryDelay);
        adManager.setMaxRetries(AppConfig.maxRetries);
        adManager.setFacebookInterstitialId(AppConfig.facebookInterstitialId);
        adManager.setUseUnityInterstitial(true);
        adManager.loadAd();
    }

    private void showProgress() {
        progressDialog = AppUtils.createProgressDialog(this);
        progressDialog.show();
    }

    private void showAdOrRetry() {
        hideProgress();
        if (adManager.isAdLoaded()) {
            adManager.showAd();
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
        onBackPressed();
        return true;
    }
}
