package video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul;

import f.q.d_2;
import f.q.e_2;
import f.q.i_2;
import f.q.n_2;

/**
 * Adapter for AppOpenManager.
 */
public class AppOpenManager_LifecycleAdapter implements d_2 {

    public final AppOpenManager manager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager manager) {
        this.manager = manager;
    }

    /**
     * Only ON_START reaches onStart; onAny calls and other events do nothing. With a logger
     * present, onStart runs only when logger.a("onStart", 1) returns true.
     */
    @Override
    public void a(i_2 owner, e_2.a event,
                  boolean onAny, n_2 logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }

        if (event == e_2.a.ON_START) {
            if (!hasLogger || logger.a("onStart", 1)) {
                manager.onStart();
            }
            return;
        }
    }
}
