package com.lanvotix.moregames.ui.activity;

import android.view.View;

class ShowLinkButtonTask implements Runnable {
    final CreditCountdownTimer CreditCountdownTimer;

    @Override
    public void run() {
        CreditCountdownTimer.activity.binding.actionButton.setVisibility(View.VISIBLE);
    }

    ShowLinkButtonTask(CreditCountdownTimer CreditCountdownTimer) {
        this.CreditCountdownTimer = CreditCountdownTimer;
    }
}
