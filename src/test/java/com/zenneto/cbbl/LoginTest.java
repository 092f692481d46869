/*
 * Drives the customer login against seeded accounts. A correct login reaches the dashboard with
 * the holder's name and balance. A wrong password yields the server's warning dialog. The stored
 * key-exchange secret is checked for size.
 */
package com.zenneto.cbbl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.TextView;

import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;

import java.math.BigInteger;

import org.junit.Test;

public class LoginTest extends AppTest {

    @Test
    public void seededCustomerSeesHerNameAndBalance() throws Exception {
        DashboardActivity dashboard = login("06a0000000000000000000000000006a", "roksana", "Roksana2025");
        assertEquals("Roksana", ((TextView) dashboard.findViewById(R.id.txt_account_holder_name)).getText().toString());
        ((Spinner) dashboard.findViewById(R.id.spinner_account_balance)).setSelection(1);
        TextView balance = dashboard.findViewById(R.id.balance);
        waitUntil("the balance", () -> balance.getText().length() > 0);
        // Amounts use lakh grouping, so 152340.50 shows as 1,52,340.50.
        assertEquals("BDT 1,52,340.50", balance.getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersWarning() throws Exception {
        submitLogin(FARHANA_DEVICE, "FARHANA", "Wrong999");
        dialogWith("Invalid User ID or Password");
    }

    @Test
    public void theKeyExchangeSecretIsALargeRandomNumber() throws Exception {
        DashboardActivity dashboard = login("06a0000000000000000000000000006a", "roksana", "Roksana2025");
        // The secret is stored as a decimal string; a bit length above 128 means the value is at
        // least 2^128, about 3.4e38.
        assertTrue(new BigInteger(new SharedPreferencesClass(dashboard).getString("dh_a_value")).bitLength() > 128);
    }
}
