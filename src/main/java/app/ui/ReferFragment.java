/*
 * Shows the user's referral screen: the stored referral code, a horizontal list of referral
 * entries fetched from the server, and actions to copy or share the code. loadReferrals also
 * caches the code and the server message in AppConfig. The root view takes focus so that its key
 * listener sees the back key, which replaces this fragment with a new OfferFragment.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.ReferralListAdapter;
import app.binding.HomeFeedBinding;
import app.core.ApiClient;
import app.core.ApiService;
import app.core2.ActivityHolder;
import app.core2.AppConfig;
import app.core2.UserPrefs;

import com.lanvotix.moregames.Responsemodel.ReferResponse;
import com.lanvotix.moregames.R;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class ReferFragment extends Fragment {

    HomeFeedBinding binding;
    Activity activity;
    ActivityHolder session;
    String adUnitId;
    UserPrefs prefs;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HomeFeedBinding.inflate(getLayoutInflater());

        session = new ActivityHolder(getActivity());

        prefs = new UserPrefs(getActivity());

        activity = getActivity();
        adUnitId = AppConfig.adUnitId;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);


        loadReferrals();


        // The root must be focusable and focused for setOnKeyListener to receive key presses,
        // including back.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener((v, keyCode, event) -> onBackKey(v, keyCode, event));


        // The code comes from the stored referid value; the copy and share actions read it back
        // from this view.
        binding.detailText.setText(prefs.getString("referid"));

        binding.footerText.setOnClickListener(this::copyReferralCode);


        binding.priceText.setOnClickListener(this::shareReferral);


        return binding.getRoot();

    }

    private void loadReferrals() {

        // Stored in AppConfig before the request is sent, so it is set even if the call fails.
        AppConfig.referId = prefs.getString("referid");


        ApiService apiService = ApiClient.getService(activity).create(ApiService.class);
        Call<ReferResponse> call = apiService.getRefers();
        call.enqueue(new Callback<ReferResponse>() {
            @Override
            public void onResponse(Call<ReferResponse> call, Response<ReferResponse> response) {

                if (response.isSuccessful()) {

                    // Both AppConfig fields receive the same server message.
                    AppConfig.referMessage = response.body().getMessage();
                    AppConfig.referralCount = response.body().getMessage();


                    ReferralListAdapter adapter = new ReferralListAdapter(activity, response.body().getData());
                    binding.recyclerView.setAdapter(adapter);

                }
            }

            @Override
            public void onFailure(Call<ReferResponse> call, Throwable t) {
                // A transport failure shows a toast; a non-success reply shows nothing.
                Toast.makeText(activity, "Try Again Later", Toast.LENGTH_LONG).show();
            }
        });
    }




    /**
     * Consumes only the press-down of the back key and replaces this screen with a new
     * OfferFragment, without using the back stack. The release of that key, and every other key,
     * returns false and passes through.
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
     * Copies the displayed code as plain text under the label link and confirms with a short
     * toast.
     */
    private void copyReferralCode(View v) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        android.content.ClipData clip = android.content.ClipData.newPlainText("link",
                binding.detailText.getText().toString());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), "تم نسخ الكود!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends a plain-text message through the system share chooser, holding the code and a store
     * address built from this app's package name.
     */
    private void shareReferral(View v) {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("")
                + " Download"
                + " Reward App"
                + " and earn daliy pocket money. Hurry! Use my referral code "
                + binding.detailText.getText().toString()
                + " on signup.\n\nDownload link: "
                + "https://play.google.com/store/apps/details?id="
                + getActivity().getPackageName());

        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Share"));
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
}
