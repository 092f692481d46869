/*
 * Drives the app's My Account, statement, account-linking and Statement & Certificate screens end
 * to end against the bank server that AppTest starts. Each test logs in a seeded customer through
 * login() and walks from screen to screen with next() and tile(). The helpers here wrap repeated
 * steps: opening the account or card tab and waiting for its balance, picking dates in the
 * platform picker, reading every row an adapter holds, decoding a QR image with ZXing, and saving
 * and reading back a downloaded PDF. The app answers on its own threads, so each result is awaited
 * by polling a condition with waitUntil before the shown texts are compared.
 */
package com.zenneto.cbbl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.activity.MenuActivity;
import com.zenneto.cbbl.activity.myAccountCardAndStatement.AccountCardDetailsActivity;
import com.zenneto.cbbl.activity.myAccountCardAndStatement.AccountCardStatementActivity;
import com.zenneto.cbbl.activity.myAccountCardAndStatement.AccountStatementWithDateRange;
import com.zenneto.cbbl.activity.myAccountCardAndStatement.addAccountCard.AddAccountCardInputActivity;
import com.zenneto.cbbl.activity.myAccountCardAndStatement.addAccountCard.AddAccountCardOTPActivity;
import com.zenneto.cbbl.activity.myQR.MyQrActivity;
import com.zenneto.cbbl.activity.statement_certificate.StatementCertificateDownloadActivity;
import com.zenneto.cbbl.activity.statement_certificate.StatementCertificateHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import bank.BankServer;

public class AccountsTest extends AppTest {

    /**
     * Device identifier and mobile number of the seeded customer whose lists hold a credit card;
     * the mobile is where the linking tests' OTPs go, read back with BankServer.lastMessageTo.
     */
    static final String SALMA_DEVICE = "00112233445566778899aabbccddeeff", SALMA_MOBILE = "01500000003";

    static DashboardActivity salma() throws Exception {
        // The device identifier must be the one the server knows for this user; login() then uses
        // next(), which fails unless the dashboard is the screen that starts.
        return login(SALMA_DEVICE, "SALMA", "Salma4321");
    }

    static DashboardActivity farhana() throws Exception {
        return login(FARHANA_DEVICE, "FARHANA", "Farhana123");
    }

    /** My Account on the account tab, once the first account's balance shows (its selection, which reads the user). */
    static AccountCardDetailsActivity accounts(DashboardActivity dashboard) {
        // tile() opens My Account on its account tab, so no tab switch is needed here.
        AccountCardDetailsActivity accounts = tile(dashboard, R.id.my_account, AccountCardDetailsActivity.class);
        // Polls until the balance field starts with "BDT ", e.g. "BDT 50,000.00"; any other text
        // keeps the loop running, up to waitUntil's 30-second limit.
        waitUntil("the balance", () -> text(accounts, R.id.balance).startsWith("BDT "));
        return accounts;
    }

    /** My Account on the card tab, once the first card's balance shows. */
    static AccountCardDetailsActivity cards(DashboardActivity dashboard) {
        AccountCardDetailsActivity cards = tile(dashboard, R.id.my_account, AccountCardDetailsActivity.class);
        // The card tab is switched on the same activity, so no new screen starts; a card's balance
        // lands in balanceUSD, hence the non-empty check on that field.
        cards.findViewById(R.id.btn_card).performClick();
        waitUntil("the card's balance", () -> text(cards, R.id.balanceUSD).length() > 0);
        return cards;
    }

