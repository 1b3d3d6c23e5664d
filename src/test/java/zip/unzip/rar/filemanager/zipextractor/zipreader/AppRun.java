package zip.unzip.rar.filemanager.zipextractor.zipreader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.karumi.dexter.DexterActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import server.AdServer;
import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.MainActivity;

/** Drives the app as a phone would: the launcher entry, the looper, Dexter's permission screen, the stand-in server. */
public final class AppRun {
    private AppRun() {}

    public static HttpServer startServer() throws Exception {
        HttpServer server = AdServer.start(0);
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    /** Each test's application gets its storage and its own Volley queue, which the app builds once per process. */
    public static void useStorage(File dir) {
        ShadowEnvironment.setExternalStorageDirectory(dir.toPath());
        // FileProvider keeps the storage root it first read (one per JVM)
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        ReflectionHelpers.setStaticField(common.Preconditions.class, "requestQueue", null);
    }

    /** Runs the main looper (and waits for background work) until the condition holds, at most 10 s. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** Creates the activity that the last startActivity asked for, as the system would. */
    public static <T extends Activity> T next(Class<T> type) {
        return started(type).get();
    }

    /** As next, then rebuilt from its saved state, as after a rotation. */
    public static <T extends Activity> T nextRotated(Class<T> type) {
        return started(type).recreate().get();
    }

    private static <T extends Activity> ActivityController<T> started(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Launches the manifest's launcher entry, waits out the splash, answers Dexter, and returns the activity it started. */
    public static Activity launch(boolean allow) throws Exception {
        // file tasks run their background part at once; their results still go through the looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        DexterActivity dexter = next(DexterActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        shadowOf(app).getNextStartedActivity(); // the system's permission screen: the user answers below
        if (allow) shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return splash;
    }

    /** From the launcher to the file list of MainActivity, with storage granted. */
    public static MainActivity launchToMain() throws Exception {
        launch(true);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MainActivity main = next(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The texts on screen under a view, in drawing order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }
}
