// Stand-in for Firebase Remote Config (FirebaseRemoteConfig), used so that the app runs under
// Robolectric; not the real SDK. There is no server: a fetch makes the defaults active.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.google.firebase.FirebaseApp;

public class FirebaseRemoteConfig {

    /** When not null, every fetch completing from then on fails with this exception. */
    public static Exception fetchError = null;

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings;
    private Map<String, String> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    /** Returns the one instance. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Stores the settings. */
    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /**
     * Replaces the defaults with those in the XML resource xmlResId, read through the context
     * kept by FirebaseApp.initializeApp(Context). Format:
     * {@code <defaultsMap><entry><key>K</key><value>V</value></entry>...</defaultsMap>}.
     */
    public void setDefaultsAsync(int xmlResId) {
        if (FirebaseApp.applicationContext == null) {
            throw new IllegalStateException("FirebaseApp.initializeApp(Context) must be called first");
        }
        Map<String, String> parsed = new HashMap<>();
        XmlResourceParser parser = FirebaseApp.applicationContext.getResources().getXml(xmlResId);
        try {
            String key = null;
            String value = null;
            String field = null;
            StringBuilder text = new StringBuilder();
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    } else if ("key".equals(tag) || "value".equals(tag)) {
                        field = tag;
                        text.setLength(0);
                    }
                } else if (event == XmlPullParser.TEXT && field != null) {
                    text.append(parser.getText());
                } else if (event == XmlPullParser.END_TAG) {
                    String tag = parser.getName();
                    if ("key".equals(tag)) {
                        key = text.toString();
                        field = null;
                    } else if ("value".equals(tag)) {
                        value = text.toString();
                        field = null;
                    } else if ("entry".equals(tag) && key != null) {
                        parsed.put(key, value == null ? "" : value);
                    }
                }
                event = parser.next();
            }
        } catch (XmlPullParserException | IOException ex) {
            throw new IllegalArgumentException("Cannot read remote config defaults " + xmlResId, ex);
        } finally {
            parser.close();
        }
        defaults = parsed;
    }

    /**
     * Fetch and activate. Completes on the main looper: with true after the defaults become the
     * active values, or with fetchError (read at completion) when that is not null.
     */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            Exception error = fetchError;
            if (error != null) {
                source.setException(error);
                return;
            }
            active = new HashMap<>(defaults);
            source.setResult(Boolean.TRUE);
        });
        return source.getTask();
    }

    /** Returns the active value for key, or "" when there is none. */
    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
