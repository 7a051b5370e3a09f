/*
 * Gson envelope of a template response: the status flag, message and a data payload with
 * categories and templates. Status reads false when the "status" key is absent.
 */
package video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model;

import com.google.gson.annotations.SerializedName;

public class ModelVideoListData {

    @SerializedName("status")
    public boolean Status;
    @SerializedName("data")
    public ModelVideoRefactor Data;

    @SerializedName("message")
    public String message;

    public ModelVideoRefactor getData() {
        return Data;
    }

    public String getMessage() {
        return message;
    }

    public boolean getStatus() {
        return Status;
    }

}
