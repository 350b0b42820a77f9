/*
 * Produces MD5 digests of strings as lowercase hex. md5 builds the 32-character form and md5Short
 * cuts the middle 16 characters out of it; both return null when the MD5 algorithm is unavailable.
 */
package app.codec;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    /**
     * md5(16) security.MessageDigest
     */
    public static String md5Short(String text){
        String md5String = md5(text);
        if (md5String != null){
            // Keeps characters 8 through 23, which are the hex of digest bytes 4 to 11.
            md5String = md5String.substring(8, 24);
        }
        return md5String;
    }

    /**
     * md5(32) security.MessageDigest
     */
    public static String md5(String text) {
        String md5String = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the same text hashes alike only where
            // that charset matches.
            byte[] digest = md.digest(text.getBytes());
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : digest) {
                int i = b & 0xFF;
                // Pads bytes below 16 so each byte gives exactly two hex digits, turning 0x0a into
                // "0a" rather than "a".
                if (i < 16) {
                    stringBuilder.append(0);
                }
                stringBuilder.append(Integer.toHexString(i));
            }
            md5String = stringBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5String;
    }
}
