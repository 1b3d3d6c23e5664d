/*
 * Checks the splash screen, the banners, the exit screen and the navigation drawer against the
 * local HTTP server that AppRun starts. setUp clears the ad ids and the static view state, gives
 * the app a fresh storage folder, starts the server and counts finished requests on the app's
 * Volley queue. That count lets a test wait for answers that change nothing on screen. tearDown
 * stops the server and clears the adserver.dir property. serve() restarts the server on a folder
 * holding one answer file, so a test can give an endpoint a bad or partial answer.
 */
package zip.unzip.rar.filemanager.zipextractor.zipreader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adutil.AdManager;
import common.Preconditions;
import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.*;

@RunWith(RobolectricTestRunner.class)
public class SplashExitDrawerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private HttpServer server;
    /**
     * Counts from zero for each test; tests that launch first take a snapshot, because requests
     * already sent are counted too.
     */
    private final AtomicInteger answered = new AtomicInteger();
    /**
     * The link expected from the rate button, the drawer's store item and the share text.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=zip.unzip.rar.filemanager.zipextractor.zipreader";

    @Before
    public void setUp() throws Exception {
        // All three ids start as null, so the splash test can see them filled in from the server's
        // answer.
        AdManager.bannerAdId = AdManager.interstitialAdUnitId = AdManager.nativeAdUnitId = null;
        MainActivity.viewMode = 0;
        app.filebrowser.actions.FileManagerActivity.selectionMode = false;
        AppRun.useStorage(tmp.newFolder("storage"));
        server = AppRun.startServer();
        // counts the app's finished requests (after their listeners ran), to wait for answers the app ignores
        Preconditions.getRequestQueue(RuntimeEnvironment.getApplication()).addRequestEventListener((r, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) answered.incrementAndGet();
        });
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Cleared so that later servers do not keep reading answers from this test's folder.
        System.clearProperty("adserver.dir");
    }

    /** Restarts the stand-in server on a folder holding the given answer file. */
    private void serve(String file, String json) throws Exception {
        File dir = tmp.newFolder();
        Files.writeString(new File(dir, file).toPath(), json);
        server.stop(0);
        // The property is set before startServer, so the new server reads its answers from dir.
        System.setProperty("adserver.dir", dir.getPath());
        server = AppRun.startServer();
    }

    /**
     * Takes the next started intent off the queue, or returns null when none is waiting, which the
     * assertNull checks rely on.
     */
    private Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Matches a row holding the text anywhere among its texts, not only as its first text.
     */
    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Reads the ad view held as the first child of that frame and returns its text, which the
     * tests expect to be "Ad " followed by the banner unit id.
     */
    private static String banner(Activity a) {
        ads.AdView ad = (ads.AdView) ((FrameLayout) a.findViewById(2131230863)).getChildAt(0);
        return ad.getText().toString();
    }

    @Test
    public void splashOnlineLoadsIdsShowsInterstitialAndOpensMain() throws Exception {
        Activity splash = AppRun.launch(true);
        // Waits for the splash to start the next activity; by then the ids from the server's
        // answer have been stored.
        AppRun.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(Arrays.asList("banner-unit-2", "interstitial-unit-2", "native-unit-2"),
                Arrays.asList(AdManager.bannerAdId, AdManager.interstitialAdUnitId, AdManager.nativeAdUnitId));
        AppRun.next(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashDeniedNotJsonAndOffline() throws Exception {
        // When launched with false, nothing is started and the splash stays open.
        Activity denied = AppRun.launch(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(started());
        assertFalse(denied.isFinishing());

        serve("getAds.json", "<html>not json</html>");
        // Set beforehand to show that an answer that is not JSON leaves the stored ids as they
        // were.
        AdManager.bannerAdId = "kept";
        Activity notJson = AppRun.launch(true);
        // Exactly one request is finished: the HTML answer, which the app ignores, so nothing else
        // signals that it arrived.
        AppRun.waitUntil(() -> answered.get() == 1);
        assertEquals("kept", AdManager.bannerAdId);
        assertNull(AdManager.interstitialAdUnitId);
        assertNull(started());
        assertFalse(notJson.isFinishing());

        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.WRITE_EXTERNAL_STORAGE"); // Dexter asks again
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity offline = AppRun.launch(true);
        AppRun.next(MainActivity.class);
        assertTrue(offline.isFinishing());
        // Still 1, since offline the splash goes straight to MainActivity without asking the
        // server.
        assertEquals(1, answered.get()); // no request was sent
    }

    @Test
    public void bannersShowTheServersBannerId() throws Exception {
        // This is the folder that setUp handed to useStorage, so the two files appear in the main
        // list.
        File root = android.os.Environment.getExternalStorageDirectory();
        new File(root, "a.jpg").createNewFile();
        new File(root, "b.mp4").createNewFile();
        MainActivity main = AppRun.launchToMain();
        assertEquals("Ad banner-unit-2", banner(main));
        ViewGroup list = main.findViewById(R.id.file_list);
        row(list, "a.jpg").performClick();
        // Idling lets the opened viewer run its posted work before its banner is read; the image
        // viewer and the video viewer show the same unit id as the main screen.
        assertEquals("Ad banner-unit-2", banner(idled(AppRun.next(SwipeImageActivity.class))));
        row(list, "b.mp4").performClick();
        assertEquals("Ad banner-unit-2", banner(idled(AppRun.next(SwipeVideoActivity.class))));
    }

    /** Lets a second of frames pass, drawing the window as the screen does (the drawer slides in computeScroll). */
    private static void frames(Activity a) {
        View decor = a.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 steps of 16 ms come to 960 ms, about one second at 60 frames a second.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }

    private static <T extends Activity> T idled(T a) {
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void exitScreenListsMoreAppsAndAnswersItsButtons() throws Exception {
        MainActivity main = AppRun.launchToMain();
        // Back on the main screen finishes it and opens the exit screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        ExitActivity exit = AppRun.next(ExitActivity.class);
        RecyclerView cards = exit.findViewById(2131230918);
        // The exit screen fetches its list, so the test waits for the three cards from the
        // server's answer.
        AppRun.waitUntil(() -> cards.getChildCount() == 3);
        assertEquals(Arrays.asList("Notes Pad", "Photo Frames", "Music Player"), AppRun.texts(cards));
        ImageView image = cards.getChildAt(0).findViewById(R.id.card_thumbnail);
        // Card images load asynchronously as well, so the test waits for the first one.
        AppRun.waitUntil(() -> image.getDrawable() != null);
        // Tapping a card opens its link with ACTION_VIEW.
        cards.getChildAt(1).performClick();
        Intent link = started();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://apps.example/details?id=example.frames"), link.getData());
        assertFalse(AppRun.texts(exit.findViewById(2131230902)).isEmpty()); // the native ad

        exit.findViewById(2131231031).performClick();
        Intent rate = started();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(STORE), rate.getData());
        // Back on the exit screen is swallowed: it neither finishes nor starts anything.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        assertNull(started());

        // This button goes back to the main screen with the left-in and right-out animations and
        // finishes the exit screen.
        exit.findViewById(2131231030).performClick();
        AppRun.next(MainActivity.class);
        assertEquals(R.anim.in_from_left, shadowOf(exit).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.out_to_right, shadowOf(exit).getPendingTransitionExitAnimationResourceId());
        assertTrue(exit.isFinishing());
        // Resets the finishing flag so that the next button's finish is observed on its own.
        shadowOf(exit).resetIsFinishing();
        exit.findViewById(2131231032).performClick(); // Robolectric 4.18 records finishAffinity only as finishing
        assertTrue(exit.isFinishing());
    }

    @Test
    public void exitListStaysEmptyOnServerErrorOrEntryWithoutLink() throws Exception {
        MainActivity main = AppRun.launchToMain();
        // Snapshot taken because launching to main has already sent requests.
        int before = answered.get();
        // With the server down the list request fails, and after that one answer the list has no
        // adapter.
        server.stop(0);
        main.onBackPressed();
        RecyclerView failed = AppRun.next(ExitActivity.class).findViewById(2131230918);
        AppRun.waitUntil(() -> answered.get() == before + 1);
        assertNull(failed.getAdapter());

        // One entry has a link and the other has none; even the complete entry is not shown, since
        // no adapter is set.
        serve("moreapp.json", "{\"moreapp\":[{\"appname\":\"A\",\"appimage\":\"{base}/img/app.png\",\"applink\":\"x\"},"
                + "{\"appname\":\"B\",\"appimage\":\"{base}/img/app.png\"}]}");
        ExitActivity exit = org.robolectric.Robolectric.buildActivity(ExitActivity.class).setup().get();
        AppRun.waitUntil(() -> answered.get() == before + 2);
        assertNull(((RecyclerView) exit.findViewById(2131230918)).getAdapter());
    }

    @Test
    public void drawerOpensClosesOnBackAndStartsItsLinks() throws Exception {
        MainActivity main = AppRun.launchToMain();
        // The drawer slides while frames are drawn, so it only counts as open after frames().
        main.findViewById(2131230886).performClick();
        frames(main);
        assertTrue(main.drawerLayout.isDrawerOpen(Gravity.START));
        // Back closes the open drawer instead of leaving the activity.
        main.onBackPressed();
        frames(main);
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));
        assertFalse(main.isFinishing());

        main.findViewById(2131230904).performClick();
        Intent privacy = started();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(Uri.parse("https://www.dropbox.com/s/example/app-info.txt"), privacy.getData());
        main.findViewById(2131230905).performClick();
        assertEquals(Uri.parse(STORE), started().getData());

        // Sharing wraps an ACTION_SEND with image type, the store text and a stream Uri in a
        // chooser titled "Share App".
        main.findViewById(2131230974).performClick();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share App", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals("This Is An Amazing ZipUnzip App, You Can Get It From Here : \n" + STORE,
                send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // the share image saved through MediaStore (Robolectric needs --add-opens java.base/java.io for its stream)
        assertTrue(stream.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));

        // Replaces the media provider with one whose insert returns null, so the share image
        // cannot be saved.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", new android.content.ContentProvider() {
            public boolean onCreate() { return true; }
            public android.database.Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, android.content.ContentValues v) { return null; } // the store refuses the image
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
        });
        main.findViewById(2131230974).performClick();
        // Without a saved image the share falls back to plain text with no stream, keeping the
        // same message.
        Intent text = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", text.getType());
        assertNull(text.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(send.getStringExtra(Intent.EXTRA_TEXT), text.getStringExtra(Intent.EXTRA_TEXT));
    }
}
