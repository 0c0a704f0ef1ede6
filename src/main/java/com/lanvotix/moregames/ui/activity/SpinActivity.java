/*
 * Runs a prize wheel whose eight segments take their labels and colours from stored user prefs
 * under keys "position_1".."position_8" and "pc_1".."pc_8". A spin tap sends the wheel to a random
 * target and disables the spin button. When the wheel stops, the segment's value becomes
 * spinReward and a rewarded ad is shown, retrying once after five seconds if none is ready. When
 * the activity resumes and the loader reports a pending reward, the spin is credited through the
 * API. The result dialog then refreshes the remaining-spin count and re-enables the button.
 * spinReward, adLoader and the button's enabled state form the state shared across these steps.
 */
package com.lanvotix.moregames.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.LuckyWheelBinding;
import app.core.ApiClient;
import app.core.ApiService;
import app.core2.AppConfig;
import app.core2.AppUtils;
import app.core2.UserPrefs;

import com.lanvotix.moregames.R;
import com.lanvotix.moregames.Responsemodel.CreditResponse;
import com.lanvotix.moregames.Responsemodel.SpinResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import cn.pedant.SweetAlert.SweetAlertDialog;

import plugin.loader.AdLoader;

import rubikstudio.library.model.LuckyItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rubikstudio.library.LuckyWheelView;

public class  SpinActivity  extends AppCompatActivity {


    /**
     * Filled in onCreate in segment order 1 to 8 and handed to the wheel view.
     */
    List<LuckyItem> wheelItems = new ArrayList<>();

    Activity activity;
    /**
     * Replaced with a new loader on every setupAd call; isLoaded and isRewardPending are read from
     * whichever loader is current.
     */
    AdLoader adLoader;

    UserPrefs session;

    /**
     * Created only by showLoading, so dismissLoading must not run before showLoading has been
     * called.
     */
    private ProgressDialog loadingDialog;

    String adUnitId;

    LuckyWheelBinding binding;

    /**
     * Points for the last stopped segment, set in onWheelStopped and sent by creditSpin; it keeps
     * its old value until the next stop.
     */
    private int spinReward;
    TextView spinsLeftText;

    private boolean isFirstRun = true;



    /**
     * Fetches the user's spin limit and used count and shows the spins left in spinsLeftText.
     */
    private void loadSpinLimit() {

        ApiClient.getService(this)
                .create(ApiService.class)
                .checkSpin(session.getUserId())
                .enqueue(new Callback<SpinResponse>() {
                    @Override
                    public void onResponse(Call<SpinResponse> call,
                                           Response<SpinResponse> response) {

                        if (!response.isSuccessful()) {
                            AppUtils.showNotice(activity, "Try Again Later");
                            return;
                        }
                        int total = response.body().getSpinlimit();
                        int used  = response.body().getCount();

                        // A used count of 0 shows the limit itself; otherwise the label shows
                        // limit minus used. For example, limit 10 and used 3 shows 7.
                        if(used==0){
                            spinsLeftText.setText(String.valueOf(total));
                        }else {
                            int left = total - used;
                            spinsLeftText.setText(String.valueOf(left));
                        }
                    }

                    @Override
                    public void onFailure(Call<SpinResponse> call,
                                          Throwable t) {
                        AppUtils.showNotice(activity, "Try Again Later");
                    }
                });
    }



