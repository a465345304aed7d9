package com.fentalix.gotmobi.alipay;

import java.util.Map;

/**
 * The result map of Alipay's PayTask.payV2, read by its keys resultStatus, result and memo.
 * A resultStatus of "9000" means success.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
