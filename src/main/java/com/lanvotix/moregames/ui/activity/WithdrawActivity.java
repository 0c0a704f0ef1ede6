/*
 * Lists the rewards of one redeem category and lets the user claim one. onCreate reads the
 * category id, builds a shared progress dialog and ID dialog, sets up the ad loader and banner,
 * and fetches the items. WithdrawItemClickListener handles taps using redeemItems and
 * enterIdDialog, and RedeemCallback later calls hideProgress and showAdThenRetry on this activity.
 * The interstitial loader is rebuilt whenever no ad is ready, and a five-second delayed check then
 * decides between showing the ad and showing a toast.
 */
package com.lanvotix.moregames.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.RedeemListAdapter;
import app.binding.ListProgressItemBinding;
import app.core.ApiClient;
import app.core.ApiService;
import app.core2.AppConfig;
import app.core2.AppUtils;
import app.core2.RecyclerTouchListener;
import app.core2.UserPrefs;

import com.lanvotix.moregames.R;
import com.lanvotix.moregames.Responsemodel.RedeemResponse;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.banners.view.BannerPosition;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import plugin.loader.AdLoader;

public class WithdrawActivity extends AppCompatActivity {
    ListProgressItemBinding binding;
    UserPrefs userSession;
    Activity activity;
    String adTag;
    AdLoader adManager;
    String categoryId;
    /**
     * Built once in onCreate and afterwards only shown or dismissed, through showProgress and
     * hideProgress.
     */
    private ProgressDialog progressDialog;
    boolean bannerLoaded = false;
    // Banner reference
    private View bannerView;
    /**
     * Starts empty and is replaced by the fetched list; WithdrawItemClickListener indexes it by
     * adapter position, so it must hold the same list the adapter shows.
     */
    List<RedeemResponse.DataItem> redeemItems;
    AlertDialog enterIdDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListProgressItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        activity = this;

        progressDialog = new ProgressDialog(activity);
        // Requested before the dialog is first shown, since window features can't be added once
        // its content exists.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage(getString(R.string.msg_progress));
        progressDialog.setIndeterminate(true);
        // Back presses don't close it; only hideProgress dismisses it.
        progressDialog.setCancelable(false);

        // Set by WithdrawCatActivity to the tapped category's id and passed unchanged to
        // getRewardById.
        categoryId = getIntent().getStringExtra("id");

        Window window = progressDialog.getWindow();
        if (window != null) {
            // setNavigationBarColor only takes effect when the window draws system bar
            // backgrounds, hence the flag first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(ContextCompat.getColor(activity, R.color.app_bg));
        }

        userSession = new UserPrefs(this);
        binding.content.toolbar.setTitle(AppConfig.appName);
        setSupportActionBar(binding.content.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adTag = AppConfig.adTag;
        configureAds();

        // One ID dialog is built up front and reused for every item tap.
        enterIdDialog = new AlertDialog.Builder(this).setView(LayoutInflater.from(this).inflate(R.layout.enter_id_dialog_layout,null)).create();
        enterIdDialog.getWindow().setBackgroundDrawableResource(R.color.d_shadow);
        enterIdDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        // Touches outside the dialog don't dismiss it; its cancel button does.
        enterIdDialog.setCanceledOnTouchOutside(false);

        redeemItems = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.recyclerView.addOnItemTouchListener(
                new RecyclerTouchListener(
                        this,
                        binding.recyclerView,
                        new WithdrawItemClickListener(this)
                )
        );

        // Setup banner (uses native override if enabled)
        setupBanner();

        // Offline, no request is sent and redeemItems stays empty.
        if (AppUtils.isNetworkConnected(this)) {
            loadRedeemItems();
        } else {
            AppUtils.showNotice(activity, getString(R.string.no_internet));
        }
    }

    private void loadRedeemItems() {
        Call<RedeemResponse> call =
                ApiClient.getService(this)
                        .create(ApiService.class)
                        .getRewardById(categoryId);

        call.enqueue(new Callback<RedeemResponse>() {
            @Override
            public void onResponse(Call<RedeemResponse> call, Response<RedeemResponse> response) {
                binding.progressBar.setVisibility(View.GONE);
                // A 2xx reply with non-null data fills both redeemItems and the adapter from the
                // same list; an error status or null data, like a failure in onFailure, hides the
                // spinner and shows titleText instead.
                if (response.isSuccessful() && response.body().getData() != null) {
                    redeemItems = response.body().getData();
                    RedeemListAdapter adapter = new RedeemListAdapter(WithdrawActivity.this,
                            response.body().getData());
                    binding.recyclerView.setAdapter(adapter);
                } else {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.titleText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<RedeemResponse> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                binding.titleText.setVisibility(View.VISIBLE);
            }
        });
    }

    // ------------------ Banner / Native handling ------------------

    /**
     * Loads a native ad into the header when native ads are enabled in the resources;
     * otherwise loads or destroys the Unity banner.
     */
    private void setupBanner() {
        // Only the exact string "true" selects the native ad; any other value falls through to the
        // Unity banner check.
        boolean native_active = getString(R.string.native_ad_enabled).equals("true");

        if (native_active) {
            AppUtils.loadNativeAd(activity, binding.header.templateView);
        } else {
            if (AppConfig.bannerType.equals(AppConfig.UNITY_BANNER_TYPE)) {
                if (bannerView == null) {
                    UnityBanners.setBannerPosition(BannerPosition.BOTTOM_CENTER);
                    UnityBanners.loadBanner(activity, AppConfig.bannerId);
                } else {
                    UnityBanners.destroy();
                }
            }
        }
    }

    /**
     * Builds a fresh AdLoader, replacing any earlier one in adManager, and starts loading; each
     * call repeats the full setup.
     */
    private void configureAds() {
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
        // Showing is left to showAdThenRetry and showAdOrMessage, which call show() only after
        // isLoaded() reports true.
        adManager.setAutoShow(false);
        adManager.load();
    }

    final void showProgress() {
        progressDialog.show();
    }

    final void hideProgress() {
        // The guard makes a call while the dialog is hidden do nothing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Runs five seconds after showAdThenRetry reloaded the ads; a second miss ends with a toast
     * and no further retry.
     */
    private void showAdOrMessage() {
        hideProgress();
        if (adManager.isLoaded()) {
            adManager.show();
        } else {
            Toast.makeText(activity, "Try Again No ads Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the interstitial, or loads it and tries again after five seconds.
     */
    final void showAdThenRetry() {
        if (adManager.isLoaded()) {
            adManager.show();
        } else {
            showProgress();
            // configureAds replaces adManager, so the delayed check reads the new loader's state.
            configureAds(); // Start loading the ad immediately
            new Handler().postDelayed(this::showAdOrMessage, 5000);
        }
    }

    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the toolbar's up arrow, goes back and reports the event as
        // handled.
        onBackPressed();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
