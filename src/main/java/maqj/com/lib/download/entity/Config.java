/*
 * Holds the tuning values for one download: connect timeout, retry flag and progress-save
 * interval. The Builder in DownloadManager fills them in.
 */
package maqj.com.lib.download.entity;

import android.os.Environment;

/**
 * Config the download param
 */
public class Config {

    private int connectTimeout;
    private boolean retry = true;
    /**
     * DownloadManager.onDownloading compares the elapsed milliseconds against this value before
     * saving progress.
     */
    private int saveProgressIntervalTime;

    public static final String METHOD = "GET";
    /**
     * Computed once, when the class loads, from the external storage root.
     */
    public static final String DOWNLOAD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sampleapp/download/";


    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }


    public boolean isRetry() {
        return retry;
    }

    public void retry(boolean retry) {
        this.retry = retry;
    }

    public int getSaveProgressInteravlTime() {
        return saveProgressIntervalTime;
    }

    public void saveProgressIntervalTime(int saveProgressIntervalTime) {
        this.saveProgressIntervalTime = saveProgressIntervalTime;
    }
}
