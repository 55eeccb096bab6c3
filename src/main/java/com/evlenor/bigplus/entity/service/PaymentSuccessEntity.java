/*
 * Holds six strings describing a finished payment. The one constructor sets all of them together,
 * and with no setters they stay fixed afterwards. Amount and time are strings, so any formatting
 * is done before construction.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;

public class PaymentSuccessEntity implements Serializable {
    private String product;
    private String transactionTime;
    private String payType;
    private String transactionNumber;
    private String paymentAmount;
    private String receiptCode;

    /**
     * All six parameters are strings, so the compiler cannot catch a swapped argument. The order
     * is product, time, pay type, transaction number, amount, receipt code.
     */
    public PaymentSuccessEntity(String product, String transactionTime, String payType, String transactionNumber, String paymentAmount, String receiptCode) {
        this.product = product;
        this.transactionTime = transactionTime;
        this.payType = payType;
        this.transactionNumber = transactionNumber;
        this.paymentAmount = paymentAmount;
        this.receiptCode = receiptCode;
    }

    public String getProduct() {
        return product;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public String getPayType() {
        return payType;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getReceiptCode() {
        return receiptCode;
    }
}
