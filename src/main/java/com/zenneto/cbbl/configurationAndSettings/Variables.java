/*
 * Holds shared constants: string keys and labels, plus three groups of integer codes for the
 * navigation drawer, one for signed-in items, one for offline items and one of case codes. Each
 * group is numbered on its own, but the groups reuse the same values, so a code means something
 * only together with the group it came from.
 */
package com.zenneto.cbbl.configurationAndSettings;

public class Variables {

	public static final String USER_ID_KEY = "USER_ID";
	public static final String PROFILE_IMAGE = "profile_image";
	public static final String KEY_CARD_TYPES = "cardTypes";
	public static final String KEY_FROM_CREDIT_CARD = "fromCreditCard";
	public static final String KEY_PAYMENT_TYPES = "paymentType";
	public static final String ENGLISH = "English";
	public static final String BANGLA = "বাংলা";
	public static final String CONTACTS_NAME = "contacts_name";
	public static final String CONTACTS_POSITION = "contacts_position";
	public static final String KEY_HOME_TO_OTHER_FUND_ACTIVITY = "fromHome";
	public static final String DRAWER_POSITION_KEY = "DRAWER_POSITION_KEY";
	public static final String LANGUAGE_CHOSEN_KEY = "CHOSEN_KEY";
	public static final String MOBILE_NUMBER = "mobile_number";
	/**
	 * ACCOUNT_TYPE and WITH_ACCOUNT hold different strings, "WITH_ACCOUNT" and "withAccount", so a
	 * value stored under one does not compare equal to the other.
	 */
	public static final String ACCOUNT_TYPE = "WITH_ACCOUNT";
	public static final String KEY_WALLET_TYPE = "wallet_type";
	public static final String FROM_MOBILE_RECHARGE = "from_mobile_recharge_screen";
	public static final String WALLET_BKASH = "Send Money to bKash";
	public static final String WALLET_ROCKET = "Send Money to Rocket";
	public static final String WALLET_NAGAD = "Send Money to Nagad";
	public static final String WITH_ACCOUNT = "withAccount";
	public static final String WITHOUT_ACCOUNT = "withoutAccount";

	/**
	 * Card names are kept as the exact strings listed, including the spaces in "Union Pay" and
	 * "Diners Club", so comparisons against them must match case and spacing.
	 */
	public static final String CARD_VISA = "VISA";
	public static final String CARD_VISA_MASTER = "Master";
	public static final String CARD_AMEX = "AMEX";
	public static final String CARD_UNION_PAY = "Union Pay";
	public static final String CARD_JCB = "JCB";
	public static final String CARD_DINNERS_CLUB = "Diners Club";
	public static final String KEY_TOP_UP_USER_NAME = "userName";
	public static final String KEY_TOP_UP_USER_EMAIL = "userEmail";
	public static final String KEY_TOP_UP_USER_MOBILE_NO = "userMobNo1";
	public static final String KEY_TOP_UP_USER_MOBILE_NO_2 = "userMobNo2";

	/* Navigation drawer codes 1-19 */
	public static final int HOME = 1;
	/**
	 * The signed-in codes run from 1 to 19 with no gaps; the offline codes reuse 1 to 9, so a bare
	 * value cannot tell the two groups apart.
	 */
	public static final int NOTIFICATION = 2;
	public static final int SERVICE_REQUEST = 3;
	public static final int CHANGE_PASSWORD = 4;
	public static final int MY_ACCOUNT = 5;
	public static final int ACCOUNT_STATEMENT = 6;
	public static final int FUND_TRANSFER = 7;
	public static final int MOBILE_RECHARGE = 8;
	public static final int TUITION_FEES = 9;
	public static final int UTILITY_BILL = 10;
	public static final int MERCHANT_PAYMENT = 11;
	public static final int FRIENDS_N_FAMILY = 12;
	public static final int E_COMMERCE = 13;
	public static final int QR_CASH = 14;
	public static final int ADD_MONEY = 15;
	public static final int SEND_MONEY = 16;
	public static final int BIOMETRIC_REGISTRATION = 17;
	public static final int MORE = 18;
	public static final int LOG_OUT = 19;

	/* navigation drawer offline 1-9 */
	public static final int HOME_OFFLINE = 1;
	public static final int PRODUCTS_OFFLINE = 2;
	public static final int BENEFITS_OFFLINE = 3;
	public static final int PARTNERS_OFFLINE = 4;
	public static final int NEWS_OFFLINE = 5;
	public static final int LOCATE_OFFLINE = 6;
	public static final int CONTACT_OFFLINE = 7;
	public static final int HELP_OFFLINE = 8;
	public static final int EXIT_OFFLINE = 9;

	/* drawer case codes */
	public static final int HOME_CASE = 1;
	/**
	 * Each case code equals twice its drawer code minus one: NOTIFICATION is 2, giving
	 * NOTIFICATION_CASE 3, and LOG_OUT is 19, giving 37; the offline codes follow the same rule,
	 * with HELP_OFFLINE 8 giving 15.
	 */
	public static final int HOME_OFFLINE_CASE = 1;
	public static final int NOTIFICATION_CASE = 3;
	/**
	 * Online case codes cover every odd number from 1 to 37 and offline ones every odd number from
	 * 1 to 17, so each offline case value equals an online one; a single switch listing both
	 * groups would have duplicate labels, which Java rejects.
	 */
	public static final int PRODUCTS_OFFLINE_CASE = 3;
	public static final int ACCOUNT_STATEMENT_CASE = 11;
	public static final int CHANGE_PASSWORD_CASE = 7;
	public static final int MY_ACCOUNT_CASE = 9;
	public static final int SERVICE_REQUEST_CASE = 5;
	public static final int FUND_TRANSFER_CASE = 13;
	public static final int MOBILE_RECHARGE_CASE = 15;
	public static final int TUITION_FEES_CASE = 17;
	public static final int UTILITY_BILL_CASE = 19;
	public static final int MERCHANT_PAYMENT_CASE = 21;
	public static final int FRIENDS_N_FAMILY_CASE = 23;
	public static final int E_COMMERCE_CASE = 25;
	public static final int QR_CASH_CASE = 27;
	public static final int ADD_MONEY_CASE = 29;
	public static final int SEND_MONEY_CASE = 31;
	public static final int BIOMETRIC_REGISTRATION_CASE = 33;
	public static final int MORE_CASE = 35;
	public static final int LOG_OUT_CASE = 37;



	/**
	 * These offline case codes are listed out of drawer order, but the same rule holds:
	 * BENEFITS_OFFLINE 3 gives 5 and EXIT_OFFLINE 9 gives 17.
	 */
	public static final int BENEFITS_OFFLINE_CASE = 5;
	public static final int LOCATE_OFFLINE_CASE = 11;
	public static final int CONTACT_OFFLINE_CASE = 13;
	public static final int PARTNERS_OFFLINE_CASE = 7;
	public static final int NEWS_OFFLINE_CASE = 9;
	public static final int HELP_OFFLINE_CASE = 15;
	public static final int EXIT_OFFLINE_CASE = 17;

}
