/*
 * Opens the local "download" SQLite database and creates its single download_info table.
 * getInstance lazily builds one shared helper, and every later call returns that same helper.
 */
package maqj.com.lib.download.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * database helper
 */

public class DownloadDbHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "download";
    private static final int DB_VERSION = 1;

    public static final String TABLE_NAME_DOWNLOAD_INFO = "download_info";

    private static DownloadDbHelper instance;

    public static DownloadDbHelper getInstance(Context mContext) {
        if(instance == null) {
            // The context passed on later calls is ignored once the instance exists.
            instance = new DownloadDbHelper(mContext, DB_NAME, null, DB_VERSION);
        }
        return instance;
    }

    private DownloadDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                             int version) {
        super(context, name, factory, version, null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created. _id autoincrements, and url,
        // file_path and create_time must be non-null.
        db.execSQL("CREATE TABLE " + TABLE_NAME_DOWNLOAD_INFO + " (_id integer PRIMARY KEY AUTOINCREMENT " +
                "NOT NULL," +
                "url varchar(255) NOT NULL," +
                "file_path varchar(255) NOT NULL," +
                "length integer," +
                "finished_size integer," +
                "status integer," +
                "version varchar(50)," +
                "create_time varchar(25) NOT NULL," +
                "update_time varchar(25)" +
                ");");
    }


    /**
     * With version 1 and an empty body, the schema is never changed after creation.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
