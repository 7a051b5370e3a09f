package app.video.network;

import net.braretro.d_2;
import n.j0.k_2;
import n.j0.p;

import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model.ModelVideoListData;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model.ModelVideoListDataByCategory;

public interface TemplateService {

    @k_2("get-templates")
    d_2<ModelVideoListData> getTemplates(@p("sort_by") String sortBy);

    /**
     * cat_id travels as a string, so callers convert numeric category ids before calling.
     */
    @k_2("get-cat-templates")
    d_2<ModelVideoListDataByCategory> getTemplatesByCategory(
            @p("sort_by") String sortBy,
            @p("cat_id") String catId);
}
