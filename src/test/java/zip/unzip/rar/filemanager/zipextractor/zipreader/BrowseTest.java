/*
 * Runs the file browser from its launcher entry through AppRun, over a temporary folder used as
 * external storage and with no active network. Each test writes files, reaches MainActivity, taps
 * list rows found by their filename text, and checks the listing, icons, breadcrumbs, started
 * intents, toasts or viewer state. Static fields of MainActivity and FileManagerActivity outlive a
 * test, so they are reset before each one.
 */
package zip.unzip.rar.filemanager.zipextractor.zipreader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import app.filebrowser.actions.FileManagerActivity;
import ui.ImageFragment;
import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.*;

/** Browsing, opening files and the media viewers, from the app's start (offline, so taps open at once). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class BrowseTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private File root;

    @Before
    public void offline() {
        Context app = RuntimeEnvironment.getApplication();
        // Null active network info makes connectivity report no network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Static fields survive from one test to the next in the same process, so the view mode
        // and selection mode are reset here.
        MainActivity.viewMode = 0;
        FileManagerActivity.selectionMode = false;
        root = tmp.getRoot();
        AppRun.useStorage(root);
    }

    /**
     * Writes size zero bytes under the storage root, creating parent folders; the size is what the
     * list shows, as 1536 becoming 1.5 KB.
     */
    private File file(String path, int size) throws Exception {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[size]);
        return f;
    }

    /**
     * Only rows the RecyclerView has laid out are searched, so a row must fit on the tall screen
     * set by the class qualifiers; the looper is idled so the click's posted work runs.
     */
    private static void tap(MainActivity main, String name) {
        RecyclerView list = main.findViewById(R.id.file_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.filename)).getText().toString())) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Reads which drawable resource the view's image was made from, so the asserts compare
     * resource ids rather than bitmaps.
     */
    private static int icon(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Joins the visible texts under that view, so a path reads like Home > Docs > with its
     * separators.
     */
    private static String crumbs(MainActivity main) {
        return String.join("", AppRun.texts(main.findViewById(2131230949)));
    }

    @Test
    public void browseListsFoldersThenFilesAndNavigates() throws Exception {
        file("Docs/one.txt", 1);
        new File(root, "Docs/Empty").mkdir();
        new File(root, "WhatsApp").mkdir();
        // A dot folder and a dot file, neither of which may appear in the listing.
        new File(root, ".cache").mkdir();
        file(".nomedia", 1);
        file("a.zip", 0);
        file("B.txt", 1536);
        file("c.pdf", 1);
        file("d.mp3", 2048);
        for (File f : root.listFiles()) f.setLastModified(1709640000000L); // 05 Mar 2024, noon UTC
        MainActivity main = AppRun.launchToMain();
        String d = " | 05 Mar 2024";
        // Folders come first, then files in name order regardless of case (a, B, c, d); Docs, with
        // one file and one subfolder, reads 2 Files, and sizes read 0, 1 B, 1.5 KB and 2 KB.
        assertEquals(Arrays.asList("Docs", "2 Files" + d, "WhatsApp", "0 Files" + d, "a.zip", "0" + d, "B.txt", "1.5 KB" + d,
                "c.pdf", "1 B" + d, "d.mp3", "2 KB" + d, "New Folder"), AppRun.texts(main.findViewById(2131230727)));
        RecyclerView rows = main.findViewById(R.id.file_list);
        // A plain folder shows the folder drawable as thumbnail and nothing in foldericon; the
        // second folder carries a badge there, and each file type gets its own thumbnail.
        assertEquals(R.drawable.folder, icon(rows.getChildAt(0), R.id.filethumbnail));
        assertNull(((ImageView) rows.getChildAt(0).findViewById(R.id.foldericon)).getDrawable());
        assertEquals(R.drawable.whatsapp, icon(rows.getChildAt(1), R.id.foldericon));
        assertEquals(R.drawable.zippp, icon(rows.getChildAt(2), R.id.filethumbnail));
        assertEquals(R.drawable.defaultst, icon(rows.getChildAt(3), R.id.filethumbnail));
        assertEquals(R.drawable.pdfff, icon(rows.getChildAt(4), R.id.filethumbnail));
        assertEquals(R.drawable.soundd, icon(rows.getChildAt(5), R.id.filethumbnail));

        rows.getChildAt(0).findViewById(R.id.filethumbnail).performClick(); // the folder's icon opens it too
        // Right after the click the adapter still holds the six home entries; the two-entry Docs
        // listing arrives once the looper runs.
        assertEquals(6, rows.getAdapter().getItemCount()); // the new listing reaches the adapter on the main thread
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Home > Docs > ", crumbs(main));
        assertEquals(Arrays.asList("Empty", "one.txt"), names(main));
        tap(main, "Empty");
        assertEquals("Home > Docs > Empty > ", crumbs(main));
        // An empty folder shows the shared empty layout, hidden again once back returns to Docs.
        assertEquals(View.VISIBLE, FileManagerActivity.emptyLayout.getVisibility());
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Home > Docs > ", crumbs(main));
        assertEquals(View.GONE, FileManagerActivity.emptyLayout.getVisibility());
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Home > ", crumbs(main));
        assertEquals("Docs", names(main).get(0));
        // Back at Home leaves the app: ExitActivity is started and MainActivity finishes.
        main.onBackPressed();
        AppRun.next(ExitActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void recreatedMainScreenKeepsItsToolbarAsActionBar() {
        ActivityController<MainActivity> screen =
                Robolectric.buildActivity(MainActivity.class).setup();
        screen.recreate(); // a rotation: the list fragment is restored, not added again
        assertNotNull(screen.get().getSupportActionBar());
    }

    private static List<String> names(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.file_list);
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.filename)).getText().toString());
        }
        return out;
    }

    @Test
    public void tappingAFileSendsItToAViewerThroughTheProvider() throws Exception {
        file("c.pdf", 3);
        MainActivity main = AppRun.launchToMain();
        tap(main, "c.pdf");
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file is shared through the app's provider, whose authority is the package name plus
        // .provider, with its path relative to the storage root after external.
        assertEquals("content://" + main.getPackageName() + ".provider/external/c.pdf", view.getData().toString());
        // The MIME type follows the extension, and the flags start a new task and grant the viewer
        // read access to the URI.
        assertEquals("application/pdf", view.getType());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags());
    }

    @Test
    public void openErrors() throws Exception {
        File gone = file("gone.txt", 3);
        file("x.unknownext", 3);
        MainActivity main = AppRun.launchToMain();
        gone.delete(); // removed after listing: it can no longer be read
        tap(main, "gone.txt");
        // The read check fails first, so a toast is shown and no activity is started.
        assertEquals("Do not have read access", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // With activity checking on, startActivity throws when nothing resolves the intent, and
        // the app shows the no-handler toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no viewer installed
        tap(main, "x.unknownext");
        assertEquals("No handler for this type of file.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Compresses a real 4 by 3 bitmap into the file, so the image can actually be decoded.
     */
    private void image(String name, Bitmap.CompressFormat format) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file("Pics/" + name, 0))) {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        }
    }

    @Test
    public void imageViewerSwipesThroughTheFolderImages() throws Exception {
        image("p1.jpg", Bitmap.CompressFormat.JPEG);
        image("p2.jpg", Bitmap.CompressFormat.JPEG);
        image("p3.PNG", Bitmap.CompressFormat.PNG);
        file("Pics/text.txt", 1);
        MainActivity main = AppRun.launchToMain();
        Glide.with(main).pauseRequests(); // thumbnails wait, as while a list flings
        tap(main, "Pics");
        main.onBackPressed(); // the row that began loading p1.jpg's thumbnail now shows the folder
        shadowOf(Looper.getMainLooper()).idle();
        Glide.with(main).resumeRequests();
        // waitUntil keeps running the looper for a second so the resumed load can finish; it must
        // not land in the reused row, which has to keep the folder drawable.
        long later = System.currentTimeMillis() + 1000;
        AppRun.waitUntil(() -> System.currentTimeMillis() > later);
        assertEquals(R.drawable.folder, icon(((RecyclerView) main.findViewById(R.id.file_list)).getChildAt(0), R.id.filethumbnail));
        tap(main, "Pics");
        tap(main, "p2.jpg");
        SwipeImageActivity viewer = AppRun.nextRotated(SwipeImageActivity.class); // pages rebuilt from their saved state
        String dir = new File(root, "Pics").getAbsolutePath() + "/";
        // Only images are listed, the text file left out and the upper-case PNG extension
        // accepted, sorted by name with full paths.
        assertEquals(Arrays.asList(dir + "p1.jpg", dir + "p2.jpg", dir + "p3.PNG"), viewer.imageList);
        // Index 1 is p2.jpg, the tapped image, and the title is the folder's name.
        assertEquals(1, viewer.viewPager.getCurrentItem());
        assertEquals("Pics", viewer.titleText.getText().toString());
        java.util.Map<String, ImageView> pages = new java.util.HashMap<>();
        // After recreation each page is an ImageFragment rebuilt through its empty constructor, so
        // onCreateView fills its path from the path argument.
        for (Fragment p : viewer.getSupportFragmentManager().getFragments()) pages.put(((ImageFragment) p).path, (ImageView) p.getView());
        assertEquals(new java.util.HashSet<>(viewer.imageList), pages.keySet());
        // Glide loads asynchronously, so the pages are polled until each one has a drawable.
        AppRun.waitUntil(() -> pages.values().stream().allMatch(v -> v.getDrawable() != null));
        viewer.viewPager.beginFakeDrag(); // a swipe to the left
        // Dragging by minus 200 pixels moves one page forward, from index 1 to 2, once the settle
        // animation runs for a second.
        viewer.viewPager.fakeDragBy(-200);
        viewer.viewPager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(2, viewer.viewPager.getCurrentItem());
        viewer.findViewById(2131230882).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void videoViewerPlaysTheChosenVideo() throws Exception {
        file("Clips/v1.mp4", 8);
        file("Clips/v2.mp4", 8);
        file("Clips/clip.MKV", 8);
        MainActivity main = AppRun.launchToMain();
        tap(main, "Clips");
        tap(main, "v2.mp4");
        SwipeVideoActivity viewer = AppRun.nextRotated(SwipeVideoActivity.class); // pages rebuilt from their saved state
        String dir = new File(root, "Clips").getAbsolutePath() + "/";
        // The list sorts by name, so clip.MKV comes first and the tapped v2.mp4 sits at index 2.
        assertEquals(Arrays.asList(dir + "clip.MKV", dir + "v1.mp4", dir + "v2.mp4"), viewer.videoList);
        assertEquals(2, viewer.viewPager.getCurrentItem());
        assertEquals("Clips", viewer.titleText.getText().toString());
        // The page for v2.mp4 is found by its preview fragment's filePath rather than by its
        // position among the manager's fragments.
        View page = viewer.getSupportFragmentManager().getFragments().stream()
                .filter(p -> ((app.filebrowser.actions.MediaPreviewFragment) p).filePath.equals(dir + "v2.mp4"))
                .findFirst().get().getView();
        page.findViewById(R.id.play_button).performClick();
        // The play button's intent is turned into a PlayVideoActivity here, as the system would.
        ActivityController<PlayVideoActivity> player =
                Robolectric.buildActivity(PlayVideoActivity.class,
                        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        ShadowVideoView video = shadowOf(player.get().videoView);
        // The player plays the chosen file at once, pauses when its activity pauses, and finishes
        // when playback completes.
        assertEquals(dir + "v2.mp4", video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        player.pause();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        video.getOnCompletionListener().onCompletion(null);
        assertTrue(player.get().isFinishing());
    }
}
