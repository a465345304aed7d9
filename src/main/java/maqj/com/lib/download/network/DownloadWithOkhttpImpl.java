/*
 * Downloads a file over HTTP with OkHttp into a local path, resuming from the byte count stored in
 * the DownloadInfo, and can also ask a server for a file's size. download checks the info, adds a
 * range header when bytes were already saved, and enqueues the call. The worker thread's callback
 * then writes the body to the file in 4 KB chunks, updating the info's finished size after each
 * one. Listener callbacks are posted to the main thread through one Handler, so callers get
 * results on the UI thread. pause() sets a volatile flag that the copy loop checks after each
 * read, which stops the loop and cancels the call.
 */
package maqj.com.lib.download.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import maqj.com.lib.download.entity.Config;
import maqj.com.lib.download.entity.DownloadInfo;
import maqj.com.lib.download.entity.OnDownloadListener;
import maqj.com.lib.download.entity.OnSizeListener;
import maqj.com.lib.download.exception.DownloadException;
import maqj.com.lib.download.utils.FileUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Failures reach listeners as DownloadException codes: 1 empty URL, 2 empty save path, 3 not
 * enough storage, 5 non-success HTTP status, 6 network or I/O failure, 7 missing or non-positive
 * length, 10 any other exception.
 */
public class DownloadWithOkhttpImpl implements DownloadInterface {

    private static final String TAG = "maqj.com.lib.download.network.DownloadWithOkhttpImpl";
    /**
     * volatile because pause() is called on the caller's thread while the copy loop reads it on an
     * OkHttp worker thread; only pause() writes it.
     */
    private volatile boolean pause = false;  // 暂停下载标志位

    private OkHttpClient okHttpClient;

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private Handler mHandler;

    public DownloadWithOkhttpImpl() {
        // Takes its retry and timeout settings from a default Config.
        this(new Config());
    }

    public DownloadWithOkhttpImpl(final Config config) {
        OkHttpClient.Builder httpClientBuilder;

        // The connect timeout is read as milliseconds; retryOnConnectionFailure lets OkHttp retry
        // connection problems on its own when the config allows it.
        httpClientBuilder = new OkHttpClient()
                .newBuilder()
                .retryOnConnectionFailure(config.isRetry())
                .connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS);

