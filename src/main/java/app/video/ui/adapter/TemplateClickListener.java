/*
 * Click handler for one template row. It takes the row's current position, turns that template
 * into JSON with Gson and starts PlayVideoActivity with it as the "video_object" extra, then shows
 * the fragment's interstitial ad if it has finished loading. It reaches the Context and the ad
 * through adapter.listener cast to CategoryFragment, and does nothing while that listener is null.
 */
package app.video.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import app.video.ui.fragment.CategoryFragment;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.PlayVideoActivity;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model.ModelVideoList;

public class TemplateClickListener implements View.OnClickListener {

    // adapter and clicked row
    public final TemplateAdapter adapter;
    /**
     * Kept so the position is read from the holder when clicked, not when bound.
     */
    public final TemplateAdapter.TemplateHolder holder;

    public TemplateClickListener(TemplateAdapter adapter, TemplateAdapter.TemplateHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            // locate the touched position
            int position = holder.getAdapterPosition();
            ModelVideoList item = adapter.items.get(position);
            // Throws ClassCastException if the adapter was given a listener that is not a
            // CategoryFragment.
            CategoryFragment fragment = (CategoryFragment) adapter.listener;
            // open playVideo with the template as JSON
            Intent intent = new Intent(fragment.context, PlayVideoActivity.class);
            intent.putExtra("video_object", new Gson().toJson(item));
            fragment.context.startActivity(intent);
            // try show Ad
            try {
                if (fragment.interstitialAd != null && fragment.interstitialAd.isLoaded()) {
                    fragment.interstitialAd.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
