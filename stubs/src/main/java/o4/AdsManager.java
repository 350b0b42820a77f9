// Stand-in for the ad helper library that offers hiding ads (an ad service, not served here):
// only what the app calls. load loads a plain ad and reports it to the listener on the main
// thread, so a listener set right after load still hears of it. It shows no hide-ads dialog, so
// it keeps none of the dialog's settings.
package o4;

import android.content.Context;
import android.os.Handler;

public class AdsManager {
    private static AdsListener listener;

    public static void init(Context context) {
    }

    public static void setConfig(AdsConfig config) {
    }

    public static void setListener(AdsListener adsListener) {
        listener = adsListener;
    }

    public static void load(Context context) {
        new Handler(context.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public interface AdsListener {
        void onAdLoaded();

        void onAdFailed();

        void onAdClosed();
    }

    public static class AdsConfig {
        public AdsConfig(int first, int second) {
        }

        public void setTitleRes(int titleRes) {
        }

        public void setMessageRes(int messageRes) {
        }

        public void setPositiveRes(int positiveRes) {
        }

        public void setNegativeRes(int negativeRes) {
        }

        public void setNeutralRes(int neutralRes) {
        }
    }
}
