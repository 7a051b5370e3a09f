/*
 * Robolectric tests for the template screen: each test opens MainActivityVideo, waits for its
 * category tabs, then checks tab building, category pages, row clicks, and the callbacks and
 * Retrofit Gson converters behind them. One server is started for the whole class, and the prefs
 * singleton is cleared before every test. The helpers chain: openMain waits for the pager adapter,
 * page selects a tab and waits for its fragment to finish loading, laidOut forces a RecyclerView
 * to create rows, and await drives the main looper until a condition holds. Callbacks are also
 * called directly with hand-built responses to reach short, empty and failed cases.
 */
package video.lyrical.tiktok.videostatus.statusmaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.stream.MalformedJsonException;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.ads.listeners.VideoCategoriesCallback;
import app.prefs.AppPrefs;
import app.video.network.TemplateService;
import app.video.ui.adapter.CategoryAdapter;
import app.video.ui.fragment.CategoryFragment;
import app.video.ui.fragment.TemplateCallback;
import app.video.network.ApiClient;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;
import server.TemplateServer;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.MainActivityVideo;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.activity.PlayVideoActivity;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model.ModelVideoListData;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model.ModelVideoListDataByCategory;
import video.lyrical.tiktok.videostatus.statusmaker.video_maker.modul.model.VideoCategoryData;

