/*
 * Launches through the splash screen to MainActivity, with storage pointed at a temporary folder
 * that holds a folder, a one-byte text file inside it, a larger text file and an empty zip. It
 * then checks the breadcrumb and the list texts. Each row gives a name followed by a detail line:
 * a folder shows its file count and a file shows its size, each followed by a date in dd MMM yyyy
 * form.
 */
package zip.unzip.rar.filemanager.zipextractor.zipreader;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void splashReachesMainActivityListingTheStorage() throws Exception {
        File root = tmp.getRoot();
        new File(root, "Docs").mkdir();
        Files.write(new File(root, "Docs/one.txt").toPath(), new byte[1]);
        // 1536 bytes is 1536 / 1024 = 1.5 KB, as the row expects; the empty a.zip shows "0".
        Files.write(new File(root, "b.txt").toPath(), new byte[1536]);
        Files.write(new File(root, "a.zip").toPath(), new byte[0]);
        AppRun.useStorage(root);
        HttpServer server = AppRun.startServer();
        try {
            MainActivity main = AppRun.launchToMain();
            assertEquals(Arrays.asList("Home > "), AppRun.texts(main.findViewById(2131230949)));
            // The expected date is formatted from the root folder's modification time, in the same
            // pattern the rows use.
            String date = new java.text.SimpleDateFormat("dd MMM yyyy").format(new java.util.Date(root.lastModified()));
            assertEquals(Arrays.asList("Docs", "1 Files | " + date, "a.zip", "0 | " + date, "b.txt", "1.5 KB | " + date, "New Folder"),
                    AppRun.texts(main.findViewById(2131230727)));
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            server.stop(0);
        }
    }
}
