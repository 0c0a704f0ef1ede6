/*
 * Shows redeemable rewards in a RecyclerView, each row with a title, an image, a description and a
 * point value. The adapter holds the caller's list and reads one item per bind. Images go through
 * Glide using ApiConstants.imageUrl plus the item's image path, with ic_picture as the
 * placeholder.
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
import com.lanvotix.moregames.Responsemodel.RedeemResponse;
import com.lanvotix.moregames.R;

import java.util.List;

import app.core.ApiConstants;

public class RedeemListAdapter extends RecyclerView.Adapter<RedeemListAdapter.RedeemViewHolder> {

    List<RedeemResponse.DataItem> redeems;
    LayoutInflater inflater;

    Context context;

    public RedeemListAdapter(Context context, List<RedeemResponse.DataItem> redeems) {
        inflater = LayoutInflater.from(context);
        this.redeems = redeems;

        this.context = context;
    }

    @Override
    public RedeemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_redeem_layout, parent, false);

        return new RedeemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RedeemViewHolder holder, int position) {


        // Every bind sets all four views, because a recycled holder still shows the texts and
        // image of the item it displayed before.
        holder.titleText.setText(redeems.get(position).getTitle());

        Glide.with(holder.itemView.getContext())
                .load(ApiConstants.imageUrl + redeems.get(position).getImage())
                .placeholder(R.drawable.ic_picture)
                .into(holder.image);

        holder.descriptionText.setText(redeems.get(position).getDescription());
        // The point value is shown as returned, with no prefix or formatting, unlike the plus sign
        // the app list adds to points.
        holder.pointValueText.setText(redeems.get(position).getPointvalue());

    }

    @Override
    public int getItemCount() {
        return redeems.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public class RedeemViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageView image;
        TextView descriptionText;
        TextView pointValueText;

        /**
         * The holder caches the four views from row_redeem_layout by id, so onBindViewHolder needs
         * no lookups.
         */
        RedeemViewHolder(View itemView) {

            super(itemView);
            titleText = itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.image);
            descriptionText = itemView.findViewById(R.id.description);
            pointValueText = itemView.findViewById(R.id.pointvalue);


        }

    }


}
