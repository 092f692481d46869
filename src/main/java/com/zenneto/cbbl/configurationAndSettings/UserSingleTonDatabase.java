/*
 * Keeps in-memory lists of user general and account records, merchant terminal records and
 * transaction pin records in one lazily created instance, so every caller of getInstance shares
 * the same data while the process lives. Store methods append, getters hand back the live lists,
 * and the delete methods empty them.
 */
package com.zenneto.cbbl.configurationAndSettings;

import com.zenneto.cbbl.merchant.TerminalInfo;
import com.zenneto.cbbl.model.TransactionPinInfo;
import com.zenneto.cbbl.model.UserAccountInfo;
import com.zenneto.cbbl.model.UserGeneralInfo;

import java.util.ArrayList;

public class UserSingleTonDatabase {
    private static UserSingleTonDatabase UserSingleTonDatabaseInstance;
    /**
     * These are plain ArrayLists without locking, and they accept duplicates and nulls because the
     * store methods add without checking.
     */
    private ArrayList<UserAccountInfo> userAccountInfoArrayList = new ArrayList<UserAccountInfo>();
    private ArrayList<UserGeneralInfo> userGeneralInfoArrayList = new ArrayList<UserGeneralInfo>();
    private ArrayList<TerminalInfo> terminalInfoList = new ArrayList<TerminalInfo>();
    private ArrayList<TransactionPinInfo> transactionPinInfo = new ArrayList<TransactionPinInfo>();


    // this will ensure the object creation at intialisation only once
    public static synchronized UserSingleTonDatabase getInstance() {
        // The null check runs inside the synchronized method, so concurrent first calls still
        // create only one instance.
        if (UserSingleTonDatabaseInstance == null) {
            UserSingleTonDatabaseInstance = new UserSingleTonDatabase();
        }
        return UserSingleTonDatabaseInstance;
    }

    public void storeUserGeneralInfo(UserGeneralInfo userGeneralInfo) {
        userGeneralInfoArrayList.add(userGeneralInfo);
    }

    public void storeUserAccountInfo(UserAccountInfo userAccountInfo) {
        userAccountInfoArrayList.add(userAccountInfo);
    }

    public ArrayList<UserGeneralInfo> getUserGeneralInfoList() {
        // Returns the shared list itself, so edits made through it change what every other caller
        // sees.
        return userGeneralInfoArrayList;
    }

    public ArrayList<UserAccountInfo> getUserAccountInfoList() {
        return userAccountInfoArrayList;
    }

    /**
     * Clears only the general and account lists; terminal and pin records remain until
     * deleteTerminalInfo and deleteTransactionPinInfo are called.
     */
    public void deleteUserDetail() {
        userGeneralInfoArrayList.clear();
        userAccountInfoArrayList.clear();
    }

    // For Merchant Info
    public void storeTerminalInfo(TerminalInfo terminalInfo) {
        terminalInfoList.add(terminalInfo);
    }

    public ArrayList<TerminalInfo> getTerminalInfoList() {
        return terminalInfoList;
    }

    public void deleteTerminalInfo() {
        terminalInfoList.clear();
    }

    public ArrayList<TransactionPinInfo> getTransactionPinInfo() {
        return transactionPinInfo;
    }

    public void storeTransactionPinInfo(TransactionPinInfo transactionPinInfo) {
        this.transactionPinInfo.add(transactionPinInfo);
    }

    public void deleteTransactionPinInfo() {
        this.transactionPinInfo.clear();
    }


}
