/*
 * Lists games in a RecyclerView with a name and an image loaded by Glide, and turns a tap on a row
 * into a two-step launch. The view holder's click listener opens an instruction dialog. The
 * dialog's Play button then starts PlayGameActivity with the game's link and id as extras. The
 * holder is a non-static inner class so that it can read the adapter's games list when it
 * launches.
 */
package app.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.moregames.R;
import com.bumptech.glide.Glide;
import com.lanvotix.moregames.Responsemodel.GameResponse;
import com.lanvotix.moregames.ui.activity.PlayGameActivity;

import java.util.List;

import app.core.ApiConstants;

public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.GameViewHolder> {

    List<GameResponse.DataItem> games;
    LayoutInflater inflater;

    Context context;

    public GameListAdapter(Context context, List<GameResponse.DataItem> games) {
        inflater = LayoutInflater.from(context);
        this.games = games;

        this.context = context;
    }

    @Override
    public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_list_layout, parent, false);

        return new GameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GameViewHolder holder, int position) {


        holder.titleText.setText(games.get(position).getName());

        // Uses the same image URL scheme as the other list adapters: ApiConstants.imageUrl plus
        // the item's image path, with ic_picture as the placeholder.
        Glide.with(holder.itemView.getContext())
                .load(ApiConstants.imageUrl + games.get(position).getImage())
                .placeholder(R.drawable.ic_picture)
                .into(holder.icon);


    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public class GameViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageView icon ;

        GameViewHolder(View itemView) {

            super(itemView);
            titleText = itemView.findViewById(R.id.game_name);
            icon = itemView.findViewById(R.id.image);

            // The listener is set once per holder, not once per bind, so it captures no position;
            // startGame looks the row up again when Play is tapped.
            itemView.setOnClickListener(view -> {
                showInstructions(itemView,view);
            });

        }
        private void showInstructions(View itemView,View view ){

            // The dialog has a title, a message and a single negative button labeled Play, and
            // only that button leads to startGame.
            new AlertDialog.Builder(itemView.getContext())
                    .setTitle("تعليمات")
                    .setMessage("العب الألعاب يوميا لمدة 5 دقائق و اجمع نقاط")
                    .setNegativeButton("Play",(dialog,which)->{
                        startGame(itemView,dialog,which);
                    })
                    .create().show();

        }

        private void startGame(View itemView,DialogInterface dialog, int which) {
            Intent intent = new Intent(itemView.getContext(), PlayGameActivity.class);
            // getAdapterPosition is read at tap time, so the extras come from the item that this
            // row shows at that moment. PlayGameActivity receives them under the keys url and id.
            intent.putExtra("url", games.get(getAdapterPosition()).getLink());
            intent.putExtra("id", games.get(getAdapterPosition()).getId());
            itemView.getContext().startActivity(intent);

        }

    }


}
