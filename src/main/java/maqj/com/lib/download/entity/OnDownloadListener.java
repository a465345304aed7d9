package maqj.com.lib.download.entity;

import maqj.com.lib.download.exception.DownloadException;

/**
 * the callback about the download
 */
public interface OnDownloadListener {
    /**
     * download error
     * @param tr  error message
     */
    void onDownloadFailed(DownloadException tr);

    /**
     * download success
     */
    void onDownloadSuccess();

    /**
     * the progress report
     * @param progress the download progress
     */
    void onDownloading(int progress, DownloadInfo downloadInfo);

    /**
     * download paused
     */
    void onPaused();

    /**
     *
     * @return whether to interrupt execution
     */
    boolean onResponseFileSize(DownloadInfo downloadInfo);
}
