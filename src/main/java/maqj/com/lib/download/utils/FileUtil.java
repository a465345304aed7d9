/*
 * Checks whether external storage is mounted and whether it has more usable space than a requested
 * number of bytes.
 */
package maqj.com.lib.download.utils;

import android.os.Environment;

public class FileUtil {

    private static final String TAG = "FileUtil";

    public static boolean isSdcardMemonyAvailable(long size) {
        if (!hasSdcard()){
            return false;
        }
        // The comparison is strict, so asking for exactly the free byte count returns false.
        return Environment.getExternalStorageDirectory().getUsableSpace() > size;
    }

    public static boolean hasSdcard() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        } else {
            return false;
        }
    }
}
