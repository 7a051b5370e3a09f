package video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model;

/**
 * One image of a template: its original path, and the replacement the user chose (null until
 * then).
 */
public class ImageJsonData {

    public String imagePath;
    public String selectedPath;

    public ImageJsonData(String imagePath, String selectedPath) {
        this.imagePath = imagePath;
        this.selectedPath = selectedPath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getSelectedPath() {
        return selectedPath;
    }
}
