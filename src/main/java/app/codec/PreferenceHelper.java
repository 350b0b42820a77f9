/*
 * Process-wide wrapper around one SharedPreferences file, created lazily by getInstance and opened
 * with MODE_MULTI_PROCESS. Every getter reads straight from the preferences with a caller default.
 * Every put writes one key and commits at once through a single shared Editor, so the write
 * reaches disk synchronously before the method returns.
 */
package app.codec;

import android.content.Context;
import android.content.SharedPreferences;

import com.zentetec.freebookstore.App;

public class PreferenceHelper {
    private static PreferenceHelper instance;

    private SharedPreferences sharedPreferences;

    private SharedPreferences.Editor editor;

    private PreferenceHelper() {
        sharedPreferences = App.getInstance().getSharedPreferences("Free_Bookstore_Pref", Context.MODE_MULTI_PROCESS);
        // One Editor is kept for the object's whole life and reused by every put method.
        editor = sharedPreferences.edit();
    }

    public static PreferenceHelper getInstance() {
        // Double-checked lazy creation: the lock is taken only while no instance exists yet.
        if (instance == null) {
            synchronized (PreferenceHelper.class) {
                if (instance == null) {
                    instance = new PreferenceHelper();
                }
            }
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    public String getString(String key) {
        // A missing key reads as the empty string rather than null.
        return sharedPreferences.getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        // commit returns whether the write succeeded; that result is dropped here.
        editor.commit();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }
}
