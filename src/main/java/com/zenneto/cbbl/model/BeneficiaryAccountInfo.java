/*
 * Describes a saved beneficiary or contact with account number, names, receiver bank, branch,
 * district and routing details, and channel flags. Seven constructors each take a different subset
 * of fields and set some of the others to empty strings, so callers pick a constructor by the
 * details they have. The channel flags, bank short name and beneficiary account type are set only
 * by the fifteen-argument constructor or their setters, and stay null otherwise. The contact name
 * field is reachable through two accessor pairs that differ only in capitalisation.
 */
package com.zenneto.cbbl.model;

public class BeneficiaryAccountInfo {


	private String accountNo;
	private String name;
	private String trnType;
	

	public String getTrnType() {
		return trnType;
	}

	public void setTrnType(String trnType) {
		this.trnType = trnType;
	}

	/**
	 * Blanked by the two-, fifteen-, eight-, five- and four-argument constructors; only the ten-
	 * and eleven-argument forms take it.
	 */
	private String accountRegisterId;
  public String getAccountRegisterId() {
		return accountRegisterId;
	}

	public void setAccountRegisterId(String accountRegisterId) {
		this.accountRegisterId = accountRegisterId;
	}

	public String getRcvr_name() {
		return rcvr_name;
	}

	public void setRcvr_name(String rcvr_name) {
		this.rcvr_name = rcvr_name;
	}

	public String getRcvr_rt_no() {
		return rcvr_rt_no;
	}

	public void setRcvr_rt_no(String rcvr_rt_no) {
		this.rcvr_rt_no = rcvr_rt_no;
	}

	public String getRcvr_brn_name() {
		return rcvr_brn_name;
	}

	public void setRcvr_brn_name(String rcvr_brn_name) {
		this.rcvr_brn_name = rcvr_brn_name;
	}

	public String getRcvr_dist_name() {
		return rcvr_dist_name;
	}

	public void setRcvr_dist_name(String rcvr_dist_name) {
		this.rcvr_dist_name = rcvr_dist_name;
	}

	public String getRcvr_bank_name() {
		return rcvr_bank_name;
	}

	public void setRcvr_bank_name(String rcvr_bank_name) {
		this.rcvr_bank_name = rcvr_bank_name;
	}

	/**
	 * Receiver details. The five- and four-argument constructors take only rcvr_name and blank the
	 * other four.
	 */
	private String rcvr_name;
	private String rcvr_rt_no;
	private String rcvr_brn_name;
	private String rcvr_dist_name;
	private String rcvr_bank_name;
	private String cardType;
		 /**
		  * Reads the same field as getconacteName further down, so the two accessor pairs are
		  * interchangeable.
		  */
		 public  String getConacteName() {
		return conacteName;
	}

