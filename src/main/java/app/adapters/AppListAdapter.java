/*
 * Shows a list of apps in a RecyclerView, one row_list_game row per item, each with a name, a
 * points label and an icon loaded by Glide. The adapter keeps a reference to the caller's list
 * rather than a copy, and reads it by position on every bind. Later changes to that list therefore
 * show only after the owner notifies the adapter.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanvotix.moregames.R;
import com.lanvotix.moregames.Responsemodel.AppResponse;

import java.util.List;

import app.core.ApiConstants;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {

    List<AppResponse.DataItem> apps;
    LayoutInflater inflater;

    Context context;

    public AppListAdapter(Context context, List<AppResponse.DataItem> apps) {
        inflater = LayoutInflater.from(context);
        this.apps = apps;

        this.context = context;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params from the
        // RecyclerView and leaves attaching the row to the RecyclerView.
        View view = inflater.inflate(R.layout.row_list_game, parent, false);

        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {


        holder.nameText.setText(apps.get(position).getAppName());
        // The points value is prefixed by string concatenation, so 50 is shown as +50.
        holder.pointsText.setText("+" + apps.get(position).getPoints());

        // The URL is ApiConstants.imageUrl followed by the item's image path. Glide shows
        // ic_picture until the load finishes, and a new load on a recycled ImageView replaces the
        // request left from its previous position.
        Glide.with(holder.itemView.getContext())
                .load(ApiConstants.imageUrl + apps.get(position).getImage())
                .placeholder(R.drawable.ic_picture)
                .into(holder.icon);


    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public class AppViewHolder extends RecyclerView.ViewHolder
    {
        TextView nameText,pointsText;
        ImageView icon;

        AppViewHolder(View itemView) {

            super(itemView);
            nameText = itemView.findViewById(R.id.title_textView);
            icon = itemView.findViewById(R.id.imageView);
            pointsText = itemView.findViewById(R.id.points);


        }

    }


}
