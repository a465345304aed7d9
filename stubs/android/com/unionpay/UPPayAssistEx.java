// Stand-in for the UnionPay SDK's UPPayAssistEx: this build has no UnionPay payment plugin, so no
// payment is started and nothing is paid.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {

    /** Returns -1: the payment plugin is missing, no payment was started and no result will follow. */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return -1;
    }
}
