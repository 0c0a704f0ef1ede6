/*
 * Lists the web items of the category passed in the "cat" intent extra. onCreate sets the toolbar
 * title from AppConfig.title, shows a native ad or Unity banner, and attaches a vertical list.
 * loadWebData then requests the items for the stored user_id and that category and hands them to
 * WebDataAdapter. The progress bar is hidden on every outcome, and the title text appears only
 * when the data is missing or the call fails. onResume also calls loadWebData, so the list is
 * requested again each time the screen comes back to the foreground.
 */
package com.lanvotix.moregames.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanvotix.moregames.R;
import com.lanvotix.moregames.Responsemodel.WebResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import adapter.WebDataAdapter;

import app.binding.ListHeaderProgressBinding;

import app.core.ApiClient;
import app.core.ApiService;

import app.core2.AppConfig;
import app.core2.AppUtils;
import app.core2.UserPrefs;

public class WeburlActivity extends AppCompatActivity {

    Activity activity;
    UserPrefs prefs;
    String rewardId;
    String category;
    ListHeaderProgressBinding binding;

    /**
     * Each successful response builds a new adapter, replacing whatever list was shown before. The
     * body and its data are both null-checked before use.
     */
    private void loadWebData() {
        ApiService service = ApiClient.getService(activity)
                .create(ApiService.class);
        service.getWeb(prefs.getString("user_id"), category)
                .enqueue(new Callback<WebResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<WebResponse> call,
                                           @NonNull Response<WebResponse> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            WebDataAdapter adapter = new WebDataAdapter(activity, response.body().getData());
                            binding.recyclerView.setAdapter(adapter);
                            binding.progressBar.setVisibility(View.GONE);
                            binding.titleText.setVisibility(View.GONE);
                        } else {
                            binding.progressBar.setVisibility(View.GONE);
                            binding.titleText.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<WebResponse> call, @NonNull Throwable t) {
                        binding.progressBar.setVisibility(View.GONE);
                        binding.titleText.setVisibility(View.VISIBLE);
                    }
                });
    }


    private void showBannerAd() {
        // The nativeport string resource takes priority, and a Unity banner is used only when
        // bannerType matches UNITY_BANNER_TYPE; any other value shows no ad. AppConfig.bannerType
        // must be non-null here or equals throws.
        if (getString(R.string.nativeport).equals("true")) {
            AppUtils.loadNativeAd(activity, binding.header.templateView);
        } else if (AppConfig.bannerType.equals(AppConfig.UNITY_BANNER_TYPE)) {
            AppUtils.showUnityBanner(activity, binding.header.adContainer);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListHeaderProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        prefs = new UserPrefs(this);

        binding.content.toolbar.setTitle(AppConfig.title);
        setSupportActionBar(binding.content.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rewardId = AppConfig.unityRewardId;
        showBannerAd();

        // The category comes only from the intent and is sent unchanged with every request,
        // including the ones made from onResume.
        category = getIntent().getStringExtra("cat");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The connectivity check guards only this first request; the loadWebData call in onResume
        // does not check it.
        if (AppUtils.isNetworkConnected(this))
            loadWebData();
        else
            AppUtils.showNotice(activity, getString(R.string.no_internet));
    }

    @Override
    protected void onResume() {

        loadWebData();
        super.onResume();
    }

    /**
     * Click handler that takes a View and goes through the same back handling as the toolbar.
     */
    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Every menu item, including the up arrow enabled in onCreate, acts as back.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        onBackPressed();
        return true;
    }

}
