/*
 * RecyclerView adapter for the user's saved videos, laid out in a two-column grid. Each row's
 * thumbnail is sized from half the screen width and the item's height-to-width ratio, then loaded
 * by Glide from the local file path. A tap on a card goes through openVideo, which uses the
 * listener as a MyVideosActivity and starts PlayMyVideoActivity with the video's file path.
 */
package app.video.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.video.network.ApiClient;

import java.io.File;
import java.util.ArrayList;

import video.lyrical.tiktok.videostatus.statusmaker.R;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.MyVideosActivity;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.PlayMyVideoActivity;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model.MyCreationVideoData;

public class MyVideosAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<MyCreationVideoData> items;
    /**
     * Must be a MyVideosActivity, because openVideo casts it; if it is null, taps do nothing.
     */
    public VideoListener listener;

    public class VideoHolder extends RecyclerView.ViewHolder {

        // init the widgets
        public ImageView thumbnail;
        public CardView cardView;
        public ConstraintLayout nameLayout;
        public LinearLayout borderLayout;

        public VideoHolder(View itemView) {
            super(itemView);
            nameLayout = itemView.findViewById(R.id.layout_video_name);
            thumbnail = itemView.findViewById(R.id.video_list_thumb);
            cardView = itemView.findViewById(R.id.cv_video_list);
            borderLayout = itemView.findViewById(R.id.change_border);
        }
    }

    public MyVideosAdapter(ArrayList<MyCreationVideoData> items, Context context, VideoListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        final VideoHolder holder = (VideoHolder) viewHolder;
        MyCreationVideoData item = items.get(position);

        // hide video name layout
        holder.nameLayout.setVisibility(View.GONE);

        // calculate 2 column width and height for gridView
        int displayWidth = Resources.getSystem().getDisplayMetrics().widthPixels / 2;
        // Column width is half the screen's pixel width minus 8dp, converted to pixels by
        // ApiClient.dpToPx.
        int compressedImageWidth = displayWidth - ApiClient.dpToPx(8.0);
        // The height keeps the item's aspect ratio against the width less 5dp, multiplying before
        // dividing to keep integer precision. For example, with a width of 516px, 15px for 5dp and
        // a 1080x1920 item: (516 - 15) * 1920 / 1080 = 890. A width of 0 would throw
        // ArithmeticException.
        int compressedImageHeight = (compressedImageWidth - (ApiClient.dpToPx(5.0))) * (item.getHeight()) / (item.getWidth());

        // row_layout_video_list thumb
        holder.thumbnail.setLayoutParams(new RelativeLayout.LayoutParams(compressedImageWidth, compressedImageHeight));
        // load thumbnail image from the local file
        RequestBuilder<Drawable> request = Glide.with(context).asDrawable();
        // The stored path is wrapped as a file Uri, so Glide reads the row image from local
        // storage, not the network.
        request = request.load(Uri.fromFile(new File(item.getFilePath())));
        request.into(holder.thumbnail);

        // The lambda captures the holder, not the position, so openVideo finds the row's position
        // at click time.
        holder.cardView.setOnClickListener(v -> openVideo(holder, v));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return new VideoHolder(LayoutInflater.from(context).inflate(R.layout.row_layout_video_list, viewGroup, false));
    }

    /**
     * Has no methods; openVideo relies only on the object being a MyVideosActivity.
     */
    public interface VideoListener {

    }

    /**
     * Starts PlayMyVideoActivity from the listener activity, passing the file path under the
     * "videoFilePath" extra.
     */
    public void openVideo(VideoHolder holder, View v) {
        // flow: [MyVideosActivity --> openVideo()]
        if (listener != null) {
            // on video item click
            int position = holder.getAdapterPosition();
            // The position comes from the holder at click time, so it reflects moves made after
            // the row was bound.
            MyCreationVideoData item = items.get(position);
            // open playVideo
            ((MyVideosActivity) listener).startActivity(new Intent(((MyVideosActivity) listener), PlayMyVideoActivity.class)
                    .putExtra("videoFilePath", item.getFilePath()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
