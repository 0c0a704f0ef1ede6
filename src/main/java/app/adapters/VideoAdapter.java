/*
 * Shows each video task as a row with its title and a "+points" label, using the same row layout
 * as the web tasks. A tap starts YTVideoActivity with the video id, timer, point, task id, video
 * type and channel as extras. The caller's list is read by position on each bind, so the caller
 * notifies the adapter after changing it.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvotix.moregames.R;
import com.lanvotix.moregames.Responsemodel.VideoResponse;
import com.lanvotix.moregames.ui.activity.YTVideoActivity;

import java.util.List;

/**
 * Lists the video tasks; a tap opens the video player with the task's details.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    List<VideoResponse.DataItem> videos;
    LayoutInflater inflater;
    /**
     * The context is kept so the row click can build and start the player intent.
     */
    Context context;

    public VideoAdapter(Context context, List<VideoResponse.DataItem> videos) {
        inflater = LayoutInflater.from(context);
        this.videos = videos;
        this.context = context;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_list_game, parent, false);

        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        VideoResponse.DataItem video = videos.get(position);
        holder.titleText.setText(video.getTitle());
        holder.pointsText.setText("+" + video.getPoint());
        // The click handler captures the item bound now, so a recycled row opens the task it
        // currently shows.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, YTVideoActivity.class);
            // YTVideoActivity can read these only under these keys; for example, the value of
            // getVideo_type travels as "videoType".
            intent.putExtra("video_id", video.getVideoId());
            intent.putExtra("timer", video.getTimer());
            intent.putExtra("point", video.getPoint());
            intent.putExtra("id", video.getId());
            intent.putExtra("videoType", video.getVideo_type());
            intent.putExtra("channel", video.getChannel());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, pointsText;

        VideoViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_textView);
            pointsText = itemView.findViewById(R.id.points);
        }
    }
}
