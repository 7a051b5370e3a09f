package video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import f.z.v;

import g.f.a.b.a2.p;
import g.f.a.b.c2.d_2;
import g.f.a.b.e2.s;
import g.f.a.b.f2.c0;
import g.f.a.b.m1;
import g.f.a.b.x1.f_2;

import app.ads.listeners.VideoPreviewAdListener;
import app.ads.listeners.VideoPreviewPlayerListener;
import app.prefs.AppPrefs;
import video.lyrical.tiktok.videostatus.statusmaker.R;

/**
 * Plays the saved video at "filePath", with a banner below it.
 */
public class VideoPreviewActivity extends AppCompatActivity {

    public m1 player;
    public PlayerView playerView;
    public ProgressBar progressBar;
    public Toolbar toolbar;
    public RelativeLayout bannerContainer;
    public AdView bannerAdView;
    public String filePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        toolbar = findViewById(R.id.toolbar);
        playerView = findViewById(R.id.exo_player_video_detail);
        progressBar = findViewById(R.id.progressBar_exoplayer);
        bannerContainer = findViewById(R.id.banner_container);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
        filePath = getIntent().getStringExtra("filePath");

        AppPrefs.getInstance(this);
        if (AppPrefs.getInstance(this).getBannerSetting().equals("yes")) {
            bannerAdView = new AdView(this);
            bannerAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, 360));
            bannerAdView.setAdUnitId(AppPrefs.nativeStatus);
            bannerAdView.setAdListener(new VideoPreviewAdListener(this));
            bannerAdView.loadAd(new AdRequest.Builder().build());
            bannerContainer.removeAllViews();
            bannerContainer.addView(bannerAdView);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        player = v.n0(this, new DefaultTrackSelector(DefaultTrackSelector.Parameters.I, new d_2.d_3()));
        playerView.setPlayer(player);
        player.i(new p(Uri.parse(filePath), new s(this, c0.M(this, "MyVideoMakerApplication")), new f_2(), null, null));
        player.O(true);
        player.c0(2);
        player.c_3.e0(new VideoPreviewPlayerListener(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        player.j();
    }
}
