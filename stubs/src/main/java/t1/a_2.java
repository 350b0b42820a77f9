// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): an interstitial ad.
// It loads a plain ad; show puts it up full screen over the activity and reports shown, a click
// and its dismissal to the callback.
package t1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import i1.f_2;
import i1.l_2;

public class a_2 {
    private l_2 callback;

    /** Loads an ad and reports it to the callback on the main thread, as the service does. */
    public static void b(Context context, String adUnitId, f_2 request, b_2 loadCallback) {
        new Handler(context.getMainLooper()).post(() -> loadCallback.b(new a_2()));
    }

    public void c(l_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        TextView view = new TextView(activity);
        view.setText("Ad");
        view.setOnClickListener(v -> callback.a());
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> callback.b());
        dialog.show();
        callback.e();
    }
}
