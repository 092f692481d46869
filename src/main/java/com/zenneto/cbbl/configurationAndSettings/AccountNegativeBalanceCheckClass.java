/*
 * Reports every account as not negative, because the check returns false for any input.
 */
package com.zenneto.cbbl.configurationAndSettings;

public class AccountNegativeBalanceCheckClass {
    public boolean accountNegativeBalanceCheck(String account){

        return false;
    }
}
