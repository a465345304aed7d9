package maqj.com.lib.download.network;

import maqj.com.lib.download.entity.DownloadInfo;
import maqj.com.lib.download.entity.OnDownloadListener;
import maqj.com.lib.download.entity.OnSizeListener;

public interface DownloadInterface {
    /**
     * Returned by getContentLength when the size is unknown, zero or failed to load, and always
     * when the size goes to a callback instead.
     */
    long TOTAL_ERROR = -1;

    /**
     * 下载文件
     * @param downloadInfo 下载bean
     * @param listener  下载回调
     */
    void download(final DownloadInfo downloadInfo, OnDownloadListener listener);

    /**
     * 暂停下载
     */
    void pause();

    /**
     * 是否暂停
     * @return  是/否
     */
    boolean isPaused();

    /**
     * 获取文件大小
     * @param downloadUrl   文件下载地址
     * @param action    回调
     * @return  文件大小
     */
    long getContentLength(String downloadUrl, OnSizeListener action);
}
