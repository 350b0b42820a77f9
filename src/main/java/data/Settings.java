/*
 * Process-wide singleton over PreferenceHelper. The hide-ads flag is read from preferences on
 * every call, not cached, and reads false until it is first set.
 */
package data;

import app.codec.PreferenceHelper;

/**
 * The user's choice to hide ads.
 */
public class Settings {
    private static final Settings instance = new Settings();

    public static Settings getInstance() {
        return instance;
    }

    public boolean isHideAds() {
        return PreferenceHelper.getInstance().getBoolean("hide_ads", false);
    }

    public void setHideAds(boolean hideAds) {
        PreferenceHelper.getInstance().putBoolean("hide_ads", hideAds);
    }
}
