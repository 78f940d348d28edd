/* Stand-in: the channel SDK com.quicksdk, only what the adapter calls. */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.UUID;

/** Billing stand-in: no order is paid unless a test's own call has set it to answer paid. */
public class Payment {
    private static final Payment INSTANCE = new Payment();
    private boolean answerPaid;

    public static Payment getInstance() { return INSTANCE; }

    /** For a test's own call only. */
    public void setAnswerPaid(boolean answerPaid) { this.answerPaid = answerPaid; }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.i(Platform.TAG, "pay " + orderInfo + " " + roleInfo);
        if (answerPaid) {
            Platform.getInstance().payNotifier.onSuccess(UUID.randomUUID().toString(),
                    orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
        } else {
            Platform.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), "unpaid", "Payment.pay");
        }
    }
}
