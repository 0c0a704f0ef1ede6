/*
 * Shows offers in a RecyclerView, binding each row_offer_list row to an offer's title and an icon
 * loaded by Glide. There is no click handling here. The holder only caches the two views so that
 * binding needs no repeated findViewById calls.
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
import com.lanvotix.moregames.Responsemodel.OfferResponse;
import com.lanvotix.moregames.R;

import java.util.List;

import app.core.ApiConstants;

public class OfferListAdapter extends RecyclerView.Adapter<OfferListAdapter.OfferViewHolder> {

    List<OfferResponse.DataItem> offers;
    LayoutInflater inflater;

    Context context;

    public OfferListAdapter(Context context, List<OfferResponse.DataItem> offers) {
        inflater = LayoutInflater.from(context);
        this.offers = offers;

        this.context = context;
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_offer_list, parent, false);

        return new OfferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, int position) {


        holder.titleText.setText(offers.get(position).getOfferTitle());


        // The icon URL is ApiConstants.imageUrl followed by the offer's icon path, and ic_picture
        // is shown while it loads.
        Glide.with(holder.itemView.getContext())
                .load(ApiConstants.imageUrl + offers.get(position).getOfferIcon())
                .placeholder(R.drawable.ic_picture)
                .into(holder.icon);


    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public class OfferViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageView icon;

        /**
         * Views are looked up once per holder. RecyclerView reuses the holder for other positions,
         * so onBindViewHolder has to set both views on every bind.
         */
        OfferViewHolder(View itemView) {

            super(itemView);
            titleText = itemView.findViewById(R.id.title);
            icon = itemView.findViewById(R.id.image);


        }

    }


}
