/*
 * Shows the server's list of apps for the current user, opens a detail dialog when a tapped app is
 * not yet installed, and asks the server for credit once the user has installed it. The dialog's
 * button stores the package and offer id in pendingPackage and pendingOfferId, sets pendingInstall
 * and opens the app's link. When the fragment resumes, it checks whether that package is now
 * installed and, if so, calls the credit endpoint, which clears the pending state on success. The
 * list is reloaded on every resume while a network is available. A rewarded AdLoader is prepared
 * when the view is created and shown after a credit reply if it has loaded.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.AppListAdapter;
import app.binding.AdListBinding;
import app.core.ApiClient;
import app.core.ApiConstants;
import app.core.ApiService;
import app.core2.AppConfig;
import app.core2.AppUtils;
import app.core2.RecyclerTouchListener;
import app.core2.UserPrefs;

import com.bumptech.glide.Glide;
import com.lanvotix.moregames.Responsemodel.AppResponse;
import com.lanvotix.moregames.Responsemodel.CreditResponse;
import com.lanvotix.moregames.ui.activity.MainActivity;
import com.lanvotix.moregames.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import plugin.loader.AdLoader;

public class AppListFragment extends Fragment {
  AdListBinding binding;
  Activity activity;
  AdLoader adLoader;
  /**
   * Holds the items of the latest successful load and is set from the same response the adapter is
   * built from; the touch listener indexes it by adapter position, so the two must stay in step.
   */
  List<AppResponse.DataItem> appItems;
  UserPrefs helper;
  private ProgressDialog progressDialog;
  String title = "Home";
  /**
   * True from the moment an app's link is opened until a successful credit reply; onResume only
   * tries to redeem while this is set and pendingPackage is not blank.
   */
  Boolean pendingInstall = false;
  Dialog detailDialog;
  String selectedAppId, defaultTitle, pendingPackage = "", pendingOfferId = "";
  Boolean flagP = true, flagQ = true, flagR = true;

  /**
   * Dismisses the dialog made by the most recent showProgress call, so showProgress must run
   * first, as it does in redeemCredits.
   */
  private void hideProgress() {
    if (progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  /**
   * Requests the app list for the stored user id asynchronously; the spinner stays visible until
   * one of the callbacks hides it.
   */
  private void loadApps() {
    binding.progressBar.setVisibility(View.VISIBLE);
    try {
      Call<AppResponse> call = ApiClient.getService(getActivity()).create(ApiService.class).getApp(helper.getUserId());
      call.enqueue(new Callback<AppResponse>() {
        @Override
        public void onResponse(Call<AppResponse> call, Response<AppResponse> response) {
          // An empty list is handled like an error: the spinner is hidden and titleText is shown
          // instead of rows.
          if (response.isSuccessful() && response.body().getData().size() != 0) {
            try {
              // A new adapter replaces any previous one on each successful load, so every resume
              // rebuilds the list from fresh data.
              appItems = response.body().getData();
              AppListAdapter adapter = new AppListAdapter(AppListFragment.this.getActivity(), response.body().getData());
              binding.recyclerView.setAdapter(adapter);
              binding.progressBar.setVisibility(View.GONE);
            } catch (Exception e) {
            }
          } else {
            binding.progressBar.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.VISIBLE);
          }
        }

        @Override
        public void onFailure(Call<AppResponse> call, Throwable t) {
          // A network failure shows the same titleText as an empty result.
          binding.progressBar.setVisibility(View.GONE);
          binding.titleText.setVisibility(View.VISIBLE);
        }
      });
    } catch (Exception e) {
    }
  }

  /**
   * Asks the server to credit the given offer to the current user and keeps a progress dialog on
   * screen until the reply arrives.
   */
  private void redeemCredits(String offerId) {
    showProgress();
    Call<CreditResponse> call = ApiClient.getService(getActivity()).create(ApiService.class).creditApp(helper.getUserId(), offerId);
    call.enqueue(new Callback<CreditResponse>() {
      @Override
      public void onResponse(Call<CreditResponse> call, Response<CreditResponse> response) {
        hideProgress();
        // A loaded rewarded ad is shown after any reply, successful or not, before the result
        // popup.
        if (adLoader.isLoaded()) adLoader.show();
        // Pending state is cleared only on a successful reply, so a non-2xx reply leaves it set
        // and the next onResume asks for the credit again while the package is still installed.
        if (response.isSuccessful()) {
          AppUtils.showPopup(activity, response.body().getData(), "show", "close");
          pendingInstall = false;
          pendingPackage = "";
          pendingOfferId = "";
        }
      }

      @Override
      public void onFailure(Call<CreditResponse> call, Throwable t) {
        hideProgress();
        // The pending fields are left as they are here, so the credit request is repeated on the
        // next resume.
        AppUtils.showNotice(activity, "Try Again Later");
      }
    });
  }

  /**
   * Only the key-down of Back swaps in OfferFragment and is consumed, so one press changes
   * fragments once; every other key event returns false and falls through.
   */
  private boolean onBackKey(View view, int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
      OfferFragment homeFragment = new OfferFragment();
      FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
      fragmentTransaction.replace(R.id.container, homeFragment);
      fragmentTransaction.commit();
      return true;
    }
    return false;
  }

  /**
   * The pending fields must be set before startActivity, because onResume reads them when the user
   * comes back from the opened link.
   */
  private void openApp(String packageName, String offerId, String url, View view) {
    pendingPackage = packageName;
    pendingOfferId = offerId;
    pendingInstall = true;
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    detailDialog.dismiss();
  }

  /**
   * Configures the rewarded-ad loader from AppConfig and starts loading at once, so an ad may
   * already be loaded by the time redeemCredits gets its reply.
   */
  private void setupDialog() {
    adLoader = new AdLoader(activity);
    adLoader.setAdUnitId(AppConfig.adUnitId);
    adLoader.setAppId(AppConfig.adAppId);
    adLoader.setButtonText(getString(R.string.show_video));
    adLoader.setMessage(AppConfig.adMessage);
    adLoader.setTitle(AppConfig.defaultTitle);
    adLoader.setCancelable(true);
    adLoader.setRewardText(AppConfig.rewardText);
    adLoader.setIconUrl(AppConfig.iconUrl);
    adLoader.setAccentColor(AppConfig.accentColor);
    adLoader.setAutoShow(true);
    adLoader.setDebug(false);
    adLoader.load();
  }

  /**
   * Creates a new dialog on each call and replaces the reference that hideProgress dismisses.
   */
  private void showProgress() {
    progressDialog = AppUtils.createProgressDialog(getActivity());
    progressDialog.show();
  }

  /**
   * Fragments need a public no-argument constructor so the framework can recreate them.
   */
  public AppListFragment() {
    flagP = true;
    flagQ = true;
    flagR = true;
  }

  /**
   * Reuses the single dialog built in onCreateView: it is shown first and its views are then
   * looked up and filled. The image path is appended to ApiConstants.imageUrl, and the details are
   * rendered as HTML. Each call sets a new click listener on the button, replacing the one from
   * the item shown before.
   */
  private void showAppDialog(String appName, String image, String packageName, String offerId, String appUrl, String details) {
    detailDialog.show();
    TextView textView = detailDialog.findViewById(R.id.title_text);
    TextView appdetails = detailDialog.findViewById(R.id.app_details);
    ImageView appImage = detailDialog.findViewById(R.id.app_image);
    Button downloadButton = detailDialog.findViewById(R.id.downloadButton);
    Glide.with(getActivity())
        .load(ApiConstants.imageUrl + image).
        placeholder(R.drawable.ic_picture)
        .into(appImage);
    textView.setText(appName);
    appdetails.setText(Html.fromHtml(details));
    downloadButton.setOnClickListener((view) -> openApp(packageName, offerId, appUrl, view));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The list is reloaded only when request code 12 comes back with RESULT_OK and a network is
    // available.
    if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
      String result = data.getStringExtra("result");
      Log.d("result", result);
      if (AppUtils.isNetworkConnected(getActivity()))
        loadApps();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = AdListBinding.inflate(getLayoutInflater());
    ((MainActivity) getActivity()).setTitle(AppConfig.title);
    helper = new UserPrefs(getActivity());
    activity = getActivity();
    // The root must be focusable and hold focus for its key listener to receive Back presses.
    binding.getRoot().setFocusableInTouchMode(true);
    binding.getRoot().requestFocus();
    binding.getRoot().setOnKeyListener((view, keyCode, event) -> AppListFragment.this.onBackKey(view, keyCode, event));

    defaultTitle = AppConfig.defaultTitle;
    // A native ad is used only when the admobNative string resource is exactly "true"; otherwise a
    // banner is shown through AppUtils.showUnityBanner only if the configured banner type matches.
    if (getString(R.string.admobNative).equals("true"))
      AppUtils.loadNativeAd(activity, binding.adLayout.templateView);
    else if (AppConfig.bannerType.equals(AppConfig.UNITY_BANNER_TYPE))
      AppUtils.showUnityBanner(activity, binding.adLayout.adContainer);
    setupDialog();
    appItems = new ArrayList<>();
    // The dialog is built once here and reused for every tapped item by showAppDialog.
    detailDialog = new Dialog(getActivity());
    detailDialog.setContentView(R.layout.ad_dialog_info);
    detailDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    detailDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    detailDialog.setCancelable(true);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    binding.recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), binding.recyclerView, new RecyclerTouchListener.ItemClickListener() {

      @Override
      public void onItemClick(View view, int position) {
        selectedAppId = appItems.get(position).getId();
        // The item's getUrl() value is used as the package name for the install check, and
        // getAppurl() as the link that openApp later opens.
        String packageName = appItems.get(position).getUrl();
        String url = appItems.get(position).getAppurl();
        String description = appItems.get(position).getDetails();
        String appName = appItems.get(position).getAppName();
        String logoImage = appItems.get(position).getImage();
        // An installed app only gets a notice; the offer dialog, and with it the path to a credit,
        // is reached only for apps not yet on the device.
        if (isAppInstalled(getActivity(), packageName))
          AppUtils.showNotice(getActivity(), "This App is already installed in this device!");
        else {
          String id = appItems.get(position).getId();
          showAppDialog(appName, logoImage, packageName, id, url, description);
        }
      }

      @Override
      public void onItemLongClick(View view, int position) {
      }
    }));
    return binding.getRoot();
  }

  @Override
  public void onResume() {
    // Runs on first display and on each return from the opened link: the list is reloaded, then
    // the pending offer is redeemed if its package is now installed. If the user returns without
    // installing, the pending state stays and is checked again on the next resume.
    if (AppUtils.isNetworkConnected(getActivity()))
      loadApps();
    if (pendingInstall && pendingPackage.trim().length() > 0)
      if (isAppInstalled(getActivity(), pendingPackage))
        redeemCredits(pendingOfferId);
    super.onResume();
  }

  /**
   * Looks up the package's application info; NameNotFoundException means it is not installed.
   * Example: once the package stored by openApp has been installed, the lookup succeeds and
   * onResume calls redeemCredits.
   */
  public static boolean isAppInstalled(Context context, String appPackageName) {
    PackageManager pm = context.getPackageManager();
    try {
      pm.getApplicationInfo(appPackageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  @Override
  public void onPause() {
    super.onPause();
  }
}
