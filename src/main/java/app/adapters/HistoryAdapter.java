/*
 * Shows the earnings history as rows of remarks, type, date and a signed amount, reading the
 * caller's list by position. add appends a page to that same list and announces only the new
 * range, so rows already on screen are not rebound. Every row built here hides the copy button of
 * the shared row layout.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.moregames.R;
import com.lanvotix.moregames.Responsemodel.HistoryResponse;

import java.util.List;

/**
 * Lists the earnings history: each credit or debit, its type, date and the signed points.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    List<HistoryResponse.DataItem> histories;
    LayoutInflater inflater;

    public HistoryAdapter(Context context, List<HistoryResponse.DataItem> histories) {
        inflater = LayoutInflater.from(context);
        this.histories = histories;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_reward_history, parent, false);

        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        holder.remarksText.setText(histories.get(position).getRemarks());
        holder.typeText.setText(histories.get(position).getType());
        holder.dateText.setText(histories.get(position).getDate());
        // Only the exact type "debit" gets a minus; any other type, including null or "Debit",
        // shows a plus. For example, amount 50 reads "-50" with type debit and "+50" with type
        // credit.
        holder.amountText.setText(("debit".equals(histories.get(position).getType()) ? "-" : "+") + histories.get(position).getAmount());
    }

    /** Appends the next page of entries. */
    public void add(List<HistoryResponse.DataItem> more) {
        // The old size is the adapter position of the first new row: with 20 entries and 10 more,
        // positions 20 to 29 are announced.
        int start = histories.size();
        // This appends into the caller's list, so that list must support addAll; an unmodifiable
        // list would throw UnsupportedOperationException here.
        histories.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView remarksText, typeText, dateText, amountText;

        HistoryViewHolder(View itemView) {
            super(itemView);
            remarksText = itemView.findViewById(R.id.remarks);
            typeText = itemView.findViewById(R.id.type);
            dateText = itemView.findViewById(R.id.date);
            amountText = itemView.findViewById(R.id.amount);
            // The button is hidden once in the constructor rather than on each bind, since no
            // history row ever shows it.
            itemView.findViewById(R.id.copy).setVisibility(View.GONE);
        }
    }
}
