/*
 * Retrofit callback that turns the fetched video list into category tabs on MainActivityVideo. On
 * success it stores the body and its category list on the activity, trims two entries, links the
 * tabs to the pager and installs the adapter. Either outcome closes the progress dialog.
 */
package app.ads.listeners;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.video.ui.adapter.CategoryAdapter;

import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.MainActivityVideo;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model.ModelVideoListData;

public class VideoCategoriesCallback implements Callback<ModelVideoListData> {

    public final MainActivityVideo activity;

    public VideoCategoriesCallback(MainActivityVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ModelVideoListData> call, Response<ModelVideoListData> response) {
        activity.videoListData = response.body();
        activity.categories = activity.videoListData.getData().getCategoriesList();
        // Removes the entries at indices 10 and 1, highest first so the lower index stays valid
        int[] removedIndices = {1, 10};
        // Example: with 12 categories, index 10 goes first and leaves 11, then index 1 goes and
        // leaves 10. The list needs at least 11 entries or remove throws.
        for (int i = 1; i >= 0; i--) {
            activity.categories.remove(removedIndices[i]);
        }
        activity.tabLayout.setupWithViewPager(activity.viewPager);
        // Keeps up to 7 pages on each side of the current one alive instead of recreating their
        // fragments.
        activity.viewPager.setOffscreenPageLimit(7);
        activity.viewPager.setAdapter(new CategoryAdapter(activity.getSupportFragmentManager(), activity.categories));
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<ModelVideoListData> call, Throwable t) {
        call.cancel();
        Toast.makeText(activity, "Something Went Wrong", Toast.LENGTH_LONG).show();
        activity.progressDialog.dismiss();
    }
}
