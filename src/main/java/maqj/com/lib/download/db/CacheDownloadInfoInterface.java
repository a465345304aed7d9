package maqj.com.lib.download.db;

import android.content.Context;

import maqj.com.lib.download.entity.DownloadInfo;

/**
 * db cache that upload or download info
 */
public interface CacheDownloadInfoInterface {

    /**
     * Sentinel returned by insert and update when the write fails; real row ids from this table
     * are always greater than 0.
     */
    int EXEC_ERROR = -1;

    DownloadInfo findDownloadedInfoById(Context mContext, int id);

    DownloadInfo findDownloadedInfoByUrl(Context mContext, String url);

    /**
     * @return  the inserted id must be greater than 0; if failed return -1;
     */
    int insert(Context mContext, DownloadInfo downloadInfo);


    int update(Context mContext, DownloadInfo downloadInfo);

    void delete(Context mContext, DownloadInfo downloadInfo);
}
