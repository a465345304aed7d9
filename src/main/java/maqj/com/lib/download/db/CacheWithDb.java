/*
 * Stores and reads DownloadInfo records in the download_info SQLite table through the shared
 * DownloadDbHelper. Lookups by id or URL turn a cursor row back into an object with
 * initDownloadInfo. Insert and update bind the same fields by position, using the column names in
 * COLUMENS_DOWNLOAD, and delete removes a row by id or, failing that, by URL. Each public method
 * catches every exception, prints it and returns null, -1 or nothing instead of throwing.
 */
package maqj.com.lib.download.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import maqj.com.lib.download.entity.DownloadInfo;
import maqj.com.lib.download.utils.TimeFormatUtil;

/**
 * db cache
 */

public class CacheWithDb implements CacheDownloadInfoInterface {

    /**
     * Order matters: insert and update pick names by index, and index 0 (_id) is left out of
     * insert so SQLite assigns it.
     */
    public static final String[] COLUMENS_DOWNLOAD = {"_id","url","file_path","length","finished_size","status",
            "version","create_time","update_time"};

    public CacheWithDb() {
    }


    @Override
    public DownloadInfo findDownloadedInfoById(Context mContext, int id) {
        // Zero is not rejected here, so id 0 still runs a query.
        if (id < 0) {
            return null;
        }
        try {
            DownloadDbHelper daoHelper = DownloadDbHelper.getInstance(mContext);
            SQLiteDatabase db = daoHelper.getReadableDatabase();
            Cursor cursor = db.query(DownloadDbHelper.TABLE_NAME_DOWNLOAD_INFO, COLUMENS_DOWNLOAD, "_id=?", new String[]{id+""}, null, null, null);
            DownloadInfo info = null;
            // If several rows match, the last one read wins and earlier ones are dropped.
            while (cursor.moveToNext()) {
                info = initDownloadInfo(cursor);
            }
            cursor.close();
            return info;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public DownloadInfo findDownloadedInfoByUrl(Context mContext, String url)  {
        try {
            if(TextUtils.isEmpty(url)){
                return null;
            }
            DownloadDbHelper dataHelper = DownloadDbHelper.getInstance(mContext);
            SQLiteDatabase db = dataHelper.getReadableDatabase();
            // The schema puts no UNIQUE constraint on url, so more than one row can share a URL;
            // only the last row read is returned.
            Cursor cursor = db.query(DownloadDbHelper.TABLE_NAME_DOWNLOAD_INFO, COLUMENS_DOWNLOAD, "url=?", new String[]{url}, null, null, null);
            DownloadInfo info = null;
            while(cursor.moveToNext()){
                info = initDownloadInfo(cursor);
            }
            cursor.close();
            return info;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int insert(Context mContext, DownloadInfo downloadInfo)  {
        if(downloadInfo == null) {
            return -1;
        }
        try {
            // Writes the timestamps into the caller's object, so after insert it carries the new
            // create time and an empty update time.
            downloadInfo.setCreateTime(TimeFormatUtil.getCurrentTime());
            downloadInfo.setUpdateTime("");
            DownloadDbHelper dbHelper = DownloadDbHelper.getInstance(mContext);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            String sqlInsert = "INSERT INTO " + DownloadDbHelper.TABLE_NAME_DOWNLOAD_INFO + " ("+ COLUMENS_DOWNLOAD[1] +","+COLUMENS_DOWNLOAD[2]+
                    ","+ COLUMENS_DOWNLOAD[3] +","+ COLUMENS_DOWNLOAD[4] +","+ COLUMENS_DOWNLOAD[5]+","+ COLUMENS_DOWNLOAD[6] +","+
                    COLUMENS_DOWNLOAD[7] +"," + COLUMENS_DOWNLOAD[8] +") VALUES(?,?,?,?,?,?,?,?);";
            db.execSQL(sqlInsert, new Object[]{downloadInfo.getUrl(),downloadInfo.getFilePath(),downloadInfo.getLength(),
                    downloadInfo.getFinishedSize(),downloadInfo.getStatus(),downloadInfo.getVersion(),downloadInfo.getCreateTime(),
                    downloadInfo.getUpdateTime()});
            // The query returns the same rowid on every table row, so only the first row is read;
            // on an empty cursor the result stays -1.
            Cursor cursor = db.rawQuery("SELECT last_insert_rowid() from " + DownloadDbHelper.TABLE_NAME_DOWNLOAD_INFO +";", null);
            int id = -1;
            if (cursor.moveToFirst()) {
                id =  cursor.getInt(0);
            }
            cursor.close();
            return id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }


    @Override
    public int update(Context mContext,DownloadInfo downloadInfo) {
        try {
            // Ids of zero or below are refused without touching the database, so insert must have
            // succeeded before update does anything.
            if(downloadInfo == null || downloadInfo.getId() <= 0) {
                return EXEC_ERROR;
            }
            downloadInfo.setUpdateTime(TimeFormatUtil.getCurrentTime());
            DownloadDbHelper dataHelper = DownloadDbHelper.getInstance(mContext);
            SQLiteDatabase db = dataHelper.getWritableDatabase();
            // create_time (index 7) is left out of SET, so the value written by insert stays.
            String sql = "UPDATE " + DownloadDbHelper.TABLE_NAME_DOWNLOAD_INFO + " SET "+ COLUMENS_DOWNLOAD[1]+"=?,"+
                    COLUMENS_DOWNLOAD[2] +"=?,"+ COLUMENS_DOWNLOAD[3] +"=?,"+COLUMENS_DOWNLOAD[4]+"=?,"+
                    COLUMENS_DOWNLOAD[5]+"=?,"+COLUMENS_DOWNLOAD[6]+"=?,"+COLUMENS_DOWNLOAD[8]+"=? WHERE _id=?";
            Object[] bindArgs = new Object[]{downloadInfo.getUrl(), downloadInfo.getFilePath(), downloadInfo.getLength(), downloadInfo.getFinishedSize()
                    ,downloadInfo.getStatus(),downloadInfo.getVersion(),downloadInfo.getUpdateTime(), downloadInfo.getId()};
            db.execSQL(sql, bindArgs);
            // The returned value is the object's own id, not a count of changed rows.
            return downloadInfo.getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return EXEC_ERROR;
    }


    @Override
    public void delete(Context mContext,DownloadInfo downloadInfo) {
        try {
            DownloadDbHelper dataHelper = DownloadDbHelper.getInstance(mContext);
            SQLiteDatabase db = dataHelper.getWritableDatabase();
            // A null argument throws here inside the try and is swallowed by the catch.
            if(downloadInfo.getId() > 0) {
                db.delete(DownloadDbHelper.TABLE_NAME_DOWNLOAD_INFO, "_id=?", new String[]{downloadInfo.getId()+""});
            }else {
                //use url delete
                if (!TextUtils.isEmpty(downloadInfo.getUrl())) {
                    // With no positive id and an empty URL, nothing is deleted.
                    db.delete(DownloadDbHelper.TABLE_NAME_DOWNLOAD_INFO, "url=?", new String[]{downloadInfo.getUrl()});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The cursor must already sit on a row. Columns are found by name, so this works whatever
     * column order the query used.
     */
    private DownloadInfo initDownloadInfo(Cursor cursor){
        DownloadInfo cursorDownloadInfo = new DownloadInfo();
        cursorDownloadInfo.setId(cursor.getInt(cursor.getColumnIndex(COLUMENS_DOWNLOAD[0])));
        cursorDownloadInfo.setUrl(cursor.getString(cursor.getColumnIndex(COLUMENS_DOWNLOAD[1])));
        cursorDownloadInfo.setFilePath(cursor.getString(cursor.getColumnIndex(COLUMENS_DOWNLOAD[2])));
        cursorDownloadInfo.setLength(cursor.getLong(cursor.getColumnIndex(COLUMENS_DOWNLOAD[3])));
        cursorDownloadInfo.setFinishedSize(cursor.getLong(cursor.getColumnIndex(COLUMENS_DOWNLOAD[4])));
        cursorDownloadInfo.setStatus(cursor.getInt(cursor.getColumnIndex(COLUMENS_DOWNLOAD[5])));
        cursorDownloadInfo.setVersion(cursor.getString(cursor.getColumnIndex(COLUMENS_DOWNLOAD[6])));
        cursorDownloadInfo.setCreateTime(cursor.getString(cursor.getColumnIndex(COLUMENS_DOWNLOAD[7])));
        cursorDownloadInfo.setUpdateTime(cursor.getString(cursor.getColumnIndex(COLUMENS_DOWNLOAD[8])));
        return cursorDownloadInfo;
    }
}
