package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zentetec.freebookstore.App;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.codec.FileUtils;
import app.codec.PreferenceHelper;
import app.codec.RankCache;
import app.remote.RemoteRepository;
import bookserver.BookServer;
import util.Constant;

/**
 * Test helper: the book-server stand-in in this JVM, idling the paused main looper, and a clean
 * app state between tests.
 */
public final class TestEnv {

    /** Starts the stand-in once per JVM on a free port and points the app's server setting at it. */
    public static synchronized void startServer() {
        String url = System.getProperty("testenv.server");
        if (url == null) {
            try {
                url = "http://localhost:" + new BookServer().start(0) + "/";
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("testenv.server", url);
        }
        System.setProperty("freebookstore.server", url);
    }

    /** Idles the main looper in a short sleep loop until the condition holds or the time is up. */
    public static boolean idleUntil(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Clears the stored books, records, download tasks, chapter files and preferences. */
    public static void reset() {
        App app = App.getInstance();
        app.getSharedPreferences("Free_Bookstore_Pref", 0).edit().clear().commit();
        for (String name : new String[]{"books", "records", "tasks"}) {
            new File(app.getFilesDir(), name + ".json").delete();
        }
        FileUtils.deleteFile(Constant.BOOK_CACHE_PATH);
        // singletons that keep state from an earlier test (an earlier app's preferences, ranks, hot-word batch)
        for (Class<?> type : new Class<?>[]{PreferenceHelper.class, RankCache.class, RemoteRepository.class}) {
            try {
                Field instance = type.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
