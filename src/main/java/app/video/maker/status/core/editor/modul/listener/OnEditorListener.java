package app.video.maker.status.core.editor.modul.listener;

/**
 * What EpEditor.execCmd reports to; EpEditor casts it to VideoMakingActivity.EditorCallback.
 */
public interface OnEditorListener {
}
