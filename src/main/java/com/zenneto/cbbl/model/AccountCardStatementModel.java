/*
 * Holds one statement entry as six strings: transaction ID, type, amount, particular text, post
 * date and currency.
 */
package com.zenneto.cbbl.model;

public class AccountCardStatementModel {

	/**
	 * @return the currency
	 */
	public String getCurrency() {
		return currency;
	}

	/**
	 * @param currency the currency to set
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	private String tranID;
	private String type;
	private String currency;
	private String amount;
	private String particular;
	private String postDate;
	
	/**
	 * The parameters run tranID, type, amount, particular, postDate, currency, so currency comes
	 * last even though its field sits before amount. After construction only type and currency
	 * have public setters, and the other four fields stay as the constructor set them.
	 */
	public AccountCardStatementModel(String tranID, String type,
			String amount, String particular, String postDate, String currency) {
		super();
		setTranID(tranID);
		setType(type);
		setAmount(amount);
		setParticular(particular);
		setPostDate(postDate);
		setCurrency(currency);
	}

	public String getTranID() {
		return tranID;
	}

	private void setTranID(String tranID) {
		this.tranID = tranID;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAmount() {
		return amount;
	}

	private void setAmount(String amount) {
		this.amount = amount;
	}

	public String getParticular() {
		return particular;
	}

	private void setParticular(String particular) {
		this.particular = particular;
	}

	public String getPostDate() {
		return postDate;
	}

	private void setPostDate(String postDate) {
		this.postDate = postDate;
	}
}
