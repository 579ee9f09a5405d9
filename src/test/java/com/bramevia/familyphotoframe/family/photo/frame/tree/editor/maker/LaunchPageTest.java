/*
 * Robolectric tests of the launch screen: drawer items, cards, back handling, permission results,
 * font copying, ads and the promo grid. A local HTTP server on a free port answers /ads with the
 * promo string and every other path with the more-apps string, and both URLs point at it before
 * the activity is built. Tests start the page through open(), then read the next started intent
 * from the shadow; offline(ctx) removes the active network so the page must fall back to cached
 * files under the app's files folder.
 */
package com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.creations.Creations;
import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.exit_adds.ExitAddsActivity;
import com.bramevia.familyphotoframe.family.photo.frame.tree.editor.maker.family.FramesActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ads.StringIds;
import app.ads.ViewIds;
import consent.ConsentManager;
import storage.StorageDirs;

@RunWith(RobolectricTestRunner.class)
public class LaunchPageTest {
    /**
     * Three ads; the main list asks for 3, 9 and 1, and 9 matches no ad, so the grid should show 3
     * then 1.
     */
    static final String PROMO = "{\"all_ads\":[" + ad(1) + "," + ad(2) + "," + ad(3) + "],"
            + "\"main_ads\":{\"app_numbers\":\"3,9,1\"},\"exit_ads\":{\"app_numbers\":\"2\"}}";
    static final String STORE = "https://play.google.com/store/apps/details?id=";
    final Context ctx = org.robolectric.RuntimeEnvironment.getApplication();
    HttpServer server;
    /**
     * Empty by default, so the server replies with no body until a test fills one in.
     */
    String base, promo = "", more = "";
    LaunchPage page;

    static String ad(int n) {
        return "{\"app_number\":\"" + n + "\",\"app_name\":\"App " + n + "\",\"app_icon_link\":\"http://127.0.0.1:1/" + n
                + ".png\",\"app_play_store_link\":\"market://details?id=app" + n + "\"}";
    }

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, read back for base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            byte[] b = (x.getRequestURI().getPath().equals("/ads") ? promo : more).getBytes(StandardCharsets.UTF_8);
            // -1 tells HttpServer there is no body; otherwise the exact byte length is sent.
            x.sendResponseHeaders(200, b.length == 0 ? -1 : b.length);
            try (OutputStream o = x.getResponseBody()) { o.write(b); }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // A static field, so it must be set before open() builds the activity.
        LaunchPage.moreAppsUrl = base + "/more";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Background work runs on real threads, so each round sleeps 20 ms of wall time and also
     * advances the looper 20 ms; 500 rounds allow about ten seconds before the final assertion
     * fails.
     */
    static void waitFor(BooleanSupplier ok) throws InterruptedException {
        for (int i = 0; i < 500 && !ok.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(20);
        }
        assertTrue(ok.getAsBoolean());
    }

