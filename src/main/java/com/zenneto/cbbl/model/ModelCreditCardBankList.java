package com.zenneto.cbbl.model;

/**
 * A bank that accepts card payments, with the routing number used for it.
 */
public class ModelCreditCardBankList {
    private String bankName;
    private String routingNumber;

    public ModelCreditCardBankList(String bankName, String routingNumber) {
        this.bankName = bankName;
        this.routingNumber = routingNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }
}
