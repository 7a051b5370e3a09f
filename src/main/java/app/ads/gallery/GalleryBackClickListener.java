/*
 * Click listener that sends a tap on its view to the gallery activity's back handling, the same
 * path the system back key takes.
 */
package app.ads.gallery;

import android.view.View;

import video.lyrical.tiktok.videostatus.statusmaker.mediapicker.GalleryActivity;

public class GalleryBackClickListener implements View.OnClickListener {

    public final GalleryActivity activity;

    public GalleryBackClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
