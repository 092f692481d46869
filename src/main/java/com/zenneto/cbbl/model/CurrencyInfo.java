package com.zenneto.cbbl.model;

/**
 * A currency of the QR screens, with field names as the getters give them (Gson can fill it).
 */
public class CurrencyInfo {
    private String currency_code;
    private String currency_name;
    private String currency_code_alpha;
    private String country_name;

    public String getCurrency_code() {
        return currency_code;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public String getCurrency_code_alpha() {
        return currency_code_alpha;
    }

    public String getCountry_name() {
        return country_name;
    }
}
