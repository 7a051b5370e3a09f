// Stand-in for Firebase Analytics, used so that the app runs under Robolectric; not the real SDK.
package com.google.firebase.analytics;

import android.content.Context;

/** Records nothing; there is one instance. */
public class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }
}
