/*
 * Filesystem helpers over java.io.File: recursive delete and size, file and directory creation,
 * choosing a cache directory, and formatting byte counts for display. deleteFile and getFileSize
 * both walk a directory tree depth first, handling each child before the parent. createFile relies
 * on createDir to build missing parent directories before it creates the empty file. deleteFile
 * and createFile are synchronized on the class, so calls to them do not interleave.
 */
package app.codec;

import android.os.Environment;

import com.zentetec.freebookstore.App;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

public class FileUtils {

    /**
     * Children are deleted before the directory itself, because File.delete fails on a non-empty
     * directory; a missing path returns without doing anything.
     */
    public static synchronized void deleteFile(String fileName) {
        File file = new File(fileName);
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File f : files) {
                deleteFile(f.getPath());
            }
        }
        file.delete();
    }

    /**
     * Prefers the app's external cache directory when external storage is mounted or built in. It
     * falls back to the internal cache directory otherwise, or when getExternalCacheDir returns
     * null.
     */
    public static String getCachePath() {
        File file;
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()){
            file = App.getInstance().getExternalCacheDir();
            if (file != null){
                return file.getPath();
            }
        }
        file = App.getInstance().getCacheDir();
        return file.getPath();
    }

    /**
     * Sums the lengths of regular files under a directory recursively; a missing path counts as 0.
     */
    public static long getFileSize(File file) {
        if (file.exists()){
            if (file.isDirectory()){
                long length = 0;
                File []files = file.listFiles();
                for (File file1 : files) {
                    length += getFileSize(file1);
                }
                return length;
            }
            return file.length();
        }
        return 0;
    }

    public static synchronized File createFile(String filePath) {
        File file = new File(filePath);
        try {
            if (!file.exists()) {
                String parentPath = file.getParent();
                FileUtils.createDir(parentPath);
                // Parent directories are made first so createNewFile does not fail on a missing
                // parent; an IOException is only printed, and the File is returned whether or not
                // it exists on disk.
                file.createNewFile();
            }
        } catch (IOException io) {
            io.printStackTrace();
        }
        return file;
    }

    /**
     * 转换文件大小
     */
    public static String formatSize(long fileSize) {

        String fileSizeString = "";
        if (fileSize <= 0){
            fileSizeString = "0";
        } else {
            final String[] units = new String[] { "b", "kb", "M", "G", "T" };
            // Picks the power of 1024 as the floor of log base 1024. For 1536 the log is about
            // 1.06, giving group 1, and 1536/1024 = 1.5 formats as "1.5 kb"; for 1023 it is group
            // 0 and "1,023 b".
            int digitGroups = (int) (Math.log10(fileSize)/Math.log10(1024));
            fileSizeString = new DecimalFormat("#,##0.##").format(fileSize / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
        }
        return fileSizeString;
    }

    public static File createDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdirs also creates any missing ancestors; its result is not checked.
            dir.mkdirs();
        }
        return dir;
    }
}
