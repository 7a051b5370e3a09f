/*
 * Gson payload of the data object: the JSON "categories" and "templates" arrays become two
 * ArrayLists that the getters return directly, each null when its key is absent.
 */
package video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelVideoRefactor {

    @SerializedName("categories")
    public ArrayList<VideoCategoryData> CategoriesList;

    @SerializedName("templates")
    public ArrayList<ModelVideoList> TemplatesList;

    public ArrayList<VideoCategoryData> getCategoriesList() {
        return CategoriesList;
    }

    public ArrayList<ModelVideoList> getTemplatesList() {
        return TemplatesList;
    }
}
