/*
 * Gson payload holding only the "templates" array as ModelVideoList entries; null if the key is
 * absent.
 */
package video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelVideoRefactorByCategory {

    @SerializedName("templates")
    public ArrayList<ModelVideoList> TemplatesList;

    public ArrayList<ModelVideoList> getTemplatesList() {
        return TemplatesList;
    }
}
