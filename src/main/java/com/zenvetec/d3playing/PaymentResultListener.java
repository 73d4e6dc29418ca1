/*
 * Callback pair for a payment outcome: an id on success, or a code and description on error.
 */
package com.zenvetec.d3playing;

public interface PaymentResultListener{
    void onPaymentSuccess(String paymentId);
    void onPaymentError(int errorCode, String errorDescription);
}
