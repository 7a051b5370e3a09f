/*
 * Runs an FFmpeg argument list through FFmpegCmd and routes its callbacks to the video-making
 * screen. Progress fractions drive that screen's progress bar. Success leads to a media scan of
 * the output and then a delayed completion runnable, and failure posts a message to a main-looper
 * handler. OutputOption collects output settings and renders them as command-line fragments.
 */
package video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.mergevideodata.models;

import Jni.FFmpegCmd;

import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import app.ads.listeners.VideoMakingHandler;
import app.video.maker.status.core.editor.modul.listener.OnEditorListener;

import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.VideoMakingActivity;

public class EpEditor {

    public static final int DEFAULT_WIDTH = 480;
    public static final int DEFAULT_HEIGHT = 360;


    public enum Format {
        MP3, MP4
    }

    public enum PTS {
        VIDEO, AUDIO, ALL
    }


    /**
     * The listener must be a VideoMakingActivity.EditorCallback, because every callback casts it;
     * duration goes straight to FFmpegCmd.exec.
     */
    public static void execCmd(CmdList cmd, long duration, final OnEditorListener onEditorListener) {
        FFmpegCmd.exec(cmd.toArray(new String[cmd.size()]), duration, new FFmpegCallback.Listener(){

            @Override
            public void onFailure() {
            VideoMakingActivity.EditorCallback callback = (VideoMakingActivity.EditorCallback) onEditorListener;
            // Failure is signalled as message 0, and the handler is bound to the main looper.
            new VideoMakingHandler(callback, Looper.getMainLooper()).sendEmptyMessage(0);
            }


            // Truncates the 0..1 fraction to a whole percentage, e.g. 0.456 becomes 45.
            @Override
            public void onProgress(float f) {
            ((VideoMakingActivity.EditorCallback) onEditorListener).activity.progressBar.setProgress(((int) (f * 100.0f)));
            }


            @Override
            public void onSuccess() {
            VideoMakingActivity.EditorCallback callback = (VideoMakingActivity.EditorCallback) onEditorListener;
            // Indexes the finished file as video/mp4, with no scan-completion callback.
            MediaScannerConnection.scanFile(callback.activity.getApplicationContext(), new String[]{new File(callback.activity.outputPath).getAbsolutePath()}, new String[]{"video/mp4"}, null);
            VideoMakingActivity videoMakingActivity = callback.activity;
            Handler handler = videoMakingActivity.handler;
            // Completion runs 500 ms later, without waiting for the scan to finish.
            handler.postDelayed(videoMakingActivity.completeRunnable, 500);
            }
        });
    }



    public static class OutputOption {
        public String outPath;
        public int width = 0;
        public int height = 0;
        public int frameRate = 0;
        public int bitRate = 0;
        public String outFormat = "";

        public static final int ONE_TO_ONE = 1;
        public static final int FOUR_TO_THREE = 2;
        public static final int SIXTEEN_TO_NINE = 3;
        public static final int NINE_TO_SIXTEEN = 4;
        public static final int THREE_TO_FOUR = 5;

        public int sar = 6; // sample aspect ratio; any other value falls back to width/height


        /**
         * @param outPath 输出路径
         */
        public OutputOption(String outPath) {
            this.outPath = outPath;
        }

        /**
         * Each flag gets a leading space, and zero numbers or an empty format are skipped; e.g.
         * frameRate 30 with bitRate 2 gives " -r 30 -b 2M", while all defaults give "".
         */
        public String getOutputInfo() {
            StringBuilder sb = new StringBuilder();
            if (this.frameRate != 0) {
                sb.append(" -r ").append(frameRate);
            }
            if (this.bitRate != 0) {
                sb.append(" -b ").append(bitRate).append("M");
            }
            if (!this.outFormat.isEmpty()) {
                sb.append(" -f ").append(outFormat);
            }
            return sb.toString();
        }

        /**
         * Odd values round down to even, e.g. 481 becomes 480.
         */
        public void setWidth(int width) {
            if (width % 2 != 0)
                --width;
            this.width = width;
        }

        public void setHeight(int height) {
            if (height % 2 != 0)
                --height;
            this.height = height;
        }

        public void setSar(int type) {
            this.sar = type;
        }

        /**
         * Codes 1 to 5 map to fixed ratios. Any other code, including the default 6, yields
         * width/height, e.g. "480/360", or "0/0" if neither setter ran.
         */
        public String getSar() {
            if (sar == 1)
                return "1/1";
            else if (sar == 2)
                return "4/3";
            else if (sar == 3)
                return "16/9";
            else if (sar == 4)
                return "9/16";
            else if (sar == 5)
                return "3/4";
            else
                return width + "/" +height;
        }
    }

}
