/*
 * Plain data holder for one statement row, keeping every value as a string. Three constructors
 * fill different subsets: date, balance, creditDebit and description always, then either
 * fromAccNo, or currency and availBalance, with merchantName optional on top of those. Fields that
 * a constructor skips stay null until their setters are called. isExpanded starts true, while
 * qrtID and disputed can be set only through setters.
 */
package com.zenneto.cbbl.merchant;

public class ShowAccDetailsModel {
    String date;
    String balance;
    String creditDebit;
    /**
     * Capitalised field behind getDescription and setDescription; assignments omit "this." because
     * the parameter name differs in case.
     */
    String Description;
    String currency;
    String availBalance;
    String merchantName;
    String fromAccNo;
    /**
     * A newly built row reports expanded until setExpanded(false) is called.
     */
    private boolean isExpanded = true;
    private String qrtID;

    /**
     * Kept as a string rather than a boolean, and no constructor sets it.
     */
    private String disputed;

    /**
     * Only constructor that sets fromAccNo, which MerchantStatementAdapter displays; currency,
     * availBalance and merchantName stay null.
     */
    public ShowAccDetailsModel(String date, String balance, String creditDebit, String description,String fromAccNo ) {
        this.date = date;
        this.balance = balance;
        this.creditDebit = creditDebit;
        Description = description;
        this.fromAccNo = fromAccNo;
    }
    /**
     * Sets currency and availBalance; fromAccNo and merchantName stay null.
     */
    public ShowAccDetailsModel(String date, String balance, String creditDebit, String description,String currency,
                               String availBalance ) {

        this.date = date;
        this.balance = balance;
        this.creditDebit = creditDebit;
        Description = description;
        this.currency = currency;
        this.availBalance = availBalance;

    }
    /**
     * Same as the six-argument constructor, plus merchantName; fromAccNo stays null.
     */
    public ShowAccDetailsModel(String date, String balance, String creditDebit, String description,String currency,
                               String availBalance, String merchantName ) {

        this.date = date;
        this.balance = balance;
        this.creditDebit = creditDebit;
        Description = description;
        this.currency = currency;
        this.availBalance = availBalance;
        this.merchantName = merchantName;
    }

    public String getFromAccNo() {
        return fromAccNo;
    }

    public void setFromAccNo(String fromAccNo) {
        this.fromAccNo = fromAccNo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCreditDebit() {
        return creditDebit;
    }

    public void setCreditDebit(String creditDebit) {
        this.creditDebit = creditDebit;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getAvailBalance() {
        return availBalance;
    }

    public void setAvailBalance(String availBalance) {
        this.availBalance = availBalance;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public String getQrtID() {
        return qrtID;
    }

    public void setQrtID(String qrtID) {
        this.qrtID = qrtID;
    }

    public String getDisputed() {
        return disputed;
    }

    public void setDisputed(String disputed) {
        this.disputed = disputed;
    }
}
