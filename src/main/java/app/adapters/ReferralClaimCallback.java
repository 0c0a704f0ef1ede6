/*
 * Completes a referral claim request that was started from a row of the referral list. It
 * dismisses the progress dialog first, then updates that row's button and reports the server's
 * message. It keeps the dialog and the view holder it was given at construction, so the reply acts
 * on whatever row that holder shows when the reply arrives.
 */
package app.adapters;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lanvotix.moregames.Responsemodel.CreditResponse;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import app.core2.AppUtils;

/**
 * Handles the claim reply for one row. On success it locks the button as claimed, and either way
 * it shows the returned data message, or a notice when the reply has none.
 */
class ReferralClaimCallback implements Callback<CreditResponse> {
    final ReferralListAdapter adapter;
    final ProgressDialog dialog;
    final ReferralListAdapter.ReferralViewHolder holder;

    @Override
    public void onResponse(Call<CreditResponse> call, Response<CreditResponse> response) {

        dialog.dismiss();
        try {
            // Success needs both a successful HTTP status and a non-zero success field. Any other
            // reply that has a body still shows its data message through showSuccess.
            if (response.isSuccessful() && response.body().getSuccess() != 0) {
                holder.claimButton.setAlpha(1f);
                holder.claimButton.setEnabled(false);
                holder.claimButton.setText("تم إستلام طلبك بنجاح");
                // The cast requires the row to be shown in an Activity context; the second branch
                // below uses the same cast.
                AppUtils.showSuccess((Activity) holder.itemView.getContext() ,response.body().getData());

            } else if (response.body() != null) {
                AppUtils.showSuccess((Activity) holder.itemView.getContext() ,response.body().getData());

            } else {
                AppUtils.showNotice(holder.itemView.getContext(), "Try Again Later");
            }
        } catch (Exception ignored)
        {

        }
    }

    @Override
    public void onFailure(Call<CreditResponse> call, Throwable t) {
        // On a network or conversion failure only the dialog is closed, and the button keeps the
        // state it was given at bind.
        dialog.dismiss();

    }

    ReferralClaimCallback(ReferralListAdapter referralListAdapter, ProgressDialog progressDialog, ReferralListAdapter.ReferralViewHolder referralViewHolder) {
        this.adapter = referralListAdapter;
        this.dialog = progressDialog;
        this.holder = referralViewHolder;
    }
}
