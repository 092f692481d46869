package com.zenneto.cbbl.activity.tuitionFees.pojos;

/**
 * One due month of a school's fees. Sent back as Gson JSON for the months being paid.
 */
public class UnPaidMonth {
    /**
     * The month number (1-12) the fee is due for.
     */
    private int feeName;
    private int year;
    private int amount;

    public UnPaidMonth(int feeName, int year, int amount) {
        this.feeName = feeName;
        this.year = year;
        this.amount = amount;
    }

    public int getFeeName() {
        return feeName;
    }

    public int getYear() {
        return year;
    }

    public int getAmount() {
        return amount;
    }
}
