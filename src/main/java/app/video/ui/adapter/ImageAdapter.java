/*
 * RecyclerView adapter that shows one card per image entry. If the entry has a replacement path it
 * loads that with Glide; otherwise it loads the original image path and shows a plus icon. Each
 * bind attaches an ImageClickListener built from this adapter and the holder, so click handling
 * can reach the list through the adapter's public fields.
 */
package app.video.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import video.lyrical.tiktok.videostatus.statusmaker.R;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model.ImageJsonData;

public class ImageAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<ImageJsonData> images;

    /**
     * Looks up the card, thumbnail and plus icon once for each row inflated from
     * row_layout_image_list.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {

        // init the widgets
        public CardView cardView;
        public ImageView thumbnail, plusIcon;

        public ImageHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cv_parent_layout);
            plusIcon = itemView.findViewById(R.id.iv_plus);
            thumbnail = itemView.findViewById(R.id.iv_video_image);
        }

    }

    public ImageAdapter(Context context, ArrayList<ImageJsonData> data) {
        this.context = context;
        this.images = data;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ImageHolder instances.
        final ImageHolder holder = (ImageHolder) viewHolder;

        // check if image is already replaced or not
        if (images.get(position).getSelectedPath() == null) {
            // no replaced image yet, show the original image and the + icon
            Glide.with(context)
                    .load(images.get(position).getImagePath())
                    .into(holder.thumbnail);
            // Visibility is set in both branches because a recycled holder keeps the icon state of
            // the row it showed before.
            holder.plusIcon.setVisibility(View.VISIBLE);
        } else {
            // the replaced image is present, show the replaced image
            Glide.with(context)
                    .load(images.get(position).getSelectedPath())
                    .into(holder.thumbnail);
            holder.plusIcon.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind and replaces the one from the holder's previous
        // position.
        holder.cardView.setOnClickListener(new ImageClickListener(this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.row_layout_image_list, viewGroup, false);
        return new ImageHolder(view);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
