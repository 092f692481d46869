package com.zenneto.cbbl.activity.dynamicBillPayment;

/**
 * A spinner choice: the key sent to the server and the value shown.
 */
public class SpinnerCommonElement {
    private String key;
    private String value;

    public SpinnerCommonElement(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
