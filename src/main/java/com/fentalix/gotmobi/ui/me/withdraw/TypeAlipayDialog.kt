/*
 * Centered popup that collects an Alipay account and a payee name and hands them to an
 * AccountAction. The views are bound in onCreate, so setDefInfo works only after the popup has
 * been created. The confirm button checks both fields before it calls the action.
 */
package com.fentalix.gotmobi.ui.me.withdraw

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.fentalix.gotmobi.R

import maqj.com.lib.network.utils.SnackbarUtils

class TypeAlipayDialog(val mContext: Activity) : CenterPopupView(mContext) {

    private lateinit var accountEt: EditText
    private lateinit var nameEt: EditText
    private lateinit var sureTv: TextView

    private var action: AccountAction? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_alipay_info
    }

    /**
     * Fills in only non-empty values and leaves the field unchanged otherwise. The lateinit fields
     * throw if this runs before onCreate.
     */
    fun setDefInfo(accountStr: String?, nameStr: String?) {
        if (!TextUtils.isEmpty(accountStr)){
            accountEt.setText(accountStr)
        }
        if (!TextUtils.isEmpty(nameStr)){
            nameEt.setText(nameStr)
        }
    }

    fun setSureAction(action: AccountAction) {
        this.action = action
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.closeIv).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.cancelTv).setOnClickListener {
            dismiss()
        }
        accountEt = findViewById(R.id.accountEt)
        nameEt = findViewById(R.id.nameEt)
        sureTv = findViewById(R.id.sureTv)

        // Checks the account first, then the name, and the first empty field shows a snackbar at
        // the top and stops. Whitespace-only input passes. The popup stays open after the action
        // runs, and nothing happens if no action was set.
        sureTv.setOnClickListener {
            if (accountEt.text.isNullOrEmpty()) {
                SnackbarUtils.Long(sureTv, "请输入支付宝账号")
                    .gravityFrameLayout(Gravity.TOP)
                    .danger().show()
                return@setOnClickListener
            }
            if (nameEt.text.isNullOrEmpty()) {
                SnackbarUtils.Long(sureTv, "请输入收款人姓名")
                    .gravityFrameLayout(Gravity.TOP)
                    .danger().show()
                return@setOnClickListener
            }
            action?.call(accountEt.text.toString(), nameEt.text.toString())
        }
    }


}
