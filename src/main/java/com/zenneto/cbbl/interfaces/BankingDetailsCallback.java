/*
 * Two click callbacks passing a clicked account or card number with its position.
 */
package com.zenneto.cbbl.interfaces;

public interface BankingDetailsCallback {
    void accountNumberClick(String accountNumber, int position);
    void cardNumberClick(String cardNumber, int position);
}
