package app.video.ui.fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Both callbacks only defer to the base listener. The fragment reference is held for the
 * listener's lifetime.
 */
public class CategoryAdListener extends AdListener {

    public final CategoryFragment fragment;

    public CategoryAdListener(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
    }
}
