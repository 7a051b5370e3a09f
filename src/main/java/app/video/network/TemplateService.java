/*
 * Retrofit interface for two GET requests that return template lists: one for all templates and
 * one filtered by category id, both taking the sort_by query value as a plain string.
 */
package app.video.network;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model.ModelVideoListData;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model.ModelVideoListDataByCategory;

public interface TemplateService {

    @GET("get-templates")
    Call<ModelVideoListData> getTemplates(@Query("sort_by") String sortBy);

    @GET("get-cat-templates")
    Call<ModelVideoListDataByCategory> getTemplatesByCategory(
            @Query("sort_by") String sortBy,
            @Query("cat_id") String catId);
}
