/*
 * Shows each web task as a row with its title and a "+points" label, and a tap on a row starts
 * WebviewActivity with that task's url, timer, point and id as extras. The adapter reads the
 * caller's list by position on every bind, so the caller has to notify the adapter after it
 * changes that list.
 */
package adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.moregames.R;
import com.lanvotix.moregames.Responsemodel.WebResponse;
import com.lanvotix.moregames.ui.activity.WebviewActivity;

import java.util.List;

/**
 * Lists the web and watch tasks; a tap opens the page with its timer and points.
 */
public class WebDataAdapter extends RecyclerView.Adapter<WebDataAdapter.WebViewHolder> {

    /**
     * This is the caller's list itself, not a copy, so the item count and each bind follow
     * whatever the caller stores in it.
     */
    List<WebResponse.DataItem> webs;
    LayoutInflater inflater;
    Activity activity;

    public WebDataAdapter(Activity activity, List<WebResponse.DataItem> webs) {
        inflater = LayoutInflater.from(activity);
        this.webs = webs;
        // The activity is kept so the row click can build the intent and start the page from it.
        this.activity = activity;
    }

    @Override
    public WebViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the layout params, but attachToParent is false because RecyclerView
        // adds the row view itself.
        View view = inflater.inflate(R.layout.row_list_game, parent, false);

        return new WebViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WebViewHolder holder, int position) {
        WebResponse.DataItem web = webs.get(position);
        holder.titleText.setText(web.getTitle());
        holder.pointsText.setText("+" + web.getPoint());
        // The listener captures the item bound now, and a rebind replaces it, so a recycled row
        // opens the task it currently shows.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(activity, WebviewActivity.class);
            // WebviewActivity finds these values only under these exact keys, so renaming a key on
            // one side alone loses that value.
            intent.putExtra("url", web.getUrl());
            intent.putExtra("timer", web.getTimer());
            intent.putExtra("point", web.getPoint());
            intent.putExtra("id", web.getId());
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return webs.size();
    }

    public class WebViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, pointsText;

        WebViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_textView);
            pointsText = itemView.findViewById(R.id.points);
        }
    }
}
