/*
 * Checks connectivity through the application's ConnectivityManager. isNetworkAvailable treats a
 * missing active network as unavailable.
 */
package app.codec;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zentetec.freebookstore.App;

import java.util.Objects;

public class NetworkUtils {
    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) App.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Throws a NullPointerException here if the system service is absent, rather than failing
        // later.
        Objects.requireNonNull(manager);
        return manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo networkInfo = getActiveNetworkInfo();
        return networkInfo != null
                && networkInfo.isAvailable();
    }
}
