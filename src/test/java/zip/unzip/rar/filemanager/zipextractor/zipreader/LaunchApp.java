/*
 * Runs the app once, outside the normal test run, and reports what the main screen shows. main()
 * hands this class to JUnitCore, prints the trace of each failure and exits with status 0 on
 * success or 1 otherwise, so a calling script can check the result. The single test starts the
 * local server, points storage at the -Dstorage folder, launches to MainActivity and prints the
 * texts under two views. It then draws the window into a PNG.
 */
package zip.unzip.rar.filemanager.zipextractor.zipreader;

import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.MainActivity;

/**
 * Starts the app under Robolectric as a phone would (outside the normal test run), on the storage
 * folder given by -Dstorage, prints the texts of the main screen and saves target/screenshots/main.png.
 *   mvn -q -DskipTests test-compile exec:exec@run-app -Dstorage=/path/to/folder
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(LaunchApp.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.out.println("LaunchApp " + (r.wasSuccessful() ? "OK" : "FAILED"));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        HttpServer server = AppRun.startServer();
        try {
            // Made absolute so a relative -Dstorage path resolves against the working directory;
            // without the property getProperty returns null and the File constructor throws.
            AppRun.useStorage(new File(System.getProperty("storage")).getAbsoluteFile());
            MainActivity main = AppRun.launchToMain();
            View decor = main.getWindow().getDecorView();
            System.out.println("Breadcrumb: " + String.join("", AppRun.texts(main.findViewById(2131230949))));
            for (String text : AppRun.texts(main.findViewById(2131230727))) System.out.println(text);
            // Sized from the window's laid-out size; the qualifiers give a 360x640 dp screen, that
            // is 720x1280 pixels at xhdpi's scale of 2.
            Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bmp));
            File png = new File("target/screenshots/main.png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            // Stopped in finally, with no grace delay, so a failed launch does not leave the port
            // in use.
            server.stop(0);
        }
    }
}
