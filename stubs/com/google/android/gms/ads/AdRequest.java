// Stand-in for the AdMob SDK (AdRequest), used so that the app runs under Robolectric; not the real SDK.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdRequest {

    private AdRequest() {
    }

    /**
     * Completes a load of the unit later on the main looper: loaded runs, or failed gets an error
     * when the unit id is null or empty. Every stand-in ad loads through this.
     */
    public void complete(String unitId, Consumer<LoadAdError> failed, Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                failed.accept(new LoadAdError(1, "Ad unit id is null or empty", "com.google.android.gms.ads"));
            } else {
                loaded.run();
            }
        });
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
