/*
 * Lists packages with a title, a description and a status line that shows either Active or the
 * package amount. The status depends on a value saved in UserPrefs under PRODUCT_. The package
 * whose billing id equals that value is marked Active, and every other package shows its amount.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.moregames.Responsemodel.PackagesResponse;
import com.lanvotix.moregames.R;

import java.util.List;

import app.core2.UserPrefs;

public class PackageListAdapter extends RecyclerView.Adapter<PackageListAdapter.PackageViewHolder> {

    List<PackagesResponse.DataItem> packages;
    LayoutInflater inflater;

    Context context;

    public PackageListAdapter(Context context, List<PackagesResponse.DataItem> packages) {
        inflater = LayoutInflater.from(context);
        this.packages = packages;

        this.context = context;
    }

    @Override
    public PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_package, parent, false);

        return new PackageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PackageViewHolder holder, int position) {

        // A new UserPrefs is built on each bind from the row's context, so the status reflects the
        // value stored at bind time. A change made after binding shows only when the row is bound
        // again.
        UserPrefs prefs = new UserPrefs(holder.itemView.getContext());
        holder.title.setText(packages.get(position).getTitle());
        holder.description.setText(packages.get(position).getDescription());
        // A null value, meaning no product is saved, falls through to the amount branch. For
        // example, when the saved value equals one package's billing id, that row reads Active and
        // all the others show their amounts.
        if (prefs.getString("PRODUCT_")!=null)
        {
            if (prefs.getString("PRODUCT_").equals(packages.get(position).getBilling_id()))
            {
                holder.status.setText("Active");
            }
            else
            {
                holder.status.setText(packages.get(position).getAmount());
            }
        }
        else
        {
            holder.status.setText(packages.get(position).getAmount());

        }

    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public class PackageViewHolder extends RecyclerView.ViewHolder {
        TextView title, status, description;
        LinearLayout layout;


        PackageViewHolder(View itemView) {

            super(itemView);
            title = itemView.findViewById(R.id.title);
            status = itemView.findViewById(R.id.status);
            description = itemView.findViewById(R.id.package_description);
            layout = itemView.findViewById(R.id.layout);


        }

    }


}
