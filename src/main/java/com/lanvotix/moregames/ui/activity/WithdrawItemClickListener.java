/*
 * Handles taps on WithdrawActivity's reward list. A tap opens the shared ID dialog, titled after
 * the tapped item, and its submit button sends a redeem request for that item with the entered ID;
 * RedeemCallback handles the reply.
 */
package com.lanvotix.moregames.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.core.ApiClient;
import app.core.ApiService;
import app.core2.AppUtils;
import app.core2.RecyclerTouchListener;

import com.lanvotix.moregames.R;

class WithdrawItemClickListener implements RecyclerTouchListener.ItemClickListener {
    final WithdrawActivity activity;

    @Override
    public void onItemClick(View view, int position) {
        // The dialog is shown before its views are looked up, because an AlertDialog's content
        // views exist only once it has been created.
        activity.enterIdDialog.show();
        TextView enterId = activity.enterIdDialog.findViewById(R.id.enter_id);
        Button submit = activity.enterIdDialog.findViewById(R.id.submit);
        TextView title = activity.enterIdDialog.findViewById(R.id.enter_id_title);
        title.setText("Enter " + activity.redeemItems.get(position).getTitle() + " ID");
        // Listeners are set again on every tap, replacing earlier ones, so submit uses the latest
        // tapped position.
        activity.enterIdDialog.findViewById(R.id.cancel).setOnClickListener(this::dismissEnterIdDialog);
        submit.setOnClickListener(v -> submitRedeem(enterId,position,v));
    }

    private void submitRedeem(TextView enterId, int position, View v) {
        if(enterId.getText().toString().isEmpty()){
            AppUtils.showNotice(activity,"PLease Enter your Id");
        }else {
            activity.showProgress();

            // The request carries the trimmed ID, the item's title, point value, points and
            // description, and the user ID from the session.
            ApiClient.getService(activity)
                    .create(ApiService.class)
                    .requestReward(enterId.getText().toString().trim(), activity.redeemItems.get(position).getTitle(),
                            activity.redeemItems.get(position).getPointvalue(),activity.userSession.getUserId(),
                            activity.redeemItems.get(position).getPoints(),activity.redeemItems.get(position).getDescription())
                    .enqueue(new RedeemCallback(this));
        }

    }

    private void dismissEnterIdDialog(View v) {
        activity.enterIdDialog.dismiss();
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    WithdrawItemClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }
}
