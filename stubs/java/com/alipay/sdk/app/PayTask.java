// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, not served by any registry; billing):
// no Alipay app or payment page exists here, so payV2 answers that the user did not pay
// (resultStatus "6001"). Only a test's own call to setAnswerPaid(true) makes it answer paid ("9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean sAnswerPaid = false;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether payV2 answers paid; off by default. */
    public static void setAnswerPaid(boolean paid) {
        sAnswerPaid = paid;
    }

    /** Pays the signed order; called on a worker thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (sAnswerPaid) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        result.put("result", "");
        return result;
    }
}
