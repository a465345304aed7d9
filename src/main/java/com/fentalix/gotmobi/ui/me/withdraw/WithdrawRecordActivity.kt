/*
 * Shows the user's withdrawal history as a list: onCreate attaches a new WithdrawRecordAdapter to
 * the recycler view, then initData fetches the records once and hands them to it. The request
 * passes 1 and 50 and is never repeated, so no later records are loaded while the screen is open.
 */
package com.fentalix.gotmobi.ui.me.withdraw

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fentalix.gotmobi.databinding.ActivityWithdrawRecordBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.BaseListResp
import com.fentalix.gotmobi.network.bean.WithdrawRecordBean
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.login.LoginType

/**  提现记录 */
class WithdrawRecordActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWithdrawRecordBinding
    private lateinit var adapter: WithdrawRecordAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        adapter = WithdrawRecordAdapter()
        binding.rv.adapter = adapter

        initData()
    }

    private fun initData() {
        // Unlike the withdraw screen, which uses handleStatus, this response goes through
        // handleLogin with this activity and LOGIN_TYPE_CLEAR_HOME_TOP.
        Net.userApi.withdrawRecord(1, 50)
            .compose(RespHelper.handleLogin(this, LoginType.LOGIN_TYPE_CLEAR_HOME_TOP))
            .subscribe(object : AbstractNextSubscribe<BaseListResp<WithdrawRecordBean>>() {
                override fun onNext(resp: BaseListResp<WithdrawRecordBean>) {
                    // A response with null items leaves the adapter's data unchanged, and
                    // otherwise setNewData replaces the whole list.
                    if (resp.items == null) {
                        return
                    }
                    adapter.setNewData(resp.items)
                }
            }.handleLoading(binding.titleBar).snakbarView(binding.titleBar))
    }
}
