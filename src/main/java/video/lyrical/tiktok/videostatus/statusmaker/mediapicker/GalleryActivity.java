/*
 * Screen with a title, a view pager with a tab strip, a close button and a bottom banner ad. The
 * title comes from the launching intent's "title" extra. Back first closes a detail container if
 * it is showing, removing any fragment in it, and finishes the activity only when no detail is
 * shown. The banner AdView is created here, reports to a GalleryAdListener, and is destroyed in
 * onDestroy.
 */
package video.lyrical.tiktok.videostatus.statusmaker.mediapicker;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.ads.gallery.GalleryAdListener;
import app.ads.gallery.GalleryBackClickListener;

import java.util.ArrayList;

import video.lyrical.tiktok.videostatus.statusmaker.R;

public class GalleryActivity extends AppCompatActivity {

    public RelativeLayout bannerContainer;
    public ViewPager viewPager;
    public CommonTabLayout tabLayout;
    public AdView adView;
    public AppCompatActivity hostActivity;
    public FragmentManager fragmentManager;

    public TextView titleView;

    public GalleryActivity() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public void onBackPressed() {
        // isShown is true only when the view and all its ancestors are visible, so a detail pane
        // hidden through a parent counts as not shown, and back then finishes the activity.
        if (findViewById(R.id.fl_fragment_detail).isShown()) {
            findViewById(R.id.fl_fragment_detail).setVisibility(View.GONE);
            // Hiding the container alone would leave the fragment attached under a GONE view; the
            // transaction removes it.
            if (fragmentManager.findFragmentById(R.id.fl_fragment_detail) != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(fragmentManager.findFragmentById(R.id.fl_fragment_detail));
                fragmentTransaction.commit();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        getSharedPreferences("myprefadmob", Context.MODE_PRIVATE);
        hostActivity = this;
        getApplicationContext();
        // Kept in a field because onBackPressed uses it to remove the detail fragment.
        fragmentManager = getSupportFragmentManager();
        viewPager = findViewById(R.id.vp_main);
        bannerContainer = findViewById(R.id.banner_container);
        adView = new AdView(this);
        tabLayout = findViewById(R.id.ctl_main);

        titleView = findViewById(R.id.tb_title);
        titleView.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.tb_close).setOnClickListener(new GalleryBackClickListener(this));

        int mode = getIntent().getIntExtra("mode", 0);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new GalleryAdListener(this));
        adView.loadAd(adRequest);
        // Clearing the container first means it only ever holds this one AdView.
        bannerContainer.removeAllViews();
        bannerContainer.addView(adView);
    }

    @Override
    public void onDestroy() {
        // The ad view is destroyed before super.onDestroy, while the activity still exists.
        adView.destroy();
        super.onDestroy();
    }

}