	public void setConacteName(String conacteName) {
		this.conacteName = conacteName;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	private String conacteName;
		 /**
		  * Only the two-argument constructor fills this; every other constructor sets it to an
		  * empty string.
		  */
		 private String accountTypeCode;
		 public String getAccountTypeCode() {
			return accountTypeCode;
		}

		public void setAccountTypeCode(String accountTypeCode) {
			this.accountTypeCode = accountTypeCode;
		}

	/**
	 * Contact-only form: every field except conacteName and accountTypeCode becomes an empty
	 * string, while the channel flags, bankShortName and benAccountType stay null.
	 */
	public BeneficiaryAccountInfo(String conacteName, String accountTypeCode) {
		super();
		accountNo = "";
		name = "";
		trnType = "";
		accountRegisterId = "";
		rcvr_name = "";
		rcvr_rt_no = "";
		rcvr_brn_name = "";
		rcvr_dist_name = "";
		rcvr_bank_name = "";
		cardType = "";
		this.conacteName = conacteName;
		this.accountTypeCode = accountTypeCode;
	}

    	/**
    	 * Takes ten arguments, with trnType ninth and accountRegisterId tenth; cardType and
    	 * accountTypeCode are blanked.
    	 */
    	public BeneficiaryAccountInfo(String accountNo, String name, String conacteName,
                                       String rcvr_name, String rcvr_rt_no,
                                       String rcvr_brn_name, String rcvr_dist_name,
                                       String rcvr_bank_name, String trnType,
                                       String accountRegisterId) {
    		cardType = "";
    		accountTypeCode = "";
    		this.accountNo = accountNo;
			this.name = name;
			this.conacteName = conacteName;
			this.rcvr_name = rcvr_name; 
			this.rcvr_rt_no = rcvr_rt_no;
			this.rcvr_brn_name = rcvr_brn_name; 
			this.rcvr_dist_name = rcvr_dist_name; 
			this.rcvr_bank_name = rcvr_bank_name;
			this.trnType = trnType;
			this.accountRegisterId = accountRegisterId;
	}

    	/**
    	 * Identical to the ten-argument form, except that cardType arrives as an eleventh argument
    	 * instead of being blanked.
    	 */
    	public BeneficiaryAccountInfo(String accountNo, String name, String conacteName,
                                       String rcvr_name, String rcvr_rt_no,
                                       String rcvr_brn_name, String rcvr_dist_name,
                                       String rcvr_bank_name, String trnType,
                                       String accountRegisterId, String cardType) {
    		accountTypeCode = "";
    		this.accountNo = accountNo;
			this.name = name;
			this.conacteName = conacteName;
			this.rcvr_name = rcvr_name; 
			this.rcvr_rt_no = rcvr_rt_no;
			this.rcvr_brn_name = rcvr_brn_name; 
			this.rcvr_dist_name = rcvr_dist_name; 
			this.rcvr_bank_name = rcvr_bank_name;
			this.trnType = trnType;
			this.accountRegisterId = accountRegisterId;
			this.cardType = cardType;
	}
		 


		public String getIsQcash() {
		return isQcash;
	}

	public void setIsQcash(String isQcash) {
		this.isQcash = isQcash;
	}

	public String getBankShortName() {
		return bankShortName;
	}

	public void setBankShortName(String bankShortName) {
		this.bankShortName = bankShortName;
	}

	public String getBenAccountType() {
		return benAccountType;
	}

	public void setBenAccountType(String benAccountType) {
		this.benAccountType = benAccountType;
	}

	/**
	 * Like isNpsb, isRtgs, isIdtp and isQcash, this flag is held as a string rather than a
	 * boolean. Only the fifteen-argument constructor sets it, so objects built any other way
	 * return null from its getter until the setter is called.
	 */
	private String isBeftn;
		public String getIsBeftn() {
		return isBeftn;
	}

	public void setIsBeftn(String isBeftn) {
		this.isBeftn = isBeftn;
	}

	public String getIsNpsb() {
		return isNpsb;
	}

	public void setIsNpsb(String isNpsb) {
		this.isNpsb = isNpsb;
	}

	public String getIsRtgs() {
		return isRtgs;
	}

	public void setIsRtgs(String isRtgs) {
		this.isRtgs = isRtgs;
	}

	public String getIsIdtp() {
		return isIdtp;
	}

	public void setIsIdtp(String isIdtp) {
		this.isIdtp = isIdtp;
	}

	private String isNpsb;
		private String isRtgs;
		private String isIdtp;
		private String isQcash;
		private String bankShortName;
		private String benAccountType;

	/**
	 * After rcvr_bank_name the arguments are isBeftn, isNpsb, isRtgs, isIdtp, isQcash,
	 * bankShortName, benAccountType; trnType, accountRegisterId, cardType and accountTypeCode are
	 * blanked.
	 */
	public BeneficiaryAccountInfo(String accountNo, String name, String conacteName,
                                       String rcvr_name, String rcvr_rt_no,
                                       String rcvr_brn_name, String rcvr_dist_name,
                                       String rcvr_bank_name, String isBeftn, String isNpsb, String isRtgs, String isIdtp,
			                          String isQcash, String bankShortName, String benAccountType) {
		super();
		trnType = "";
		accountRegisterId = "";
		cardType = "";
		accountTypeCode = "";
		this.accountNo = accountNo;
		this.name = name;
		this.conacteName = conacteName;
		this.rcvr_name = rcvr_name;
		this.rcvr_rt_no = rcvr_rt_no;
		this.rcvr_brn_name = rcvr_brn_name;
		this.rcvr_dist_name = rcvr_dist_name;
		this.rcvr_bank_name = rcvr_bank_name;
		this.isBeftn = isBeftn; 
		this.isNpsb = isNpsb; 
		this.isRtgs = isRtgs; 
		this.isIdtp = isIdtp;
		this.isQcash = isQcash;
		this.bankShortName = bankShortName;
		this.benAccountType = benAccountType;
	}
	

		  /**
		   * Takes the first eight arguments of the fifteen-argument form and blanks the same four
		   * fields; the flags, bankShortName and benAccountType stay null.
		   */
		  public BeneficiaryAccountInfo(String accountNo, String name, String conacteName,
	                                       String rcvr_name, String rcvr_rt_no,
	                                       String rcvr_brn_name, String rcvr_dist_name,
	                                       String rcvr_bank_name) {
		    	super();
		    	trnType = "";
		    	accountRegisterId = "";
		    	cardType = "";
		    	accountTypeCode = "";
		    	this.accountNo = accountNo;
				this.name = name;
				this.conacteName = conacteName;
				this.rcvr_name = rcvr_name; 
				this.rcvr_rt_no = rcvr_rt_no;
				this.rcvr_brn_name = rcvr_brn_name; 
				this.rcvr_dist_name = rcvr_dist_name; 
				this.rcvr_bank_name = rcvr_bank_name;		 
		 }
		  
		  /**
		   * Takes rcvr_name before trnType, the reverse of the four-argument form below.
		   * conacteName is kept, and the routing, branch, district and bank fields are blanked.
		   */
		  public BeneficiaryAccountInfo(String accountNo, String name, String conacteName,
		                                       String rcvr_name, String trnType) {
			    	super();
			    	accountRegisterId = "";
			    	rcvr_rt_no = "";
			    	rcvr_brn_name = "";
			    	rcvr_dist_name = "";
			    	rcvr_bank_name = "";
			    	cardType = "";
			    	accountTypeCode = "";
			    	this.accountNo = accountNo;
					this.name = name;
					this.conacteName = conacteName;
					this.trnType = trnType;
					this.rcvr_name = rcvr_name; 
			    
		  }		  
      // Beneficiary Account Constructor
	  public BeneficiaryAccountInfo(String accountNo, String name, String trnType,
									String rcvr_name) {
		// This four-argument form puts trnType third and rcvr_name fourth. All arguments are
		// strings, so passing them in the five-argument order compiles but swaps the two values.
		// conacteName is blanked here, unlike in the five-argument form.
		super();
		conacteName = "";
		accountRegisterId = "";
		rcvr_rt_no = "";
		rcvr_brn_name = "";
		rcvr_dist_name = "";
		rcvr_bank_name = "";
		cardType = "";
		accountTypeCode = "";
		this.accountNo = accountNo;
		this.name = name;
		this.trnType = trnType;
		this.rcvr_name = rcvr_name;
	}
		
	  public  String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public  String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Reads the same field as getConacteName, so callers can use either spelling.
	 */
	public  String getconacteName() {
		return conacteName;
	}

	public void setconacteName(String conacteName) {
		this.conacteName = conacteName;
	}

}
