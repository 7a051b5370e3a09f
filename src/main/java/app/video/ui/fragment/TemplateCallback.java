package app.video.ui.fragment;

import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.video.ui.adapter.TemplateAdapter;

import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model.ModelVideoListDataByCategory;

public class TemplateCallback implements Callback<ModelVideoListDataByCategory> {
    // fragment that receives the templates
    public final CategoryFragment fragment;

    public TemplateCallback(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ModelVideoListDataByCategory> call, Response<ModelVideoListDataByCategory> response) {
        // get the response
        fragment.templateData = response.body();
        // If templateData itself is null, getData() throws and the catch shows No Data Found
        // instead of crashing.
        try {
            if (fragment.templateData.getData() != null) {
                // get templates list
                fragment.templates = fragment.templateData.getData().getTemplatesList();
                // hide loading
                fragment.progressBar.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.VISIBLE);

                // templates list may be null
                if (fragment.templates != null) {
                    // The fragment is passed as listener because the click handler casts it back
                    // to CategoryFragment.
                    fragment.adapter = new TemplateAdapter(fragment.templates, fragment.context, fragment);
                    fragment.recyclerView.setAdapter(fragment.adapter);

                } else {
                    // error getting data, show No Data Found
                    fragment.noDataText.setVisibility(View.VISIBLE);
                }
            } else {
                // error getting data, show No Data Found
                fragment.progressBar.setVisibility(View.GONE);
                fragment.noDataText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e){
            e.printStackTrace();
            // error getting data, show No Data Found
            fragment.progressBar.setVisibility(View.GONE);
            fragment.noDataText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onFailure(Call<ModelVideoListDataByCategory> call, Throwable t) {
        // The call is cancelled and, as for an empty answer, loading ends with No Data Found.
        call.cancel();
        fragment.progressBar.setVisibility(View.GONE);
        fragment.noDataText.setVisibility(View.VISIBLE);
    }
}
