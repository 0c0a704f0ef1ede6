/*
 * Splash screen that loads app settings from the server, starts the ad SDKs those settings enable,
 * and then sends the user on to the next screen. onCreate shows the animated logo and calls
 * loadAppData. When the network is up, fetchAboutData copies the first "about" record into static
 * AppConfig fields and the spin values into UserPrefs, then calls openNextScreen whether the
 * request worked or not. openNextScreen either logs the saved user in again through loginUser,
 * which leads to MainActivity, or opens IntroActivity or FrontLogin. Every route goes through
 * EnvironmentChecker.showWarning, and both of its outcomes start the same intent and finish this
 * activity.
 */
package com.lanvotix.moregames.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.bumptech.glide.Glide;
import com.lanvotix.moregames.MyApplication;
import com.lanvotix.moregames.R;
import com.lanvotix.moregames.Responsemodel.AboutResponse;
import com.lanvotix.moregames.Responsemodel.LoginResponse;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.core.ApiClient;
import app.core.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.core2.AppConfig;
import app.core2.AppUtils;
import app.core2.EnvironmentChecker;
import app.core2.UserPrefs;

/**
 * Implements LaunchCallback so that openNextScreen can pass this activity straight to
 * EnvironmentChecker.showWarning.
 */
public class Init extends AppCompatActivity implements EnvironmentChecker.LaunchCallback {

    /**
     * Set to this in onCreate; the ad-initialisation code inside the Retrofit callback reaches the
     * activity through this field.
     */
    Activity activity;
    /**
     * Created in onCreate before loadAppData runs, so the async callbacks can rely on it being
     * set.
     */
    UserPrefs prefs;
    /**
     * Created only when the login response carries pack info.
     */
    private BillingClient billingClient;

