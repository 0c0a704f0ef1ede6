/*
 * Profile screen that fills its view from values stored in UserPrefs. It shows either the active
 * reward package with a tier badge, or an animated shop icon that opens the package list. Each row
 * starts an activity or swaps a fragment into R.id.container. The root view takes focus so that
 * back returns to OfferFragment. Logout goes through a confirmation dialog, then clears the stored
 * user and restarts at the login screen in a fresh task.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.bumptech.glide.Glide;
import com.lanvotix.moregames.ui.activity.AboutusActivity;
import com.lanvotix.moregames.ui.activity.FrontLogin;
import com.lanvotix.moregames.ui.activity.Packages;
import com.lanvotix.moregames.ui.activity.WithdrawCatActivity;
import com.lanvotix.moregames.R;

import app.binding.ProfileBinding;
import app.core2.AppConfig;
import app.core2.UserPrefs;

public class ProfileFragment extends Fragment implements MaxAdViewAdListener, MaxAdRevenueListener {

    ProfileBinding binding;
    UserPrefs session;
    Activity activity;
    String appId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = ProfileBinding.inflate(getLayoutInflater());

        session = new UserPrefs(getActivity());
        activity = getActivity();

        appId = AppConfig.APP_ID;
        binding.packageIcon.setOnClickListener(this::openPackages);
        // A non-null, non-empty "PRODUCT_" value counts as an active package. The shop icon is
        // hidden, and the status reads, for example, "x3 Reward Activated" when PRODUCT_REWARD is
        // "3".
        if (session.getString("PRODUCT_") != null && !session.getString("PRODUCT_").equals("")) {
            binding.rewardStatus.setText("x" + session.getString("PRODUCT_REWARD") + " Reward Activated");
            binding.packageIcon.setVisibility(View.GONE);
            Glide.with(activity).load(R.drawable.premium_icon).into(binding.statusIcon);

            binding.rewardBadge.setVisibility(View.VISIBLE);

            // Integer.parseInt throws NumberFormatException for null or non-digit text, so
            // PRODUCT_REWARD must hold a whole number whenever PRODUCT_ is set.
            int productReward = Integer.parseInt(session.getString("PRODUCT_REWARD"));

            // Badge image depends on the reward multiplier
            if (productReward < 2) {
                // Tiers: a multiplier of 1 (or anything below 2) gets this badge, 2 through 6 get
                // the basic badge, and 7 or more get the advance badge.
                binding.rewardBadge.setImageResource(R.drawable.ic_ad_badge_icon);
            } else if (productReward >= 2 && productReward < 7) {
                binding.rewardBadge.setImageResource(R.drawable.basic_ad_badge_icon);
            } else {
                binding.rewardBadge.setImageResource(R.drawable.advance_ad_badge_icon);
            }
        } else {

            // With no package, packageIcon stays visible with the animated shop GIF, and its click
            // listener opens Packages.
            Glide.with(activity).asGif().load(R.drawable.shop_icon).into(binding.packageIcon);
        }

        binding.emailText.setText("Email : " + session.getString("email"));
        binding.nameText.setText("Name : " + session.getString("name"));
        binding.phoneText.setText("Phone : " + session.getString("phone"));

        // The root must be focusable in touch mode and hold focus, or its key listener never
        // receives the back key.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();

        binding.getRoot().setOnKeyListener(this::handleBackKey);

        binding.aboutUs.setOnClickListener(this::openAboutUs);
        binding.contactUs.setOnClickListener(this::openContactUs);
        binding.rateApp.setOnClickListener(this::rateApp);
        loadAds();

        binding.rewardHistory.setOnClickListener(this::openRewardHistory);
        binding.logout.setOnClickListener(this::onLogoutClicked);

        binding.withdraw.setOnClickListener(this::openWithdraw);


        return binding.getRoot();
    }

    private void openPackages(View view) {
        Intent intent = new Intent(getActivity(), Packages.class);
        startActivity(intent);
    }

    // Back key returns to the offer screen
    private boolean handleBackKey(View view, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is acted on, so one press swaps fragments once rather than again on key
        // up. Returning true consumes the event, so the activity does not also handle back.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Fragment homefragment = new OfferFragment();

            // This replace is not added to the back stack, so OfferFragment takes this fragment's
            // place in the container outright.
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.container, homefragment);
            transaction.commit();

            return true;
        } else {
            return false;
        }
    }

    private void loadAds() {


    }

    private void openAboutUs(View view) {
        startActivity(new Intent(getActivity(), AboutusActivity.class));
    }

    private void openContactUs(View view) {
        startActivity(new Intent(getActivity(), AboutusActivity.class));
    }

    private void rateApp(View view) {
        // The app's own package name is the store id. The market: scheme is tried first, and the
        // web URL is used only when no installed app handles market links.
        String url = getActivity().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + url)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + url)));
        }
    }

    private void openRewardHistory(View view) {
        TabbedFragment fragment = new TabbedFragment();

        androidx.fragment.app.FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        // Unlike the back-key path, this replace is kept on the back stack, so popping it brings
        // the profile screen back.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void onLogoutClicked(View view) {
        showLogoutDialog();
    }

    private void showLogoutDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_logout, null);

        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setView(view);

        alert.setPositiveButton(getString(R.string.logout), this::logout);

        // Only the positive button does work. AlertDialog dismisses itself when any button is
        // clicked, so the cancel listener needs no body.
        alert.setNegativeButton("CANCEL", ProfileFragment::dismissDialog);

        alert.create().show();
    }

    private void logout(DialogInterface dialogInterface, int i) {
        // The stored user is cleared and the login flag set to false before FrontLogin is started.
        session.clearUser();
        session.saveBoolean("login",false);

        Intent intent = new Intent(getActivity(), FrontLogin.class);
        // the login screen starts a new task, so back can't return to the logged-in screens
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void openWithdraw(View view) {
        startActivity(new Intent(getActivity(), WithdrawCatActivity.class));
    }

    private static void dismissDialog(DialogInterface dialogInterface, int i) {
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

    @Override public void onAdClicked(MaxAd ad) {}

    @Override public void onAdLoadFailed(String adUnitId, MaxError error) {}

    @Override public void onAdDisplayFailed(MaxAd ad, MaxError error) {}

    @Override public void onAdExpanded(MaxAd ad) {}

    @Override public void onAdCollapsed(MaxAd ad) {}

    @Override public void onAdRevenuePaid(MaxAd ad) {}

    @Override public void onDestroy() { super.onDestroy(); }

    @Override public void onPause() { super.onPause(); }

    @Override public void onResume() { super.onResume(); }
}