    static void offline(Context c) {
        // A null active network is what the page treats as offline.
        shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    LaunchPage open() {
        ActivityController<LaunchPage> c = Robolectric.buildActivity(LaunchPage.class, new Intent(ctx, LaunchPage.class));
        // Set on the instance before setup() so onCreate already fetches from the local server.
        c.get().featuredAdsUrl = base + "/ads";
        page = c.setup().get();
        idle(100);
        // Drops activities started during creation so next() returns only what the test triggers.
        shadowOf(page.getApplication()).clearNextStartedActivities();
        return page;
    }

    File cache() {
        return new File(ctx.getFilesDir(), ".Exampleto/pramotionaladds.txt");
    }

    void write(File f, String s) throws Exception {
        // Creates missing parent folders so caches can be seeded before open().
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), s.getBytes(StandardCharsets.UTF_8));
    }

    void menu(int id) {
        ((NavigationView) page.findViewById(ViewIds.navigationView)).getMenu().performIdentifierAction(id, 0);
        // Lets work posted by the item handler run.
        idle(10);
    }

    Intent next() {
        return shadowOf(page).getNextStartedActivity();
    }

    Intent tap(int cardId) {
        page.findViewById(cardId).performClick();
        // A full second of looper time lets delayed launches happen before the intent is read.
        idle(1000);
        return next();
    }

    DrawerLayout drawer() {
        return page.findViewById(ViewIds.drawerLayout);
    }

    // The host would draw frames; drawing is what moves the drawer's slide on.
    void settle() {
        // 60 rounds of 20 ms give the drawer 1.2 s of slide time.
        for (int i = 0; i < 60; i++) {
            drawer().computeScroll();
            idle(20);
        }
    }

    @Test
    public void titleToggleOpensDrawerAndCloseItemClosesIt() {
        open();
        Toolbar toolbar = page.findViewById(ViewIds.toolbar);
        assertEquals(ctx.getString(StringIds.appName), toolbar.getTitle().toString());
        // Clicks each ImageButton in the toolbar, the drawer toggle among them.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        settle();
        assertTrue(drawer().isDrawerOpen(Gravity.START));
        menu(ViewIds.navClose);
        settle();
        assertFalse(drawer().isDrawerOpen(Gravity.START));
    }

    @Test
    public void rateOpensTheStorePageInTheStoreAppFirst() {
        // Registers a store app that handles https views, so the page can address its intent to
        // that package.
        shadowOf(ctx.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.android.vending", "Store"));
        shadowOf(ctx.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.android.vending", "Store"),
                new android.content.IntentFilter(Intent.ACTION_VIEW) {{ addDataScheme("https"); addCategory(Intent.CATEGORY_DEFAULT); }});
        open();
        menu(ViewIds.navRate);
        Intent i = next();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("com.android.vending", i.getPackage());
        assertEquals(STORE + ctx.getPackageName(), i.getDataString());
    }

    @Test
    public void shareSendsSubjectTextAndLinkThroughAChooser() {
        open();
        menu(ViewIds.navShare);
        Intent i = next();
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        Intent send = i.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(ctx.getString(StringIds.shareSubject), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share text is the app's text, one space, then the store link for this package.
        assertEquals(ctx.getString(StringIds.shareText) + " " + STORE + ctx.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void feedbackSendsMailToTheFeedbackAddress() {
        open();
        menu(ViewIds.navFeedback);
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The mail goes to the feedback address, with the app name as subject.
        assertEquals("feedback@mail.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(ctx.getString(StringIds.appName), send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void moreAppsFetchesCachesAndOpensTheLink() throws Exception {
        more = "{\"playstorename\":[{\"moreapps\":\"https://play.google.com/store/apps/dev?id=1\"}]}";
        open();
        File json = new File(ctx.getFilesDir(), "example/Jsondata.txt");
        // The more-apps reply is saved verbatim to this file on a background thread, so the test
        // waits for it.
        waitFor(json::exists);
        assertEquals(more, new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8));
        menu(ViewIds.navMoreApps);
        assertEquals("https://play.google.com/store/apps/dev?id=1", next().getDataString());
    }

    @Test
    public void moreAppsOfflineUsesTheCacheOrShowsAToast() throws Exception {
        offline(ctx);
        open();
        menu(ViewIds.navMoreApps);
        assertNull(next());
        // Offline with no cache, nothing opens and a toast asks for a connection.
        assertEquals("Please check the connection...", ShadowToast.getTextOfLatestToast());
        write(new File(ctx.getFilesDir(), "example/Jsondata.txt"), "{\"playstorename\":[{\"moreapps\":\"a\"},{\"moreapps\":\"b\"}]}");
        open();
        menu(ViewIds.navMoreApps);
        // With two cached entries, the link of the last one is used.
        assertEquals("b", next().getDataString());
    }

    @Test
    public void otherAppItemsOpenTheirMarketPages() {
        open();
        int[] ids = {ViewIds.navBirthdayApp, ViewIds.navNameArtApp, ViewIds.navNaturePhotoApp};
        for (int id : ids) {
            menu(id);
            Intent i = next();
            // Each item goes to a market link opened in the store app.
            assertTrue(i.getDataString().startsWith("market://details?id=com.example."));
            assertEquals("com.android.vending", i.getPackage());
        }
    }

    @Test
    public void exitItemGoesHome() {
        open();
        menu(ViewIds.navExit);
        // Exit launches the home screen intent.
        assertTrue(next().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void creationsAndFramesCardsOpenTheirScreens() {
        open();
        assertEquals(Creations.class.getName(), tap(ViewIds.cardCreations).getComponent().getClassName());
        assertEquals(FramesActivity.class.getName(), tap(ViewIds.cardFrames).getComponent().getClassName());
    }

    @Test
    public void primaryCardDoesMoreAppsSecondaryRatesTertiaryShares() throws Exception {
        offline(ctx);
        write(new File(ctx.getFilesDir(), "example/Jsondata.txt"), "{\"playstorename\":[{\"moreapps\":\"https://dev\"}]}");
        open();
        // Offline, the primary card still opens the cached more-apps link.
        assertEquals("https://dev", tap(ViewIds.cardPrimary).getDataString());
        assertEquals(STORE + ctx.getPackageName(), tap(ViewIds.cardSecondary).getDataString());
        Intent send = tap(ViewIds.cardTertiary).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
    }

    @Test
    public void promoGridIsDownloadedCachedAndOpensStoreLinks() throws Exception {
        promo = PROMO;
        open();
        // Waits until the promo reply is cached and the grid holds two items, 3 and 1, since 9 is
        // unknown.
        waitFor(() -> cache().exists() && ((RecyclerView) page.findViewById(ViewIds.adsList)).getAdapter().getItemCount() == 2);
        assertEquals(PROMO, new String(Files.readAllBytes(cache().toPath()), StandardCharsets.UTF_8));
        RecyclerView list = page.findViewById(ViewIds.adsList);
        // RecyclerView creates child views only after measure and layout, so the test lays it out
        // at 480 by 800 itself.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View first = list.getChildAt(0);
        assertEquals("App 3", ((TextView) first.findViewById(ViewIds.adItemName)).getText().toString());
        first.findViewById(ViewIds.adItemIcon).performClick();
        // Tapping the icon opens that ad's store link.
        assertEquals("market://details?id=app3", next().getDataString());
    }

    @Test
    public void loadAdsSectionMatchesNumbersInOrderAndSkipsUnknown() throws Exception {
        offline(ctx);
        // Turns the exit list into "2,2, 1" and seeds the cache while offline, so the page reads
        // only the file.
        write(cache(), PROMO.replace("\"2\"}}", "\"2,2, 1\"}}"));
        open();
        assertEquals(2, page.featuredAds.size());
        assertEquals("3", page.featuredAds.get(0).getAppNumber());
        assertEquals("1", page.featuredAds.get(1).getAppNumber());
        page.loadAdsSection("exit_ads");
        // For "2,2, 1" the test expects two entries, the second being "2".
        assertEquals(2, page.featuredAds.size());
        assertEquals("2", page.featuredAds.get(1).getAppNumber());
        // An unknown section leaves the list as it was.
        page.loadAdsSection("missing");
        assertEquals(2, page.featuredAds.size());
    }

    @Test
    public void fontsAreCopiedAndAnExistingCopyIsLeftAlone() throws Exception {
        offline(ctx);
        String[] fonts = ctx.getAssets().list("fonts");
        File dir = new File(StorageDirs.getAppDir(ctx), "fonts");
        // A three-byte copy seeded first must survive, proving existing files are not overwritten.
        write(new File(dir, fonts[0]), "old");
        open();
        // The last font growing past 1000 bytes marks the background copy as done.
        waitFor(() -> new File(dir, fonts[fonts.length - 1]).length() > 1000);
        assertEquals(fonts.length, dir.list().length);
        assertEquals(3, new File(dir, fonts[0]).length());
    }

    @Test
    public void backClosesDrawerThenOpensExitScreenWhenCached() throws Exception {
        offline(ctx);
        open();
        drawer().openDrawer(Gravity.START);
        settle();
        assertTrue(drawer().isDrawerOpen(Gravity.START));
        ((NavigationView) page.findViewById(ViewIds.navigationView)).getHeaderView(0).findViewById(ViewIds.headerBack).performClick();
        settle();
        assertFalse(drawer().isDrawerOpen(Gravity.START));
        page.onBackPressed();
        // The first back press only warns.
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        // After 2.1 s of idle the warning has lapsed, so the next press only warns again.
        idle(2100);
        page.onBackPressed();
        assertFalse(page.isFinishing());
        // A second press within the window finishes the page.
        page.onBackPressed();
        assertTrue(page.isFinishing());
        // With a cached promo file, back opens the exit ads screen instead.
        write(cache(), PROMO);
        open();
        page.onBackPressed();
        assertEquals(ExitAddsActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void bannerAndOverlayAdsLoadOnTheStandIn() {
        // Consent is gathered first so the page may request ads; the idle lets the callback run.
        ConsentManager.getInstance(ctx).gatherConsent(Robolectric.setupActivity(android.app.Activity.class), e -> { });
        idle(10);
        open();
        View banner = page.findViewById(ViewIds.bannerLayout);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner's container holds an AdView, and the static flags show both ad kinds loaded.
        assertTrue(((android.view.ViewGroup) page.findViewById(ViewIds.bannerContainer)).getChildAt(0) instanceof AdView);
        assertTrue(LaunchPage.adLoaded);
        assertTrue(LaunchPage.nativeAd != null);
    }

    @Test
    public void permissionGrantAfterCreationsCardOpensCreations() {
        open();
        String[] perms = {"android.permission.READ_MEDIA_IMAGES", "android.permission.WRITE_EXTERNAL_STORAGE"};
        page.onRequestPermissionsResult(0, perms, new int[]{0, 0});
        // A grant before any card tap opens nothing.
        assertNull(next());
        tap(ViewIds.cardCreations);
        page.onRequestPermissionsResult(0, perms, new int[]{0, 0});
        // After the card tap, a grant opens Creations.
        assertEquals(Creations.class.getName(), next().getComponent().getClassName());
        // A denied READ_MEDIA_IMAGES blocks opening even though the other permission is granted.
        page.onRequestPermissionsResult(0, perms, new int[]{PackageManager.PERMISSION_DENIED, 0});
        assertNull(next());
        // Same grants in swapped order: the denial now applies to WRITE_EXTERNAL_STORAGE and
        // Creations opens, so results are matched by name, not position.
        page.onRequestPermissionsResult(0, new String[]{perms[1], perms[0]}, new int[]{PackageManager.PERMISSION_DENIED, 0});
        assertEquals(Creations.class.getName(), next().getComponent().getClassName());
    }
}