        okHttpClient = httpClientBuilder.build();

        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public long getContentLength(String downloadUrl, final OnSizeListener action) {
        Request request = new Request.Builder()
                .url(downloadUrl)
                .build();
        // Result of the synchronous branch; it stays -1 on any failure.
        long length = -1;
        // With no listener the request runs with execute(), blocking the calling thread until the
        // response arrives.
        if (null == action) {
            try {

                Response response = okHttpClient.newCall(request).execute();
                if (response != null && response.isSuccessful()) {
                    // contentLength is -1 when the server sends no length, and a zero is turned
                    // into -1 below, so this branch returns only a positive size or -1.
                    length = response.body().contentLength();
                    response.close();
                    if (length == 0) {
                        length = -1;
                    }
                    return length;
                }
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // With a listener the call is enqueued and this method returns TOTAL_ERROR at once;
            // the real size arrives later through onAction or onError on the main thread.
            try {
                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                action.onError(new DownloadException(6, "获取文件大小失败1! [" + e.getMessage() + "]", e.getCause()));
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            if (response != null && response.isSuccessful() && null != response.body()) {
                                // The size is read before close so it survives the connection
                                // being released ahead of the main-thread post.
                                final long size = response.body().contentLength();
                                response.close();
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Both zero and -1 (unknown length) go to onError with
                                        // code 7.
                                        if (size > 0) {
                                            action.onAction(size);
                                        } else
                                            action.onError(new DownloadException(7, "获取文件大小为0，请重试"));

                                    }
                                });
                            } else {
                                if (response != null && response.body() != null) {
                                    response.body().close();
                                }
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        action.onError(new DownloadException(6, "获取文件大小失败2!"));
                                    }
                                });
                            }
                        } catch (final Exception e) {
                            e.printStackTrace();
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    action.onError(new DownloadException(6, "获取文件大小失败3! [" + e.getMessage() + "]", e.getCause()));
                                }
                            });
                        }


                    }
                });
            } catch (final Exception e) {
                e.printStackTrace();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        action.onError(new DownloadException(6, "获取文件大小失败4! [" + e.getMessage() + "]", e.getCause()));
                    }
                });
            }
        }
        // Reached by the synchronous branch on failure and by every asynchronous call.
        return DownloadInterface.TOTAL_ERROR;
    }

    @Override
    public void download(final DownloadInfo downloadInfo, final OnDownloadListener listener) {

        // Argument checks report through callbackError and return before any network work.
        if (TextUtils.isEmpty(downloadInfo.getUrl())) {
            callbackError(listener, 1, "下载地址错误", null);
            return;
        }

        if (TextUtils.isEmpty(downloadInfo.getFilePath())) {
            callbackError(listener, 2, "保存到sd卡失败", null);
            return;
        }

        // finishedSize is the count of bytes already on disk; length is the full file size known
        // from earlier, for example from getContentLength.
        long startsPosition = downloadInfo.getFinishedSize();
        final long length = downloadInfo.getLength();

        Request.Builder builder = new Request.Builder();

        if (startsPosition > 0) { // 断点续传
            // A resume needs the known total to build the range end, so a missing length fails
            // with code 7 instead of sending a request.
            if (length <= 0) {
                callbackError(listener, 7, "获取文件大小失败,请重试!", null);
                return;
            }
            // Example: 1000 bytes saved of a 5000-byte file sends RANGE: bytes=1000-5000.
            builder.addHeader("RANGE", "bytes=" + startsPosition + "-" + length);
        }

        builder.url(downloadInfo.getUrl());

        Request request = builder.build();

        // Enqueued, so download returns at once and all file work happens on an OkHttp worker
        // thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                callbackError(listener, 6, "下载失败! [" + e.getMessage() + "]", e.getCause());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream inputStream = null;
                RandomAccessFile savedFile = null;
                // Local copy of the resume point; it is reset to 0 below when the server sends the
                // whole file.
                long finishedSize = downloadInfo.getFinishedSize();
                try {
                    if (null == response) {
                        callbackError(listener, 6, "下载失败! [response is null]", null);
                        return;
                    }
                    long total;
                    if (response.isSuccessful()) {
                        File file = new File(downloadInfo.getFilePath());

                        if (!file.getParentFile().exists()) {
                            if (!file.getParentFile().mkdirs())
                                file.getParentFile().createNewFile();
                        }

                        // "rwd" makes each write of file content go to storage synchronously, so
                        // bytes counted in finishedSize have been written through.
                        savedFile = new RandomAccessFile(file, "rwd");

                        // Only a 206 reply continues the saved bytes. Any other success carries
                        // the whole file (no range was sent, or the server ignored it), so the
                        // file starts again from 0 instead of getting it after the saved bytes.
                        if (response.code() != 206) {
                            finishedSize = 0;
                            downloadInfo.setFinishedSize(0);
                            savedFile.setLength(0);
                        }

                        if (null == response.body()) {
                            callbackError(listener, 7, "获取文件长度失败! [response.body() is null]", null);
                            return;
                        }
                        long contentLength = response.body().contentLength(); // 本次增加的总量

                        // A body with no declared length (-1) or an empty one ends with code 7,
                        // because progress divides by total.
                        if (contentLength > 0) {
                            // Example: resuming with 1000 bytes saved and a 206 body of 4000 gives
                            // total 5000; after a reset the saved part is 0 and total equals the
                            // body length.
                            total = contentLength + downloadInfo.getFinishedSize();
                            // The storage check uses the full file size, not only the bytes still
                            // to come.
                            if (!FileUtil.isSdcardMemonyAvailable(total)) {
                                callbackError(listener, 3, "存储空间已满!", null);
                                return;
                            }

                            // Places writes right after the saved bytes, or at 0 after a reset.
                            savedFile.seek(finishedSize);

                            byte[] bytes = new byte[1024 * 4];
                            inputStream = response.body().byteStream();
                            int len;
                            // Each pass reads up to 4 KB; the end-of-stream check runs before the
                            // pause check, so a read that hits the end reports success even if
                            // pause was set.
                            while (true) {
                                len = inputStream.read(bytes);
                                if (len == -1) { // 下载完成
                                    if (null != listener) {
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onDownloadSuccess();
                                            }
                                        });
                                    }
                                    break;
                                }
                                if (pause) { // 下载暂停

                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (null != listener)
                                                listener.onPaused();
                                        }
                                    });
                                    // Cancelling releases the connection; downloadInfo already
                                    // holds every written byte in its finished size, so a later
                                    // download resumes from there with a range request.
                                    call.cancel();

                                    break;
                                }
                                savedFile.write(bytes, 0, len);
                                finishedSize += len;
                                // Example: 2500 of 5000 bytes gives (int)(0.5 * 100) = 50; the
                                // value is captured per chunk because the runnable runs later on
                                // the main thread.
                                final int progress = (int) (finishedSize * 1.0f / total * 100);

                                // Updated after every written chunk, which is what a later resume
                                // and any error handling rely on.
                                downloadInfo.setFinishedSize(finishedSize);
                                if (null != listener) {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The same downloadInfo object is passed each time and
                                            // may have moved further on by the time the runnable
                                            // runs.
                                            listener.onDownloading(progress, downloadInfo);
                                        }
                                    });
                                }
                            }
                        } else {
                            callbackError(listener, 7, "获取文件长度失败!", null);
                        }

                    } else {
                        // Non-2xx statuses, such as 416 for an unusable range, end with code 5
                        // before the file is opened, so the saved bytes stay as they were.
                        callbackError(listener, 5, "下载失败! [response code error " + response.code() + "]", null);
                    }
                } catch (final IOException e) {
                    e.printStackTrace();
                    callbackError(listener, 6, "下载失败! [" + e.getMessage() + "]", e.getCause());
                } catch (final Exception e) {
                    e.printStackTrace();
                    callbackError(listener, 10, "下载失败! [" + e.getMessage() + "]", e.getCause());
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    if (savedFile != null) {
                        try {
                            savedFile.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    if (response != null && response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    /**
     * Posts the failure to the main thread; with a null listener the error is dropped.
     */
    private void callbackError(final OnDownloadListener listener, final int code, final String message, final Throwable throwable) {
        if (listener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDownloadFailed(new DownloadException(code,message,throwable));
                }
            });
        }
    }

    @Override
    public void pause() {
        // Affects only a copy loop already running; the chunk already read when the flag is seen
        // is dropped, not written.
        pause = true;
    }

    @Override
    public boolean isPaused() {
        // Reports the flag only, not whether a download is in progress.
        return pause;
    }
}
