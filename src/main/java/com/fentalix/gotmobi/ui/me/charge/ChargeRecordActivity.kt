/*
 * Shows the user's charge records: onCreate inflates the view binding, puts a ChargeRecordAdapter
 * on the list and then calls initData. initData makes one request for page 1 with 50 records and
 * hands the items in the response to that adapter. The adapter must be created before initData
 * runs, because the subscriber writes into it.
 */
package com.fentalix.gotmobi.ui.me.charge

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fentalix.gotmobi.databinding.ActivityChargeRecordBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.BaseListResp
import com.fentalix.gotmobi.network.bean.ChargeRecordBean
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import android.view.View
import maqj.com.lib.network.login.LoginType

class ChargeRecordActivity : AppCompatActivity() {
    private lateinit var binding: ActivityChargeRecordBinding
    private lateinit var adapter: ChargeRecordAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChargeRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // OR-ing in the light-status-bar flag keeps the other visibility flags and asks for dark
        // status-bar icons.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        adapter = ChargeRecordAdapter()
        binding.rv.adapter = adapter
        initData()
    }

    private fun initData() {
        Net.userApi
            .chargeRecord(1, 50)
            .compose(RespHelper.handleLogin(this, LoginType.LOGIN_TYPE_CLEAR_HOME_TOP))
            .subscribe(
                object : AbstractNextSubscribe<BaseListResp<ChargeRecordBean>>() {
                    override fun onNext(resp: BaseListResp<ChargeRecordBean>) {
                        // A response without items leaves the adapter's current data as it is,
                        // which is empty on the first load.
                        if (resp.items == null) {
                            return
                        }
                        adapter.setNewData(resp.items)
                    }
                }.handleLoading(binding.titleBar)
                    .snakbarView(binding.titleBar)
            )
    }


}
