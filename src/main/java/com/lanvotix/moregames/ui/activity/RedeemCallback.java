package com.lanvotix.moregames.ui.activity;

import android.widget.Toast;

import com.lanvotix.moregames.Responsemodel.CreditResponse;

import n8.a0_2;
import n8.b_2;
import n8.d_2;

class RedeemCallback implements d_2<CreditResponse> {
    final WithdrawItemClickListener itemClickListener;

    @Override
    public void a(b_2<CreditResponse> call, a0_2<CreditResponse> response) {
        itemClickListener.activity.hideProgress();
        itemClickListener.activity.enterIdDialog.dismiss();
        itemClickListener.activity.showAdThenRetry();
        try {

            if (response.a().getSuccess() == 1) {
                new i1.d_2(itemClickListener.activity, 2)
                        .O("مبروك!")
                        .I(response.a().getData())
                        .D("اغلاق", i1.d_2::dismiss)
                        .show();
            } else {
                new i1.d_2(itemClickListener.activity, 1)
                        .O("Notice")
                        .I(response.a().getData())
                        .D("Close", i1.d_2::dismiss)
                        .show();
            }
        } catch (Exception e) {
            Toast.makeText(itemClickListener.activity.activity, response.a().getData(), Toast.LENGTH_SHORT).show();
        }
    }

    RedeemCallback(WithdrawItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void b(b_2<CreditResponse> call, Throwable t) {

    }
}