    /**
     * Sends the login request asynchronously; all handling of the result happens in the callback.
     */
    private void loginUser(String txtusername, String txtPassword) {
        ApiClient.getService(this).create(ApiService.class).login(txtusername, txtPassword).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(final Call<LoginResponse> call, final Response<LoginResponse> response) {

                if (response.isSuccessful()) {
                    // Success is signalled by the value 201 inside the body, not by the HTTP
                    // status; any other value shows the body's message.
                    if (response.body().getResponse() == 201) {
                        // The saved token is the nested-decoded response field with the user's
                        // token text removed, prefixed with "Bearer ". The password is stored as
                        // given so openNextScreen can log in again on the next launch.
                        prefs.saveUser(response.body().getUser().getCustId(),
                                response.body().getUser().getEmail(),
                                response.body().getUser().getPhone(),
                                response.body().getUser().getName(),
                                txtPassword,
                                response.body().getUser().getRefferalId(),
                                "Bearer " + AppUtils.base64DecodeNested(response.body().getWkdWMmFXTmxYMmxr()).replace(response.body().getUser().getToken(), ""));

                        prefs.saveBoolean("login", true);
                        // Pack info and reward are saved before the null check below, so a null
                        // pack is stored as well.
                        prefs.saveString("PRODUCT_", response.body().getUser().getPack_info());
                        prefs.saveString("PRODUCT_REWARD", response.body().getUser().getMreward());

                        if (response.body().getUser().getPack_info() != null) {

                            System.out.println("==============" + response.body().getUser().getPack_info());

                            // The purchase-update listener is empty; this client is used only to
                            // query existing subscriptions.
                            billingClient = BillingClient.newBuilder(Init.this)
                                    .enablePendingPurchases()
                                    .setListener((billingResult, purchases) -> {

                                    })
                                    .build();
                            // Final copy of the field, so the connection listener below can use
                            // it.
                            final BillingClient client = billingClient;

                            billingClient.startConnection(new BillingClientStateListener() {
                                @Override
                                public void onBillingSetupFinished(BillingResult billingResult) {
                                    // Response code 0 is BillingResponseCode.OK; on any other code
                                    // nothing is queried.
                                    if (billingResult.getResponseCode() == 0) {
                                        // Queries active subscriptions and hands the result to
                                        // restorePurchases together with this login response.
                                        client.queryPurchasesAsync(
                                                QueryPurchasesParams.newBuilder().setProductType(
                                                        "subs"
                                                ).build(), (billingResult1, list) -> restorePurchases(response, billingResult1, list));

                                    }
                                }

                                @Override
                                public void onBillingServiceDisconnected() {

                                }
                            });
                        }

                        // Navigation starts right away and does not wait for the billing query;
                        // only the accept path shows the welcome toast.
                        EnvironmentChecker.showWarning(Init.this, new Intent(Init.this, MainActivity.class), new EnvironmentChecker.LaunchCallback() {
                            @Override
                            public void onAccepted(Intent nextIntent, Context context) {
                                Toast.makeText(getApplicationContext(), "Welcome "+response.body().getUser().getName(), Toast.LENGTH_LONG).show();
                                startActivity(nextIntent);
                                finish();
                            }

                            @Override
                            public void onDeclined(Intent nextIntent, Context context) {
                                startActivity(nextIntent);
                                finish();
                            }
                        });
                    } else
                        AppUtils.showNotice(Init.this, response.body().getMessage());
                } else
                    AppUtils.showNotice(Init.this, response.message());
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // On a network failure only the error message is shown and no screen is opened.
                AppUtils.showNotice(Init.this, t.getMessage());
            }
        });
    }

    // Checks the user's subscriptions against the pack reported by the server
    private void restorePurchases(Response<LoginResponse> response, BillingResult billingResult, List<Purchase> purchasesList) {
        // Loops over every purchase: one that contains the pack id only logs, and each one that
        // does not calls fetchCredits. For example, 3 purchases with one match call fetchCredits
        // twice. An empty list only prints a message.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (purchasesList.size() > 0) {
                for (int i = 0; i < purchasesList.size(); i++) {
                    if (purchasesList.get(i).getProducts().contains(response.body().getUser().getPack_info()))
                        Log.d("TAG", "Product id " + response.body().getUser().getPack_info() + " will restore here");
                    else
                        AppUtils.fetchCredits(Init.this);
                }
            } else
                System.out.println("Nothing found to Restored");
        }
    }

    void loadAppData() {
        // Without a connection a notice is shown, no request is made and openNextScreen is not
        // called from here.
        if (AppUtils.isNetworkConnected(this))
            fetchAboutData();
        else
            AppUtils.showNotice(this, getString(R.string.ConnectionInternet));
    }

    private void fetchAboutData() {
        ApiClient.getService(this).create(ApiService.class).getAbouts().enqueue(new Callback<AboutResponse>() {
            @Override
            public void onResponse(Call<AboutResponse> call, Response<AboutResponse> response) {

                // Values are read only from the first entry of data, and the spin values only from
                // the first spin entry.
                if (response.isSuccessful() && response.body().getData() != null) {
                    AppConfig.appAuthor = response.body().getData().get(0).getAppAuthor();
                    AppConfig.appEmail = response.body().getData().get(0).getAppEmail();
                    AppConfig.appDescription = response.body().getData().get(0).getAppDescription();
                    AppConfig.appContact = response.body().getData().get(0).getAppContact();
                    AppConfig.appWebsite = response.body().getData().get(0).getAppWebsite();
                    AppConfig.startappId = response.body().getData().get(0).getStartappid();
                    AppConfig.unityGameId = response.body().getData().get(0).getUnityGameid();
                    AppConfig.unityRewardId = response.body().getData().get(0).getUnityRewardid();
                    AppConfig.unityReward = response.body().getData().get(0).getUnityReward();
                    AppConfig.applovinReward = response.body().getData().get(0).getApplovinReward();
                    AppConfig.applovinRewardId = response.body().getData().get(0).getApplovinRewardID();
                    AppConfig.adcolonyReward = response.body().getData().get(0).getAdcolonyReward();
                    AppConfig.adcolonyZoneId = response.body().getData().get(0).getAdcolonyZoneid();
                    AppConfig.adcolonyAppId = response.body().getData().get(0).getAdcolonyAppID();
                    AppConfig.startappReward = response.body().getData().get(0).getStatartappReward();
                    AppConfig.bannerType = response.body().getData().get(0).getBannerType();
                    AppConfig.bannerId = response.body().getData().get(0).getBannerid();
                    AppConfig.telegram = response.body().getData().get(0).getTelegram();
                    AppConfig.facebook = response.body().getData().get(0).getFb();
                    AppConfig.quizTime = response.body().getData().get(0).getQuizTime();
                    // The messages are replaced only when the text contains a comma: "a,b" becomes
                    // {"a","b"}, while a single message without a comma leaves the previous array
                    // in place.
                    if (response.body().getData().get(0).getRandom_msg().contains(","))
                        AppConfig.randomMessages = response.body().getData().get(0).getRandom_msg().split(",");
                    // Saves the eight position values followed by the eight pc values, in order.
                    prefs.savePositions(response.body().getSpin().get(0).getPosition1(), response.body().getSpin().get(0).getPosition2(), response.body().getSpin().get(0).getPosition3(), response.body().getSpin().get(0).getPosition4(), response.body().getSpin().get(0).getPosition5(), response.body().getSpin().get(0).getPosition6(), response.body().getSpin().get(0).getPosition7(), response.body().getSpin().get(0).getPosition8(), response.body().getSpin().get(0).getPc1(), response.body().getSpin().get(0).getPc2(), response.body().getSpin().get(0).getPc3(), response.body().getSpin().get(0).getPc4(), response.body().getSpin().get(0).getPc5(), response.body().getSpin().get(0).getPc6(), response.body().getSpin().get(0).getPc7(), response.body().getSpin().get(0).getPc8());

                    // AdMob is initialised only when the admob_id resource differs from this fixed
                    // id.
                    if (!getString(R.string.admob_id).equals("ca-app-pub-3940256099942544~3347511713")) {
                        MobileAds.initialize(Init.this, this::onAdsInitialized);
                    }
                    // AppLovin starts only when applovin_id is not empty; the mediation provider
                    // is set before initializeSdk.
                    if (!getString(R.string.applovin_id).equals("")) {
                        AppLovinSdk.getInstance( Init.this.activity ).setMediationProvider( "max" );
                        AppLovinSdk.getInstance( Init.this.activity ).initializeSdk( this::onAppLovinInitialized );                }

                    // Unity Ads starts only when the server sent a non-empty game id; the false
                    // argument turns test mode off.
                    if (AppConfig.unityGameId != null && !AppConfig.unityGameId.equals("")) {
                        UnityAds.initialize(activity.getApplicationContext(), AppConfig.unityGameId, false, new IUnityAdsInitializationListener() {
                            @Override
                            public void onInitializationComplete() {
                                Log.d("SplashActivity : ", "Unity Ads Initialization Complete with ID : " + AppConfig.unityGameId);
                            }

                            @Override
                            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                                Log.d("SplashActivity : ", "Unity Ads Initialization Failed: [" + error + "] " + message);
                            }
                        });
                    }
                    // Both up_status branches lead to openNextScreen.
                    if (response.body().getData().get(0).isUp_status()) {
                        openNextScreen();
                    } else
                        openNextScreen();
                } else
                    openNextScreen();
            }

            private void onAdsInitialized(InitializationStatus initializationStatus) {
            }

            private void onAppLovinInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
            }

            @Override
            public void onFailure(Call<AboutResponse> call, Throwable t) {
                // A failed request still moves on, so the app continues with whatever AppConfig
                // already holds.
                openNextScreen();
            }
        });
    }

    /**
     * Marks startup as done before routing. A saved login with a non-empty email logs in again
     * with the stored credentials. Otherwise FIRSTTIME false opens the intro and true opens
     * FrontLogin; IntroActivity sets the flag, so the intro appears only until it has been opened
     * once.
     */
    private void openNextScreen() {
        MyApplication.startupDone = true;
        if (prefs.getBoolean("login") && !prefs.getString("email").isEmpty()) {
            loginUser(prefs.getString("email"), prefs.getString("password"));
        }else {
            if (!prefs.getBoolean("FIRSTTIME")) {
                EnvironmentChecker.showWarning(this, new Intent(Init.this, IntroActivity.class), this );
            } else
                EnvironmentChecker.showWarning(this, new Intent(Init.this, FrontLogin.class), this );
        }
    }

    AlertDialog dialog;

    /**
     * Whether the warning is accepted or declined, the next screen is started and the splash
     * finishes, so Back does not return here.
     */
    @Override
    public void onAccepted(Intent nextIntent, Context context) {
        startActivity(nextIntent);
        finish();
    }

    @Override
    public void onDeclined(Intent nextIntent, Context context) {
        startActivity(nextIntent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, because window features can no longer be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.huhu);
        activity =  this;
        prefs = new UserPrefs(this);
        // Plays the splash drawable as an animated GIF in the logo view.
        Glide.with(this)
                .asGif()
                .load(R.drawable.splash)
                .into((ImageView) findViewById(R.id.logo_img));

        // Starts the async config load before the dialog below is built; the callbacks arrive
        // later on the main thread.
        loadAppData();

        new RequestConfiguration.Builder()
                .setTestDeviceIds(Collections.singletonList("2818333DE2795F71E0D1EDEF8E07D951"));

        // A non-cancelable dialog with a black background and custom animations.
        dialog = new AlertDialog.Builder(this).setView(LayoutInflater.from(this).inflate(R.layout.launcher_view, null)).create();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.color.black);
        dialog.getWindow().setWindowAnimations(R.style.windowAnimation);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed when the activity is destroyed so its window is not leaked, then cleared so
        // this runs only once.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
