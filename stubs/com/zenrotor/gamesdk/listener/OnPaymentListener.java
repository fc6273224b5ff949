/*
 * Stand-in: a listener of the game SDK (com.zenrotor.gamesdk), which is not here.
 */
package com.zenrotor.gamesdk.listener;

import com.zenrotor.gamesdk.model.PaymentCallbackInfo;
import com.zenrotor.gamesdk.model.PaymentErrorMsg;

public interface OnPaymentListener {
    void paymentError(PaymentErrorMsg paymentErrorMsg);

    void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo);
}
