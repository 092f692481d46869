/*
 * Drives the app's bill-payment screens end to end under Robolectric. Each test logs in one of two
 * customers, opens a dashboard tile, fills a form through shared helpers and checks the result
 * screen, a dialog text or a field error. The helpers chain together: utilityBiller then
 * utilityBill for utility billers, biller then lookUp and submit for the BP and VAS billers, topUp
 * for mobile recharge, and history to read a receipt row. A customer who confirms by OTP is sent
 * an empty PIN, and the code is read back from BankServer's last message to that customer's number
 * with every non-digit stripped. Phonebook serves one contact so the top-up contact picker has a
 * row to choose.
 */
package com.zenneto.cbbl;

import static com.zenneto.cbbl.FeesTest.account;
import static com.zenneto.cbbl.FeesTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.activity.dynamicBillPayment.AllSavedAccountsActivity;
import com.zenneto.cbbl.activity.dynamicBillPayment.DynamicBillPayment;
import com.zenneto.cbbl.activity.dynamicBillPayment.PayBillsActivity;
import com.zenneto.cbbl.activity.fundtransfer.FundTranasferOTPActivity;
import com.zenneto.cbbl.activity.fundtransfer.SuccessFailedActivity;
import com.zenneto.cbbl.activity.history.HistoryActivity;
import com.zenneto.cbbl.activity.history.fundtransfer.FundTransferHistoryActivity;
import com.zenneto.cbbl.activity.mobileTopUp.MobileContactsActivity;
import com.zenneto.cbbl.activity.mobileTopUp.MobileRechargeActivity;
import com.zenneto.cbbl.activity.utilityBills.UtilityBillsActivity;
import com.zenneto.cbbl.activity.utilityBills.WasaTitasBillPaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import bank.BankServer;

public class BillsTest extends AppTest {
    /** The stand-in's own customers for bills: JAMAL confirms by PIN 2024, RUMANA by OTP (texted to 01800001002). */
    static final String JAMAL_DEVICE = "10a0000000000000000000000000010a", RUMANA_DEVICE = "10b0000000000000000000000000010b";

    static DashboardActivity jamal() throws Exception {
        // The login helpers return the dashboard, so a test can open several tiles in turn from
        // one session, as the water and electricity tests do.
        return login(JAMAL_DEVICE, "JAMAL", "Jamal2024");
    }

    static DashboardActivity rumana() throws Exception {
        return login(RUMANA_DEVICE, "RUMANA", "Rumana3030");
    }

