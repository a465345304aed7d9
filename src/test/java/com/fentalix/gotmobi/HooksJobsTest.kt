package com.fentalix.gotmobi

import android.content.Intent
import android.os.Environment
import android.os.Looper
import cn.jpush.android.api.JPushInterface
import com.fentalix.gotmobi.wxapi.WXEntryActivity
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import maqj.com.jiguang.PushOpenEvent
import maqj.com.lib.download.db.CacheWithDb
import maqj.com.lib.download.entity.DownloadInfo
import maqj.com.lib.download.entity.OnDownloadListener
import maqj.com.lib.download.exception.DownloadException
import maqj.com.lib.download.manager.DownloadManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

/** A file server on 127.0.0.1 serving [bytes]: a Range gets 206 unless [ignoreRange]; a path ending "missing" gets 404. */
class FileServer(val bytes: ByteArray, private val ignoreRange: Boolean = false) : AutoCloseable {
    val ranges = CopyOnWriteArrayList<String>()
    /** While set and closed, each body stops after its first half. */
    @Volatile var hold: CountDownLatch? = null
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    init {
        server.executor = Executors.newCachedThreadPool()
        server.createContext("/") { ex ->
            try {
                val range = ex.requestHeaders.getFirst("Range")
                if (range != null) ranges.add(range)
                val m = range?.let { Regex("bytes=(\\d+)-(\\d*)").find(it) }
                when {
                    ex.requestURI.path.endsWith("missing") -> ex.sendResponseHeaders(404, -1)
                    m != null && !ignoreRange -> {
                        val from = m.groupValues[1].toInt()
                        val to = minOf(m.groupValues[2].toIntOrNull() ?: bytes.size, bytes.size - 1)
                        ex.responseHeaders.add("Content-Range", "bytes $from-$to/${bytes.size}")
                        send(ex, 206, bytes.copyOfRange(from, to + 1))
                    }
                    else -> send(ex, 200, bytes)
                }
            } catch (e: IOException) {
                // the client hung up (the size request, or a pause)
            } finally {
                ex.close()
            }
        }
        server.start()
    }

    private fun send(ex: HttpExchange, code: Int, body: ByteArray) {
        ex.sendResponseHeaders(code, body.size.toLong())
        val half = body.size / 2
        ex.responseBody.write(body, 0, half)
        ex.responseBody.flush()
        hold?.await(10, TimeUnit.SECONDS)
        ex.responseBody.write(body, half, body.size - half)
    }

    fun url(name: String) = "http://127.0.0.1:${server.address.port}/$name"

    override fun close() = server.stop(0)
}

/** Records a download's callbacks and whether each ran on the main looper. */
class DownloadRecorder : OnDownloadListener {
    val events = ArrayList<String>()
    var failure: DownloadException? = null
    var finished = 0L
    var offMain = 0

    private fun seen(e: String?) {
        if (Looper.myLooper() != Looper.getMainLooper()) offMain++
        if (e != null) events.add(e)
    }

    override fun onDownloadFailed(tr: DownloadException) { seen("failed"); failure = tr }
    override fun onDownloadSuccess() = seen("success")
    override fun onDownloading(progress: Int, downloadInfo: DownloadInfo) { seen(null); finished = downloadInfo.finishedSize }
    override fun onPaused() = seen("paused")
    override fun onResponseFileSize(downloadInfo: DownloadInfo): Boolean { seen(null); return false }
}

object Downloads {
    private val n = AtomicInteger()

    /** A device with its storage mounted, and a fresh file name on it. */
    fun target(): File {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        return File(Environment.getExternalStorageDirectory(), "download/f${System.nanoTime()}-${n.incrementAndGet()}.bin")
            .also { it.parentFile!!.mkdirs() }
    }

    fun manager(url: String, file: File, rec: DownloadRecorder): DownloadManager =
        DownloadManager.Builder(RuntimeEnvironment.getApplication(), url, file)
            .saveProgressIntervalTime(0).setListener(rec).builder()

    fun row(url: String): DownloadInfo = CacheWithDb().findDownloadedInfoByUrl(RuntimeEnvironment.getApplication(), url)

    /** Starts a download, pauses it halfway, checks the saved progress, then downloads again to the end. */
    fun pauseThenResume(server: FileServer, file: File): DownloadRecorder {
        val url = server.url(file.name)
        val rec = DownloadRecorder()
        val dm = manager(url, file, rec)
        server.hold = CountDownLatch(1)
        dm.download()
        TestSupport.waitFor("some progress") { rec.finished > 0 }
        dm.pause()
        server.hold!!.countDown()
        TestSupport.waitFor("the pause") { "paused" in rec.events }
        val saved = row(url)
        assertEquals(3, saved.status)
        assertTrue(saved.finishedSize in 1 until server.bytes.size)
        assertEquals(saved.finishedSize, file.length())

        dm.download()
        TestSupport.waitFor("the end") { "success" in rec.events || rec.failure != null }
        assertEquals("bytes=${saved.finishedSize}-${server.bytes.size}", server.ranges.last())
        return rec
    }
}

