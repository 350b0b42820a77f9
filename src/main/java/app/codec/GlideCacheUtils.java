/*
 * Reports and clears Glide's disk cache. getCacheSize totals the bytes under the parent of Glide's
 * photo cache directory through the recursive getDirSize and renders them with formatSize.
 * clearCacheAsync runs Glide's clearDiskCache on a new thread, because that call does disk work
 * and Glide requires a background thread for it.
 */
package app.codec;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.DecimalFormat;

public class GlideCacheUtils {
    /**
     * Picks the largest unit the size reaches and formats it with two decimals: 1572864 is at
     * least 1 MB, and 1572864/1048576 gives "1.50MB". Below 1024 the raw double is appended, so
     * 512 gives "512.0B".
     */
    private static String formatSize(double fileSize) {
        String fileSizeString = "";
        DecimalFormat df = new DecimalFormat("#.00");
        final double gb = 1024 * 1024 * 1024;
        final double mb = 1024 * 1024;

        if (fileSize >= gb) {
            fileSizeString = df.format(fileSize / gb) + "GB";

        } else if (fileSize >= mb) {
            fileSizeString = df.format(fileSize / mb) + "MB";
        } else if (fileSize >= 1024) {
            fileSizeString = df.format(fileSize / 1024) + "KB";
        } else {
            fileSizeString = fileSize + "B";
        }
        return fileSizeString;
    }

    public static void clearCacheAsync(Context context) {
        new Thread(() -> clearCache(context)).start();
    }

    /**
     * Measures the parent of the directory Glide.getPhotoCacheDir returns, so sibling entries count too. Returns
     * "0B" when that call gives null.
     */
    public static String getCacheSize(Context context) {
        File cacheDir = Glide.getPhotoCacheDir(context);
        if (cacheDir == null) {
            return "0B";
        } else {
            return formatSize(getDirSize(cacheDir.getParentFile()));
        }
    }

    /**
     * Returns 0 for null or a non-directory. Regular files add their length, and each subdirectory
     * adds its own File.length plus the size of its contents.
     */
    private static long getDirSize(File dir) {

        if (dir == null) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return 0;
        }
        long dirSize = 0;
        File[] files = dir.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                dirSize += file.length();
            } else if (file.isDirectory()) {
                dirSize += file.length();
                dirSize += getDirSize(file); // 递归调用继续统计
            }
        }
        return dirSize;
    }

    private static void clearCache(Context context){
        Glide.get(context).clearDiskCache();
    }
}
