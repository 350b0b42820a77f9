package user;

import app.codec.PreferenceHelper;

/**
 * The reader's gender, kept as the "sex" preference ("girl" for female) that the main screen
 * sets on the first run.
 */
public class UserManager {
    private static final UserManager instance = new UserManager();

    public static UserManager getInstance() {
        return instance;
    }

    public boolean isFemale() {
        return "girl".equals(PreferenceHelper.getInstance().getString("sex"));
    }

    public void setFemale(boolean female) {
        PreferenceHelper.getInstance().putString("sex", female ? "girl" : "boy");
    }
}
