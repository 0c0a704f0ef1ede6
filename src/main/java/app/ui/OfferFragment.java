/*
 * Shows the offers home screen. It has a header whose badge reflects a stored purchase level, a
 * rotating tip line, and a two-column grid of server offers that open other screens by type. The
 * "daily" offer runs a rewarded-ad flow instead: showRewardAd starts loads on several ad networks,
 * waits five seconds and shows the first ready ad. Every network's reward path goes through
 * onRewardEarned into claimCredit, which asks the server to credit the user. AppConfig supplies ad
 * ids and network switches, and carries the chosen offer title to the next screen.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapters.OfferListAdapter;
import app.binding.DetailCardBinding;
import app.core.ApiClient;
import app.core.ApiService;
import app.core2.AppConfig;
import app.core2.AppUtils;
import app.core2.RecyclerTouchListener;
import app.core2.UserPrefs;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyZone;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.bumptech.glide.Glide;
import com.lanvotix.moregames.Responsemodel.BonusResponse;
import com.lanvotix.moregames.Responsemodel.CreditResponse;
import com.lanvotix.moregames.Responsemodel.OfferResponse;
import com.lanvotix.moregames.ui.activity.GameActivity;
import com.lanvotix.moregames.ui.activity.Packages;
import com.lanvotix.moregames.ui.activity.QuizActivity;
import com.lanvotix.moregames.ui.activity.SpinActivity;
import com.lanvotix.moregames.ui.activity.WeburlActivity;
import com.lanvotix.moregames.ui.activity.WithdrawCatActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.lanvotix.moregames.R;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.FullScreenContentCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferFragment extends Fragment implements MaxRewardedAdListener, MaxAdViewAdListener, MaxAdRevenueListener {

    /**
     * View binding for the layout inflated in onCreateView; every callback below writes to it,
     * including the asynchronous network callbacks.
     */
    DetailCardBinding binding;

    /**
     * Set by the Unity load callback; showRewardAd only tries Unity when this is true.
     */
    boolean unityAdLoaded = false;

    private AdColonyAdOptions adColonyOptions;
    /**
     * Last AdColony ad delivered by onRequestFilled; showRewardAd shows it when AdColony is
     * enabled and one has arrived.
     */
    private AdColonyInterstitial adColonyAd;
    String adUnitId;

    /**
     * Replaced on each showLoadingDialog call; dismissLoadingDialog reads it, so a dialog must
     * have been shown at least once first.
     */
    private ProgressDialog loadingDialog;
    /**
     * Non-null only between a successful AdMob load and the dismissal of that ad, so a non-null
     * value at show time means a loaded ad not yet shown.
     */
    private RewardedAd rewardedAd;
    private MaxRewardedAd maxRewardedAd;

    UserPrefs prefs;

    /**
     * Starts empty and is replaced by the server list in loadOffers; the click handler indexes it
     * by grid position, which lines up because the adapter is built from the same list.
     */
    List<OfferResponse.DataItem> offers;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DetailCardBinding.inflate(getLayoutInflater());

        prefs = new UserPrefs(getActivity());

        binding.secondaryText.setText(prefs.getString("name"));

        offers = new ArrayList<>();

        adUnitId = AppConfig.adUnitId;


        // A non-empty PRODUCT_ value marks a purchased package and shows the premium header;
        // otherwise the animated shop badge, which opens the package screen, replaces the card.
        if (prefs.getString("PRODUCT_") != null && !prefs.getString("PRODUCT_").equals("")){


            Glide.with(getActivity()).load(R.drawable.premium_icon).into(binding.avatar);

            binding.primaryText.setText("x"+ prefs
                    .getString("PRODUCT_REWARD") + " Reward Activated");

            binding.imageView.setVisibility(View.VISIBLE);

            // PRODUCT_REWARD must hold a whole number here, since parseInt throws otherwise. It
            // picks the badge: below 2 the plain badge, 2 to 6 the basic one, 7 and up the
            // advanced one; for example "3" gives the basic badge.
            int count = Integer.parseInt(prefs.getString("PRODUCT_REWARD"));


            if(count < 2){

                binding.imageView.setImageResource(R.drawable.ic_ad_badge_icon);
            }
            else if(count >=2 && count < 7){

                binding.imageView.setImageResource(R.drawable.basic_ad_badge_icon);

            }
            else {

                binding.imageView.setImageResource(R.drawable.advance_ad_badge_icon);

            }
        }
        else {

            Glide.with(getActivity()).asGif().load(R.drawable.shop_icon).into(binding.badgeImage);

            binding.badgeImage.setVisibility(View.VISIBLE);
            binding.cardView.setVisibility(View.GONE);
        }


        startTextRotation();



        // Both ad SDKs are started here, before any daily-offer tap, so the loads in loadAds run
        // on an initialized SDK; the completion callbacks do nothing.
        AppLovinSdk.getInstance(getActivity()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(getActivity(), config -> {

        });


        MobileAds.initialize(getActivity(), initialization -> {});

        loadOffers();

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        binding.recyclerView.setLayoutManager(layoutManager);


        // Taps are routed by the offer's type string, and unknown types are ignored. Most branches
        // first store the offer title in AppConfig.title for the opened screen to read;
        // VideoFragment uses it as the activity title.
        binding.recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), binding.recyclerView, new RecyclerTouchListener.ItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                switch (offers.get(position).getType()) {

                    case "reward":
                        AppConfig.title = offers.get(position).getOfferTitle();
                        startActivity(new Intent(getActivity(), WithdrawCatActivity.class));
                        break;

                    case "quiz":
                        AppConfig.title = offers.get(position).getOfferTitle();
                        startActivity(new Intent(getActivity(), QuizActivity.class));
                        break;

                    case "task":
                        AppConfig.title = offers.get(position).getOfferTitle();
                        // Task and video offers swap this fragment out in the same container
                        // instead of opening an activity; their own back-key handling swaps an
                        // OfferFragment back in.
                        Fragment fragment = new AppListFragment();
                        replaceFragment(fragment);
                        break;

                    case "video":
                        AppConfig.title = offers.get(position).getOfferTitle();
                        Fragment fragment1 = new VideoFragment();
                        replaceFragment(fragment1);

                        break;

                        case "watches":
                        AppConfig.title = offers.get(position).getOfferTitle();
                        // Watch and web offers share WeburlActivity and differ only by the cat
                        // extra: 2 here and 1 for web.
                        startActivity(new Intent(getActivity(), WeburlActivity.class)
                                .putExtra("cat", "2"));
                        break;

                    case "spin":
                        AppConfig.title = offers.get(position).getOfferTitle();
                        startActivity(new Intent(getActivity(), SpinActivity.class));

                        break;

                    case "web":
                        AppConfig.title = offers.get(position).getOfferTitle();
                        startActivity(new Intent(getActivity(), WeburlActivity.class)
                                .putExtra("cat", "1"));
                        break;

                        // The daily offer opens no screen and sets no title; it runs the
                        // rewarded-ad flow that ends in claimCredit.
                        case "daily":

                            showRewardAd();
                        break;

                    case "game":
                        AppConfig.title = offers.get(position).getOfferTitle();
                        startActivity(new Intent(getActivity(), GameActivity.class));
                        break;

                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));


        // The balance fetch is independent of the offer list, and the two replies may arrive in
        // either order.
        fetchBonus();


        binding.badgeImage.setOnClickListener(this::openPackages);



        return binding.getRoot();
    }

    private void openPackages(View v) {
        startActivity(new Intent(getActivity(), Packages.class));
    }


    /**
     * Writes the server message into the host activity's view with id video_title, not into this
     * fragment's layout. That view is left unchanged when it is absent, when the reply fails, or
     * when any exception occurs, for example getActivity returning null after detach.
     */
    private void fetchBonus() {
        ApiService apiService = ApiClient.getService(getActivity()).create(ApiService.class);
        Call<BonusResponse> call = apiService.getUserCoin(prefs.getUserId());
        call.enqueue(new Callback<BonusResponse>() {
            @Override
            public void onResponse(Call<BonusResponse> call, Response<BonusResponse> response) {

                if (response.isSuccessful()) {

                    try {
                        TextView balance = getActivity().findViewById(R.id.video_title);
                        if (balance != null) {
                            balance.setText(response.body().getMessage());
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<BonusResponse> call, Throwable t) {
            }
        });
    }


    private void loadOffers() {

        ApiService apiService = ApiClient.getService(getActivity()).create(ApiService.class);
        Call<OfferResponse> call = apiService.getOffers();


        call.enqueue(new Callback<OfferResponse>() {
            @Override
            public void onResponse(Call<OfferResponse> call, Response<OfferResponse> response) {

                                                                                     // A successful reply with null data, or a
                                                                                     // non-success reply, leaves the progress bar showing
                                                                                     // and the grid empty.
                                                                                     if (response.isSuccessful() && response.body().getData() != null) {

                          // Replacing offers before setting the adapter keeps click positions
                          // matching the rows on screen.
                          offers = response.body().getData();

                          OfferListAdapter adapter = new OfferListAdapter(getActivity(), response.body().getData());
                          binding.recyclerView.setAdapter(adapter);

                          binding.progressBar.setVisibility(View.GONE);

                    }

            }

            @Override
            public void onFailure(Call<OfferResponse> call, Throwable t) {

                // Only a transport failure hides the progress bar and shows the retry notice.
                binding.progressBar.setVisibility(View.GONE);
                AppUtils.showNotice(getActivity(), "Try Again Later");

            }
        });

    }



    /**
     * Starts loading from each enabled ad network in parallel; nothing is shown here, because
     * showRewardAd checks the results after its delay. AdMob is always requested, while Unity,
     * AdColony and MAX are requested only when their AppConfig flag is set.
     */
    private void loadAds() {

        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(
                getActivity(),
                getString(R.string.admobfull),
                adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {

                        rewardedAd = ad;

                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdDismissedFullScreenContent() {

                                // Clearing the reference after dismissal keeps an ad that was
                                // already shown from being offered again at the next check.
                                rewardedAd = null;

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {

                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadError) {
                        // Handle the error.
                        rewardedAd = null;

                    }
                });


        if (AppConfig.unityEnabled) {
            loadUnityAd();
        }

        if (AppConfig.adColonyEnabled) {
            initAdColony();
        }

        if (AppConfig.maxEnabled) {
            // The fragment itself is the MAX listener, so onUserRewarded below receives the
            // reward.
            maxRewardedAd = MaxRewardedAd.getInstance(AppConfig.maxAdUnitId, getActivity());
            maxRewardedAd.setListener(this);

            // Load the first rewarded ad
            maxRewardedAd.loadAd();
        }
    }



    /**
     * Called for the daily offer. It shows a progress dialog, starts loadAds, and after a fixed
     * 5000 ms checks the networks in the order AdMob, AdColony, MAX, Unity, showing the first that
     * has an ad. If none is ready, a notice is shown and no credit is requested.
     */
    private void showRewardAd() {

        showLoadingDialog();

        loadAds();

        // Give the ad networks time to load, then show the first ad that is ready
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // the screen was left meanwhile: no ad to show on it
                if (!isAdded()) return;
                // The dialog opened at the start of showRewardAd is closed before any ad appears
                // or the notice shows.
                dismissLoadingDialog();

                if (rewardedAd != null){

                    // AdMob calls the lambda when the user earns the reward, which leads through
                    // grantReward to claimCredit.
                    rewardedAd.show(requireActivity(), adContent -> grantReward(adContent));

                } else if (AppConfig.adColonyEnabled && adColonyAd != null) {
                    adColonyAd.show();
                } else if (AppConfig.maxEnabled && maxRewardedAd.isReady()) {
                    maxRewardedAd.showAd();
                } else {
                    if (AppConfig.unityEnabled && unityAdLoaded) {
                        UnityAds.show(getActivity(), AppConfig.unityRewardId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                            @Override
                            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            }

                            @Override
                            public void onUnityAdsShowStart(String placementId) {

                                // Unity's reward is granted on a timer, 7000 ms after the ad
                                // starts, not from the completion callback, which is empty.
                                new Handler().postDelayed(() -> claimReward(), 7000);
                            }

                            @Override
                            public void onUnityAdsShowClick(String placementId) {
                            }

                            @Override
                            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

                            }
                        });
                        // Returning here skips the no-ad notice below.
                        return;
                    }
                    AppUtils.showNotice(getActivity(), ". Try Again Later..");
                }
            }

            private void claimReward() {
                onRewardEarned();
            }

            private void grantReward(RewardItem adContent) {
                onRewardEarned();
            }
        }, 5000);

    }

    /**
     * Configures AdColony with GDPR marked required, registers a reward listener and requests an
     * interstitial for the configured zone. This runs on every loadAds call while AdColony is
     * enabled.
     */
    private void initAdColony() {

        AdColonyAppOptions adColonyAppOptions = new AdColonyAppOptions().setGDPRConsentString("1")
                .setGDPRRequired(true)
                .setKeepScreenOn(true);
        adColonyOptions = new AdColonyAdOptions()
                .enableConfirmationDialog(false)
                .enableResultsDialog(false);

        AdColony.configure(getActivity(), adColonyAppOptions, AppConfig.adcolonyAppId, AppConfig.adcolonyZoneId);

        // Both this global reward listener and onClosed below lead to claimCredit.
        AdColony.setRewardListener(ad -> onAdColonyReward(ad));

        AdColonyInterstitialListener listener = new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                adColonyAd = ad;
            }

            @Override
            public void onExpiring(AdColonyInterstitial ad) {
                // An expiring ad triggers a new request with the same listener, so adColonyAd is
                // refilled.
                AdColony.requestInterstitial(AppConfig.adcolonyZoneId, this, adColonyOptions);
            }

            @Override
            public void onRequestNotFilled(AdColonyZone error) {
            }

            @Override
            public void onClosed(AdColonyInterstitial ad) {
                onRewardEarned();
            }

            @Override
            public void onOpened(AdColonyInterstitial ad) {
            }
        };

        AdColony.requestInterstitial(AppConfig.adcolonyZoneId, listener, adColonyOptions);
    }

    /**
     * Shared end point for the AdMob, Unity, MAX and AdColony close callbacks.
     */
    private void onRewardEarned() {
        claimCredit();
    }

    private void onAdColonyReward(AdColonyReward reward) {
        claimCredit();
    }


    private void showLoadingDialog() {
        loadingDialog = AppUtils.createProgressDialog(getActivity());
        loadingDialog.show();
    }

    /**
     * Requires loadingDialog to be non-null, so it may only follow a showLoadingDialog call.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Skips the request once the fragment is no longer attached, which can happen because rewards
     * arrive after an ad or timer. Otherwise it shows a dialog and asks the server to credit the
     * user. It then shows the returned data in a popup on success, or a retry notice on failure.
     */
    private void claimCredit() {

        if (!isAdded()) return;
        showLoadingDialog();
        ApiService apiService = ApiClient.getService(getActivity()).create(ApiService.class);
        Call<CreditResponse> call = apiService.creditDaily(prefs.getUserId());
        call.enqueue(new Callback<CreditResponse>() {
            @Override
            public void onResponse(Call<CreditResponse> call, Response<CreditResponse> response) {

                dismissLoadingDialog();

                if (response.isSuccessful()) {
                    AppUtils.showPopup(getActivity(),
                            response.body().getData(),
                            "show", "close");
                }

            }

            @Override
            public void onFailure(Call<CreditResponse> call, Throwable t) {

                dismissLoadingDialog();
                AppUtils.showNotice(getActivity(), "Try Again Later");

            }
        });

    }


    /**
     * Not added to the back stack; the replacing fragments handle the back key themselves by
     * swapping a new OfferFragment in.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction fragTransaction = getFragmentManager().beginTransaction();
        fragTransaction.replace(R.id.container, fragment);
        fragTransaction.commit();
    }


    /**
     * Shows a random tip at once. After each 10-second timer it animates the views, shows another
     * tip and calls itself to start the next timer. The try blocks swallow failures: once the
     * fragment is detached, requireActivity throws in onFinish, the recursive call is skipped and
     * the cycle stops.
     */
    private void startTextRotation() {

        try {

            Glide.with(requireActivity()).asGif().load(R.drawable.speaker_icon)
                    .into(binding.icon);

            Animation textAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_bottom_reverse);
            binding.titleText.startAnimation(textAnimation);

            binding.titleText.setText(AppConfig.randomMessages[randomIndex(0, AppConfig.randomMessages.length)]);

        }
        catch (Exception e){

        }


        new CountDownTimer(10000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                try {
                    Animation textAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_bottom_reverse);
                    binding.titleText.startAnimation(textAnimation);
                    binding.icon.startAnimation(textAnimation);
                    binding.thumbnail.startAnimation(textAnimation);

                    Glide.with(requireActivity()).asGif().load(R.drawable.speaker_icon)
                            .into(binding.icon);

                    binding.titleText.setText(AppConfig.randomMessages[randomIndex(0, AppConfig.randomMessages.length)]);

                    startTextRotation();
                } catch (Exception e){

                }
            }

        }.start();

    }


    /**
     * Returns a value from min inclusive to max exclusive. For min 0 and max 5, Math.random()
     * times 5 lies from 0 to just under 5, so the cast gives 0 to 4, a valid index into an array
     * of length 5.
     */
    public int randomIndex(int min, int max) {
        return (int) (Math.random() * (max - min) + min);
    }


    private void loadUnityAd() {

        // Sets the flag that showRewardAd checks; a failed load is only logged.
        UnityAds.load(AppConfig.unityRewardId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String s) {

                unityAdLoaded = true;
                Log.d("unity_rewarded_ads", "unity interstitial ad loaded");

            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                Log.e("unity_rewarded_ads", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);

            }
        });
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

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {

    }

    /**
     * The only MAX callback that acts: a rewarded MAX ad leads to claimCredit, and the other
     * listener methods are empty.
     */
    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        onRewardEarned();
    }


    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Rewarded ad failed to load

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {

    }
}
