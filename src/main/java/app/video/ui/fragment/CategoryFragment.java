/*
 * Fragment for one category page. onCreateView reads the name and id that CategoryAdapter put in
 * its arguments, inflates the list layout and queues a Retrofit request for that category's
 * templates. TemplateCallback later fills templates, templateData and adapter and switches between
 * the progress bar, the list and the no-data text. onResume creates and loads an interstitial ad
 * when the stored setting allows it, and TemplateClickListener reads context and interstitialAd
 * from here when a template is tapped.
 */
package app.video.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.video.network.ApiClient;

import java.util.ArrayList;

import app.prefs.AppPrefs;
import app.video.network.TemplateService;
import app.video.ui.adapter.TemplateAdapter;
import video.lyrical.tiktok.videostatus.statusmaker.R;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model.ModelVideoList;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model.ModelVideoListDataByCategory;

public class CategoryFragment extends Fragment implements TemplateAdapter.TemplateListener{

    // init the widgets
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public TextView noDataText;

    // init the Views
    public View rootView;
    public Context context;

    // init the variables
    public String catName;
    public int catId;
    /**
     * Starts empty and is replaced by the list from the response.
     */
    public ArrayList<ModelVideoList> templates = new ArrayList<>();
    public ModelVideoListDataByCategory templateData;
    public TemplateAdapter adapter;

    // ad element
    public InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list, container, false);

        // read the category arguments
        catName = getArguments().getString("catName");
        // A missing "catID" key gives 0, and a missing "catName" gives null.
        catId = getArguments().getInt("catID");

        // The context is taken from the container view and kept for the adapter, the click
        // listener and the ad setup.
        context = container.getContext();
        // find the views
        recyclerView = rootView.findViewById(R.id.catData);
        noDataText = rootView.findViewById(R.id.text_no_data);
        progressBar = rootView.findViewById(R.id.progressCat);

        // get templates by category
        ApiClient.getClient()
                .create(TemplateService.class)
                .getTemplatesByCategory(catName, String.valueOf(catId))
                .enqueue(new TemplateCallback(this));

        // The request is asynchronous, so the view returns with the progress bar showing until
        // TemplateCallback runs.
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only when the stored setting equals "yes" is a new ad built on every resume, replacing
        // any earlier instance.
        if (AppPrefs.getInstance(context).getInterstitialSetting().equals("yes")) {
            if (interstitialAd != null) {
                interstitialAd = null;
            }
            interstitialAd = new InterstitialAd(context);
            // The ad unit id is read from the interstitialStatus field of the same preferences
            // object.
            interstitialAd.setAdUnitId(AppPrefs.getInstance(context).interstitialStatus);
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new CategoryAdListener(CategoryFragment.this));
        }
    }
}