    /**
     * Sends spinReward for the user to the credit endpoint. Every handled outcome except the
     * success dialog, whose Close button does it, turns the spin button back on.
     */
    private void creditSpin() {

        // The reward is stored in the shared AppConfig as text before the request is sent,
        // whatever the request's outcome.
        AppConfig.spinPoints=String.valueOf(spinReward);

        ApiClient.getService(this)
                .create(ApiService.class)
                .creditSpin(
                        session.getUserId(),
                        spinReward
                )
                .enqueue(new Callback<CreditResponse>() {
                    @Override
                    public void onResponse(Call<CreditResponse> call,
                                           Response<CreditResponse> response) {

                        // An HTTP error or a missing message re-enables the spin button without
                        // any dialog.
                        if (!response.isSuccessful()
                                || response.body().getData() == null) {
                            findViewById(R.id.bt_spin).setEnabled(true);
                            findViewById(R.id.bt_spin).setAlpha(1f);
                            return;
                        }

                        try {

                            // A success flag of 1 shows the server's message as a congratulation.
                            // Any other flag shows it as a warning.
                            if (response.body().getSuccess() == 1) {

                                SweetAlertDialog dialog = new SweetAlertDialog(SpinActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                                dialog.setTitleText("Congrats!")
                                        .setContentText(response.body().getData())
                                        .setConfirmButton("Close", (dialog1) -> {

                                            // The count is refreshed, a new ad is preloaded and
                                            // the button is re-enabled only when the user closes
                                            // the success dialog.
                                            loadSpinLimit();          // refresh spin count
                                            setupAd();                // preload ad
                                            findViewById(R.id.bt_spin).setEnabled(true);
                                            findViewById(R.id.bt_spin).setAlpha(1f);

                                            dialog1.dismiss();
                                        })
                                        .show();

                            } else {

                                // On a refused credit the button is usable again straight away.
                                findViewById(R.id.bt_spin).setEnabled(true);
                                findViewById(R.id.bt_spin).setAlpha(1f);
                                SweetAlertDialog dialog = new SweetAlertDialog(SpinActivity.this, SweetAlertDialog.WARNING_TYPE);
                                dialog.setTitleText("Oops!")
                                        .setContentText(response.body().getData())
                                        .setConfirmButton("Close", SweetAlertDialog::dismiss)
                                        .show();
                            }

                        } catch (Exception e) {

                            // fallback
                            Toast.makeText(
                                    activity,
                                    response.body().getData(),
                                    Toast.LENGTH_SHORT
                            ).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CreditResponse> call,
                                          Throwable t) {
                        // On a network failure the button is restored and a retry notice is shown.
                        findViewById(R.id.bt_spin).setEnabled(true);
                        findViewById(R.id.bt_spin).setAlpha(1f);
                        AppUtils.showNotice(activity, "Try Again Later");
                    }
                });
    }




    /**
     * Dismisses the dialog only if it is still on screen.
     */
    private void dismissLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Picks a target segment from 1 to 8. nextInt(8) gives 0..7, and the table maps each to one
     * more, so 5 becomes segment 6.
     */
    private int randomPosition() {
        Random rand = new Random();
        int randNum = rand.nextInt(8);
        int[] arrNum = new int[8];
        arrNum[0] = 1;
        arrNum[1] = 2;
        arrNum[2] = 3;
        arrNum[3] = 4;
        arrNum[4] = 5;
        arrNum[5] = 6;
        arrNum[6] = 7;
        arrNum[7] = 8;
        return arrNum[randNum];
    }

    /**
     * Number of wheel rounds: nextInt(10) gives 0..9, so the result is 15..24.
     */
    private int randomRound() {
        Random rand = new Random();
        return (rand.nextInt(10) + 15);
    }





    /**
     * Starts the wheel toward a random segment and dims and disables the button. The button stays
     * off until the ad or credit path turns it back on, which blocks a second spin mid-flow.
     */
    private void onSpinClick(LuckyWheelView wheel, View spinView) {
        int position = randomPosition();
        wheel.startLuckyWheelWithTargetIndex(position);
        findViewById(R.id.bt_spin).setEnabled(false);
        findViewById(R.id.bt_spin).setAlpha(0.5f);
    }


    /**
     * Maps the stopped segment to its stored point value, then starts the ad step. Each stored
     * value must parse as an int, or Integer.parseInt throws NumberFormatException. A position
     * outside 1..8 leaves spinReward unchanged.
     */
    private void onWheelStopped(int position) {

        if (position == 1) {
            spinReward = Integer.parseInt(session.getString("position_1"));
        }
        if (position == 2) {
            spinReward = Integer.parseInt(session.getString("position_2"));
        }
        if (position == 3) {
            spinReward = Integer.parseInt(session.getString("position_3"));
        }
        if (position == 4) {
            spinReward = Integer.parseInt(session.getString("position_4"));
        }
        if (position == 5) {
            spinReward = Integer.parseInt(session.getString("position_5"));
        }
        if (position == 6) {
            spinReward = Integer.parseInt(session.getString("position_6"));
        }
        if (position == 7) {
            spinReward = Integer.parseInt(session.getString("position_7"));
        }
        if (position == 8) {
            spinReward = Integer.parseInt(session.getString("position_8"));
        }


        // The reward is fixed before the ad starts, so the credit made later in onResume uses this
        // value.
        trySpin();
    }


    /**
     * The delayed second try from trySpin. The loading dialog is closed first in either case.
     */
    private void showAdWhenReady() {
        // dismiss the loading dialog before showing the ad
        dismissLoading();

        // showing the ad if it has loaded
        if (adLoader.isLoaded()) {
            // After the ad, the reward is credited from onResume when the loader reports a pending
            // reward.
            adLoader.show();
        } else {
            
            // With still no ad, a fresh load is started and the button is re-enabled, so the user
            // can spin again without any credit for this spin.
            setupAd();
            Toast.makeText(activity, "Try Again No ads Available", Toast.LENGTH_SHORT).show();
            findViewById(R.id.bt_spin).setEnabled(true);
            findViewById(R.id.bt_spin).setAlpha(1f);
        }
    }

    /**
     * A string resource equal to "true" selects a native ad in the header template. Otherwise a
     * Unity banner is shown only when AppConfig.bannerType is the Unity type, and in every other
     * case no banner is shown.
     */
    private void applyBannerAd() {
        // checking if native ads are enabled
        if (getString(R.string.is_native_ad).equals("true")) {
            // loading native ad
            AppUtils.loadNativeAd(activity, binding.header.templateView);
        } else {
            // if unity
            if (AppConfig.bannerType.equals(AppConfig.UNITY_BANNER_TYPE)) {
                // show unity ad banner
                AppUtils.showUnityBanner(activity, binding.header.adContainer);
            }
        }
    }

    /**
     * Builds a rewarded ad loader from the AppConfig ids, with backups, and loads it at once. Auto
     * reload is off, so each later ad needs another call here.
     */
    private void setupAd() {
        adLoader = new AdLoader(activity);
        adLoader.setAdNetwork(AppConfig.adNetwork);
        adLoader.setBackupAdNetwork(AppConfig.backupAdNetwork);
        adLoader.setMessage(getString(R.string.gdpr_island_text));
        adLoader.setAppId(AppConfig.adAppId);
        adLoader.setAdUnitId(AppConfig.adUnitId);
        adLoader.setRewardEnabled(true);
        adLoader.setPlacementId(AppConfig.adPlacementId);
        adLoader.setBackupPlacementId(AppConfig.backupPlacementId);
        adLoader.setBackupAppId(AppConfig.backupAppId);
        adLoader.setLoadOnCreate(true);
        adLoader.setAutoReload(false);
        adLoader.load();
    }

    /**
     * Called from onResume once a pending reward is found.
     */
    private void creditAfterAd() {

        creditSpin();

    }


    /**
     * A new dialog is created on each call, and dismissLoading acts on the latest one.
     */
    private void showLoading() {
        // creating progress dialog again
        loadingDialog = AppUtils.createProgressDialog(this);
        loadingDialog.show();
    }

    /**
     * Shows the rewarded ad if ready. Otherwise it shows a loading dialog, starts a new ad load
     * and checks again once after 5000 ms in showAdWhenReady.
     */
    void trySpin() {
        // showing the ad if it's loaded
        if (adLoader.isLoaded()) {
            adLoader.show();
            // Returning here skips the loading dialog and the delayed retry.
            return;
        }

        // if the ad isn't ready show progress bar
        showLoading();

        // loading a new ad
        setupAd();

        // checking the ad again after 5 seconds
        new Handler().postDelayed(this::showAdWhenReady, 5000);
    }


    @Override
    public void onBackPressed() {
        // Opens MainActivity before finishing this screen.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LuckyWheelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // The toolbar title comes from the shared AppConfig.title.
        binding.content.toolbar.setTitle(AppConfig.title);
        setSupportActionBar(binding.content.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        session = new UserPrefs(this);

        activity = this;


        adUnitId = AppConfig.adUnitId;

        // onResume also runs right after onCreate and calls setupAd, so the loader built here is
        // replaced then.
        setupAd(); // Setting up new ad
        applyBannerAd();


        spinsLeftText = findViewById(R.id.spins_left_text);

        // Fills spinsLeftText, so it must run after the view is looked up.
        loadSpinLimit();



        final LuckyWheelView luckyWheelView = findViewById(R.id.lwv);
        // The button starts enabled; onSpinClick is what disables it.
        findViewById(R.id.bt_spin).setEnabled(true);
        findViewById(R.id.bt_spin).setAlpha(1f);


        // Each colour string must be one Color.parseColor accepts, or it throws
        // IllegalArgumentException and creation fails.
        LuckyItem wheelItem1 = new LuckyItem();
        wheelItem1.topText = session.getString("position_1");
        wheelItem1.color = Color.parseColor(session.getString("pc_1"));
        wheelItems.add(wheelItem1);

        LuckyItem wheelItem2 = new LuckyItem();
        wheelItem2.topText = session.getString("position_2");
        wheelItem2.color = Color.parseColor(session.getString("pc_2"));
        wheelItems.add(wheelItem2);

        LuckyItem wheelItem3 = new LuckyItem();
        wheelItem3.topText = session.getString("position_3");
        wheelItem3.color = Color.parseColor(session.getString("pc_3"));
        wheelItems.add(wheelItem3);

        LuckyItem wheelItem4 = new LuckyItem();
        wheelItem4.topText = session.getString("position_4");
        wheelItem4.color = Color.parseColor(session.getString("pc_4"));
        wheelItems.add(wheelItem4);

        LuckyItem wheelItem5 = new LuckyItem();
        wheelItem5.topText = session.getString("position_5");
        wheelItem5.color = Color.parseColor(session.getString("pc_5"));
        wheelItems.add(wheelItem5);

        LuckyItem wheelItem6 = new LuckyItem();
        wheelItem6.topText = session.getString("position_6");
        wheelItem6.color = Color.parseColor(session.getString("pc_6"));
        wheelItems.add(wheelItem6);

        LuckyItem wheelItem7 = new LuckyItem();
        wheelItem7.topText = session.getString("position_7");
        wheelItem7.color = Color.parseColor(session.getString("pc_7"));
        wheelItems.add(wheelItem7);

        LuckyItem wheelItem8 = new LuckyItem();
        wheelItem8.topText = session.getString("position_8");
        wheelItem8.color = Color.parseColor(session.getString("pc_8"));
        wheelItems.add(wheelItem8);


        // The wheel receives all eight items in the order 1 to 8, matching the targets 1..8 that
        // randomPosition picks.
        luckyWheelView.setData(wheelItems);
        // The round count is drawn once per screen creation and reused for every spin.
        luckyWheelView.setRound(randomRound());


        findViewById(R.id.bt_spin).setOnClickListener(v ->
                onSpinClick(luckyWheelView, v)
        );

        // The position delivered by the wheel when it stops is what sets the reward.
        luckyWheelView.setLuckyRoundItemSelectedListener(position ->
                onWheelStopped(position)
        );

    }



    @Override
    protected void onResume() {
        // A pending reward is cleared before crediting, so a later resume does not credit the same
        // spin twice. Both branches end with a freshly built loader.
        if (adLoader.isRewardPending()) {
            adLoader.setRewardPending(false);
            adLoader.load();
            setupAd();
            creditAfterAd(); // Crediting the spinner
        } else {
            setupAd(); // Preloading the ad for future
        }
        super.onResume();
    }



    /**
     * Public and taking a View, so it can serve as a click handler; it behaves like Back.
     */
    public void back(View view) {
        onBackPressed();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the up arrow, goes back to MainActivity.
        onBackPressed();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
