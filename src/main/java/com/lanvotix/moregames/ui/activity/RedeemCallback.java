/*
 * Handles the server reply to a redeem request sent from WithdrawItemClickListener. It reaches the
 * WithdrawActivity through that listener to clear its progress and ID dialogs, start its
 * interstitial flow and report the outcome in an alert or a toast.
 */
package com.lanvotix.moregames.ui.activity;

import android.widget.Toast;

import com.lanvotix.moregames.Responsemodel.CreditResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import cn.pedant.SweetAlert.SweetAlertDialog;

class RedeemCallback implements Callback<CreditResponse> {
    final WithdrawItemClickListener itemClickListener;

    @Override
    public void onResponse(Call<CreditResponse> call, Response<CreditResponse> response) {
        itemClickListener.activity.hideProgress();
        itemClickListener.activity.enterIdDialog.dismiss();
        // The ad flow runs on every HTTP response, successful or not, before the result dialog is
        // built.
        itemClickListener.activity.showAdThenRetry();
        try {

            // Success needs both an HTTP 2xx status and a body success flag of 1; otherwise the
            // error dialog shows the body text for 2xx replies, or the HTTP status message.
            if (response.isSuccessful() && response.body().getSuccess() == 1) {
                new SweetAlertDialog(itemClickListener.activity, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("مبروك!")
                        .setContentText(response.body().getData())
                        .setConfirmButton("اغلاق", SweetAlertDialog::dismiss)
                        .show();
            } else {
                new SweetAlertDialog(itemClickListener.activity, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Notice")
                        .setContentText(response.isSuccessful() ? response.body().getData() : response.message())
                        .setConfirmButton("Close", SweetAlertDialog::dismiss)
                        .show();
            }
        } catch (Exception e) {
            Toast.makeText(itemClickListener.activity.activity, response.body().getData(), Toast.LENGTH_SHORT).show();
        }
    }

    RedeemCallback(WithdrawItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onFailure(Call<CreditResponse> call, Throwable t) {
        // On a network or conversion failure the ID dialog is left open and the throwable's
        // message is toasted.
        itemClickListener.activity.hideProgress();
        Toast.makeText(itemClickListener.activity.activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
