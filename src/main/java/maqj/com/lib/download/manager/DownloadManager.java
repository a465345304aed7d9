/*
 * Runs one download, from the database record through the size check to the transfer. The Builder
 * checks its input and builds the DownloadInfo and Config. download() matches these against the
 * stored record for the same URL, asks DownloadWithOkhttpImpl for the content length, and starts
 * the transfer with this manager as its listener. The overridden callbacks set the status, save
 * the record through the cache and pass the event on to the user's listener. downloadInfo is
 * shared state: download() may replace it, and the callbacks then write to that object.
 */
package maqj.com.lib.download.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;

import maqj.com.lib.download.db.CacheDownloadInfoInterface;
import maqj.com.lib.download.db.CacheWithDb;
import maqj.com.lib.download.entity.Config;
import maqj.com.lib.download.entity.DownloadInfo;
import maqj.com.lib.download.entity.OnDownloadListener;
import maqj.com.lib.download.entity.OnSizeListener;
import maqj.com.lib.download.exception.DownloadException;
import maqj.com.lib.download.network.DownloadInterface;
import maqj.com.lib.download.network.DownloadWithOkhttpImpl;

public class DownloadManager implements OnDownloadListener {
    private static final String TAG = DownloadManager.class.getName();

    /**
     * Starts at zero, so the first onDownloading call always saves.
     */
    private long lastSaveTime = 0;

    private DownloadInfo downloadInfo;
    private Config config;
    private OnDownloadListener listener;
    private CacheDownloadInfoInterface cache;//database
    private DownloadInterface download;
    private Context context;
    /**
     * if true,each request the file length size again,if the len is same,continue download,oth,will be reload download same;
     *         false,nothing to do
     */
    private boolean sensitivity;
    /**
     * Runnables posted here run on the main thread; callbacks that are not posted run on whatever
     * thread calls them.
     */
    private Handler mHandler;

    /**
     * Private, so instances come only from Builder.builder().
     */
    private DownloadManager() {
        cache = new CacheWithDb();
        mHandler = new Handler(Looper.getMainLooper());
    }

    private void setContext(Context context) {
        this.context = context;
    }
    private void setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    private void setConfig(Config config) {
        this.config = config;
    }

    private void setListener(OnDownloadListener listener) {
        this.listener = listener;
    }
    private void setSensitivity(boolean sensitivity) {
        this.sensitivity = sensitivity;
    }


