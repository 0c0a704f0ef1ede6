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

import com.adcolony.sdk.a_2;
import com.adcolony.sdk.b_2;
import com.adcolony.sdk.f_2;
import com.adcolony.sdk.k_2;
import com.adcolony.sdk.m_2;
import com.adcolony.sdk.n_2;
import com.adcolony.sdk.p_2;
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.karumi.dexter.R;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.util.ArrayList;
import java.util.List;

import m2.g_2;

import n8.a0_2;

public class OfferFragment extends Fragment implements MaxRewardedAdListener, MaxAdViewAdListener, MaxAdRevenueListener {

    DetailCardBinding binding;

    boolean unityAdLoaded = false;

    private b_2 adColonyOptions;
    private k_2 adColonyAd;
    String adUnitId;

    private ProgressDialog loadingDialog;
    private b3.c_2 interstitialAd;
    private MaxRewardedAd maxRewardedAd;

    UserPrefs prefs;

    List<OfferResponse.DataItem> offers;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DetailCardBinding.inflate(getLayoutInflater());

        prefs = new UserPrefs(getActivity());

        binding.secondaryText.setText(prefs.getString("name"));

        offers = new ArrayList<>();

        adUnitId = AppConfig.adUnitId;


        if (prefs.getString("PRODUCT_") != null && !prefs.getString("PRODUCT_").equals("")){


            Glide.with(getActivity()).load(R.drawable.premium_icon).into(binding.avatar);

            binding.primaryText.setText("x"+ prefs
                    .getString("PRODUCT_REWARD") + " Reward Activated");

            binding.imageView.setVisibility(View.VISIBLE);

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



        AppLovinSdk.getInstance(getActivity()).setMediationProvider("max");
        AppLovinSdk.initializeSdk(getActivity(), config -> {

        });


        MobileAds.initialize(getActivity(), initialization -> {});

        loadOffers();

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        binding.recyclerView.setLayoutManager(layoutManager);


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


        fetchBonus();


        binding.badgeImage.setOnClickListener(this::openPackages);



        return binding.getRoot();
    }

    private void openPackages(View v) {
        startActivity(new Intent(getActivity(), Packages.class));
    }


