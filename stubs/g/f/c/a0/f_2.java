// Stand-in for Firebase Remote Config settings (the app's obfuscated g.f.c.a0.f_2), used so that
// the app runs under Robolectric; not the real SDK.
package g.f.c.a0;

public class f_2 {

    public final long minimumFetchIntervalSeconds;

    private f_2(long minimumFetchIntervalSeconds) {
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    /** Builder of the settings. */
    public static class a {

        private long minimumFetchIntervalSeconds;

        /** Sets the minimum fetch interval in seconds; returns this builder. */
        public a b(long minimumFetchIntervalSeconds) {
            this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
            return this;
        }

        /** Builds the settings. */
        public f_2 a() {
            return new f_2(minimumFetchIntervalSeconds);
        }
    }
}
