/*
 * Robolectric tests of the promo screen, the polling service, the theme gallery and its tab strip.
 * Each test runs against a StubServer that is started before it and stopped after it. await sleeps
 * in real time so Volley's background threads can answer, and it advances the paused main looper
 * so their callbacks run. Results are read straight from the preference files the app writes:
 * stats, analytics and main_prefs.
 */
package app.theme.the.white.gift.boxes.absolutewhite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.theme.R;
import app.theme.view.PagerSlidingTabStrip;
import stubs.StubServer;
import unnamed.PopupDialog;
import unnamed.VolleyResponseListener;

@RunWith(RobolectricTestRunner.class)
public class PromoGalleryTest {

    /**
     * Installing this package through the shadow package manager switches the promo to its
     * installed branch.
     */
    static final String HOME = "app.theme.home.launcher";
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Lets Volley's threads answer until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 tries, 20 ms apart, about five seconds; the final assert fails for a condition
        // that never came true.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    @Test
    public void promoOffersTheMissingHomePackage() throws Exception {
        PromoActivity promo = Robolectric.setupActivity(PromoActivity.class);
        // The dialog appears only after the server answers, so the test waits rather than checking
        // right after setup.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        PopupDialog dialog = PromoActivity.getDialog(promo);
        assertEquals("This theme needs its launcher.", dialog.text.getText().toString());
        assertEquals("Get the launcher", dialog.button.getText().toString());
        // With the home package absent, "0" is recorded under open and no ad view is made.
        assertEquals("0", prefs("stats").getString("open", null));
        assertNull(promo.adView);

        ViewPager previews = promo.findViewById(R.id.previews);
        // Moving to page 1 and then page 2 counts one visit each, under first_page and
        // second_page.
        previews.setCurrentItem(1);
        previews.setCurrentItem(2);
        assertEquals(1, prefs("analytics").getInt("first_page", 0));
        assertEquals(1, prefs("analytics").getInt("second_page", 0));
    }

    @Test
    public void promoWithTheHomePackageInstalledShowsTheAd() throws Exception {
        // HOME is registered before the activity starts, so open records "1" and the ad loads
        // instead of the dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(
                new android.content.pm.PackageInfo() {{ packageName = HOME; }});
        PromoActivity promo = Robolectric.setupActivity(PromoActivity.class);
        await(() -> promo.adView != null);
        assertEquals("1", prefs("stats").getString("open", null));
        assertFalse(PromoActivity.getDialog(promo).isShowing());
    }

    @Test
    public void configWithoutTextShowsNoDialog() throws Exception {
        // With the server stopped, the activity's own request gets no answer, so only the response
        // built below reaches the listener.
        server.stop();
        PromoActivity promo = Robolectric.setupActivity(PromoActivity.class);
        // JSONObject accepts single quotes here. The object has pkg and btn but no text, and the
        // package is still saved as homepkg.
        new VolleyResponseListener(promo).handleResponse(new JSONObject("{'pkg': 'a.b', 'btn': 'Get'}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PromoActivity.getDialog(promo).isShowing());
        assertEquals("a.b", prefs("main_prefs").getString("homepkg", null));
    }

    @Test
    public void pollingLaunchesThePromoOnceInstalledAndStopsInTime() {
        prefs("main_prefs").edit().putString("homepkg", HOME).commit();
        ServiceController<PollingService> waiting = Robolectric.buildService(PollingService.class).create().startCommand(0, 1);
        // Five seconds of simulated looper time without HOME installed must start no activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(
                new android.content.pm.PackageInfo() {{ packageName = HOME; }});
        // After the install, one more simulated second is enough for a poll to find it, start the
        // promo and stop the service.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(PromoActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(waiting.get()).isStoppedBySelf());

        prefs("main_prefs").edit().putString("homepkg", "never.installed").commit();
        ServiceController<PollingService> timed = Robolectric.buildService(PollingService.class).create().startCommand(0, 1);
        // For a package that never appears, the service stops itself once TIME_LIMIT milliseconds
        // of looper time have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PollingService.TIME_LIMIT));
        assertTrue(shadowOf(timed.get()).isStoppedBySelf());
    }

    @Test
    public void galleryListsThemesInTabs() throws Exception {
        AffiliateActivity gallery = Robolectric.setupActivity(AffiliateActivity.class);
        PagerSlidingTabStrip strip = gallery.findViewById(R.id.tabs);
        ViewGroup tabs = (ViewGroup) strip.getChildAt(0);
        assertEquals("Feed", ((TextView) tabs.getChildAt(1)).getText().toString());
        GridView grid = gallery.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.grid);
        // The first tab's list has two themes; waiting for the child count makes sure the grid has
        // laid out its cells.
        await(() -> grid.getAdapter() != null && grid.getChildCount() == 2);
        View snow = grid.getChildAt(0);
        assertEquals("Snow", ((TextView) snow.findViewById(R.id.theme_name)).getText().toString());
        assertEquals(View.VISIBLE, snow.findViewById(R.id.theme_new).getVisibility());
        // Clicking a new theme clears its mark when the cell rebinds, and opens that theme's store
        // page with a referrer appended.
        snow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.theme_new).getVisibility());
        Intent store = shadowOf(gallery).getNextStartedActivity();
        assertTrue(store.getDataString(), store.getDataString().startsWith("market://details?id=app.theme.snow&"));

        SwipeRefreshLayout refresh = gallery.findViewById(R.id.refresh);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        await(() -> !refresh.isRefreshing());
        assertEquals(gallery.getString(R.string.loading_new_theme_list), ShadowToast.getTextOfLatestToast());

        tabs.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) gallery.findViewById(R.id.pager)).getCurrentItem());
        // Sends the strip's saved state through a Parcel and restores it into a new strip with the
        // same id, so the state key matches.
        SparseArray<android.os.Parcelable> saved = new SparseArray<>();
        strip.saveHierarchyState(saved);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(saved.get(R.id.tabs), 0);
        parcel.setDataPosition(0);
        PagerSlidingTabStrip restored = new PagerSlidingTabStrip(gallery, null);
        restored.setId(R.id.tabs);
        saved.put(R.id.tabs, parcel.readParcelable(PagerSlidingTabStrip.class.getClassLoader()));
        restored.restoreHierarchyState(saved);
        assertEquals(1, PagerSlidingTabStrip.getScrollTarget(restored));
    }
}
