/*
 * One video template, mapped by Gson from the API's JSON keys. The same class is re-serialized
 * into "video_object" to pass a template between screens.
 */
package video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model;

import com.google.gson.annotations.SerializedName;

/**
 * One video template, as the API sends it and as screens pass it on in "video_object".
 */
public class ModelVideoList {

    @SerializedName("title")
    public String title;
    /**
     * width and height are used by VideoMakingActivity as the output frame size, for example "-s
     * 720x1280".
     */
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    /**
     * Both flags default to false when their key is absent from the JSON.
     */
    @SerializedName("is_hot")
    public boolean isHot;
    @SerializedName("is_new")
    public boolean isNew;
    @SerializedName("thumb_url")
    public String thumbUrl;
    @SerializedName("video_url")
    public String videoUrl;

    public String getTitle() {
        return title;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean getIsHot() {
        return isHot;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
