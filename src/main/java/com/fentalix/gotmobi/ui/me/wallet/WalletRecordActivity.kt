/*
 * Lists the user's wallet records. On create it sets up the adapter and makes one request; when
 * that request succeeds, the returned record list replaces the adapter's data. There is no paging
 * or refresh beyond this single call.
 */
package com.fentalix.gotmobi.ui.me.wallet

import android.os.Bundle
import android.view.View
import com.fentalix.gotmobi.databinding.ActivityChargeRecordBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.WalletRecordResp
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import androidx.appcompat.app.AppCompatActivity
import maqj.com.lib.network.login.LoginType

class WalletRecordActivity : AppCompatActivity() {

    private lateinit var adapter:WalletRecordAdapter
    private lateinit var binding:ActivityChargeRecordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChargeRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Sets the title bar text to "流水记录".
        binding.titleBar.setTitle("流水记录")

        // The adapter must exist before initData, because onNext writes into it.
        adapter = WalletRecordAdapter()
        binding.rv.adapter = adapter

        initData()
    }

    private fun initData() {
        // The arguments 1 and 100 are fixed, so at most that single response is ever shown.
        Net.userApi.walletRecord(1,100)
                .compose(RespHelper.handleLogin(this, LoginType.LOGIN_TYPE_CLEAR_HOME_TOP))
                .subscribe(object : AbstractNextSubscribe<WalletRecordResp>() {
                    override fun onNext(resp: WalletRecordResp) {
                        val records = resp.record
                        // A null list leaves the adapter empty instead of passing null to
                        // setNewData.
                        if (records == null){
                            return
                        }
                        adapter.setNewData(records)

                    }

                }.handleLoading(binding.titleBar).snakbarView(binding.titleBar))
    }


}
