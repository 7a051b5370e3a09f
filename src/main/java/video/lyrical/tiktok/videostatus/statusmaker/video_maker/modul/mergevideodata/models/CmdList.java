package video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.mergevideodata.models;

import java.util.ArrayList;

/**
 * The arguments of one FFmpeg command, the program name first.
 */
public class CmdList extends ArrayList<String> {

    public CmdList append(String s) {
        add(s);
        return this;
    }

    public CmdList append(int i) {
        add(String.valueOf(i));
        return this;
    }
}
