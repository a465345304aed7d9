// Stand-in for the Alipay SDK's PayTask: this build has no Alipay, so every payment or authorisation
// comes back not done, as if the user had cancelled it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "This build has no Alipay: nothing was paid.");
        return result;
    }
}
