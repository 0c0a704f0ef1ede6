package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.VideoAdapter;
import app.binding.VideoBinding;
import app.core.ApiClient;
import app.core.ApiService;
import app.core2.AppConfig;
import app.core2.AppUtils;
import app.core2.UserPrefs;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.lanvotix.moregames.Responsemodel.VideoResponse;
import com.lanvotix.moregames.ui.activity.MainActivity;
import com.karumi.dexter.R;

import n8.a0_2;
import n8.b_2;
import n8.d_2;

public class VideoFragment extends Fragment implements MaxAdViewAdListener, MaxAdRevenueListener{

    VideoBinding binding;

    Activity activity;
    String adUnitId;

    UserPrefs prefs;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VideoBinding.inflate(getLayoutInflater());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        prefs = new UserPrefs(getActivity());

        ((MainActivity) getActivity())
                .setTitle(AppConfig.title);

        activity = getActivity();
        adUnitId = AppConfig.adUnitId;

        showBannerAd();

        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener(this::onBackKey);

        if (AppUtils.isNetworkConnected(getActivity())) {

            loadVideos();
        } else {

            AppUtils.showNotice(getActivity(), getString(R.string.errormessage3));
        }


        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        loadVideos();
    }


    private void loadVideos() {


        ApiService apiService = ApiClient.getService(getActivity()).b(ApiService.class);
        b_2<VideoResponse> call = apiService.getVideo(prefs.getString("user_id"));
        call.R(new d_2<VideoResponse>() {
            @Override
            public void a(b_2<VideoResponse> call, a0_2<VideoResponse> response) {


                if (response.d() && response.a().getData() != null) {

                    VideoAdapter adapter = new VideoAdapter(getActivity(), response.a().getData());

                    binding.recyclerView.setAdapter(adapter);

                    binding.progressBar.setVisibility(View.GONE);
                    binding.errorLayout.setVisibility(View.GONE);

                } else {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.errorLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void b(b_2<VideoResponse> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                binding.errorLayout.setVisibility(View.VISIBLE);

            }
        });
    }


    private boolean onBackKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Fragment offerFragment = new OfferFragment();
            FragmentTransaction fragTransaction = getFragmentManager().l();
            fragTransaction.p(R.id.container, offerFragment);
            fragTransaction.h();
            return true;
        } else {
            return false;
        }
    }


    private void showBannerAd(){

        if(getString(R.string.adstatus).equals("true")){
            AppUtils.loadNativeAd(activity, binding.adContainer.nativeAdView);
        }
        else if(AppConfig.adNetwork.equals(AppConfig.unityNetwork)){
            AppUtils.showUnityBanner(activity, binding.adContainer.bannerView);
        }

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
