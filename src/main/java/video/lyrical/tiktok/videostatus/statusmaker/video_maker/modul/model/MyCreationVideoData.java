/*
 * Holds one saved video's display name, file path and frame size for the "My videos" list.
 */
package video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model;

/**
 * One saved video of "My videos", with its frame size.
 */
public class MyCreationVideoData {

    public String name;
    public String filePath;
    public int height;
    public int width;

    /**
     * The constructor takes height before width, so callers must pass them in that order to avoid
     * swapping them.
     */
    public MyCreationVideoData(String name, String filePath, int height, int width) {
        this.name = name;
        this.filePath = filePath;
        this.height = height;
        this.width = width;
    }

    public String getName() {
        return name;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
