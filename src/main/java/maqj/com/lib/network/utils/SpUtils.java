package maqj.com.lib.network.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the app's SharedPreferences.
 */
public class SpUtils {
    private static final String FILE_NAME = "sp_data";
    private static final String KEY_USER_INFO = "user_info";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, null);
    }

    /**
     * Drops the cached user ("user_info") that the screens write after each profile load.
     */
    public static void removeUserInfo(Context context) {
        sp(context).edit().remove(KEY_USER_INFO).apply();
    }
}
