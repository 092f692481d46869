/*
 * Carries the details of one account as strings and has two constructors. The short one fills only
 * account status, available balance and customer name, and sets the other seven fields to empty
 * strings. The full one takes all ten. A class-wide request code of 1 is exposed through a static
 * getter and belongs to no instance.
 */
package com.zenneto.cbbl.model;

public class AccountDetailsInfo {

	/**
	 * Read only through getReqtypecodeaccdetail; no instance field or constructor uses it.
	 */
	private  static final int ReqTypeCodeAccDetail=1;
	
	private String  accountStatus;
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}


	/**
	 * Kept apart from accountStatus: the short constructor leaves this empty while accountStatus
	 * takes its argument.
	 */
	private String status;
	private String  accNumber;
	private String  customerAccNo;
	private String  accountCurrency;
	private String  accBalance;
	private String  amountHold;
	private String  overdraftLimit;
	
	public String getAccNumber() {
		return accNumber;
	}

	public void setAccNumber(String accNumber) {
		this.accNumber = accNumber;
	}

	public String getCustomerAccNo() {
		return customerAccNo;
	}

	public void setCustomerAccNo(String customerAccNo) {
		this.customerAccNo = customerAccNo;
	}

	public String getAccountStatus() {
		return accountStatus;
	}

	public void setAccountStatus(String accountStatus) {
		this.accountStatus = accountStatus;
	}

	public String getAccountCurrency() {
		return accountCurrency;
	}

	public void setAccountCurrency(String accountCurrency) {
		this.accountCurrency = accountCurrency;
	}

	public String getOverdraftLimit() {
		return overdraftLimit;
	}

	public void setOverdraftLimit(String overdraftLimit) {
		this.overdraftLimit = overdraftLimit;
	}

	public String getAccBalance() {
		return accBalance;
	}

	public void setAccBalance(String accBalance) {
		this.accBalance = accBalance;
	}

	public String getAvailBalance() {
		return availBalance;
	}

	public void setAvailBalance(String availBalance) {
		this.availBalance = availBalance;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	
	public String getAmountHold() {
		return amountHold;
	}

	public void setAmountHold(String amountHold) {
		this.amountHold = amountHold;
	}	

	/**
	 * Blanks the unused fields rather than leaving them null, so every getter returns a non-null
	 * string when the three arguments are non-null.
	 */
	public AccountDetailsInfo(String accountStatus, String availBalance,
			String customerName) {
		super();
		status = "";
		accNumber = "";
		customerAccNo = "";
		accountCurrency= "";
		accBalance = "";
		amountHold = "";
		overdraftLimit = "";
		this.accountStatus = accountStatus;
		this.availBalance = availBalance;
		this.customerName = customerName;
	}

	/**
	 * Positional order is status, accNumber, customerAccNo, accountStatus, accountCurrency,
	 * accBalance, availBalance, customerName, amountHold, overdraftLimit; all are strings, so a
	 * swap is not caught at compile time.
	 */
	public AccountDetailsInfo(String status, String accNumber, String customerAccNo, String accountStatus, String accountCurrency,
			String accBalance, String availBalance, String customerName, String amountHold,String overdraftLimit) {
		super();
		this.status = status;
		this.accNumber = accNumber;
		this.customerAccNo = customerAccNo;
		this.accountStatus = accountStatus;
		this.accountCurrency = accountCurrency;
		this.accBalance = accBalance;
		this.availBalance = availBalance;
		this.customerName = customerName;
		this.amountHold = amountHold;
		this.overdraftLimit= overdraftLimit;
	}

	/**
	 * @return the reqtypecodeaccdetail
	 */
	public static int getReqtypecodeaccdetail() {
		return ReqTypeCodeAccDetail;
	}

	/**
	 * Declared after the methods, but these are ordinary instance fields set by both constructors.
	 */
	private String  availBalance;
	private String  customerName;
	
}
