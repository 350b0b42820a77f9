/*
 * Shows a short toast with the given text using the application context, so no Activity is needed.
 */
package app.codec;

import android.widget.Toast;

import com.zentetec.freebookstore.App;

public class ToastUtils {
    public static void showToast(String text) {
        Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
