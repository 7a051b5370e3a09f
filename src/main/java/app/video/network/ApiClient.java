package app.video.network;

import android.content.res.Resources;

import com.google.gson.Gson;

import retrofit2.DefaultMethodPlatform;
import retrofit2.converter.gson.GsonConverterFactory;

import app.prefs.AppPrefs;
import retrofit2.Retrofit;
import video.lyrical.tiktok.videostatus.statusmaker.R;

/**
 * The app's API client and a size helper.
 */
public class ApiClient {

    public static Retrofit retrofit;

    /**
     * The one REST client: base URL from the api_base_url setting, JSON through Gson, callbacks
     * on the main thread. AppPrefs must have been created first, as every screen does.
     */
    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppPrefs.appContext.getString(R.string.api_base_url))
                    .addConverterFactory(new GsonConverterFactory(new Gson()))
                    .callbackExecutor(new DefaultMethodPlatform.AndroidPlatform.MainThreadExecutor())
                    .build();
        }
        return retrofit;
    }

    /**
     * Converts dp to whole pixels of this screen.
     */
    public static int dpToPx(double dp) {
        return (int) Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
