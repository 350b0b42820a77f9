/*
 * Adjusts an Activity's system UI visibility flags on its window's decor view. Every change goes
 * through addSystemUiFlag or removeSystemUiFlag, which read the current flags and OR in or mask
 * out the given bits, so flags set by other calls survive. The show and hide methods pass preset
 * bit sets to these two.
 */
package app.codec;

import android.app.Activity;
import android.view.View;

public class SystemUiUtils {
    public static void setLayoutStable(Activity activity) {
        addSystemUiFlag(activity, View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public static void addSystemUiFlag(Activity activity, int flag) {
        View decorView = activity.getWindow().getDecorView();
        int systemUiFlag = decorView.getSystemUiVisibility();
        // OR keeps existing flags, and adding a bit that is already set changes nothing.
        decorView.setSystemUiVisibility(systemUiFlag | flag);
    }

    public static void showSystemUi(Activity activity) {
        // Clears the navigation hiding and sticky immersive bits along with LAYOUT_STABLE, but
        // leaves LAYOUT_FULLSCREEN and FULLSCREEN as they were.
        removeSystemUiFlag(activity, View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void removeSystemUiFlag(Activity activity, int flag) {
        View decorView = activity.getWindow().getDecorView();
        int systemUiFlag = decorView.getSystemUiVisibility();
        // AND with the complement clears exactly the given bits.
        decorView.setSystemUiVisibility(systemUiFlag & ~flag);
    }

    public static void showNavigationBar(Activity activity) {
        removeSystemUiFlag(activity, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    public static void hideNavigationBar(Activity activity) {
        // LAYOUT_HIDE_NAVIGATION lets content lay out under the navigation bar, and
        // IMMERSIVE_STICKY makes a swipe show the bar only briefly.
        addSystemUiFlag(activity, View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void showStatusBar(Activity activity) {
        removeSystemUiFlag(activity, View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void hideStatusBar(Activity activity) {
        // Also sets LAYOUT_FULLSCREEN so the content does not shift when the status bar hides.
        addSystemUiFlag(activity, View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void setTransparentStatusBar(Activity activity) {
        setLayoutStable(activity);
        // The layout flags from setLayoutStable draw content under the status bar, so the
        // transparent bar color lets that content show through.
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
    }
}
