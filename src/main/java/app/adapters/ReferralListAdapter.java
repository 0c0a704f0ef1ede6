/*
 * Lists referral goals, each with a progress bar, a count label and a claim button, and sends a
 * claim request when the button is tapped. Each bind compares the shared AppConfig.referralCount
 * with the row's required count. That comparison fills the progress and decides whether the button
 * is enabled. A tap stores the row's id in AppConfig.referralId, shows a blocking progress dialog
 * and enqueues collectRefer with a ReferralClaimCallback, which closes the dialog and updates the
 * same holder.
 */
package app.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.moregames.Responsemodel.ReferResponse;
import com.lanvotix.moregames.util.GradientProgress;
import com.lanvotix.moregames.R;

import java.util.List;

import app.core.ApiClient;
import app.core.ApiService;
import app.core2.AppConfig;

public class ReferralListAdapter extends RecyclerView.Adapter<ReferralListAdapter.ReferralViewHolder> {

    List<ReferResponse.DataItem> referrals;
    LayoutInflater inflater;

    Context context;

    public ReferralListAdapter(Context context, List<ReferResponse.DataItem> referrals) {
        inflater = LayoutInflater.from(context);
        this.referrals = referrals;

        this.context = context;
    }

    @Override
    public ReferralViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_referral_list, parent, false);

        return new ReferralViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReferralViewHolder holder, int position) {

        // Both referralCount and requiredRefer must be decimal integer strings, since
        // Integer.parseInt throws NumberFormatException otherwise. The bar's maximum is the
        // required count.
        holder.progressBar.setSelfResultAttributes(holder.itemView.getContext());
        holder.progressBar.setMaxProgress(Integer.parseInt(referrals.get(position).getRequiredRefer()));
        // Current progress is capped at the maximum. With 7 referrals and 5 required the bar is
        // full at 5; with 3 of 5 required it sits at 3.
        if (Integer.parseInt(AppConfig.referralCount)>=Integer.parseInt(referrals.get(position).getRequiredRefer()))
        {
            holder.progressBar.setCurrentProgress(Integer.parseInt(referrals.get(position).getRequiredRefer()));

        }
        else {
            holder.progressBar.setCurrentProgress(Integer.parseInt(AppConfig.referralCount));

        }
        // The label uses the raw count, not the capped one, so 7 referrals against 5 required
        // reads 7/5.
        holder.progressText.setText(AppConfig.referralCount + "/" + referrals.get(position).getRequiredRefer());
        holder.titleText.setText(referrals.get(position).getTitle());
        holder.descriptionText.setText(referrals.get(position).getDescription());

        // A row whose task_id equals its own id is shown as claimed. Any other row gets the claim
        // label back, disabled and dimmed to 0.7.
        if (referrals.get(position).getTask_id()!=null
                && referrals.get(position).getTask_id().equals(referrals.get(position).getId())){

            holder.claimButton.setEnabled(false);
            holder.claimButton.setText("تم إستلام طلبك بنجاح");
            holder.claimButton.setAlpha(1f);
        }
        else
        {
            holder.claimButton.setEnabled(false);
            holder.claimButton.setText(R.string.claim);
            holder.claimButton.setAlpha(.7f);
        }

        // Reaching the target enables the button, unless the row is already claimed.
        if (Integer.parseInt(AppConfig.referralCount)>=Integer.parseInt(referrals.get(position).getRequiredRefer())
                && !referrals.get(position).getId().equals(referrals.get(position).getTask_id()))
        {
            holder.claimButton.setEnabled(true);
            holder.claimButton.setAlpha(1f);
        }

        // A new listener is set on every bind, replacing the one left from the holder's previous
        // position.
        holder.claimButton.setOnClickListener(view -> {
            onClaimClicked(holder, position, view);

        });

    }

    private void onClaimClicked(ReferralViewHolder holder, int position, View view) {
        ProgressDialog dialog = new ProgressDialog(holder.itemView.getContext());
        dialog.setMessage("Loading.........");
        dialog.setCancelable(false);
        // Because the dialog cannot be cancelled, it stays up until ReferralClaimCallback
        // dismisses it on a response or a failure. Being modal, it also blocks repeat taps in the
        // meantime.
        dialog.show();

        // collectRefer is called with no arguments, and the row's id is written to the static
        // AppConfig.referralId just before the call is enqueued.
        AppConfig.referralId = referrals.get(position).getId();
        // The cast to Activity requires the list to be shown in an Activity context; otherwise it
        // throws ClassCastException.
        ApiService service = ApiClient.getService((Activity) holder.itemView.getContext()).create(ApiService.class);
        service.collectRefer().enqueue(new ReferralClaimCallback(this, dialog, holder));

    }

    @Override
    public int getItemCount() {
        return referrals.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public class ReferralViewHolder extends RecyclerView.ViewHolder
    {
        TextView titleText,descriptionText,progressText;
        GradientProgress progressBar;
        Button claimButton;

        ReferralViewHolder(View itemView) {

            super(itemView);
            titleText = itemView.findViewById(R.id.title);
            descriptionText = itemView.findViewById(R.id.description);
            progressText = itemView.findViewById(R.id.progress_textView);
            progressBar = itemView.findViewById(R.id.progress_bar);
            claimButton = itemView.findViewById(R.id.btn_claim);


        }

    }


}
