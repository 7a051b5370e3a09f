package video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.mergevideodata.models;

/**
 * Callbacks of one FFmpeg run.
 */
public interface FFmpegCallback {

    interface Listener {
        void onSuccess();

        void onFailure();

        /**
         * @param progress done part of the run, from 0 to 1
         */
        void onProgress(float progress);
    }
}
