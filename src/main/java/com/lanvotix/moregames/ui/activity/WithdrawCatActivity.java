/*
 * Shows redeem categories in a two-column grid fetched from the server. A tap calls
 * StartupLauncher.showAd and then opens WithdrawActivity with the tapped category's id as a string
 * extra. The position is looked up in categories, which the fetch callback replaces with the same
 * list it hands to the adapter. The progress and ID dialogs are set up as in WithdrawActivity, and
 * the header shows either a native ad or a Unity banner depending on resources.
 */
package com.lanvotix.moregames.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapters.RedeemCategoryAdapter;
import app.binding.ListProgressPageBinding;
import app.core.ApiClient;
import app.core.ApiService;
import app.core2.AppConfig;
import app.core2.AppUtils;
import app.core2.RecyclerTouchListener;
import app.core2.StartupLauncher;
import app.core2.UserPrefs;

import com.lanvotix.moregames.R;
import com.lanvotix.moregames.Responsemodel.RedeemCatResponse;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.banners.view.BannerPosition;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class WithdrawCatActivity extends AppCompatActivity {
    ListProgressPageBinding binding;
    UserPrefs userSession;
    Activity activity;
    String adTag;
    private ProgressDialog progressDialog;
    // Banner reference
    private View bannerView;
    /**
     * Empty until the fetch succeeds; click positions index into it, so it must match the
     * adapter's list.
     */
    List<RedeemCatResponse.DataItem> categories;
    AlertDialog enterIdDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListProgressPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        activity = this;

        progressDialog = new ProgressDialog(activity);
        // Requested before the dialog is first shown, as window features can't be added once its
        // content exists.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage(getString(R.string.msg_progress));
        progressDialog.setIndeterminate(true);
        // Back presses don't dismiss this dialog.
        progressDialog.setCancelable(false);

        Window window = progressDialog.getWindow();
        if(window != null){
            // The flag lets setNavigationBarColor take effect on the dialog's window; the null
            // check skips both if no window is available.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(ContextCompat.getColor(activity, R.color.app_bg));
        }

        userSession = new UserPrefs(this);
        binding.content.toolbar.setTitle(AppConfig.appName);
        setSupportActionBar(binding.content.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adTag = AppConfig.adTag;

        enterIdDialog = new AlertDialog.Builder(this).setView(LayoutInflater.from(this).inflate(R.layout.enter_id_dialog_layout,null)).create();
        enterIdDialog.getWindow().setBackgroundDrawableResource(R.color.d_shadow);
        enterIdDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        // Taps outside the dialog don't close it.
        enterIdDialog.setCanceledOnTouchOutside(false);

        categories = new ArrayList<>();
        // Two columns per row; positions from the touch listener map to categories in adapter
        // order.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this,2));

        binding.recyclerView.addOnItemTouchListener(
                new RecyclerTouchListener(
                        this,
                        binding.recyclerView,
                        new RecyclerTouchListener.ItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // The ad call comes before WithdrawActivity starts; the id extra
                                // is the category id run through String.valueOf, which
                                // WithdrawActivity reads as its categoryId.
                                StartupLauncher.showAd(activity);
                                Intent intent = new Intent(WithdrawCatActivity.this,WithdrawActivity.class);
                                intent.putExtra("id", String.valueOf(categories.get(position).getCatId()));
                                startActivity(intent);
                            }

                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        }
                )
        );

        // Setup banner (uses native override if enabled)
        setupBanner();

        // Offline, the notice is shown and no categories are fetched, so the grid stays empty.
        if (AppUtils.isNetworkConnected(this)) {
            loadCategories();
        } else {
            AppUtils.showNotice(activity, getString(R.string.no_internet));
        }
    }

    private void loadCategories() {
        Call<RedeemCatResponse> call =
                ApiClient.getService(this)
                        .create(ApiService.class)
                        .getRedeemCategories();

        // Retrofit on Android delivers these callbacks on the main thread, so views are updated
        // directly.
        call.enqueue(new Callback<RedeemCatResponse>() {
            @Override
            public void onResponse(Call<RedeemCatResponse> call, Response<RedeemCatResponse> response) {
                binding.progressBar.setVisibility(View.GONE);
                // Only a 2xx reply with non-null data fills the grid; an error status, null data
                // or a network failure hides the spinner and shows titleText.
                if (response.isSuccessful() && response.body().getData() != null) {
                    categories = response.body().getData();
                    RedeemCategoryAdapter adapter = new RedeemCategoryAdapter(WithdrawCatActivity.this,
                            response.body().getData());
                    binding.recyclerView.setAdapter(adapter);

                } else {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.titleText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<RedeemCatResponse> call, Throwable t) {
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
        // Only the exact string "true" chooses the native header ad; otherwise a Unity banner
        // loads at the bottom center when that banner type is configured.
        boolean native_active = getString(R.string.native_ad_enabled).equals("true");

        if (native_active) {
            AppUtils.loadNativeAd(activity, binding.header.templateView);
        }else{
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
     * Delegates to onBackPressed, the same as the toolbar menu handler.
     */
    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, the up arrow included, closes this screen and is reported as handled.
        onBackPressed();
        return true;
    }

}
