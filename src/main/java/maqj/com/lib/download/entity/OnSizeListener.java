package maqj.com.lib.download.entity;

import maqj.com.lib.download.exception.DownloadException;

/**
 * response file size request's listener
 */
public interface OnSizeListener {


    /**
     * DownloadManager compares this value with the stored length to decide whether progress must
     * restart.
     */
    void onAction(long contentLength);

    void onError(DownloadException e);
}