/** Template categories, category grids, opening a template, and the JSON plumbing under them. */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {

    /**
     * Runs once before any test, so every test in the class shares one running server instead of
     * starting one each.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TemplateServer.start(18765);
    }

    @Before
    public void resetPrefs() {
        // Clearing the static field before each test keeps one test's prefs object from carrying
        // into the next.
        AppPrefs.instance = null;
    }

    /** Popular templates load; categories at 1 and 10 are dropped and the rest become tabs over CategoryFragment pages. */
    @Test
    public void categoriesBecomeTabs() throws Exception {
        MainActivityVideo a = openMain();
        assertFalse(a.progressDialog.isShowing());
        assertEquals("Boss Attitude", a.videoListData.getData().getTemplatesList().get(0).getTitle());
        String[] names = {"Popular", "Sad", "Birthday", "Friendship", "Festival", "Attitude", "Devotional", "Romantic", "Motivational", "Party", "Travel"};
        // Ids 2 and 11 are absent, matching the two dropped positions, so 13 categories become 11
        // tabs.
        int[] ids = {1, 3, 4, 5, 6, 7, 8, 9, 10, 12, 13};
        assertEquals(names.length, a.tabLayout.getTabCount());
        CategoryAdapter adapter = (CategoryAdapter) a.viewPager.getAdapter();
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], a.tabLayout.getTabAt(i).getText().toString());
            // Each pager page carries its tab's name and id as fragment arguments, so tab text and
            // page data are checked pairwise.
            Bundle args = adapter.getItem(i).getArguments();
            assertEquals(names[i], args.getString("catName"));
            assertEquals(ids[i], args.getInt("catID"));
        }
    }

    /** Fewer than 11 categories or no data throw and leave the dialog up; a failure toasts and dismisses it. */
    @Test
    public void categoryResponsesTheScreenCannotUse() throws Exception {
        MainActivityVideo a = openMain();
        Call<ModelVideoListData> call = ApiClient.getClient().create(TemplateService.class).getTemplates("popular");
        VideoCategoriesCallback callback = new VideoCategoriesCallback(a);
        // The loop adds ids 2 through 10 after id 1, giving exactly 10 categories, one short of
        // what the tab building needs.
        StringBuilder ten = new StringBuilder("{\"data\":{\"categories\":[{\"id\":1}");
        for (int i = 2; i <= 10; i++) ten.append(",{\"id\":").append(i).append('}');
        // Showing the dialog first makes it observable that the two throwing responses never reach
        // the dismissal.
        a.progressDialog.show();
        assertThrows(IndexOutOfBoundsException.class, () -> callback.onResponse(call,
                Response.success(new Gson().fromJson(ten + "]}}", ModelVideoListData.class))));
        assertThrows(NullPointerException.class, () -> callback.onResponse(call,
                Response.success(new Gson().fromJson("{\"status\":false}", ModelVideoListData.class))));
        assertTrue(a.progressDialog.isShowing());
        // Still the 11 tabs from openMain, so the rejected responses did not rebuild the tabs.
        assertEquals(11, a.tabLayout.getTabCount());
        callback.onFailure(call, new IOException("offline"));
        // The failure path cancels the call it was given before toasting and dismissing.
        assertTrue(call.isCanceled());
        assertEquals("Something Went Wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(a.progressDialog.isShowing());
    }

    /** A page shows at most 10 of its category's templates with Glide thumbnails; an empty category shows "no data". */
    @Test
    public void categoryPagesListTemplates() throws Exception {
        MainActivityVideo a = openMain();
        CategoryFragment popular = page(a, 0);
        assertEquals(13, popular.templates.size());
        RecyclerView grid = laidOut(popular.recyclerView);
        // 13 templates are loaded but only 10 rows exist; the 20000-pixel-tall layout rules out
        // the viewport as the limit.
        assertEquals(10, grid.getChildCount());
        assertEquals(View.GONE, popular.noDataText.getVisibility());
        ImageView thumb = grid.getChildAt(9).findViewById(R.id.video_list_thumb);
        // Thumbnails load asynchronously through Glide, so the last visible row (index 9) is
        // polled rather than checked at once.
        await(() -> thumb.getDrawable() != null);
        CategoryFragment travel = page(a, 10);
        // Travel is the last tab (position 10) and its category has no templates.
        assertEquals(View.VISIBLE, travel.noDataText.getVisibility());
    }

    /** A click on a row opens PlayVideoActivity with that template as JSON and shows the loaded interstitial. */
    @Test
    public void rowClickOpensTemplate() throws Exception {
        MainActivityVideo a = openMain();
        CategoryFragment popular = page(a, 0);
        // Waiting for the ad to load first is what lets the final assertion show the click
        // consumed it.
        await(() -> popular.interstitialAd.isLoaded());
        laidOut(popular.recyclerView).getChildAt(1).findViewById(R.id.cv_video_list).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), started.getComponent().getClassName());
        // Row 1 maps to templates.get(1); the extra must equal Gson's exact serialization of that
        // model.
        assertEquals(new Gson().toJson(popular.templates.get(1)), started.getStringExtra("video_object"));
        assertTrue(started.getStringExtra("video_object").contains("\"title\":\"Kesariya Status\""));
        assertFalse(popular.interstitialAd.isLoaded());
    }

    /** Null data, a missing body and a failed request show "no data" on a page and end its loading. */
    @Test
    public void pageWithoutData() throws Exception {
        CategoryFragment popular = page(openMain(), 0);
        Call<ModelVideoListDataByCategory> call = ApiClient.getClient().create(TemplateService.class).getTemplatesByCategory("Popular", "1");
        new TemplateCallback(popular).onResponse(call, Response.success(new Gson().fromJson("{\"status\":true}", ModelVideoListDataByCategory.class)));
        assertEquals(View.VISIBLE, popular.noDataText.getVisibility());
        // Each case resets visibility first, so every callback must set "no data" again on its
        // own.
        popular.noDataText.setVisibility(View.GONE);
        new TemplateCallback(popular).onResponse(call, Response.success(null));
        assertEquals(View.VISIBLE, popular.noDataText.getVisibility());
        popular.noDataText.setVisibility(View.GONE);
        // page() already waited for the bar to be gone, so it is shown again to see onFailure hide
        // it.
        popular.progressBar.setVisibility(View.VISIBLE);
        new TemplateCallback(popular).onFailure(call, new IOException("offline"));
        assertEquals(View.GONE, popular.progressBar.getVisibility());
        assertEquals(View.VISIBLE, popular.noDataText.getVisibility());
    }

    /** The client's converters write UTF-8 JSON and read JSON into the model; trailing content is refused by the strict reader, or by the converter under a lenient Gson. */
    @Test
    public void convertersMapJson() throws Exception {
        // No activity is opened here, so the prefs singleton that resetPrefs cleared is set up
        // directly before the client is used.
        AppPrefs.getInstance(RuntimeEnvironment.getApplication());
        Annotation[] none = new Annotation[0];
        VideoCategoryData category = new VideoCategoryData();
        category.id = 7;
        // Non-ASCII characters make the byte comparison below prove UTF-8 multi-byte encoding, not
        // just ASCII passthrough.
        category.name = "D\u00e9votion \u266a";
        RequestBody body = ((Converter<VideoCategoryData, RequestBody>) ApiClient.getClient()
                .<VideoCategoryData>requestBodyConverter(VideoCategoryData.class, none, none)).convert(category);
        Buffer sink = new Buffer();
        body.writeTo(sink);
        assertEquals("application/json; charset=UTF-8", body.contentType().toString());
        assertArrayEquals("{\"id\":7,\"name\":\"D\u00e9votion \u266a\"}".getBytes(StandardCharsets.UTF_8), sink.readByteArray());
        Converter<ResponseBody, ModelVideoListDataByCategory> reader = ApiClient.getClient().responseBodyConverter(ModelVideoListDataByCategory.class, none);
        String json = "{\"status\":true,\"data\":{\"templates\":[{\"title\":\"\u00dcber\",\"width\":720}]}}";
        ModelVideoListDataByCategory parsed = reader.convert(ResponseBody.create(MediaType.get("application/json; charset=utf-8"), json));
        assertTrue(parsed.getStatus());
        assertEquals("\u00dcber", parsed.getData().getTemplatesList().get(0).getTitle());
        assertEquals(720, parsed.getData().getTemplatesList().get(0).getWidth());
        // A null media type leaves the body without a charset, which OkHttp reads as UTF-8; the
        // appended "{}" is a second top-level value that the client's non-lenient reader rejects
        // on peek.
        assertThrows(MalformedJsonException.class, () -> reader.convert(ResponseBody.create(null, json + "{}")));
        // With a lenient Gson the reader accepts the second value, so it is the converter's own
        // end-of-document check that throws instead.
        Converter<ResponseBody, ?> lenient = new GsonConverterFactory(new GsonBuilder().setLenient().create())
                .responseBodyConverter(ModelVideoListDataByCategory.class, none, ApiClient.getClient());
        JsonIOException trailing = assertThrows(JsonIOException.class, () -> lenient.convert(ResponseBody.create(null, json + "{}")));
        assertEquals("JSON document was not fully consumed.", trailing.getMessage());
    }

    private static MainActivityVideo openMain() throws InterruptedException {
        // setup() drives the activity through create, start and resume before the asynchronous
        // category load is awaited.
        MainActivityVideo a = Robolectric.buildActivity(MainActivityVideo.class).setup().get();
        await(() -> a.viewPager.getAdapter() != null);
        return a;
    }

    private static CategoryFragment page(MainActivityVideo a, int position) throws InterruptedException {
        a.viewPager.setCurrentItem(position);
        // Fragments added by a FragmentPagerAdapter are tagged "android:switcher:" plus the pager
        // id plus the position, e.g. position 0 gives "android:switcher:<viewCat id>:0".
        String tag = "android:switcher:" + R.id.viewCat + ":" + position;
        await(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        CategoryFragment page = (CategoryFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        // A gone progress bar marks the page's template request as finished, whatever its outcome.
        await(() -> page.progressBar.getVisibility() == View.GONE);
        return page;
    }

    private static RecyclerView laidOut(RecyclerView view) {
        // Without an explicit measure and layout the RecyclerView creates no child rows under
        // Robolectric; the tall exact height lets every bound row be created.
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 20000);
        return view;
    }

    /**
     * Polls every 20 ms for up to 20 seconds, idling the main looper each pass so posted callbacks
     * run before the condition is read.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            // The condition is checked before the deadline, so a condition that turns true on the
            // final late pass still passes.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }
}