    private void fetchBonus() {
        ApiService apiService = ApiClient.getService(getActivity()).b(ApiService.class);
        n8.b_2<BonusResponse> call = apiService.getUserCoin(prefs.getUserId());
        call.R(new n8.d_2<BonusResponse>() {
            @Override
            public void a(n8.b_2<BonusResponse> call, a0_2<BonusResponse> response) {

                if (response.d()) {

                    try {
                        TextView balance = getActivity().findViewById(R.id.video_title);
                        if (balance != null) {
                            balance.setText(response.a().getMessage());
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void b(n8.b_2<BonusResponse> call, Throwable t) {
            }
        });
    }


    private void loadOffers() {

        ApiService apiService = ApiClient.getService(getActivity()).b(ApiService.class);
        n8.b_2<OfferResponse> call = apiService.getOffers();


        call.R(new n8.d_2<OfferResponse>() {
            @Override
            public void a(n8.b_2<OfferResponse> call, a0_2<OfferResponse> response) {

                                                                                     if (response.d() && response.a().getData() != null) {

                          offers = response.a().getData();

                          OfferListAdapter adapter = new OfferListAdapter(getActivity(), response.a().getData());
                          binding.recyclerView.setAdapter(adapter);

                          binding.progressBar.setVisibility(View.GONE);

                    }

            }

            @Override
            public void b(n8.b_2<OfferResponse> call, Throwable t) {

                binding.progressBar.setVisibility(View.VISIBLE);

            }
        });

    }



    private void loadAds() {

        AdRequest adRequest = new AdRequest.Builder().c();

        b3.c_2.b(
                getActivity(),
                getString(R.string.admobfull),
                adRequest,
                new b3.d_2() {
                    @Override
                    public void b(b3.c_2 interstitial) {

                        interstitialAd = interstitial;

                        interstitialAd.c(new g_2() {

                            @Override
                            public void b() {

                                interstitialAd = null;

                            }

                            @Override
                            public void c(m2.a_2 adError) {

                            }

                            @Override
                            public void e() {

                            }
                        });
                    }

                    @Override
                    public void a(m2.h_2 loadError) {
                        // Handle the error.
                        interstitialAd = null;

                    }
                });


        if (AppConfig.unityEnabled) {
            loadUnityAd();
        }

        if (AppConfig.adColonyEnabled) {
            initAdColony();
        }

        if (AppConfig.maxEnabled) {
            maxRewardedAd = MaxRewardedAd.getInstance(AppConfig.maxAdUnitId, getActivity());
            maxRewardedAd.setListener(this);

            // Load the first rewarded ad
            maxRewardedAd.loadAd();
        }
    }



    private void showRewardAd() {

        showLoadingDialog();

        loadAds();

        // Give the ad networks time to load, then show the first ad that is ready
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                dismissLoadingDialog();

                if (interstitialAd != null){

                    interstitialAd.d(requireActivity(), adContent -> grantReward(adContent));

                } else if (AppConfig.adColonyEnabled && adColonyAd != null) {
                    adColonyAd.R();
                } else if (AppConfig.maxEnabled && maxRewardedAd.isReady()) {
                    maxRewardedAd.showAd();
                } else {
                    if (AppConfig.unityEnabled && unityAdLoaded) {
                        UnityAds.show(getActivity(), AppConfig.adUnitId, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
                            @Override
                            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            }

                            @Override
                            public void onUnityAdsShowStart(String placementId) {

                                new Handler().postDelayed(() -> claimReward(), 7000);
                            }

                            @Override
                            public void onUnityAdsShowClick(String placementId) {
                            }

                            @Override
                            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

                            }
                        });
                        return;
                    }
                    AppUtils.showNotice(getActivity(), ". Try Again Later..");
                }
            }

            private void claimReward() {
                onRewardEarned();
            }

            private void grantReward(b3.b_2 adContent) {
                onRewardEarned();
            }
        }, 5000);

    }

    private void initAdColony() {

        f_2 adColonyAppOptions = new f_2().n("1")
                .o(true)
                .p(true);
        adColonyOptions = new b_2()
                .a(false)
                .b(false);

        a_2.j(getActivity(), adColonyAppOptions, AppConfig.adColonyAppId, AppConfig.adColonyZoneId);

        a_2.p(ad -> onAdColonyReward(ad));

        m_2 listener = new m_2() {
            @Override
            public void i(k_2 ad) {
                adColonyAd = ad;
            }

            @Override
            public void e(k_2 ad) {
                a_2.o(AppConfig.adColonyZoneId, this, adColonyOptions);
            }

            @Override
            public void j(p_2 error) {
            }

            @Override
            public void d(k_2 ad) {
                onRewardEarned();
            }

            @Override
            public void h(k_2 ad) {
            }
        };

        a_2.o(AppConfig.adColonyZoneId, listener, adColonyOptions);
    }

    private void onRewardEarned() {
        claimCredit();
    }

    private void onAdColonyReward(n_2 reward) {
        claimCredit();
    }


    private void showLoadingDialog() {
        loadingDialog = AppUtils.createProgressDialog(getActivity());
        loadingDialog.show();
    }

    private void dismissLoadingDialog() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void claimCredit() {

        showLoadingDialog();
        ApiService apiService = ApiClient.getService(getActivity()).b(ApiService.class);
        n8.b_2<CreditResponse> call = apiService.creditDaily(prefs.getUserId());
        call.R(new n8.d_2<CreditResponse>() {
            @Override
            public void a(n8.b_2<CreditResponse> call, a0_2<CreditResponse> response) {

                dismissLoadingDialog();

                if (response.d()) {
                    AppUtils.showPopup(getActivity(),
                            response.a().getData(),
                            "show", "close");
                }

            }

            @Override
            public void b(n8.b_2<CreditResponse> call, Throwable t) {

                dismissLoadingDialog();
                AppUtils.showNotice(getActivity(), "Try Again Later");

            }
        });

    }


    private void replaceFragment(Fragment fragment) {
        FragmentTransaction fragTransaction = getFragmentManager().l();
        fragTransaction.p(R.id.container, fragment);
        fragTransaction.h();
    }


    private void startTextRotation() {

        try {

            Glide.with(requireActivity()).asGif().load(R.drawable.speaker_icon)
                    .into(binding.icon);

            Animation textAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_bottom_reverse);
            binding.titleText.startAnimation(textAnimation);

            binding.titleText.setText(AppConfig.rotationTexts[randomIndex(0, AppConfig.rotationTexts.length)]);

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

                    binding.titleText.setText(AppConfig.rotationTexts[randomIndex(0, AppConfig.rotationTexts.length)]);

                    startTextRotation();
                } catch (Exception e){

                }
            }

        }.start();

    }


    public int randomIndex(int min, int max) {
        return (int) (Math.random() * (max - min) + min);
    }


    private void loadUnityAd() {

        UnityAds.load(AppConfig.adUnitId, new IUnityAdsLoadListener() {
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
