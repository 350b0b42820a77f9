/*
 * Screen measurements taken from the application's Resources: system bar heights looked up by
 * framework dimension names, and dp or sp to pixel conversion using the current DisplayMetrics.
 * getNavigationBarHeight reports a height only when hasNavigationBar agrees that a bar is shown.
 */
package app.codec;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.zentetec.freebookstore.App;

import java.lang.reflect.Method;

public class ScreenUtils {
    public static int getStatusBarHeight() {
        Resources resources = App.getInstance().getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    public static int getNavigationBarHeight() {
        Resources resources = App.getInstance().getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int navigationBarHeight = 0;
        // A zero id means the framework does not define the dimension, so the height stays 0, just
        // as it does when no bar is shown.
        if (resourceId > 0 && hasNavigationBar()){
            navigationBarHeight = resources.getDimensionPixelSize(resourceId);
        }
        return navigationBarHeight;
    }

    public static boolean hasNavigationBar() {
        Resources resources = App.getInstance().getResources();
        int resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavigationBar = false;
        // The framework boolean is the default answer; an id of 0 means the resource is missing,
        // and the answer stays false.
        if(resourceId > 0){
            hasNavigationBar = resources.getBoolean(resourceId);
        }
        try {
            // SystemProperties is not public API, so it is reached by reflection; any failure is
            // printed and the framework answer stands.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method method = systemPropertiesClass.getMethod("get", String.class);
            // The invoke receiver is ignored because get is static. A value of "1" forces no bar
            // and "0" forces a bar; any other value, including empty, keeps the earlier answer.
            String navigationBarOverride = (String) method.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navigationBarOverride)){
                hasNavigationBar = false;
            } else if ("0".equals(navigationBarOverride)){
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNavigationBar;
    }

    public static DisplayMetrics getDisplayMetrics() {
        return App.getInstance().getResources().getDisplayMetrics();
    }

    public static int dpToPx(int dp){
        // The cast truncates: 10 dp at density 2.75 is 27.5 px and returns 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics());
    }

    public static int spToPx(int sp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getDisplayMetrics());
    }
}
