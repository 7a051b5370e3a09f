// Stand-in for Firebase app initialisation (FirebaseApp), used so that the app runs under
// Robolectric; not the real SDK.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    /** Application context kept by initializeApp(Context); remote config reads resources from it. */
    public static Context applicationContext;

    private FirebaseApp() {
    }

    /** Initialises the app: keeps the application context. */
    public static void initializeApp(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
