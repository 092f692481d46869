/*
 * Holds app-wide static state and string constants shared across screens; the class is never
 * instantiated. The non-final fields (bottom-menu selection, dialog, PB_CIV_ID, offline_ben_back)
 * are plain statics, so every class reads and writes the same values, and they keep those values
 * until the process ends. KEY_SUCCESS equals the "ISSUCCESS" field that PostRequestWithLoginCred
 * reads from replies. The remaining constants are JSON keys, type codes and labels, and callers
 * compare them as exact text.
 */
package com.zenneto.cbbl.configurationAndSettings;

import android.app.AlertDialog;

import com.zenneto.cbbl.R;

public class StaticVariable {

    /**
     * The selection starts at the R.id.home item and position 0; the two are independent fields,
     * so updating one does not update the other.
     */
    public static int SELECTED_ITEM_BOTTOM_MENU =  R.id.home;
    public static int SELECTED_ITEM_BOTTOM_MENU_POSITION =  0;
    /**
     * A single dialog reference shared by all screens; assigning a new dialog replaces the
     * previous reference.
     */
    public static AlertDialog dialog;
    public static final String KEY_SUCCESS = "ISSUCCESS";
    public static final String KEY_TYPE = "type";
    public static final String KEY_ACOUNT_INFO = "accountInfo";
    public static final String KEY_ACCOUNT_NO = "accNo";
    public static final String KEY_CLIENT_ID = "clientId";
    public static final String KEY_ACCOUNT_ID = "accId";

    public static final String KEY_ACCOUNT_TYPE_CODE = "accTypeCode";
    public static final String KEY_ACC_CURRENCY = "accCurrency";
    public static final String KEY_ACC_NAME = "accName";
    public static final String KEY_ACC_BRANCH_CODE = "branchCode";
    public static final String KEY_ACC_BRANCH_NAME = "branchName";
    public static final String KEY_SKY_ID = "skyId";
    /**
     * Unlike its neighbours this field is not final, so any class can overwrite it at runtime.
     */
    public static String PB_CIV_ID="test";


    public static final String DYNAMIC_UTILITY_HISTORY = "utility";

    public static final String HISTORY_MOBILE_BANKING="HISTORY_MB";

    public static final String KEY_OWN = "Own";
    public static final String KEY_OTHER = "Other";
    public static final String KEY_BENEFICIARY_TYPE = "beneficiary_type";
    /**
     * Several of these values contain spaces and mixed case, so any match against them must use
     * exactly the same text.
     */
    public static final String CBBL_CARD_BILL_PAYMENT="CBBPLC Card Payment";
    public static final String BP_PAYMENT="BP Payment";
    public static final String CREDIT_CARD="credit_card";
    public static final String DEBIT_CARD="debit_card";
    public static final String PREPAID_CARD="prepaid_card";

    public static final String ACCOUNT="account_number";



    public static final String KEY_NAGAD="Nagad";
    public static final String KEY_BKASH="bKash";
    public static final String KEY_ROCKET="Rocket";
    public static final String KEY_CBBL="CBBPLC";
    public static final String KEY_RTP="Request to Money";




    public static final String KEY_BKASH_QR = "bKash QR";
    public static final String KEY_BANGLA_QR = "Bangla QR";


    public static final String KEY_CARD_BILL_PAYMENT = "Card Bill Payment";
    public static final String KEY_OWN_CARD_BILL_PAYMENT = "Own Credit Card Bill Payment";


    public static final String KEY_TOP_UP = "Top Up";
    public static final String KEY_SCHOOL_PAYMENT = "School Payment";
    public static final String KEY_QR_CASH_WITHDRAWAL = "QR Cash Withdrawal";
    public static final String KEY_PIN_CHANGE = "Transaction PIN";
    public static final String KEY_TRAFFIC_FINE = "Traffic Fine";
    public static final String KEY_DPS = "Monthly DPS";
    public static final String KEY_Guardian_Insurance = "Guardian Insurance";
    public static final String FUND_TRANSFER_KEY="fundTransferType";
    public static final String VAS = "VAS";
    public static final String AllCARD="all_card";
    public static final String CARDANDACCOUNT="card_account";

    /**
     * Starts as false, the default for a static boolean, until some screen sets it.
     */
    public static boolean offline_ben_back;
}
