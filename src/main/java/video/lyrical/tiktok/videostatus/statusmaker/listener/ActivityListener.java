package video.lyrical.tiktok.videostatus.statusmaker.listener;

/**
 * Marks the screen that dialogs call back into (StartActivity.instance).
 */
public interface ActivityListener {
}
