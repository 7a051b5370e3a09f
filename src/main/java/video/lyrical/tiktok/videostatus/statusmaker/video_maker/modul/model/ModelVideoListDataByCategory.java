/*
 * Gson envelope of a per-category template response: status flag, message and a data payload
 * holding only templates. Status defaults to false when the "status" key is missing.
 */
package video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model;

import com.google.gson.annotations.SerializedName;

public class ModelVideoListDataByCategory {

    @SerializedName("status")
    public boolean Status;
    @SerializedName("data")
    public ModelVideoRefactorByCategory Data;

    @SerializedName("message")
    public String message;

    public ModelVideoRefactorByCategory getData() {
        return Data;
    }

    public String getMessage() {
        return message;
    }

    public boolean getStatus() {
        return Status;
    }

}
