/*
 * Holds one account record that different screens fill to different depths through seven
 * constructors, each setting its own subset of fields. Most string fields start as "", so fields a
 * constructor skips read as empty rather than null. The exceptions are concat and cardType, which
 * default to null. cardType has a getter but no setter, so only the five-argument constructor can
 * set it. productId is set by no constructor and changes only through its setter.
 */
package com.zenneto.cbbl.model;

public class UserAccountInfo {

    private String skyId = "";
    private String accountNo = "";
    private String accountTypeCode = "";
    private String accName = "";
    private String accCurrency = "";
    private String accBranchCode = "";
    private String accBranchName= "";
    private String accId = "";
    private String productId = "";
    private String type = "";
    private String clientId = "";
    private String debit = "";
    private String credit = "";
    /**
     * Unlike the fields above, concat and cardType have no initializer. They stay null unless the
     * four-argument or five-argument constructor sets them, or setConcat is called for concat.
     */
    private String concat;

    private String cardType;



    /**
     * Every string field here is "", except concat and cardType, which are null.
     */
    public UserAccountInfo() {
    }


    public UserAccountInfo(String accountNo) {
        this.accountNo = accountNo;
    }


    public UserAccountInfo(String accountNo, String accBranchName) {
        this.accountNo = accountNo;
        this.accBranchName = accBranchName;
    }


    /**
     * This form and the four-argument one below share the first three parameters. The
     * four-argument form also stores concat, which otherwise stays null.
     */
    public UserAccountInfo(String accountNo, String accName, String accId) {
        this.accountNo = accountNo;
        this.accName = accName;
        this.accId = accId;
    }


    public UserAccountInfo(String accountNo, String accName, String accId, String concat) {
        this.accountNo = accountNo;
        this.accName = accName;
        this.accId = accId;
        this.concat = concat;
    }

    /**
     * The fourth argument goes to accBranchCode and the fifth to cardType. This constructor is the
     * only place cardType can be set.
     */
    public UserAccountInfo(String accountNo, String accName, String accId, String accBranchCode, String cardType ) {
        this.accountNo = accountNo;
        this.accName = accName;
        this.accId = accId;
        this.accBranchCode = accBranchCode;
        this.cardType = cardType;
    }


    /**
     * Here accId comes before accountNo, which is the reverse of the shorter constructors. A call
     * written as (accountNo, accId, ...) compiles and silently stores the two swapped, since every
     * parameter is String.
     */
    public UserAccountInfo(String accId, String accountNo, String accountTypeCode, String accName, String accCurrency, String type, String accBranchCode) {
        this.accId = accId;
        this.accountNo = accountNo;
        this.accountTypeCode = accountTypeCode;
        this.accName = accName;
        this.accCurrency = accCurrency;
        this.type = type;
        this.accBranchCode = accBranchCode;
    }

    /**
     * This form sets every field except productId, concat and cardType. productId stays "" and the
     * other two stay null. Debit and credit are stored as given text, with no numeric check.
     */
    public UserAccountInfo(String skyId, String accId, String accountNo, String accountTypeCode, String accName, String accCurrency, String accBranchCode, String accBranchName, String type, String clientId, String debit, String credit) {
        this.skyId = skyId;
        this.accId = accId;
        this.accountNo = accountNo;
        this.accountTypeCode = accountTypeCode;
        this.accName = accName;
        this.accCurrency = accCurrency;
        this.accBranchCode = accBranchCode;
        this.accBranchName = accBranchName;
        this.type = type;
        this.clientId = clientId;
        this.debit = debit;
        this.credit = credit;
    }


    /**
     * Debit and credit start as "" unless set, so a caller that parses them must handle the empty
     * string as well as non-numeric text.
     */
    public String getDebit() {
        return debit;
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getAccBranchCode() {
        return accBranchCode;
    }

    public void setAccBranchCode(String accBranchCode) {
        this.accBranchCode = accBranchCode;
    }
    public String getAccBranchName() {
        return accBranchName;
    }

    public void setAccBranchName(String accBranchName) {
        this.accBranchName = accBranchName;
    }

    public String getAccName() {
        return accName;
    }

    public void setAccName(String accName) {
        this.accName = accName;
    }

    public String getAccCurrency() {
        return accCurrency;
    }

    public void setAccCurrency(String accCurrency) {
        this.accCurrency = accCurrency;
    }

    /**
     * There is no setter for cardType, so its value is fixed by the constructor used, and it is
     * null for every constructor except the five-argument one.
     */
    public String getCardType() {
        return cardType;
    }

    public String getConcat() {
        return concat;
    }

    public void setConcat(String concat) {
        this.concat = concat;
    }

    public String getSkyId() {
        return skyId;
    }

    public void setSkyId(String skyId) {
        this.skyId = skyId;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountTypeCode() {
        return accountTypeCode;
    }

    public void setAccountTypeCode(String accountTypeCode) {
        this.accountTypeCode = accountTypeCode;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    /**
     * No constructor assigns productId, so it reads "" until setProductId is called.
     */
    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