    public void download() {
        DownloadInfo infoByDb = cache.findDownloadedInfoByUrl(context,downloadInfo.getUrl());
        File targetFile = new File(downloadInfo.getFilePath());
        // The stored record is reused only if version and file path both match. For example, same
        // URL, version "2" stored and "3" requested falls to the else branch.
        if(infoByDb != null && downloadInfo.getVersion().equals(infoByDb.getVersion())
                && downloadInfo.getFilePath().equals(infoByDb.getFilePath())){
            // status 5: finished
            if(!sensitivity && infoByDb.getStatus() == 5 && targetFile.exists()){
                if(listener != null){
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResponseFileSize(downloadInfo);
                            listener.onDownloadSuccess();
                        }
                    });
                }
                return;
            }

            // From here on, the stored id, length, finished size and status are used. A missing
            // file resets progress so the transfer restarts from byte 0.
            downloadInfo = infoByDb;
            if(!targetFile.exists()){
                downloadInfo.setFinishedSize(0);
            }
        }else {
            if (infoByDb != null) {
                // A record with a different version or path keeps its row id but is overwritten,
                // and any file already at the target path is deleted.
                downloadInfo.setId(infoByDb.getId());
                cache.update(context,downloadInfo);
                if (targetFile.exists())
                    targetFile.delete();
            } else {
                // If insert returns -1, the id is not set from it.
                int insertId = cache.insert(context,downloadInfo);
                if (insertId > 0) {
                    downloadInfo.setId(insertId);
                }
                if (targetFile.exists())
                    targetFile.delete();
            }
        }

        // Captured before the size request so the callback can compare the old length with the
        // server's.
        final long fileLength = downloadInfo.getLength();
        download = new DownloadWithOkhttpImpl(config);

        if(downloadInfo.getStatus() == 0) {
            downloadInfo.setStatus(1);
        }

        download.getContentLength(downloadInfo.getUrl(), new OnSizeListener() {
            @Override
            public void onAction(long contentLength) {
                // Reached when sensitivity is on or the record was resumed: an unchanged size,
                // status 5 and an existing file mean nothing needs to be downloaded.
                if(fileLength > 0 && fileLength == contentLength && downloadInfo.getStatus() == 5
                        && targetFile.exists()){
                    if(listener != null){
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onResponseFileSize(downloadInfo);
                                listener.onDownloadSuccess();
                            }
                        });
                    }
                    return;
                }

                // For example, stored length 1000 and server length 1200: the size changed, so
                // saved progress is dropped and the transfer restarts.
                if(fileLength > 0 && fileLength != contentLength){
                    downloadInfo.setFinishedSize(0);
                }

                downloadInfo.setLength(contentLength);
                downloadInfo.setStatus(2);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A listener that returns true stops here: the record is not saved and no
                        // transfer starts.
                        if (listener == null
                                || !listener.onResponseFileSize(downloadInfo)) {
                            cache.update(context,downloadInfo);
                            // Passing this manager routes network callbacks through the overrides
                            // below, which save the status before forwarding it.
                            download.download(downloadInfo, DownloadManager.this);
                        }
                    }
                });
            }

            @Override
            public void onError(DownloadException e) {
                final DownloadException exception = e;
                // Through this manager, so a failed size request is saved as status 4 too.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onDownloadFailed(exception);
                    }
                });
            }
        });
    }

    public void pause(){
        // Does nothing until download() has created the downloader.
        if(download != null)
            download.pause();
    }

    public int downloadStatus() {
        // After download() this may be the stored record's status rather than the builder's.
        return downloadInfo.getStatus();
    }


    /**
     * add database
     */
    @Override
    @Deprecated
    public void onDownloading(int progress, DownloadInfo downloadInfo) {
        long currentThread = System.currentTimeMillis();
        long intervalTime = currentThread - lastSaveTime ;
        // Throttles saves. With a 1000 ms interval and a last save at 5000, a call at 5600 is
        // skipped unless the download is complete, and a call at 6100 saves. The parameter hides
        // the field, so the object passed in is the one saved.
        if(intervalTime > config.getSaveProgressInteravlTime()
                || (downloadInfo.getLength() <= downloadInfo.getFinishedSize())) {
            cache.update(context,downloadInfo);
            if(listener != null)
                listener.onDownloading(progress,downloadInfo);
            lastSaveTime = currentThread;
        }
    }

    @Override
    @Deprecated
    public void onPaused() {
        // Status 3 is saved before the user's listener hears of the pause.
        downloadInfo.setStatus(3);
        cache.update(context,downloadInfo);
        if(listener != null)
            listener.onPaused();
    }

    @Override
    @Deprecated
    public void onDownloadSuccess() {
        // Status 5 is what download() checks later to skip a repeat download.
        downloadInfo.setStatus(5);
        cache.update(context,downloadInfo);
        if(listener != null)
            listener.onDownloadSuccess();
    }

    @Override
    @Deprecated
    public void onDownloadFailed(DownloadException e) {
        // Status 4 is saved before the user's listener gets the error.
        downloadInfo.setStatus(4);
        cache.update(context,downloadInfo);
        if(listener != null)
            listener.onDownloadFailed(e);
    }

    @Override
    @Deprecated
    public boolean onResponseFileSize(DownloadInfo downloadInfo) {
        // Always false, meaning by the interface contract that execution is not interrupted.
        return false;
    }

    public static class Builder{
        private String url;
        private String saveFilePath;
        private String version = "";
        /**
         * Defaults: 30000 ms connect timeout, retry on, progress saved at most once every 1000 ms,
         * empty version.
         */
        private int connectTimeOut = 30 * 1000;
        private boolean retry = true;
        private int saveProgressTime = 1000;
        private Context context;
        private OnDownloadListener listener;
        private boolean sensitivity;

        public Builder(Context context, String url, File saveFile) {
            this.url = url;
            this.context = context;
            // A null File throws NullPointerException here.
            this.saveFilePath = saveFile.getPath();
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder filePath(File saveFile) {
            this.saveFilePath = saveFile.getPath();
            return this;
        }

        public Builder version(String version) {
            this.version = version;
            return this;
        }

        public Builder connectTimeOut(int connectTimeOut) {
            this.connectTimeOut = connectTimeOut;
            return this;
        }

        public Builder retry(boolean retry) {
            this.retry = retry;
            return this;
        }

        public Builder saveProgressIntervalTime(int saveProgressTime) {
            this.saveProgressTime = saveProgressTime;
            return this;
        }

        public Builder sensitivity(boolean sensitivity) {
            this.sensitivity = sensitivity;
            return this;
        }

        public Builder setListener(OnDownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public DownloadManager builder() {
            // Returns null instead of throwing, so callers must check the result before calling
            // download().
            if (context == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(saveFilePath)) {
                return null;
            }

            DownloadInfo downloadInfo = new DownloadInfo();
            downloadInfo.setUrl(url);
            downloadInfo.setFilePath(saveFilePath);
            downloadInfo.setVersion(version);

            Config config = new Config();
            config.setConnectTimeout(connectTimeOut);
            config.retry(retry);
            config.saveProgressIntervalTime(saveProgressTime);

            DownloadManager downloadManager = new DownloadManager();
            // Stores the application context, not the one passed in.
            downloadManager.setContext(context.getApplicationContext());
            downloadManager.setConfig(config);
            downloadManager.setDownloadInfo(downloadInfo);
            downloadManager.setSensitivity(sensitivity);
            downloadManager.setListener(listener);

            return downloadManager;
        }

    }

}
