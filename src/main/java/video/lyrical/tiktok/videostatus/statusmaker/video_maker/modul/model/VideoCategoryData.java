package video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model;

import com.google.gson.annotations.SerializedName;

/**
 * One template category: a tab of the template screen.
 */
public class VideoCategoryData {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