    /** Waits until the screen's requests are answered (the app blocks touches while one is out). */
    static void answered(Activity a) {
        // FLAG_NOT_TOUCHABLE is one bit of the window flags; masking it and comparing with zero
        // ends the wait once that bit is cleared, whatever other flags are set.
        waitUntil("the answer", () -> (a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0);
    }

    static View row(Activity a, int position) {
        // Only positions the RecyclerView has laid out have a holder; for any other position this
        // lookup gives null and the itemView access throws, so callers use it only for the first,
        // visible rows.
        return ((RecyclerView) a.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position).itemView;
    }

    static void pickDate(View field, int year, int month, int day) {
        // Clicking the field opens a DatePickerDialog, which is then the latest dialog the shadow
        // has seen. The month is zero-based as in DatePicker, so (2024, 11, 31) is 31 December
        // 2024.
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the main looper run the picker's date callback, and any work it posts, before the
        // caller reads the result.
        idle(100);
    }

    /** The texts of every row the list's adapter holds, as the app's adapter binds them (the screen shows only the first few). */
    @SuppressWarnings("unchecked")
    static String rows(RecyclerView list) {
        // A fresh holder is created and bound for each position instead of reading laid-out
        // children, so rows that are scrolled off or were never laid out are included; a null
        // adapter yields an empty string.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            // texts() adds one line per visible text or hint, so each row contributes its lines in
            // view order.
            rows.append(texts(row.itemView));
        }
        return rows.toString();
    }

    static String waitForRows(Activity a, int list, String text) {
        // After the wait, the rows are rebuilt so the returned text is a fresh read taken once the
        // wanted text is present.
        waitUntil(text, () -> rows(a.findViewById(list)).contains(text));
        return rows(a.findViewById(list));
    }

