/*
 * Covers a customer paying merchants by scanning QR codes. QR text is built with tlv and banglaQr
 * and fed to the scanner by scan. pay fills and confirms the resulting form and returns the intent
 * the result screen is started with. Tests then read that intent's isSuccess, message, amount and
 * to extras, or follow the app to the dashboard balance and the history list. MerchantTest reuses
 * the static constants and helpers to create payments it then finds in merchant statements.
 */
package com.zenneto.cbbl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.budiyev.android.codescanner.CodeScannerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.activity.fundtransfer.SuccessFailedActivity;
import com.zenneto.cbbl.activity.history.HistoryActivity;
import com.zenneto.cbbl.activity.history.fundtransfer.FundTransferHistoryActivity;
import com.zenneto.cbbl.configurationAndSettings.MenuItem;
import com.zenneto.cbbl.qrpayment.QRCashWithdrawalActivity;
import com.zenneto.cbbl.qrpayment.QRPaymentActivity;
import com.zenneto.cbbl.qrpayment.QRPaymentClickActivity;
import com.zenneto.cbbl.qrpayment.QRPaymentScanActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class QrTest extends AppTest {
    /**
     * TANIA_DEVICE goes with the customer login in tania. CORNER_STORE opens the payment form and
     * CASH_POINT the cash withdrawal form, and MerchantTest reuses both.
     */
    static final String TANIA_DEVICE = "12a0000000000000000000000000012a", CORNER_STORE = "9999180170010011", CASH_POINT = "9999180170020022";

    /** An EMV-like QR text: each tag with its value's two-digit length. */
    static String tlv(String... kv) {
        StringBuilder b = new StringBuilder();
        // Takes tag and value pairs and prefixes each value with its length as two digits, so
        // tlv("07", "T7021") gives 0705T7021. A value over 99 characters would widen the length to
        // three digits, and an odd argument count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) b.append(kv[i]).append(String.format("%02d", kv[i + 1].length())).append(kv[i + 1]);
        return b.toString();
    }

    /** A static Bangla QR of a merchant's PAN at one of its terminals. */
    static String banglaQr(String pan, String terminal) {
        // Tag 26 nests its own TLV of scheme and PAN, and tag 62 nests the terminal under sub-tag
        // 07; a 16-digit PAN is preceded by 0116 inside tag 26. Name, category, currency, country
        // and city are fixed, so every PAN scans with the same merchant name.
        return tlv("00", "01", "01", "11", "26", tlv("00", "NPSB", "01", pan), "52", "5411", "53", "050", "58", "BD", "59", "Corner Store", "60", "Dhaka",
                "62", tlv("07", terminal));
    }

    static DashboardActivity tania() throws Exception {
        return login(TANIA_DEVICE, "TANIA", "Tania4826");
    }

    /** Holds text before the open scanner's camera, and returns the screen the decoded code opens. */
    static <T extends Activity> T scan(QRPaymentClickActivity scanner, String text, Class<T> cls) {
        ((CodeScannerView) scanner.findViewById(R.id.scannerView)).getScanner().decode(text);
        // Expects the decoded text to start a screen of the class the caller names and returns
        // that screen.
        return next(scanner, cls);
    }

    /** The dashboard's Merchant Pay tile, then scan. */
    static <T extends Activity> T scan(DashboardActivity dashboard, String text, Class<T> cls) {
        ((MenuItem) dashboard.findViewById(R.id.merchant_pay)).getMenuItemImage().performClick();
        return scan(next(dashboard, QRPaymentClickActivity.class), text, cls);
    }

    static double amount(TextView view) {
        // Strips everything except digits and dots before parsing, so BDT 1,52,340.50 becomes
        // 152340.50; text with no digits makes parseDouble throw.
        return Double.parseDouble(view.getText().toString().replaceAll("[^0-9.]", ""));
    }

    /** Fills a QR payment form from the first account, confirms it with the PIN, and returns what the result screen is given. */
    static Intent pay(Activity form, String amount, String narration, String pin) {
        ((Spinner) form.findViewById(R.id.source_account)).setSelection(1);
        // The amount, narration and PIN are typed only after the chosen account's balance shows,
        // which also keeps amount() readable afterwards.
        waitUntil("the balance", () -> ((TextView) form.findViewById(R.id.txt_balance_only)).getText().toString().startsWith("BDT"));
        ((EditText) form.findViewById(R.id.amountET)).setText(amount);
        ((EditText) form.findViewById(R.id.narrationET)).setText(narration);
        ((EditText) form.findViewById(R.id.ext_pin)).setText(pin);
        form.findViewById(R.id.btnSubmit).performClick();
        // Submitting shows a confirmation dialog, and its confirm button sends the payment.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Peeking leaves the started intent in place until the result arrives;
        // getNextStartedActivity then takes it, so the result screen is inspected through its
        // intent.
        waitUntil("the result", () -> shadowOf(form).peekNextStartedActivity() != null);
        Intent result = shadowOf(form).getNextStartedActivity();
        // Successes and refusals go to the same result screen, so callers must check isSuccess.
        assertEquals(SuccessFailedActivity.class.getName(), result.getComponent().getClassName());
        return result;
    }

    @Test
    public void paysABanglaQrFromTheMerchantPayTile() throws Exception {
        DashboardActivity dashboard = tania();
        QRPaymentActivity form = scan(dashboard, banglaQr(CORNER_STORE, "T7011"), QRPaymentActivity.class);
        assertEquals("Corner Store", ((TextView) form.findViewById(R.id.merchantNameET)).getText().toString());
        Intent result = pay(form, "250", "Groceries", "4826");
        // The amount extra is the double's string, 250.0, not the typed 250.
        assertEquals("y QR Payment is successful 250.0", result.getStringExtra("isSuccess") + " " + result.getStringExtra("message") + " " + result.getStringExtra("amount"));
        // The form still shows the balance from before paying: with BDT 10,000.00 there, the
        // dashboard must show 9,750.00 within 0.001.
        double before = amount(form.findViewById(R.id.txt_balance_only));
        ((Spinner) dashboard.findViewById(R.id.spinner_account_balance)).setSelection(1);
        TextView balance = dashboard.findViewById(R.id.balance);
        waitUntil("the balance", () -> balance.getText().length() > 0);
        assertEquals(before - 250, amount(balance), 0.001);
    }

    @Test
    public void paysABkashQrFromTheBottomBarAndListsItInQrHistory() throws Exception {
        DashboardActivity dashboard = tania();
        dashboard.findViewById(R.id.qr).performClick();
        // A wallet QR carries only the format, scheme, name and terminal tags, with no category,
        // currency, country or city.
        String qr = tlv("00", "01", "01", "11", "26", tlv("00", "BKASH", "01", "01711007003"), "59", "Mim Tea Stall", "62", tlv("07", "C1"));
        QRPaymentActivity form = scan(next(dashboard, QRPaymentClickActivity.class), qr, QRPaymentActivity.class);
        // The wallet number and counter shown come from the nested tags 26/01 and 62/07.
        assertEquals("01711007003 C1", ((TextView) form.findViewById(R.id.merchantWallet)).getText() + " " + ((TextView) form.findViewById(R.id.merchantCounter)).getText());
        String narration = "Tea " + System.currentTimeMillis();
        Intent result = pay(form, "60", narration, "4826");
        assertEquals("y 01711007003", result.getStringExtra("isSuccess") + " " + result.getStringExtra("to"));

        ((BottomNavigationView) dashboard.findViewById(R.id.bottomNavigationViewFragment)).setSelectedItemId(R.id.help);
        HistoryActivity history = next(dashboard, HistoryActivity.class);
        // Idling lets the list lay out its tiles before the fourth one, at index 3, is clicked.
        idle(100);
        ((RecyclerView) history.findViewById(R.id.recycler_view_history_item_details)).getChildAt(3).performClick();
        FundTransferHistoryActivity list = next(history, FundTransferHistoryActivity.class);
        // The unique narration picks out this payment among earlier ones in the list.
        waitUntil("the history", () -> texts(list.getWindow().getDecorView()).contains(narration));
        String shown = texts(list.getWindow().getDecorView());
        assertTrue(shown, shown.contains("BDT 60.00") && shown.contains("01711007003"));
    }

    @Test
    public void withdrawsCashAtAnAgentsQr() throws Exception {
        // A QR carrying the agent's PAN opens the cash withdrawal form instead of the payment
        // form.
        QRCashWithdrawalActivity form = scan(tania(), banglaQr(CASH_POINT, "T7021"), QRCashWithdrawalActivity.class);
        Intent result = pay(form, "1000", "Cash", "4826");
        assertEquals("y QR Cash Withdrawal is successful", result.getStringExtra("isSuccess") + " " + result.getStringExtra("message"));
    }

    @Test
    public void aWrongPinIsRefused() throws Exception {
        // A wrong PIN still reaches the result screen, flagged n with the server's message; the
        // narration is left empty here.
        Intent result = pay(scan(tania(), banglaQr(CORNER_STORE, "T7011"), QRPaymentActivity.class), "100", "", "1111");
        assertEquals("n Invalid PIN.", result.getStringExtra("isSuccess") + " " + result.getStringExtra("message"));
    }

    @Test
    public void anUnknownMerchantsQrLeadsToTheQrScreenWhichScansAgain() throws Exception {
        // A PAN the server does not know shows an Invalid QR dialog on the payment form.
        QRPaymentActivity form = scan(tania(), banglaQr("9999000000000000", "T1"), QRPaymentActivity.class);
        dialogWith("Invalid QR");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // Confirming the dialog leads to the scan landing screen, whose submit button reopens the
        // scanner; the final scan must open the form again.
        QRPaymentScanActivity landing = next(form, QRPaymentScanActivity.class);
        landing.findViewById(R.id.btnSubmit).performClick();
        scan(next(landing, QRPaymentClickActivity.class), banglaQr(CORNER_STORE, "T7012"), QRPaymentActivity.class);
    }

    @Test
    public void aCodeThatIsNoPaymentQrIsRefused() throws Exception {
        DashboardActivity dashboard = tania();
        ((MenuItem) dashboard.findViewById(R.id.merchant_pay)).getMenuItemImage().performClick();
        ((CodeScannerView) next(dashboard, QRPaymentClickActivity.class).findViewById(R.id.scannerView)).getScanner().decode("https://example.com/menu");
        dialogWith("This is not a payment QR code.");
    }
}
