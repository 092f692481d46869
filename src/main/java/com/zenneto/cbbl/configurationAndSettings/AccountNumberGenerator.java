/*
 * Builds spinner adapters of a user's accounts and fetches one account's balance. getAccountList
 * copies the account list from UserSingleTonDatabase into static state and resets the shared
 * sender list accountNumberList, the receiver list accountToNumberList, or both. It filters
 * entries into them through populateList and populateToList, then wraps one list's labels in an
 * ArrayAdapter. The lists are public and keep their contents after the call; the hint row, when
 * present, sits at index 0, so list indices match the returned adapter. getAccountBalance posts a
 * request and reports the parsed balances through CallBackForBalance.
 */
package com.zenneto.cbbl.configurationAndSettings;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.zenneto.cbbl.model.UserAccountInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountNumberGenerator {

    public static ArrayList<UserAccountInfo> accountNumberList = new ArrayList<>();
    public static ArrayList<UserAccountInfo> accountToNumberList = new ArrayList<>();
    private static ArrayList<UserAccountInfo> tempAccountNumberList = new ArrayList<>();
    private static String[] accountInfoArray;
    private static String availableBalance = "", availableBalanceUSD = "";

    public static ArrayAdapter<String> getAccountList(Context context, boolean type, String account_type, boolean internal_transfer, String keyName) {  // type: true = sender, false = receiver
        tempAccountNumberList = UserSingleTonDatabase.getInstance().getUserAccountInfoList();
        // The hint text depends on the simple name of the caller's class: a DashboardActivity
        // context gets "Tap for Balance", CardPinSetActivity gets "Select a Card", and any other
        // class gets "Select Account".
        String className = context.getClass().getSimpleName();
        String hintName = "Select Account";
        if (className.equals("DashboardActivity")) {
            hintName = "Tap for Balance";
        }
        if (className.equals("CardPinSetActivity")) {
            hintName = "Select a Card";
        }
        // For "acc_statement" the sender list gets no hint row and the receiver list is left as it
        // was. Otherwise the receiver list is always reset with a hint row, but the sender list is
        // reset only for a sender call (type true), so a receiver call keeps whatever the last
        // sender call put there.
        if (keyName.equals("acc_statement")) {
            accountNumberList.clear();
        } else {
            if (type) {
                accountNumberList.clear();
                accountNumberList.add(new UserAccountInfo("", hintName, "", "", "", "", ""));
            }
            accountToNumberList.clear();
            accountToNumberList.add(new UserAccountInfo("", hintName, "", "", "", "", ""));
        }
        // The branches are tried in order, so an internal-transfer sender call uses its own rule
        // even from DashboardActivity. Types are lowercased before comparison, so account_type
        // must be lowercase to match. Most sender filters require getDebit() "1", and the receiver
        // filter requires getCredit() "1".
        for (int i = 0; i < tempAccountNumberList.size(); i++) {
            if (internal_transfer && type) {
                if ((tempAccountNumberList.get(i).getType().toLowerCase().equals("account_number") || tempAccountNumberList.get(i).getType().toLowerCase().equals("credit_card") || tempAccountNumberList.get(i).getType().toLowerCase().equals("prepaid_card"))
                        && tempAccountNumberList.get(i).getDebit().toLowerCase().equals("1")) {
                    populateList(i);
                }
            } else if ((className.equals("DashboardActivity") || className.equals("AccountStatementWithDateRange"))) {
                if (tempAccountNumberList.get(i).getType().toLowerCase().equals("account_number") || tempAccountNumberList.get(i).getType().toLowerCase().equals("prepaid_card") || tempAccountNumberList.get(i).getType().toLowerCase().equals("credit_card")) {
                    populateList(i);
                }
            } else {
                if (type) {
                    if (keyName.equals("acc_statement")) {
                        if (tempAccountNumberList.get(i).getType().toLowerCase().equals(account_type)) {
                            populateList(i);
                        }
                    } else if (account_type.equals("card_account")) {
                        if ((tempAccountNumberList.get(i).getType().toLowerCase().equals("account_number") || tempAccountNumberList.get(i).getType().toLowerCase().equals("credit_card")) && tempAccountNumberList.get(i).getDebit().toLowerCase().equals("1")) {
                            populateList(i);
                        }
                    }  else if (account_type.equals("all_card")) {
                        if (tempAccountNumberList.get(i).getType().toLowerCase().equals("credit_card") || tempAccountNumberList.get(i).getType().toLowerCase().equals("prepaid_card") || tempAccountNumberList.get(i).getType().toLowerCase().equals("debit_card")) {
                            populateList(i);
                        }
                    } else if (tempAccountNumberList.get(i).getType().toLowerCase().equals(account_type) && tempAccountNumberList.get(i).getDebit().toLowerCase().equals("1")) {
                        populateList(i);
                    }
                } else {
                    // Receiver entries must match account_type and carry the credit flag. Here
                    // keyName holds an account number to leave out: keyName "123" drops the entry
                    // whose account number is "123".
                    if (tempAccountNumberList.get(i).getType().toLowerCase().equals(account_type) && tempAccountNumberList.get(i).getCredit().toLowerCase().equals("1") && !tempAccountNumberList.get(i).getAccountNo().equals(keyName)) {
                        populateToList(i);
                    }
                }
            }
        }
        // A receiver call with a non-empty keyName returns the receiver list. Every other call,
        // including a receiver call with keyName "", returns the sender list.
        if (!keyName.equals("") && !type) {
            accountInfoArray = new String[accountToNumberList.size()];
            for (int i = 0; i < accountToNumberList.size(); i++) {
                accountInfoArray[i] = accountToNumberList.get(i).getAccountNo();
            }
        } else {
            accountInfoArray = new String[accountNumberList.size()];
            for (int i = 0; i < accountNumberList.size(); i++) {
                accountInfoArray[i] = accountNumberList.get(i).getAccountNo();
            }
        }

        ArrayAdapter<String> spinnertext = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item, accountInfoArray);
        spinnertext.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return spinnertext;
    }

    /**
     * The label is the account number when the type is exactly "account_number", which is
     * case-sensitive here, unlike the lowercased filters; otherwise the label is the account name.
     * The remaining fields are copied in constructor order.
     */
    static void populateList(int i) {
        accountNumberList.add(new UserAccountInfo(tempAccountNumberList.get(i).getAccId(),
                tempAccountNumberList.get(i).getType().equals("account_number") ? tempAccountNumberList.get(i).getAccountNo() : tempAccountNumberList.get(i).getAccName(),
                tempAccountNumberList.get(i).getAccountTypeCode(),
                tempAccountNumberList.get(i).getAccName(),
                tempAccountNumberList.get(i).getAccCurrency(),
                tempAccountNumberList.get(i).getType(),
                tempAccountNumberList.get(i).getAccBranchCode()
        ));
    }

    /**
     * Receiver entries always show the account number, whatever their type.
     */
    static void populateToList(int i) {
        accountToNumberList.add(new UserAccountInfo(tempAccountNumberList.get(i).getAccId(),
                tempAccountNumberList.get(i).getAccountNo(),
                tempAccountNumberList.get(i).getAccountTypeCode(),
                tempAccountNumberList.get(i).getAccName(),
                tempAccountNumberList.get(i).getAccCurrency(),
                tempAccountNumberList.get(i).getType(),
                tempAccountNumberList.get(i).getAccBranchCode()
        ));
    }

    public interface CallBackForBalance {
        void getBalance(String bdtBalance, String usdBalance);
    }

    /**
     * Sends acc_id, type and acc_no to info_pull/get_account_info with login credentials. The
     * progress callbacks hide and restore the UI through InternetConnectionDetector. On an error
     * response, or JSON that fails to parse, the callback is never called.
     */
    public static void getAccountBalance(Context context, String accountId, String getType, String accNo, final CallBackForBalance callBackForBalance) {
        List<NameValuePair> namePairs = new ArrayList<NameValuePair>(20);
        namePairs.add(new BasicNameValuePair("acc_id", accountId));
        namePairs.add(new BasicNameValuePair("type", getType));
        namePairs.add(new BasicNameValuePair("acc_no", accNo));
        String posturl = Configuration.BASE_URL + "info_pull/get_account_info";
        new PostRequestWithLoginCred(context, posturl, namePairs, new PostRequestWithLoginCred.PostResponse() {

            @Override
            public void showProgressbar() {
                InternetConnectionDetector.uiInvisible(context);
            }

            @Override
            public void hideProgressbar() {
                InternetConnectionDetector.uiVisible(context);
            }

            @Override
            public void getErrorResponse(String title, String msg) {

            }

            @Override
            public void getResponse(String serverResponse) {
                Log.e("response", "response: " + serverResponse);
                try {
                    // The static balance fields are reset first, so a response that lacks a key
                    // reports "" rather than the previous call's value.
                    availableBalance = "";
                    availableBalanceUSD = "";
                    JSONObject jObj = new JSONObject(serverResponse);
                    JSONObject dataObject = jObj.getJSONObject("data");
                    // For type "account_number", data.balance fills the first value and the second
                    // stays "". For any other type, the entries keyed "50" and "840" fill the
                    // first and second values, each only if it is present.
                    if (getType.equals("account_number")) {
                        availableBalance = dataObject.getString("balance");
                    } else {
                        if (dataObject.has("50")) {
                            availableBalance = dataObject.getJSONObject("50").getString("availableBalance");
                        }
                        if (dataObject.has("840")) {
                            availableBalanceUSD = dataObject.getJSONObject("840").getString("availableBalance");
                        }
                    }
                    callBackForBalance.getBalance(availableBalance, availableBalanceUSD);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
