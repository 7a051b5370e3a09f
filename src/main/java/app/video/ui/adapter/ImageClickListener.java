/*
 * Opens the gallery screen when an image row is tapped, titling it with the row's 1-based number.
 */
package app.video.ui.adapter;

import android.content.Intent;
import android.view.View;

import video.lyrical.tiktok.videostatus.statusmaker.mediapicker.GalleryActivity;

/**
 * Opens the gallery for the clicked image row, titled with the row's number.
 */
public class ImageClickListener implements View.OnClickListener {

    public final ImageAdapter adapter;
    public final ImageAdapter.ImageHolder holder;

    public ImageClickListener(ImageAdapter adapter, ImageAdapter.ImageHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so it follows moves in the list. Row 0 gives "Image
        // 1". If the holder is no longer bound, this returns RecyclerView.NO_POSITION (-1), and
        // the title becomes "Image 0".
        int position = holder.getAdapterPosition();
        adapter.context.startActivity(new Intent(adapter.context, GalleryActivity.class)
                .putExtra("title", "Image " + (position + 1)));
    }
}