    static String decodeQr(ImageView view) throws Exception {
        // Requires the ImageView to hold a BitmapDrawable. The pixels are copied as packed ARGB
        // ints, which RGBLuminanceSource turns into grey levels for the binarizer.
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // QRCodeReader.decode throws when it finds no QR code, which fails the test; getText is
        // the encoded payload, compared with an account number by the callers.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }

    /** Statement & Certificate tile, then the named card. */
    static StatementCertificateDownloadActivity download(DashboardActivity dashboard, String card) {
        StatementCertificateHomeActivity home = tile(dashboard, R.id.acc_statement, StatementCertificateHomeActivity.class);
        // Lets the home screen lay out its card list, since only laid-out children are searched
        // below.
        idle(100);
        RecyclerView cards = home.findViewById(R.id.recycler_view);
        // Every shown card whose texts contain the name is clicked; if none matches, next() times
        // out waiting for the download screen.
        for (int i = 0; i < cards.getChildCount(); i++)
            if (texts(cards.getChildAt(i)).contains(card)) cards.getChildAt(i).performClick();
        StatementCertificateDownloadActivity download = next(home, StatementCertificateDownloadActivity.class);
        idle(100);
        return download;
    }

    /** Submits the download form and reads the PDF the app saved under Documents and offered to a viewer through its FileProvider. */
    static String pdf(StatementCertificateDownloadActivity download) throws Exception {
        // As on a device, the storage root holds the public folders; and each test has its own, while the provider caches the first
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getParentFile().toPath());
        // sCache is a private static field of FileProvider, so it is reached by reflection and
        // read with a null receiver; clearing it makes the provider rebuild its roots from the
        // storage directory just set.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The click both saves the file and starts the viewer, so the wait is on the next started
        // activity.
        download.findViewById(R.id.btnSubmit).performClick();
        waitUntil("the PDF viewer", () -> shadowOf(download).peekNextStartedActivity() != null);
        Intent view = shadowOf(download).getNextStartedActivity();
        // Action, MIME type and content authority are joined into one string so that a mismatch
        // shows all three at once; the authority is the package name plus ".provider".
        assertEquals(Intent.ACTION_VIEW + " application/pdf " + download.getPackageName() + ".provider",
                view.getAction() + " " + view.getType() + " " + view.getData().getAuthority());
        // The provider URI's last path segment gives the file name, and the file itself is read
        // back from the ExampleBank folder under public Documents.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "ExampleBank/" + view.getData().getLastPathSegment());
        // ISO-8859-1 maps every byte to exactly one char, so the PDF's binary parts survive and
        // its text operators can be searched as plain strings.
        String pdf = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1);
        // Checks the version header and the end-of-file marker with its trailing newline, so a
        // truncated write fails here.
        assertTrue(pdf.startsWith("%PDF-1.4") && pdf.endsWith("%%EOF\n"));
        return pdf;
    }

    /** The option of the add-account-or-card dialog, and the input screen it starts. */
    static AddAccountCardInputActivity add(AccountCardDetailsActivity cards, int option) {
        // The add button opens a dialog whose options are found by id on the latest dialog; these
        // tests pass R.id.account, R.id.prepaid or R.id.credit.
        cards.findViewById(R.id.add).performClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        return next(cards, AddAccountCardInputActivity.class);
    }

    static void fill(AddAccountCardInputActivity in, String mobile, String number) {
        ((EditText) in.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) in.findViewById(R.id.etaccount)).setText(number);
        // Submits as soon as mobile and number are set, so any other field, such as the expiry,
        // must be filled before calling this.
        in.findViewById(R.id.btnAddSubmit).performClick();
    }

    static void otp(Activity otp, String code) {
        ((EditText) otp.findViewById(R.id.otp)).setText(code);
        // The outcome shows as a dialog, which callers wait for with dialogWith.
        otp.findViewById(R.id.btnOTP).performClick();
    }

    @Test
    public void dashboardShowsACardsBalanceInBothCurrencies() throws Exception {
        DashboardActivity dashboard = salma();
        ((Spinner) dashboard.findViewById(R.id.spinner_account_balance)).setSelection(1);
        waitUntil("the balance", () -> text(dashboard, R.id.balanceUSD).length() > 0);
        // Both fields are joined into one comparison: "BDT 50,000.00" and "USD 200.00" give "BDT
        // 50,000.00 USD 200.00".
        assertEquals("BDT 50,000.00 USD 200.00", text(dashboard, R.id.balance) + " " + text(dashboard, R.id.balanceUSD));
    }

    @Test
    public void myAccountsShowDetailsAndTheAccountQr() throws Exception {
        AccountCardDetailsActivity accounts = accounts(farhana());
        row(accounts, 0).findViewById(R.id.btnDetails).performClick();
        // The details dialog lists each label followed by its value, which is why the expected
        // text alternates them line by line.
        String details = dialogWith("Acc No.");
        assertTrue(details, details.contains("Acc Type\nSavings Account\nAcc No.\n1201000012345\n"));
        // substring(4) drops the "BDT " prefix, so "BDT 50,000.00" becomes "50,000.00"; the
        // dialog's last row must match the screen's balance figure.
        assertTrue(rows(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view)).endsWith("Available Balance (BDT)\n" + text(accounts, R.id.balance).substring(4) + "\n"));
        // The details dialog also contains the account number, so it is dismissed to keep the next
        // dialogWith from matching it instead of the QR dialog.
        ShadowDialog.getLatestDialog().dismiss();
        row(accounts, 0).findViewById(R.id.btnMyQR).performClick(); // the adapter keeps this button gone on every row
        dialogWith("1201000012345");
        assertEquals("1201000012345", decodeQr(ShadowDialog.getLatestDialog().findViewById(R.id.imgQR)));

        accounts.findViewById(R.id.btn_card).performClick();
        // Waits on "USD " because the card tab fills balanceUSD rather than the account tab's
        // balance field.
        waitUntil("the card's balance", () -> text(accounts, R.id.balanceUSD).startsWith("USD "));
        row(accounts, 0).findViewById(R.id.btnDetails).performClick();
        details = dialogWith("Acc Type");
        // Card numbers are shown masked, keeping the first six and the last four digits.
        assertTrue(details, details.contains("Acc Type\nCredit Card\nAcc No.\n457123******1234\n"));
        assertTrue(rows(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view)).contains("Available Balance (USD)\n"));
    }

    @Test
    public void accountStatementListsTheLinesOfTheChosenRange() throws Exception {
        AccountCardDetailsActivity accounts = accounts(farhana());
        row(accounts, 0).findViewById(R.id.btnStatement).performClick();
        AccountStatementWithDateRange statement = next(accounts, AccountStatementWithDateRange.class);
        // For an account, text_acc shows the product name once the screen has loaded it.
        waitUntil("the account", () -> text(statement, R.id.text_acc).equals("Savings Account"));
        // Waits for the outstanding requests to be answered, so the date picks below act on a
        // loaded screen.
        answered(statement);
        // Picking the To date first, 31 December 2024 since months are zero-based, brings this
        // toast instead of a list.
        pickDate(statement.findViewById(R.id.btn_to_date), 2024, 11, 31);
        assertEquals("To Date should be higher than From Date time", ShadowToast.getTextOfLatestToast());
        pickDate(statement.findViewById(R.id.btn_from_date), 2024, 0, 1);
        // Waits until the oldest line in range, dated 25 January, has been bound.
        String rows = waitForRows(statement, R.id.statement_details_RV, "Salary January");
        // Rows run newest first: 30 June at the start, 25 January at the end, and the 3 February
        // ATM debit between them.
        assertTrue(rows, rows.startsWith("Credit\nInterest credit\n+৳ 1250.00\n30-Jun-2024 11:00 PM\n")
                && rows.contains("Debit\nATM withdrawal Dhanmondi\n-৳ 2500.00\n03-Feb-2024 02:30 PM\n")
                && rows.endsWith("Credit\nSalary January\n+৳ 45000.00\n25-Jan-2024 10:00 AM\n"));
    }

    @Test
    public void cardStatementShowsEachLineInItsCurrency() throws Exception {
        AccountCardDetailsActivity cards = cards(salma());
        row(cards, 0).findViewById(R.id.btnStatement).performClick();
        AccountStatementWithDateRange statement = next(cards, AccountStatementWithDateRange.class);
        // For a card, text_acc holds the masked number rather than a product name.
        waitUntil("the card", () -> text(statement, R.id.text_acc).equals("457123****3333"));
        answered(statement);
        pickDate(statement.findViewById(R.id.btn_from_date), 2024, 0, 1);
        String rows = waitForRows(statement, R.id.statement_details_RV, "POS Agora Uttara");
        // Each line keeps its own currency sign: the online subscription debits dollars and the
        // POS purchase debits taka.
        assertTrue(rows, rows.startsWith("Debit\nOnline subscription\n-$ 45.00\n02-May-2024 06:45 PM\n")
                && rows.endsWith("Debit\nPOS Agora Uttara\n-৳ 3200.00\n10-Apr-2024 02:30 PM\n"));
    }

    @Test
    public void statementScreenStartedWithAnAccountsExtrasShowsItsLatestLines() throws Exception {
        // Logs in first so a session exists; the statement screen is then started directly with
        // the extras a card row would pass.
        salma();
        Intent intent = new Intent().putExtra("accNo", "4571230000003333").putExtra("accID", "3001").putExtra("type", "credit_card")
                .putExtra("balance", "BDT 50,000.00").putExtra("balanceUSD", "USD 200.00");
        AccountCardStatementActivity statement = Robolectric.buildActivity(AccountCardStatementActivity.class, intent).setup().get();
        String rows = waitForRows(statement, R.id.recycler_view, "POS Agora Uttara");
        // The full number from the extras is shown masked, and the type credit_card is shown as
        // "Credit Card".
        assertEquals("457123******3333 Credit Card", text(statement, R.id.text_acc) + " " + text(statement, R.id.text_product));
        assertTrue(rows, rows.startsWith("Debit\nOnline subscription\n") && rows.contains("Credit\nCard bill payment\n+৳ 3200.00\n"));
    }

    @Test
    public void linkingAnAccountNeedsItsMobileNumberAndTheOtp() throws Exception {
        AddAccountCardInputActivity input = add(cards(salma()), R.id.account);
        // A mobile number that is not the customer's makes the server refuse the link with this
        // dialog.
        fill(input, "01500000009", "1401000055555");
        dialogWith("The details do not match an account or card of the bank that can be added.");
        fill(input, SALMA_MOBILE, "1401000055555");
        // The OTP screen's intent is kept and used twice below, each time to build a new OTP
        // activity.
        waitUntil("the OTP screen", () -> shadowOf(input).peekNextStartedActivity() != null);
        Intent step2 = shadowOf(input).getNextStartedActivity();
        // The OTP is taken as the digits of the latest message the server recorded for the number;
        // \D strips every non-digit.
        String code = BankServer.lastMessageTo(SALMA_MOBILE).replaceAll("\\D", "");
        // Picks a code certain to differ from the real one: if the real code is 111111 it sends
        // 222222, otherwise 111111.
        otp(Robolectric.buildActivity(AddAccountCardOTPActivity.class, step2).setup().get(), code.equals("111111") ? "222222" : "111111");
        dialogWith("Invalid OTP.");
        otp(Robolectric.buildActivity(AddAccountCardOTPActivity.class, step2).setup().get(), code);
        dialogWith("Account added successfully.");

        // A fresh login reloads the account list, which must now hold the linked account number.
        AccountCardDetailsActivity accounts = tile(salma(), R.id.my_account, AccountCardDetailsActivity.class);
        waitForRows(accounts, R.id.recycler_view, "1401000055555");
    }

    @Test
    public void linkingAPrepaidCardNeedsItsExpiryAndTheOtp() throws Exception {
        // The prepaid option needs its expiry and the sms choice set before fill(), because fill
        // submits the form.
        AddAccountCardInputActivity input = add(cards(salma()), R.id.prepaid);
        ((EditText) input.findViewById(R.id.etExpiry)).setText("12/28");
        input.findViewById(R.id.sms).performClick();
        fill(input, SALMA_MOBILE, "5234560000007777");
        AddAccountCardOTPActivity otp = next(input, AddAccountCardOTPActivity.class);
        otp(otp, BankServer.lastMessageTo(SALMA_MOBILE).replaceAll("\\D", ""));
        dialogWith("Card added successfully.");

        // After a new login, the card tab lists the card as its type followed by the masked
        // number.
        waitForRows(cards(salma()), R.id.recycler_view, "Prepaid Card\n523456******7777");
    }

    @Test
    public void aCustomerWithoutACreditCardLinksOne() throws Exception {
        // Device and mobile of another seeded customer, used only by this test.
        String device = "1780000000000000000000000000a178", mobile = "01900001708";
        // The add dialog is opened from the account tab here, and the credit option still links a
        // card.
        AddAccountCardInputActivity input = add(accounts(login(device, "KHALEDA", "Khaleda1818")), R.id.credit);
        type(input, R.id.etExpiry, "11/29");
        input.findViewById(R.id.sms).performClick();
        fill(input, mobile, "4571230000017081");
        otp(next(input, AddAccountCardOTPActivity.class), BankServer.lastMessageTo(mobile).replaceAll("\\D", ""));
        dialogWith("Card added successfully.");

        // A fresh login makes the card tab load again, now with the new card shown masked.
        waitForRows(cards(login(device, "KHALEDA", "Khaleda1818")), R.id.recycler_view, "Credit Card\n457123******7081");
    }

    @Test
    public void accountStatementDownloadsAsAPdf() throws Exception {
        StatementCertificateDownloadActivity download = download(farhana(), "Account Statement");
        download.findViewById(R.id.btnSubmit).performClick();
        // Submitting before any date is picked shows this validation dialog; it is dismissed so
        // later dialogWith calls cannot match it.
        dialogWith("Please Select From Date");
        ShadowDialog.getLatestDialog().dismiss();
        pickDate(download.findViewById(R.id.fromDate), 2024, 0, 1);
        // Month 1 is February, so the range runs from 1 January to 29 February 2024.
        pickDate(download.findViewById(R.id.toDate), 2024, 1, 29);
        String pdf = pdf(download);
        // Salary February and the 3 February ATM debit fall in range, while the 30 June interest
        // credit does not, hence !contains("Interest").
        assertTrue(pdf, pdf.contains("(Period: 01-Jan-2024 to 29-Feb-2024)") && pdf.contains("Account: 1201000012345")
                && pdf.contains("Salary February") && pdf.contains("-BDT 2500.00") && !pdf.contains("Interest"));
    }

    @Test
    public void creditCardStatementDownloadsInTheChosenCurrency() throws Exception {
        StatementCertificateDownloadActivity download = download(salma(), "Credit Card Statement");
        // USD is chosen and the form is submitted with no dates; the USD statement keeps the
        // dollar line and leaves out the taka POS purchase.
        download.findViewById(R.id.radio_USD).performClick();
        String pdf = pdf(download);
        assertTrue(pdf, pdf.contains("(Currency: USD)") && pdf.contains("Online subscription  -USD 45.00") && !pdf.contains("POS Agora")
                && pdf.contains("(Available limit: USD 200.00)"));
    }

    @Test
    public void certificatesDownloadFromTheAccountsData() throws Exception {
        DashboardActivity dashboard = farhana();
        StatementCertificateDownloadActivity download = download(dashboard, "Balance Certificate");
        download.findViewById(R.id.btnSubmit).performClick();
        dialogWith("Please Select Issue Date");
        ShadowDialog.getLatestDialog().dismiss();
        // Month 2 is March, so the issue date is 1 March 2024.
        pickDate(download.findViewById(R.id.fromDate), 2024, 2, 1);
        String pdf = pdf(download);
        // PDF text is written as literals in parentheses, with inner parentheses escaped as \( and
        // \); the ' between literals is the PDF operator that moves to the next line and shows
        // text.
        assertTrue(pdf, pdf.contains("(This is to certify that Farhana Akter holds Savings Account 1201000012345 \\(BDT\\)) ' (with a balance of BDT "));
        // The tax certificate is submitted with no date picked; it reports interest of 1250.00 and
        // tax of 125.00.
        assertTrue(pdf(download(dashboard, "Tax Certificate")).contains("(Interest paid: BDT 1250.00) ' (Tax deducted at source: BDT 125.00)"));
        download = download(dashboard, "Account Certificate");
        pickDate(download.findViewById(R.id.fromDate), 2024, 2, 1);
        // A new download screen is opened for each certificate; the March 1 pick prints in ISO
        // form as 2024-03-01.
        assertTrue(pdf(download).contains("(Issue date: 2024-03-01)"));
    }

    @Test
    public void myQrFromTheMenuShowsTheChosenAccountsQr() throws Exception {
        DashboardActivity dashboard = farhana();
        ((BottomNavigationView) dashboard.findViewById(R.id.bottomNavigationViewFragment)).setSelectedItemId(R.id.exit);
        MenuActivity menu = next(dashboard, MenuActivity.class);
        idle(100);
        RecyclerView options = menu.findViewById(R.id.options);
        // Scrolling to position 7 makes the RecyclerView lay out that option so its holder exists;
        // the idle lets the layout pass run.
        options.scrollToPosition(7);
        idle(100);
        options.findViewHolderForAdapterPosition(7).itemView.performClick();
        MyQrActivity qr = next(menu, MyQrActivity.class);
        // Gives the account list time to load before its first row is tapped.
        idle(500);
        row(qr, 0).findViewById(R.id.layoutLL).performClick();
        // Tapping the first account row draws its QR code, which decodes to that account's number.
        assertEquals("1201000012345", decodeQr(qr.findViewById(R.id.imgQR)));
    }
}
