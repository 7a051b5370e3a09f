// Stand-in for Firebase Crashlytics, used so that the app runs under Robolectric; not the real SDK.
package com.google.firebase.crashlytics;

/** Reports nothing; there is one instance. */
public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }
}