    /** The phone's address book, as the contacts provider serves it. */
    public static class Phonebook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets this one row, whatever its URI, selection or order. MatrixCursor
            // rejects a row whose length differs from its column count, so the projection must
            // hold exactly three columns.
            MatrixCursor rows = new MatrixCursor(projection); // name, number, photo
            // The prepaid test expects this formatted number to reach the recipient field as
            // 01911002003, without the country prefix or punctuation.
            rows.addRow(new Object[]{"Nadia Rahman", "+88 019-1100-2003", null});
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The views of a kind under a view, in screen order. */
    static <T extends View> List<T> all(View view, Class<T> kind, List<T> found) {
        // Walks depth first and adds each view before its children, so the list follows
        // child-index order. The root itself is included when it matches, and found is filled in
        // place and returned.
        if (kind.isInstance(view)) found.add(kind.cast(view));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), kind, found);
        return found;
    }

    /** The row of a list whose texts hold text, with the list laid out in full. */
    static View row(Activity a, int list, String text) {
        RecyclerView view = a.findViewById(list);
        waitUntil(text, () -> {
            // Measures at a fixed 1080 by 8000 pixels and lays out again on every poll. This makes
            // the RecyclerView bind every row that fits, so rows beyond the test window's height
            // can be found. A list that has not been laid out would never show the text.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 8000);
            return texts(view).contains(text);
        });
        // Only direct children of the list count as rows, so the match is the item view and not a
        // nested TextView. The list itself is skipped because it is not its own parent. If the
        // text was seen but no single row holds it, the AssertionError carries the text.
        for (View row : all(view, View.class, new ArrayList<>())) if (row.getParent() == view && texts(row).contains(text)) return row;
        throw new AssertionError(text);
    }

    /** The utility biller's form with the account chosen and the bill number and PIN typed; returns the balance. */
    static double utilityBill(WasaTitasBillPaymentActivity form, String number, String pin) {
        // Chooses source account position 1 and reads its balance before the payment, so callers
        // can compare it with a later reading.
        double balance = account(form, R.id.source_account1, 1, R.id.txt_balance_only);
        // Puts the bill number into the first EditText among the biller's dynamic fields. An empty
        // number is passed on as is, to exercise the required-field check.
        all(form.findViewById(R.id.dynamic_field_layout), EditText.class, new ArrayList<>()).get(0).setText(number);
        type(form, R.id.ext_pin, pin);
        // Presses no confirmation here; callers check the lookup dialog and confirm it themselves.
        form.findViewById(R.id.btnSubmit1).performClick();
        return balance;
    }

    static WasaTitasBillPaymentActivity utilityBiller(DashboardActivity dashboard, String biller) {
        UtilityBillsActivity billers = tile(dashboard, R.id.utility_bill, UtilityBillsActivity.class);
        row(billers, R.id.biller_names, biller).performClick();
        return next(billers, WasaTitasBillPaymentActivity.class);
    }

    @Test
    public void waterBillLookedUpAndPaidWithTheOtp() throws Exception {
        DashboardActivity dashboard = rumana();
        WasaTitasBillPaymentActivity form = utilityBiller(dashboard, "Dhaka Water");
        // This customer confirms by OTP, so the PIN is left empty.
        double before = utilityBill(form, "30110001", "");
        // The lookup dialog must show the bill holder's name before the payment is confirmed.
        dialogWith("Abdul Karim");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        FundTranasferOTPActivity otp = next(form, FundTranasferOTPActivity.class);
        type(otp, R.id.otp, BankServer.lastMessageTo("01800001002").replaceAll("\\D", ""));
        otp.findViewById(R.id.btnOTP).performClick();
        SuccessFailedActivity done = next(otp, SuccessFailedActivity.class);
        assertEquals("Success", text(done, R.id.successTitle));
        assertEquals("Dhaka Water bill of BDT 1250.00 paid.", text(done, R.id.successText));
        // The reference must be TRN followed by one or more digits.
        assertTrue(text(done, R.id.successReferenceNoValue).matches("TRN\\d+"));

        WasaTitasBillPaymentActivity again = utilityBiller(dashboard, "Dhaka Water");
        // Looks up the same bill a second time, which reads the balance again. It must equal the
        // first reading less the 1250 paid, within 0.001, and the server must now report no unpaid
        // bill.
        assertEquals(before - 1250, utilityBill(again, "30110001", ""), 0.001);
        dialogWith("No unpaid bill found for this number.");
    }

    @Test
    public void electricityBillRefusesAWrongPinThenIsPaidAndListedWithItsReceipt() throws Exception {
        DashboardActivity dashboard = jamal();
        WasaTitasBillPaymentActivity form = utilityBiller(dashboard, "Desco Postpaid");
        // 9999 is not this customer's PIN, yet the flow still passes through the confirmation and
        // the OTP screen before it fails.
        utilityBill(form, "30210001", "9999");
        dialogWith("Jamal Uddin");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The OTP screen comes first even for a PIN customer, and the result screen is started
        // from it.
        SuccessFailedActivity failed = next(next(form, FundTranasferOTPActivity.class), SuccessFailedActivity.class);
        // Title and text are joined with one space, so the failure is checked as a single string.
        assertEquals("Failed Invalid PIN.", text(failed, R.id.successTitle) + " " + text(failed, R.id.successText));

        form = utilityBiller(dashboard, "Desco Postpaid");
        // Pays the same bill again, this time with the correct PIN, 2024.
        utilityBill(form, "30210001", "2024");
        dialogWith("Jamal Uddin");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        SuccessFailedActivity done = next(next(form, FundTranasferOTPActivity.class), SuccessFailedActivity.class);
        assertEquals("Success", text(done, R.id.successTitle));

        UtilityBillsActivity billers = tile(dashboard, R.id.utility_bill, UtilityBillsActivity.class);
        billers.findViewById(R.id.cv_saved_receipt).performClick();
        FundTransferHistoryActivity history = next(billers, FundTransferHistoryActivity.class);
        ListView list = history.findViewById(R.id.list);
        waitUntil("the history", () -> list.getAdapter() != null);
        // getView with a null convertView inflates a fresh view for row 0, which must be the bill
        // just paid.
        View first = list.getAdapter().getView(0, null, list);
        assertTrue(texts(first).contains("30210001"));
        list.performItemClick(first, 0, 0);
        // Clicking the row opens a dialog that must show the reference from the success screen.
        dialogWith(text(done, R.id.successReferenceNoValue));
    }

    @Test
    public void aUtilityBillNeedsItsNumber() throws Exception {
        WasaTitasBillPaymentActivity form = utilityBiller(jamal(), "Desco Postpaid");
        // An empty bill number with a valid PIN must stop at the form, leaving an error on the
        // number field.
        utilityBill(form, "", "2024");
        EditText number = all(form.findViewById(R.id.dynamic_field_layout), EditText.class, new ArrayList<>()).get(0);
        assertEquals("Field is Required", number.getError().toString());
    }

    /** The BP or VAS biller's payment screen (tile bp_payment / value_added_service), with the account chosen. */
    static DynamicBillPayment biller(PayBillsActivity bills, String biller) {
        row(bills, R.id.biller_names, biller).performClick();
        DynamicBillPayment pay = next(bills, DynamicBillPayment.class);
        // Takes position 1 of the source spinner as the paying account.
        account(pay, R.id.spinnerFromAcc, 1, R.id.txt_balance_only);
        // The biller's own input fields are added to custom_field later, so this waits until at
        // least one child exists.
        waitUntil("the biller's fields", () -> ((ViewGroup) pay.findViewById(R.id.custom_field)).getChildCount() > 0);
        return pay;
    }

    /** Confirm: the bill looked up; returns the amount it fills in. */
    static String lookUp(DynamicBillPayment pay) {
        // The PIN is fixed at 2024, so lookUp is used with the PIN customer.
        type(pay, R.id.ext_pin, "2024");
        pay.findViewById(R.id.btnSubmit1).performClick();
        // The button's label turns to "Submit" once the lookup has filled the form, which signals
        // that the amount is ready.
        waitUntil("the amount", () -> text(pay, R.id.btnSubmit1).equals("Submit"));
        return text(pay, R.id.edit_amount);
    }

    static void submit(DynamicBillPayment pay, String narration) {
        type(pay, R.id.narration, narration);
        pay.findViewById(R.id.btnSubmit1).performClick();
        // Presses confirm on the latest dialog, which sends the payment.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
    }

    static String history(PayBillsActivity bills) {
        bills.findViewById(R.id.cv_saved_receipt).performClick();
        ListView list = next(bills, FundTransferHistoryActivity.class).findViewById(R.id.list);
        waitUntil("the history", () -> list.getAdapter() != null);
        // Reads only row 0; callers expect it to hold the payment they just made.
        return texts(list.getAdapter().getView(0, null, list));
    }

    @Test
    public void bpBillLookedUpPaidAndListed() throws Exception {
        PayBillsActivity bills = tile(jamal(), R.id.bp_payment, PayBillsActivity.class);
        DynamicBillPayment pay = biller(bills, "City Power");
        // The first custom field takes the BP bill number, and its lookup must fill in 1850.00.
        all(pay.findViewById(R.id.custom_field), EditText.class, new ArrayList<>()).get(0).setText("40110001");
        assertEquals("1850.00", lookUp(pay));
        submit(pay, "June power");
        SuccessFailedActivity done = next(pay, SuccessFailedActivity.class);
        assertEquals("Success", text(done, R.id.successTitle));
        String listed = history(bills);
        // The assertion message is the row's text, so a failure shows what the row held.
        assertTrue(listed, listed.contains("40110001") && listed.contains(text(done, R.id.successReferenceNoValue)));
    }

    @Test
    public void vasPaidWithTheTypedAmountAndTheOtp() throws Exception {
        PayBillsActivity bills = tile(rumana(), R.id.value_added_service, PayBillsActivity.class);
        DynamicBillPayment pay = biller(bills, "Sky Net");
        Spinner plan = all(pay.findViewById(R.id.custom_field), Spinner.class, new ArrayList<>()).get(0);
        // Picks plan 1 without animation. The short idle then lets the form react to the selection
        // before its fields are filled.
        plan.setSelection(1, false);
        idle(100);
        all(pay.findViewById(R.id.custom_field), EditText.class, new ArrayList<>()).get(0).setText("SKY1002");
        // The VAS amount is typed rather than looked up. No PIN is entered, because this customer
        // confirms by OTP.
        type(pay, R.id.edit_amount, "700");
        submit(pay, "20 Mbps July");
        FundTranasferOTPActivity otp = next(pay, FundTranasferOTPActivity.class);
        type(otp, R.id.otp, BankServer.lastMessageTo("01800001002").replaceAll("\\D", ""));
        otp.findViewById(R.id.btnOTP).performClick();
        // Robolectric does not deliver the OTP screen's result on its own. Its result code and
        // intent are handed to the payment screen, which then starts the result screen.
        shadowOf(pay).receiveResult(otp.getIntent(), shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        SuccessFailedActivity done = next(pay, SuccessFailedActivity.class);
        assertEquals("Success", text(done, R.id.successTitle));
        String listed = history(bills);
        assertTrue(listed, listed.contains("SKY1002") && listed.contains("700"));
    }

    @Test
    public void aBillAmountBelowOneIsRefused() throws Exception {
        DynamicBillPayment pay = biller(tile(jamal(), R.id.value_added_service, PayBillsActivity.class), "Sky Net");
        // An amount of 0 is below one and must be refused on submit, with an error on the amount
        // field.
        type(pay, R.id.edit_amount, "0");
        pay.findViewById(R.id.btnSubmit1).performClick();
        assertEquals("Please insert valid amount", ((EditText) pay.findViewById(R.id.edit_amount)).getError().toString());
    }

    @Test
    public void savedBillerIsPaidAndAnotherDeleted() throws Exception {
        PayBillsActivity bills = tile(jamal(), R.id.bp_payment, PayBillsActivity.class);
        bills.findViewById(R.id.cv_save_acc).performClick();
        AllSavedAccountsActivity saved = next(bills, AllSavedAccountsActivity.class);
        // A saved biller's row title carries its nickname and reference number, and the same row
        // must name the biller.
        assertTrue(texts(row(saved, R.id.bills_pay_beneficiary, "Shop gas (40210002)")).contains("Metro Gas"));
        // Clicking the description part of a saved row opens the payment screen for that biller.
        row(saved, R.id.bills_pay_beneficiary, "Home gas").findViewById(R.id.biller_description_layout).performClick();
        DynamicBillPayment pay = next(saved, DynamicBillPayment.class);
        account(pay, R.id.spinnerFromAcc, 1, R.id.txt_balance_only);
        // Picking beneficiary 1 fills in the reference 40210001 from the saved biller.
        pick(pay, R.id.beneficiary_spinner, 1);
        assertEquals("40210001", text(pay, R.id.edit_reference_no));
        assertEquals("1080.00", lookUp(pay));
        submit(pay, "Home gas June");
        assertEquals("Success", text(next(pay, SuccessFailedActivity.class), R.id.successTitle));

        // Back on the saved list, deletes the other biller with its delete icon and the confirm
        // dialog.
        row(saved, R.id.bills_pay_beneficiary, "Shop gas").findViewById(R.id.image_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        waitUntil("the list without the shop", () -> !texts(saved.findViewById(R.id.bills_pay_beneficiary)).contains("Shop gas"));
        // The remaining saved biller must still be listed; row throws if it is gone.
        row(saved, R.id.bills_pay_beneficiary, "Home gas");
    }

    /** The top-up screen with the account chosen; the amount and PIN typed and the confirmed recharge's result screen. */
    static SuccessFailedActivity topUp(MobileRechargeActivity recharge, String amount) {
        // Chooses account position 1 and reads its balance label before the form is filled.
        account(recharge, R.id.account_no_spinner, 1, R.id.balanceTV);
        type(recharge, R.id.amount_no_et, amount);
        // The PIN is fixed at 2024, so topUp is used with the PIN customer.
        type(recharge, R.id.ext_pin, "2024");
        recharge.findViewById(R.id.btnSubmit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        return next(recharge, SuccessFailedActivity.class);
    }

    @Test
    public void prepaidTopUpToANumberFromTheContacts() throws Exception {
        // Registers the address book under the contacts authority, so the app's contact query
        // reaches Phonebook.
        Robolectric.buildContentProvider(Phonebook.class).create(ContactsContract.AUTHORITY);
        MobileRechargeActivity recharge = tile(jamal(), R.id.mobile_recharge, MobileRechargeActivity.class);
        recharge.findViewById(R.id.img_profile).performClick();
        MobileContactsActivity contacts = next(recharge, MobileContactsActivity.class);
        row(contacts, R.id.list_of_contacts, "Nadia Rahman").performClick();
        // Picking a contact starts a new recharge screen that carries the number, and the test
        // continues on that screen.
        MobileRechargeActivity chosen = next(contacts, MobileRechargeActivity.class);
        assertEquals("01911002003", text(chosen, R.id.recipent_no_et));
        SuccessFailedActivity done = topUp(chosen, "100");
        // The amount shows here as 100.0, unlike the two-decimal amounts on the bill screens.
        assertEquals("Success Mobile Recharge of BDT 100.0 has been Success", text(done, R.id.successTitle) + " " + text(done, R.id.successText));
    }

    @Test
    public void postpaidTopUpIsListedInTheTopUpHistory() throws Exception {
        DashboardActivity dashboard = jamal();
        MobileRechargeActivity recharge = tile(dashboard, R.id.mobile_recharge, MobileRechargeActivity.class);
        type(recharge, R.id.recipent_no_et, "01811003004");
        // The postpaid icon switches the recharge type before the top-up is made.
        recharge.findViewById(R.id.post_paid_iv).performClick();
        String ref = text(topUp(recharge, "500"), R.id.successReferenceNoValue);

        ((BottomNavigationView) dashboard.findViewById(R.id.bottomNavigationViewFragment)).setSelectedItemId(R.id.help);
        // Selecting the bottom navigation item with id help is what opens the history hub.
        HistoryActivity hub = next(dashboard, HistoryActivity.class);
        // Item 1 of the hub, then item 4 of its details list, leads to the top-up history.
        InboxTest.click(hub, R.id.recycler_view_history, 1);
        InboxTest.click(hub, R.id.recycler_view_history_item_details, 4);
        ListView list = next(hub, FundTransferHistoryActivity.class).findViewById(R.id.list);
        waitUntil("the history", () -> list.getAdapter() != null);
        String listed = texts(list.getAdapter().getView(0, null, list));
        // Row 0 must hold the recipient, the reference from the result screen and the postpaid
        // label.
        assertTrue(listed, listed.contains("01811003004") && listed.contains(ref) && listed.contains("RB postpaid top-up"));
    }

    @Test
    public void aTopUpBelowOneTakaIsRefused() throws Exception {
        MobileRechargeActivity recharge = tile(jamal(), R.id.mobile_recharge, MobileRechargeActivity.class);
        account(recharge, R.id.account_no_spinner, 1, R.id.balanceTV);
        // A 0 amount with a valid PIN must be refused, with an error on the amount field.
        type(recharge, R.id.amount_no_et, "0");
        type(recharge, R.id.ext_pin, "2024");
        recharge.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please put valid amount", ((EditText) recharge.findViewById(R.id.amount_no_et)).getError().toString());
    }
}
