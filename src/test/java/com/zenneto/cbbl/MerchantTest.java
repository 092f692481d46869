/*
 * Exercises the merchant side end to end: a merchant logs in from a link on the customer login
 * screen, sees its details and terminals, and reads a statement listing payments a customer made
 * at its QR codes. The static helpers chain together: merchantLogin fills and submits the form,
 * dashboard waits for the balance, paid makes a customer payment through QrTest with a unique
 * narration, and row finds that narration in one terminal's statement. Each payment is made before
 * the merchant logs in, so the statement is expected to hold it already.
 */
package com.zenneto.cbbl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.merchant.LoginMerchantActivity;
import com.zenneto.cbbl.merchant.MerchantDashboardActivity;
import com.zenneto.cbbl.merchant.TerminalInfo;
import com.zenneto.cbbl.qrpayment.QRCashWithdrawalActivity;
import com.zenneto.cbbl.qrpayment.QRPaymentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

public class MerchantTest extends AppTest {

    /** The login screen's merchant link, then the merchant login form submitted with these credentials. */
    static LoginMerchantActivity merchantLogin(String user, String password) throws Exception {
        LoginActivity login = launch();
        // The merchant form is reached only through this link on the customer login screen.
        login.findViewById(R.id.merchantLL).performClick();
        LoginMerchantActivity merchant = next(login, LoginMerchantActivity.class);
        ((EditText) merchant.findViewById(R.id.username)).setText(user);
        ((EditText) merchant.findViewById(R.id.password)).setText(password);
        // Submits without waiting; callers check the outcome themselves, which may be a toast, an
        // error dialog or the next screen.
        merchant.findViewById(R.id.ebl_button).performClick();
        return merchant;
    }

    /** The dashboard the merchant's login opens, once its balance shows. */
    static MerchantDashboardActivity dashboard(String user, String password) throws Exception {
        MerchantDashboardActivity dashboard = next(merchantLogin(user, password), MerchantDashboardActivity.class);
        waitUntil("the balance", () -> text(dashboard, R.id.balance).length() > 0);
        return dashboard;
    }

    /** A customer's QR payment (or cash withdrawal) at a terminal, with its own narration. */
    static String paid(Class<? extends Activity> screen, String pan, String terminal) throws Exception {
        // The millisecond timestamp makes the narration unique, so row can tell this payment from
        // earlier ones on the same terminal.
        String narration = "Order " + System.currentTimeMillis();
        // Pays 75 with PIN 4826 every time and fails the test unless the result screen's isSuccess
        // flag is y.
        assertEquals("y", QrTest.pay(QrTest.scan(QrTest.tania(), QrTest.banglaQr(pan, terminal), screen), "75", narration, "4826").getStringExtra("isSuccess"));
        return narration;
    }

    /** Picks the terminal on the merchant's dashboard and returns the statement row that shows text. */
    static View row(MerchantDashboardActivity dashboard, int terminal, String text) {
        ((Spinner) dashboard.findViewById(R.id.terminal_name_spinner)).setSelection(terminal);
        RecyclerView rows = dashboard.findViewById(R.id.statement_details_RV);
        // A one-element array lets the lambda store the match, since locals captured by a lambda
        // must be effectively final.
        View[] found = {null};
        waitUntil("the statement row", () -> {
            // Measuring at exactly 480 by 2000 pixels and then laying out makes the list bind its
            // children; only rows that fit in that height are searched.
            rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 480, 2000); // the screen's columns leave the list no height here
            // Checks every bound child, so if several rows match, the last one wins.
            for (int i = 0; i < rows.getChildCount(); i++) if (texts(rows.getChildAt(i)).contains(text)) found[0] = rows.getChildAt(i);
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void aMissingUserNameOrAWrongPasswordIsRefused() throws Exception {
        merchantLogin("", "x");
        // An empty user name is refused with a toast, while a wrong password comes back as a
        // dialog.
        assertEquals("Enter user Name", ShadowToast.getTextOfLatestToast());
        merchantLogin("cornerstore", "Corner0000");
        dialogWith("Invalid username or password.");
    }

    @Test
    public void aMerchantSeesItsInfoAndTerminalsAndLogsOut() throws Exception {
        MerchantDashboardActivity dashboard = dashboard("CornerStore", "Corner7001");
        // Header and address are joined with a comma to compare them in one assertion.
        assertEquals("Corner Store, 14 Satmasjid Road, Dhanmondi, Dhaka", ((TextView) dashboard.findViewById(R.id.header)).getText() + ", "
                + ((TextView) dashboard.findViewById(R.id.address)).getText());
        Spinner terminals = dashboard.findViewById(R.id.terminal_name_spinner);
        StringBuilder names = new StringBuilder();
        // Position 0 is a placeholder entry, so a merchant with two counters yields three spinner
        // items.
        for (int i = 0; i < terminals.getCount(); i++) names.append(((TerminalInfo) terminals.getItemAtPosition(i)).getTerminalName()).append(';');
        assertEquals("------Select Terminal------;Counter 1;Counter 2;", names.toString());
        // Back on the dashboard asks for logout confirmation, and confirming returns to the
        // merchant login screen.
        dashboard.onBackPressed();
        dialogWith("Logout Confirmation");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        next(dashboard, LoginMerchantActivity.class);
    }

    @Test
    public void theStatementListsACustomersQrPaymentWhichTheMerchantDisputes() throws Exception {
        String narration = paid(QRPaymentActivity.class, QrTest.CORNER_STORE, "T7012");
        MerchantDashboardActivity dashboard = dashboard("cornerstore", "Corner7001");
        // The store's account is seeded empty: what it holds now is its customers' payments, this one among them.
        assertTrue(text(dashboard, R.id.balance), new BigDecimal(text(dashboard, R.id.balance)).compareTo(new BigDecimal("75")) >= 0);
        // Position 2 is the second terminal after the placeholder.
        View row = row(dashboard, 2, narration);
        assertTrue(texts(row), texts(row).contains("BDT 75.00") && texts(row).contains("1801*****2110"));
        row.findViewById(R.id.dispute_button).performClick();
        dialogWith("Dispute Confirmation");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // Confirming the dispute opens a second dialog for remarks, so the wait lasts until the
        // latest dialog has the remarks field.
        waitUntil("the remarks dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.remarks_et) != null);
        Dialog remarks = ShadowDialog.getLatestDialog();
        ((EditText) remarks.findViewById(R.id.remarks_et)).setText("Goods not delivered");
        remarks.findViewById(R.id.submit_btn).performClick();
        // Submitting the remarks is expected to end in a dialog with this confirmation phrase.
        dialogWith("is tagged for dispute.");
    }

    @Test
    public void anAgentSeesCashWithdrawalsWithoutADisputeButton() throws Exception {
        // A cash withdrawal at the agent's QR is viewed by the agent at terminal position 1; its
        // row is found, but the dispute button is not shown.
        String narration = paid(QRCashWithdrawalActivity.class, QrTest.CASH_POINT, "T7021");
        MerchantDashboardActivity dashboard = dashboard("mirpuragent", "Agent7002");
        assertFalse(row(dashboard, 1, narration).findViewById(R.id.dispute_button).isShown());
    }
}