@RunWith(AppTestRunner::class)
class HooksJobsTest {

    private val bytes = Random(11).nextBytes(64 * 1024)

    /** S3: a URL is fetched into the file; progress and status 5 end up in download_info, callbacks on the main looper; a deleted file is fetched again. */
    @Test
    fun s3_downloadsAUrlIntoAFile() = FileServer(bytes).use { server ->
        val file = Downloads.target()
        val url = server.url(file.name)
        val rec = DownloadRecorder()
        val dm = Downloads.manager(url, file, rec)
        dm.download()
        TestSupport.waitFor("the download") { rec.events.isNotEmpty() }

        assertEquals(listOf("success"), rec.events)
        assertArrayEquals(bytes, file.readBytes())
        assertEquals(5, dm.downloadStatus())
        val row = Downloads.row(url)
        assertEquals(5, row.status)
        assertEquals(bytes.size.toLong(), row.length)
        assertEquals(bytes.size.toLong(), row.finishedSize)
        assertEquals(0, rec.offMain)

        // A finished row whose file was deleted is downloaded again, not reported done.
        file.delete()
        val again = DownloadRecorder()
        Downloads.manager(url, file, again).download()
        TestSupport.waitFor("the second download") { again.events.isNotEmpty() }
        assertArrayEquals(bytes, file.readBytes())
    }

    /** S3: a paused download is saved as paused and a later download() resumes it with a Range to the same bytes. */
    @Test
    fun s3_pausedDownloadResumesToTheSameBytes() = FileServer(bytes).use { server ->
        val file = Downloads.target()
        val rec = Downloads.pauseThenResume(server, file)
        assertEquals(listOf("paused", "success"), rec.events)
        assertArrayEquals(bytes, file.readBytes())
        assertEquals(5, Downloads.row(server.url(file.name)).status)
        assertEquals(0, rec.offMain)
    }

    /** S3: a URL the server does not have reports code 6 (size request failed) and status 4; a missing URL builds nothing. */
    @Test
    fun s3_failingUrlReportsItsCode() = FileServer(bytes).use { server ->
        val file = Downloads.target()
        val url = server.url("missing")
        val rec = DownloadRecorder()
        val dm = Downloads.manager(url, file, rec)
        dm.download()
        TestSupport.waitFor("the failure") { rec.failure != null }

        assertEquals(6, rec.failure!!.code)
        assertEquals(4, dm.downloadStatus())
        assertEquals(4, Downloads.row(url).status)
        assertTrue(!file.exists())
        assertNull(DownloadManager.Builder(RuntimeEnvironment.getApplication(), "", file).builder())
    }

    class PushSubscriber {
        val got = ArrayList<PushOpenEvent>()
        @Subscribe fun on(e: PushOpenEvent) { got.add(e) }
    }

    /**
     * S4: a notification-opened broadcast reaches MyPushReceiver, which posts PushOpenEvent with its extras;
     * signed in, the Me page sets the JPush alias to the account's uid.
     */
    @Test
    fun s4_openedNotificationIsPostedAsPushOpenEvent() {
        val app = RuntimeEnvironment.getApplication()
        val phone = TestSupport.newAccount()
        TestSupport.login(phone)
        MoneySteps.mePage()
        val uid = synchronized(TestSupport.server) { TestSupport.server.user(phone).uid }
        val jpush = app.getSharedPreferences("jpush", android.content.Context.MODE_PRIVATE)
        TestSupport.waitFor("the alias") { jpush.getString("alias", null) == uid }

        val sub = PushSubscriber()
        EventBus.getDefault().register(sub)
        try {
            val extras = """{"type":"order","id":"42"}"""
            app.sendBroadcast(Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(app.packageName).setPackage(app.packageName)
                .putExtra(JPushInterface.EXTRA_TITLE, "gotmobi")
                .putExtra(JPushInterface.EXTRA_EXTRA, extras))
            TestSupport.idle()
            assertEquals(listOf(PushOpenEvent(extras)), sub.got)
        } finally {
            EventBus.getDefault().unregister(sub)
        }
    }

    /** S5: WXEntryActivity handed a mini-program response by the SDK finishes. */
    @Test
    fun s5_wxEntryFinishesAfterAResponse() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java, Intent(app, WXEntryActivity::class.java)).setup().get()
        val resp = WXLaunchMiniProgram.Resp()
        resp.errCode = BaseResp.ErrCode.ERR_OK
        resp.extMsg = "paid"
        activity.onResp(resp)
        assertTrue(activity.isFinishing)
    }
}
