/*
 * Shows a reward history as rows of remarks, type, date and a signed, colored amount, with a
 * button that copies the remarks to the clipboard. Each bind parses the item's date string and
 * reformats it, then picks the sign and color from the type. The copy handler reads the remarks
 * from the list again when tapped, using the position captured at bind.
 */
package app.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.moregames.R;
import com.lanvotix.moregames.Responsemodel.RewardHistoryResponse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RewardHistoryAdapter extends RecyclerView.Adapter<RewardHistoryAdapter.RewardHistoryViewHolder> {

    List<RewardHistoryResponse.DataItem> histories;
    LayoutInflater inflater;

    Context context;

    public RewardHistoryAdapter(Context context, List<RewardHistoryResponse.DataItem> histories) {
        inflater = LayoutInflater.from(context);
        this.histories = histories;

        this.context = context;
    }

    @Override
    public RewardHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_reward_history, parent, false);

        return new RewardHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RewardHistoryViewHolder holder, int position) {
        // The copy button is made visible on every bind, so a recycled row always shows it. Its
        // listener is replaced with one tied to this position.
        holder.copyButton.setVisibility(View.VISIBLE);
        holder.copyButton.setOnClickListener(view -> {
            copyRemarks(holder, position, view);

        });
        holder.remarksText.setText(histories.get(position).getRemarks());
        holder.typeText.setText(histories.get(position).getType());

        String dateStr = histories.get(position).getDate();

        // Parsing and formatting use the same pattern, so a date is shown as yyyy-MM-dd, and a
        // missing or unreadable one as given. parse reads only from the start of the string, so
        // trailing text such as a time is dropped. SimpleDateFormat is lenient by default, so an out-of-range month rolls into the
        // next year.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        // A parse failure is only logged through printStackTrace, so the row still binds, and the
        // type and amount below are read either way.
        try {
            date = df.parse(dateStr);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        String type = histories.get(position).getType();
        String amount = histories.get(position).getAmount();
        String dateString = date == null ? dateStr : new SimpleDateFormat("yyyy-MM-dd").format(date);

        holder.dateText.setText(dateString);
        // Both colors are parsed from #RRGGBB hex strings on each bind, which gives fully opaque
        // values.
        int green = Color.parseColor("#2ABF88");
        int red = Color.parseColor("#ff0000");
        // Only the exact string credit gets a plus sign and green; debit and any other type,
        // including other casing, get a minus sign and red. For example, type credit with amount
        // 20 shows +20 in green, while type Credit shows -20 in red.
        if (type.equals("credit")) {
            holder.amountText.setText("+" + amount);
            holder.amountText.setTextColor(green);
        } else if (type.equals("debit")) {
            holder.amountText.setText("-" + amount);
            holder.amountText.setTextColor(red);
        } else {
            holder.amountText.setText("-" + amount);
            holder.amountText.setTextColor(red);
        }
    }

    private void copyRemarks(RewardHistoryViewHolder holder, int position, View view) {
        ClipboardManager clipboard = (ClipboardManager) holder.itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is plain text labeled link, and its content is the remarks of the item at the
        // captured position.
        ClipData clip = ClipData.newPlainText("link", histories.get(position).getRemarks());
        clipboard.setPrimaryClip(clip);
        // A short toast confirms the copy once the clip is set.
        Toast.makeText(holder.itemView.getContext(), "Code coppied to clipboard!", Toast.LENGTH_SHORT).show();

    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public class RewardHistoryViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * copyButton is a TextView that acts as the button; all five views are looked up once per
         * holder from row_reward_history.
         */
        TextView remarksText,amountText,typeText,dateText,copyButton;

        RewardHistoryViewHolder(View itemView) {

            super(itemView);
            remarksText = itemView.findViewById(R.id.remarks);
            amountText = itemView.findViewById(R.id.amount);
            dateText = itemView.findViewById(R.id.date);
            typeText = itemView.findViewById(R.id.type);
            copyButton = itemView.findViewById(R.id.copy);


        }

    }


}
