// Stand-in for ExoPlayer's DefaultDataSourceFactory (release short name s), so the app runs under Robolectric; not the real library.
package g.f.a.b.e2;

import android.content.Context;

public class s {

    private final Context context;
    private final String userAgent;

    public s(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }
}
