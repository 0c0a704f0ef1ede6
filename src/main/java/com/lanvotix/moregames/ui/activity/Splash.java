/*
 * Shows an animated splash screen and, when StartupLauncher.tryLaunch allows it and the device is
 * online, downloads app settings into the static AppConfig fields and spin-wheel values into
 * UserPrefs. It then starts whichever ad SDKs are configured and routes the user through
 * navigateNext. A saved login (login flag plus a non-empty email) triggers a silent login with the
 * stored credentials; otherwise the user is sent to the intro or login screen depending on
 * FIRSTTIME. Every route goes through EnvironmentChecker.showWarning, whose accept and decline
 * callbacks both start the target activity and finish this one. A successful login stores the user
 * and a bearer token, and when the account carries pack info it also queries Play Billing for
 * subscription purchases.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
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
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.core2.AppConfig;
import app.core2.AppUtils;
import app.core2.EnvironmentChecker;
import app.core2.StartupLauncher;
import app.core2.UserPrefs;

import app.core.ApiClient;
import app.core.ApiService;

public class Splash extends AppCompatActivity implements EnvironmentChecker.LaunchCallback {

    /**
     * Holds this activity so the AppLovin and Unity initialisation calls inside the anonymous
     * Retrofit callback can reach it; assigned in onCreate before any request is made.
     */
    Activity activity;
    /**
     * Preference store created in onCreate; navigateNext reads the login state from it, and both
     * the about and login callbacks write to it, so it must exist before fetchAboutIfOnline runs.
     */
    UserPrefs prefs;
    /**
     * Progress dialog built in onCreate as non-cancelable with a transparent background; onDestroy
     * dismisses it and clears the reference.
     */
    AlertDialog dialog;
    /**
     * Built only inside a successful login whose user has non-null pack info, and
     * connectToPlayBilling relies on it having been built just before.
     */
    private BillingClient billingClient;

    /**
     * Marks startup as done on MyApplication before choosing a route. Auto-login needs both the
     * login flag and a non-empty saved email; for example, login true with an empty email falls
     * through to the intro or login branch.
     */
    private void navigateNext() {
        MyApplication.startupDone = true;
        if (prefs.getBoolean("login") && !prefs.getString("email").isEmpty()) {
            performLogin(prefs.getString("email"), prefs.getString("password"));
        } else {
            // When FIRSTTIME is false the target is IntroActivity, otherwise FrontLogin. Passing
            // this activity as the callback means onAccepted and onDeclined below start the target
            // and finish the splash.
            if (!prefs.getBoolean("FIRSTTIME")) {
                EnvironmentChecker.showWarning(this, new Intent(this, IntroActivity.class), this);
            } else {
                EnvironmentChecker.showWarning(this, new Intent(this, FrontLogin.class), this);
            }
        }
    }

    /**
     * Requests the settings asynchronously; the Retrofit callback runs later, and each branch of
     * it (success, unsuccessful response, network failure) ends in navigateNext, so navigation
     * only happens once this request has finished.
     */
    private void fetchAboutData() {
        ApiService service = ApiClient.getService(this)
                .create(ApiService.class);
        service.getAbouts()
                .enqueue(new Callback<AboutResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<AboutResponse> call,
                                           @NonNull Response<AboutResponse> response) {
                        // Only the first record of data is used, and each field is copied into a
                        // static AppConfig field that later screens read; for example, bannerType
                        // and bannerId decide the banner in WeburlActivity and WebviewActivity,
                        // and the AdColony, AppLovin and Unity ids feed the AdLoader in
                        // WebviewActivity.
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
                            // The message list is replaced only when the text contains a comma;
                            // for example, "a,b,c" becomes three messages, while a text with no
                            // comma leaves the previous AppConfig.randomMessages as it was.
                            if (response.body().getData().get(0).getRandom_msg().contains(",")) {
                                AppConfig.randomMessages = response.body().getData().get(0).getRandom_msg().split(",");
                            }

                            // Saves the first spin record as eight position values followed by
                            // eight pc values, in exactly that order, since savePositions takes
                            // them positionally.
                            prefs.savePositions(response.body().getSpin()
                                            .get(0).getPosition1(),
                                    response.body().getSpin()
                                            .get(0).getPosition2(),
                                    response.body().getSpin()
                                            .get(0).getPosition3(),
                                    response.body().getSpin()
                                            .get(0).getPosition4(),
                                    response.body().getSpin()
                                            .get(0).getPosition5(),
                                    response.body().getSpin()
                                            .get(0).getPosition6(),
                                    response.body().getSpin()
                                            .get(0).getPosition7(),
                                    response.body().getSpin()
                                            .get(0).getPosition8(),
                                    response.body().getSpin()
                                            .get(0).getPc1(),
                                    response.body().getSpin()
                                            .get(0).getPc2(),
                                    response.body().getSpin()
                                            .get(0).getPc3(),
                                    response.body().getSpin()
                                            .get(0).getPc4(),
                                    response.body().getSpin()
                                            .get(0).getPc5(),
                                    response.body().getSpin()
                                            .get(0).getPc6(),
                                    response.body().getSpin()
                                            .get(0).getPc7(),
                                    response.body().getSpin()
                                            .get(0).getPc8());

                            // GOOGLE ADS
                            if (!getString(R.string.admob_app_id)
                                    .equals("ca-app-pub-3940256099942544~3347511713")) {
                                // MobileAds starts only when the admob_app_id resource differs
                                // from the fixed id compared above; its completion goes to
                                // onAdsInitialized.
                                MobileAds.initialize(Splash.this, status -> onAdsInitialized(status));
                            }

                            // APPLOVIN ADS
                            if (!getString(R.string.applovin_sdk_key).equals("")) {
                                // AppLovin starts only with a non-empty SDK key. The mediation
                                // provider is set on the shared instance before initializeSdk is
                                // called on that same instance.
                                AppLovinSdk.getInstance(activity)
                                        .setMediationProvider("max");
                                AppLovinSdk.getInstance(activity)
                                        .initializeSdk(configuration -> onAppLovinInitialized(configuration));
                            }


                            // UNITY ADS
                            if (AppConfig.unityGameId != null && !AppConfig.unityGameId.equals("")) {

                                // This listener only logs the result, and navigation further down
                                // does not wait for Unity to finish initialising.
                                IUnityAdsInitializationListener initializationListener =
                                        new IUnityAdsInitializationListener() {
                                            @Override
                                            public void onInitializationComplete() {
                                                Log.d("SplashActivity : ",
                                                        "Unity Ads Initialization Complete with ID : "
                                                                + AppConfig.unityGameId);
                                            }

                                            @Override
                                            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error,
                                                                               String message) {
                                                Log.d("SplashActivity : ",
                                                        "Unity Ads Initialization Failed: [" + error +
                                                                "] " + message);
                                            }
                                        };

                                // The application context is passed instead of the activity, and
                                // test mode is false.
                                UnityAds.initialize(activity.getApplicationContext(), AppConfig.unityGameId, false, initializationListener);
                            }

                            if (response.body().getData().get(0).isUp_status())
                                navigateNext();
                            else navigateNext();
                        } else
                            navigateNext();
                    }

                    // Receives the AppLovin configuration once initialisation completes; nothing
                    // is done with it.
                    private void onAppLovinInitialized(AppLovinSdkConfiguration configuration) {

                    }

                    // Receives the MobileAds initialisation status; nothing is done with it.
                    private void onAdsInitialized(InitializationStatus status) {

                    }

                    // On a network failure the AppConfig fields and saved positions are left as
                    // they were and navigation continues.
                    @Override
                    public void onFailure(@NonNull Call<AboutResponse> call, @NonNull Throwable t) {
                        navigateNext();
                    }
                });
    }

    /**
     * Called only from navigateNext with the saved email and password. A body response of 201
     * counts as success; any other code, an HTTP error or a network failure only shows a notice,
     * so the user stays on the splash screen.
     */
    private void performLogin(String email, String password) {
        ApiService service = ApiClient.getService(this)
                .create(ApiService.class);
        service.login(email, password)
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<LoginResponse> call,
                                           @NonNull Response<LoginResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponse() == 201) {
                                // Derives the API token by nested base64 decoding of the
                                // getWkdWMmFXTmxYMmxr value and then removing every occurrence of
                                // the user's token string from the decoded text; for example,
                                // decoded text "XYabc" with token "XY" leaves "abc". The remainder
                                // is saved with a "Bearer " prefix.
                                String apiToken = AppUtils.base64DecodeNested(response.body().getWkdWMmFXTmxYMmxr())
                                        .replace(response.body().getUser().getToken(), "");
                                // Stores the password that was passed in, not a value from the
                                // response, so the next launch can log in again with the same
                                // credentials.
                                prefs.saveUser(
                                        response.body().getUser().getCustId(),
                                        response.body().getUser().getEmail(),
                                        response.body().getUser().getPhone(),
                                        response.body().getUser().getName(),
                                        password,
                                        response.body().getUser().getRefferalId(),
                                        "Bearer " + apiToken
                                );
                                prefs.saveBoolean("login", true);

                                // Pack info and the reward are saved even when they are null; only
                                // the billing check below is skipped when pack info is null.
                                prefs.saveString("PRODUCT_", response.body().getUser().getPack_info());
                                prefs.saveString("PRODUCT_REWARD", response.body().getUser().getMreward());
                                if (response.body().getUser().getPack_info() != null) {
                                    System.out.println("==============" + response.body().getUser().getPack_info());
                                    // The purchase listener does nothing; this client is used only
                                    // to query subscriptions the account already holds.
                                    billingClient = BillingClient.newBuilder(Splash.this)
                                            .enablePendingPurchases()
                                            .setListener((billingResult, purchases) -> {

                                            })
                                            .build();
                                    // The billing connection is started before navigation but
                                    // completes asynchronously, so the move to MainActivity below
                                    // does not wait for it.
                                    connectToPlayBilling(response);
                                }
                                // Both callbacks open MainActivity and finish the splash; only
                                // acceptance shows the welcome toast with the user's name.
                                EnvironmentChecker.showWarning(Splash.this, new Intent(Splash.this, MainActivity.class), new EnvironmentChecker.LaunchCallback() {
                                    @Override
                                    public void onAccepted(Intent intent, Context ctx) {
                                        Toast.makeText(getApplicationContext(), "Welcome " + response.body().getUser().getName(), Toast.LENGTH_LONG).show();
                                        startActivity(intent);
                                        finish();
                                    }

                                    @Override
                                    public void onDeclined(Intent intent, Context ctx) {
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                            } else {
                                AppUtils.showNotice(Splash.this, response.body().getMessage());
                            }
                        } else {
                            AppUtils.showNotice(Splash.this, response.message());
                        }
                    }

                    // Once the connection reports OK, queries subscription purchases. For each
                    // returned purchase whose products include the user's pack info, only a log
                    // line is written; for each one that does not, AppUtils.fetchCredits runs, so
                    // three non-matching purchases call it three times. An empty list only prints
                    // a message.
                    private void connectToPlayBilling(Response<LoginResponse> response) {
                        // Establish connection to billing client
                        // check payment status
                        billingClient.startConnection(new BillingClientStateListener() {
                            @Override
                            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    billingClient.queryPurchasesAsync(
                                            QueryPurchasesParams.newBuilder()
                                                    .setProductType(BillingClient.ProductType.SUBS)
                                                    .build(), (billingResult1, list) -> {
                                                // Compares against 0, the numeric value of
                                                // BillingResponseCode.OK; any other result is
                                                // ignored.
                                                if (billingResult1.getResponseCode() == 0) {
                                                    if (list.size() > 0
                                                    ) {
                                                        for (int i = 0; i < list.size(); i++) {
                                                            if (list.get(i)
                                                                    .getProducts()
                                                                    .contains(response
                                                                            .body()
                                                                            .getUser()
                                                                            .getPack_info())) {
                                                                Log.d("TAG", "Product id " + response.body().getUser().getPack_info() + " will restore here");
                                                            } else {

                                                                AppUtils.fetchCredits(Splash.this);
                                                            }
                                                        }
                                                    } else {
                                                        System.out.println("Nothing found to Restored");
                                                    }


                                                }
                                            }
                                    );
                                }
                            }

                            // A lost billing connection is ignored and no reconnect is attempted.
                            @Override
                            public void onBillingServiceDisconnected() {

                            }
                        });
                    }

                    @Override
                    public void onFailure(@NonNull Call<LoginResponse> call, @NonNull Throwable t) {
                        // Shows the failure message as a notice; the user stays on the splash
                        // screen.
                        AppUtils.showNotice(Splash.this, t.getMessage());

                    }
                });
    }


    /**
     * Called from onCreate. Without a network connection only a notice is shown, so in this path
     * neither the settings request nor navigateNext runs.
     */
    void fetchAboutIfOnline() {
        if (AppUtils.isNetworkConnected(this))
            fetchAboutData();
        else
            AppUtils.showNotice(this, getString(R.string.no_internet));
    }

    /**
     * Shared callback for the intro and login routes. Accepting and declining behave the same way:
     * the target starts and the splash finishes, which removes it from the back stack.
     */
    @Override
    public void onAccepted(Intent intent, Context context) {
        startActivity(intent);
        finish();
    }

    @Override
    public void onDeclined(Intent intent, Context context) {
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature has to be requested before any content is set, so it comes ahead of
        // setContentView, and here ahead of super.onCreate as well.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_layout);
        activity = this;
        prefs = new UserPrefs(this);
        // Glide plays the splash drawable as a GIF in splashImage while the requests run.
        Glide.with(this)
                .asGif()
                .load(R.drawable.splash)
                .into((ImageView) findViewById(R.id.splashImage));

        // Settings are fetched only when tryLaunch returns true; otherwise this activity starts no
        // navigation of its own.
        if (StartupLauncher.tryLaunch(this)) {
            fetchAboutIfOnline();
        }
        // TEST ADS
        new RequestConfiguration.Builder()
                .setTestDeviceIds(Collections.singletonList("2818333DE2795F71E0D1EDEF8E07D951"));
        dialog = new AlertDialog
                .Builder(this)
                .setView(LayoutInflater.from(this)
                        .inflate(R.layout.progress_bar_lay, null))
                .create();
        // requireNonNull throws if the dialog has no window. The transparent background leaves
        // only the inflated progress layout visible.
        Objects.requireNonNull(dialog.getWindow())
                .setBackgroundDrawableResource(R.color.transparent);

        Objects.requireNonNull(dialog.getWindow()).
                setWindowAnimations(R.style.DialogAnimation);
        // With both flags off, neither a tap outside nor the back key can dismiss the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
