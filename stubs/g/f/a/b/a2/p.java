// Stand-in for ExoPlayer's ExtractorMediaSource (release short name p), so the app runs under Robolectric; not the real library.
package g.f.a.b.a2;

import android.net.Uri;
import android.os.Handler;

import g.f.a.b.e2.s;
import g.f.a.b.x1.f_2;

/** A media source: only the URI matters here; the other arguments are accepted and ignored. */
public class p {

    private final Uri uri;

    public p(Uri uri, s dataSourceFactory, f_2 extractorsFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
