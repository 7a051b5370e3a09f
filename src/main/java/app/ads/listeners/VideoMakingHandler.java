/*
 * Handler bound to the looper it is given. It answers every message, whatever its what or data,
 * with a long "fail" toast on the EditorCallback's activity, shown on that looper's thread.
 */
package app.ads.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.VideoMakingActivity;

public class VideoMakingHandler extends Handler {

    public final VideoMakingActivity.EditorCallback owner;

    public VideoMakingHandler(VideoMakingActivity.EditorCallback owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        Toast.makeText(owner.activity, "fail", Toast.LENGTH_LONG).show();
    }


}
