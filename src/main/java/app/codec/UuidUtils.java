/*
 * Device identifier kept in preferences under the key "uuid"; a value is derived only on a call
 * that finds none stored.
 */
package app.codec;

import android.text.TextUtils;

public class UuidUtils {
    /**
     * UUID 首次调用时根据当前时间毫秒数生成并保存
     */
    public static String getUuid() {
        String uuid = PreferenceHelper.getInstance().getString("uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            // The remainder lies in 0..88687199, so the value falls between 10301030 and 98988229;
            // for example, a remainder of 1000 gives "10302030".
            uuid = "" + (int) (10301030 + System.currentTimeMillis() % 88687200);
            PreferenceHelper.getInstance().putString("uuid", uuid);
        }
        return uuid;
    }
}
