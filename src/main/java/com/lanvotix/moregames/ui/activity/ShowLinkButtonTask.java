/*
 * Posted by CreditCountdownTimer after the channel link opens; makes the action button visible so
 * the reward flow can start.
 */
package com.lanvotix.moregames.ui.activity;

import android.view.View;

class ShowLinkButtonTask implements Runnable {
    final CreditCountdownTimer timer;

    @Override
    public void run() {
        timer.activity.binding.actionButton.setVisibility(View.VISIBLE);
    }

    ShowLinkButtonTask(CreditCountdownTimer timer) {
        this.timer = timer;
    }
}
