package com.fentalix.gotmobi

import android.content.Intent
import com.fentalix.gotmobi.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import kotlin.random.Random

@RunWith(AppTestRunner::class)
class HooksRulesTest {

    /** S3 (core.md C20): a server that answers a resume's Range with 200 and the whole file still leaves the file intact. */
    @Test
    fun s3_resumeAnsweredWith200StartsTheFileAgain() {
        val bytes = Random(20).nextBytes(48 * 1024)
        FileServer(bytes, ignoreRange = true).use { server ->
            val file = Downloads.target()
            val rec = Downloads.pauseThenResume(server, file)
            assertEquals(listOf("paused", "success"), rec.events)
            assertArrayEquals(bytes, file.readBytes())
            assertEquals(bytes.size.toLong(), Downloads.row(server.url(file.name)).finishedSize)
        }
    }

    /** S5 (core.md C17): a cancelled sign-in response shows its toast and the entry page still closes. */
    @Test
    fun s5_cancelledResponseToastsAndFinishes() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(WXEntryActivity::class.java, Intent(app, WXEntryActivity::class.java)).setup().get()
        val resp = SendAuth.Resp()
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL
        activity.onResp(resp)
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
