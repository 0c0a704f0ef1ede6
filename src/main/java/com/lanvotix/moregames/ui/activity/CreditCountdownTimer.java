/*
 * Drives the watch countdown for YTVideoActivity: each tick updates its circular progress bar and
 * timer text. When the count ends, it either starts the ad-then-credit flow at once or, when a
 * channel link exists, offers a button that opens the link and, ten seconds later, reveals the
 * action button that starts that flow.
 */
package com.lanvotix.moregames.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.lanvotix.moregames.R;

class CreditCountdownTimer extends CountDownTimer {
    final YTVideoActivity activity;

    @Override
    public void onFinish() {

        // A null or empty channel skips the link step entirely.
        if (activity.channel == null || activity.channel.equals("")) {
            activity.startAdWait();
        }else{
            Toast.makeText(activity.activity,activity.getString(R.string.dont_miss_msg),Toast.LENGTH_SHORT).show();
            activity.binding.imageButton.setVisibility(View.VISIBLE);

            activity.binding.imageButton.setOnClickListener(v -> openLink(v));
        }

    }

    private void openLink(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.channel)));

        new Handler().postDelayed(new ShowLinkButtonTask(this), 10000);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000;
        // With timerSeconds 30 and 15400 ms left, integer division gives 15 seconds and the bar is
        // set to 50.
        activity.progressBar.setProgress(seconds * 100f / activity.timerSeconds);

        if(activity.timerText != null){
            activity.timerText.setText(String.valueOf(seconds));
        }
    }

    CreditCountdownTimer(YTVideoActivity activity, long millis, long interval) {
        super(millis, interval);
        this.activity = activity;
    }
}
