/*
 * Shows redeem categories in a RecyclerView, one row per category with an icon and a name. Each
 * bind loads the icon through Glide from ApiConstants.imageUrl plus the category's icon path, then
 * sets the name. There is no click handling here.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.moregames.R;
import com.bumptech.glide.Glide;
import com.lanvotix.moregames.Responsemodel.RedeemCatResponse;

import java.util.List;

import app.core.ApiConstants;

public class RedeemCategoryAdapter extends RecyclerView.Adapter<RedeemCategoryAdapter.CategoryViewHolder> {

    List<RedeemCatResponse.DataItem> categories;
    LayoutInflater inflater;
    Context context;

    public RedeemCategoryAdapter(Context context, List<RedeemCatResponse.DataItem> categories) {
        inflater = LayoutInflater.from(context);
        this.categories = categories;
        this.context = context;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_redeem_category_layout, parent, false);

        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position)
    {

        // Glide is scoped to the row's context, so the request follows that context's lifecycle. A
        // new load on a recycled ImageView replaces the one left from its previous position, and
        // ic_picture fills the gap until it finishes.
        Glide.with(holder.itemView.getContext())
                .load(ApiConstants.imageUrl + categories.get(position).getCatIcon())
                .placeholder(R.drawable.ic_picture)
                .into(holder.icon);

        holder.nameText.setText(categories.get(position).getCatName());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder
    {
        TextView nameText;
        ImageView icon;

        /**
         * Both ids must exist in row_redeem_category_layout; a missing id leaves a null field, and
         * binding then throws.
         */
        CategoryViewHolder(View itemView) {

            super(itemView);

            nameText = itemView.findViewById(R.id.title_textView);
            icon = itemView.findViewById(R.id.image);

        }
    }
}
