/*
 * Lists videos for the stored user id, sets the host activity's title from AppConfig.title, and
 * shows a native or Unity banner ad depending on configuration. The list is requested from
 * onCreateView when the device is online and again on every onResume. The progress bar is hidden
 * after any reply, and titleText serves as the empty or error message when no data arrives. The
 * back key swaps in a new OfferFragment.
 */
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
import app.binding.AdListBinding;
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
import com.lanvotix.moregames.R;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class VideoFragment extends Fragment implements MaxAdViewAdListener, MaxAdRevenueListener{

    AdListBinding binding;

    Activity activity;
    String adUnitId;

    UserPrefs prefs;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AdListBinding.inflate(getLayoutInflater());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The host must be a MainActivity, since the cast below throws otherwise; the title shown
        // there was set by OfferFragment's click handler.
        prefs = new UserPrefs(getActivity());

        ((MainActivity) getActivity())
                .setTitle(AppConfig.title);

        activity = getActivity();
        adUnitId = AppConfig.adUnitId;

        // showBannerAd reads activity, so it must run after the assignment above.
        showBannerAd();

        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener(this::onBackKey);

        // Being offline at creation only shows a notice here; onResume still sends the request.
        if (AppUtils.isNetworkConnected(getActivity())) {

            loadVideos();
        } else {

            AppUtils.showNotice(getActivity(), getString(R.string.errormessage3));
        }


        return binding.getRoot();
    }


    /**
     * onResume also runs right after the first onCreateView, so a connected start sends two
     * requests, and each return to this screen refreshes the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadVideos();
    }


    private void loadVideos() {


        ApiService apiService = ApiClient.getService(getActivity()).create(ApiService.class);
        Call<VideoResponse> call = apiService.getVideo(prefs.getString("user_id"));
        call.enqueue(new Callback<VideoResponse>() {
            @Override
            public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {


                // Non-null data fills the list and hides the message text; a null list or a
                // non-success reply shows titleText instead.
                if (response.isSuccessful() && response.body().getData() != null) {

                    VideoAdapter adapter = new VideoAdapter(getActivity(), response.body().getData());

                    binding.recyclerView.setAdapter(adapter);

                    binding.progressBar.setVisibility(View.GONE);
                    binding.titleText.setVisibility(View.GONE);

                } else {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.titleText.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<VideoResponse> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                binding.titleText.setVisibility(View.VISIBLE);

            }
        });
    }


    /**
     * Same handling as on the referral screen: on the press-down of back, a new OfferFragment
     * replaces this one without using the back stack.
     */
    private boolean onBackKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Fragment offerFragment = new OfferFragment();
            FragmentTransaction fragTransaction = getFragmentManager().beginTransaction();
            fragTransaction.replace(R.id.container, offerFragment);
            fragTransaction.commit();
            return true;
        } else {
            return false;
        }
    }


    /**
     * Reads the adstatus string resource, where "true" loads a native ad into the template view.
     * Otherwise a Unity banner is shown only when AppConfig.bannerType selects it, and nothing is
     * shown in any other case.
     */
    private void showBannerAd(){

        if(getString(R.string.adstatus).equals("true")){
            AppUtils.loadNativeAd(activity, binding.adLayout.templateView);
        }
        else if(AppConfig.bannerType.equals(AppConfig.UNITY_BANNER_TYPE)){
            AppUtils.showUnityBanner(activity, binding.adLayout.adContainer);
        }

    }


    /**
     * All MAX listener methods in this fragment are empty.
     */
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
