/*
 * Records one app-side transaction as strings: source and destination accounts, receiver details,
 * amount, narration, type codes, timestamp, phone, reference and status. Three constructors build
 * it, each extending the previous one: thirteen arguments, then fourteen with a transfer tag, then
 * seventeen with receiver routing number, prepaid token and bill number. Nothing is blanked to an
 * empty string here, so any field the chosen constructor does not take stays null until its setter
 * is called.
 */
package com.zenneto.cbbl.model;

public class AppTransactionHistory {
	
	/**
	 * Set only by the seventeen-argument constructor or its setter, and null otherwise.
	 */
	private String prepaid_token;
	public String getPrepaid_token() {
		return prepaid_token;
	}

	public void setPrepaid_token(String prepaid_token) {
		this.prepaid_token = prepaid_token;
	}

	/**
	 * Like prepaid_token, this is null unless the seventeen-argument constructor or setBill_number
	 * supplies it.
	 */
	private String bill_number;
	
	/**
	 * Filled from the constructor parameter rcvr_rtno; the thirteen- and fourteen-argument forms
	 * leave it null.
	 */
	private String rcvrRtNo;
	public String getRcvrRtNo() {
		return rcvrRtNo;
	}

	public void setRcvrRtNo(String rcvrRtNo) {
		this.rcvrRtNo = rcvrRtNo;
	}

	/**
	 * Left null by the thirteen-argument constructor.
	 */
	private String transferTag;

	public String getFromAccNo() {
		return fromAccNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setFromAccNo(String fromAccNo) {
		this.fromAccNo = fromAccNo;
	}

	public String getToAccNo() {
		return toAccNo;
	}

	public void setToAccNo(String toAccNo) {
		this.toAccNo = toAccNo;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getNarration() {
		return narration;
	}

	public void setNarration(String narration) {
		this.narration = narration;
	}

	public String getTrnType() {
		return trnType;
	}

	public void setTrnType(String trnType) {
		this.trnType = trnType;
	}

	public String getCreationDtTm() {
		return creationDtTm;
	}

	public void setCreationDtTm(String creationDtTm) {
		this.creationDtTm = creationDtTm;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}


	private String fromAccNo;
	private String toAccNo;
	private String amount;
	private String narration;
	private String trnType;
	private String creationDtTm;
	private String phoneNo;
	private String trnReference;
	public String getTrnReference() {
		return trnReference;
	}

	public void setTrnReference(String trnReference) {
		this.trnReference = trnReference;
	}

	public String getTransferTag() {
		return transferTag;
	}

	public void setTransferTag(String transferTag) {
		this.transferTag = transferTag;
	}

	private String status;
	/**
	 * These receiver setters sit apart from their getters further down; both pairs touch the same
	 * three fields.
	 */
	public void setRcvr_bank_name(String rcvr_bank_name) {
		this.rcvr_bank_name = rcvr_bank_name;
	}

	public void setRcvr_name(String rcvr_name) {
		this.rcvr_name = rcvr_name;
	}

	public void setRcvr_brn_name(String rcvr_brn_name) {
		this.rcvr_brn_name = rcvr_brn_name;
	}

	private String rcvr_bank_name;
	private String rcvr_name;
	private String rcvr_brn_name;
	private String type;

	public String getBill_number() {
		return bill_number;
	}

	public void setBill_number(String bill_number) {
		this.bill_number = bill_number;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getRcvr_bank_name() {
		return rcvr_bank_name;
	}

	public String getRcvr_name() {
		return rcvr_name;
	}

	public String getRcvr_brn_name() {
		return rcvr_brn_name;
	}

	/**
	 * The argument order differs from the field order: receiver name, bank name and branch name
	 * come third to fifth, before amount. transferTag, rcvrRtNo, prepaid_token and bill_number
	 * stay null.
	 */
	public AppTransactionHistory(String fromAccNo,String toAccNo,String rcvr_name,String rcvr_bank_name,String rcvr_brn_name,String amount,String narration,
			String trnType, String creationDtTm,String phoneNo,String trnReference, String status, String type) {
		this.fromAccNo = fromAccNo;
		this.toAccNo = toAccNo;
		this.amount = amount;
		this.narration = narration;
		this.trnType = trnType;
		this.creationDtTm = creationDtTm;
		this.phoneNo = phoneNo;
		this.trnReference = trnReference;
		this.status = status;
		this.rcvr_bank_name = rcvr_bank_name;
		this.rcvr_brn_name = rcvr_brn_name;
		this.rcvr_name = rcvr_name;
		this.type = type;
	}

	/**
	 * Makes the same assignments as the thirteen-argument form and adds transferTag as the last
	 * argument; rcvrRtNo, prepaid_token and bill_number stay null.
	 */
	public AppTransactionHistory(String fromAccNo, String toAccNo, String rcvr_name,
			String rcvr_bank_name, String rcvr_brn_name, String amount,
			String narration, String trnType, String creationDtTm,
			String phoneNo, String trnReference, String status, String type, String transferTag) {
		super();
		this.fromAccNo = fromAccNo;
		this.toAccNo = toAccNo;
		this.amount = amount;
		this.narration = narration;
		this.trnType = trnType;
		this.creationDtTm = creationDtTm;
		this.phoneNo = phoneNo;
		this.trnReference = trnReference;
		this.status = status;
		this.rcvr_bank_name = rcvr_bank_name;
		this.rcvr_brn_name = rcvr_brn_name;
		this.rcvr_name = rcvr_name;
		this.type = type;
		this.transferTag = transferTag;
	}

	/**
	 * Inserts rcvr_rtno as the sixth argument, which shifts positions relative to the
	 * fourteen-argument form: there the sixth argument is amount, here amount is seventh. Every
	 * parameter is a String, so a call written for one form but matched to the other still
	 * compiles and silently puts values in the wrong fields.
	 */
	public AppTransactionHistory(String fromAccNo, String toAccNo, String rcvr_name,
			String rcvr_bank_name, String rcvr_brn_name, String rcvr_rtno, String amount,
			String narration, String trnType, String creationDtTm,
			String phoneNo, String trnReference, String status, String type, String transferTag, String prepaid_token, String bill_number) {
		super();
		this.fromAccNo = fromAccNo;
		this.toAccNo = toAccNo;
		this.amount = amount;
		this.narration = narration;
		this.trnType = trnType;
		this.creationDtTm = creationDtTm;
		this.phoneNo = phoneNo;
		this.trnReference = trnReference;
		this.status = status;
		this.rcvr_bank_name = rcvr_bank_name;
		this.rcvr_brn_name = rcvr_brn_name;
		this.rcvrRtNo = rcvr_rtno;
		this.rcvr_name = rcvr_name;
		this.type = type;
		this.transferTag = transferTag;
		this.prepaid_token = prepaid_token;
		this.bill_number = bill_number;
	}



}
