/*
 * Robolectric tests for the fee payments reached from the dashboard: tuition fees with their
 * beneficiaries and history, traffic fines, insurance premiums confirmed on an OTP screen, and the
 * cash-by-code form's field checks. Every test logs in through anika or tareq; the first customer
 * confirms with a PIN, and the second with a code read back from the bank server's last message.
 * The helpers build on each other: pick waits for enough spinner rows, account uses it to read a
 * balance, dues uses it to load a beneficiary's unpaid items, and payDues submits them. Several
 * tests pay and then reopen the same screen, so the debit and the remaining dues are checked where
 * a customer would see them.
 */
package com.zenneto.cbbl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.activity.cashByCode.CashByCodeActivity;
import com.zenneto.cbbl.activity.fundtransfer.FundTranasferOTPActivity;
import com.zenneto.cbbl.activity.fundtransfer.SuccessFailedActivity;
import com.zenneto.cbbl.activity.history.fundtransfer.FundTransferHistoryActivity;
import com.zenneto.cbbl.activity.insurance.GuardianInsuranceActivity;
import com.zenneto.cbbl.activity.trafficFine.TrafficFineActivity;
import com.zenneto.cbbl.activity.tuitionFees.PayTuitionFees;
import com.zenneto.cbbl.activity.tuitionFees.TuitionBeneficiaryAdd;
import com.zenneto.cbbl.activity.tuitionFees.TuitionBeneficiaryAddFirstStep;
import com.zenneto.cbbl.activity.tuitionFees.TuitionFeesActivity;
import com.zenneto.cbbl.activity.tuitionFees.TuitionPaymentBeneficiaryViewDelete;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import bank.BankServer;

public class FeesTest extends AppTest {
    /** The stand-in's own customers for fees: ANIKA confirms by PIN 2580, TAREQ by OTP. */
    static final String ANIKA_DEVICE = "f17a000000000000000000000000f17a", TAREQ_DEVICE = "f17b000000000000000000000000f17b";

    /**
     * Each call logs in afresh and returns a new dashboard, so a test can open a second screen
     * after paying on the first.
     */
    static DashboardActivity anika() throws Exception {
        return login(ANIKA_DEVICE, "ANIKA", "Anika2580");
    }

    static DashboardActivity tareq() throws Exception {
        return login(TAREQ_DEVICE, "TAREQ", "Tareq1470");
    }

    /** The tuition hub's tile: 0 pay, 1 add beneficiary, 2 view beneficiaries, 3 history. */
    static <T extends Activity> T open(TuitionFeesActivity hub, int tile, Class<T> cls) {
        // The pause lets the hub bind its tiles first, since getChildAt only sees children that
        // are laid out.
        idle(100);
        ((RecyclerView) hub.findViewById(R.id.recycler_view)).getChildAt(tile).performClick();
        return next(hub, cls);
    }

    static void pick(Activity a, int spinner, int position) {
        // Unlike the deposit tests' pick, this version first waits until the spinner holds more
        // than position rows, so a list that is still loading is not selected from.
        waitUntil("choices", () -> ((Spinner) a.findViewById(spinner)).getCount() > position);
        ((Spinner) a.findViewById(spinner)).setSelection(position, false); // lays out the chosen row (the Kotlin listeners need its view)
        idle(100);
    }

    /** Picks the source account and waits for its balance (shown in view balance). */
    static double account(Activity a, int spinner, int position, int balance) {
        ((TextView) a.findViewById(balance)).setText("");
        // The balance text is blanked on the line before, so the wait below cannot pass on the
        // previous account's figure; it ends only once a digit shows.
        pick(a, spinner, position);
        waitUntil("the balance", () -> text(a, balance).matches(".*\\d.*"));
        // Digits and dots are kept and all else dropped before parsing; callers compare this
        // figure against a later reading.
        return Double.parseDouble(text(a, balance).replaceAll("[^0-9.]", ""));
    }

    /** On the pay screen: the account, the beneficiary at position, CONTINUE; the unpaid months' boxes. */
    static List<CheckBox> dues(PayTuitionFees pay, int beneficiary) {
        // After the beneficiary is chosen, the first click on btnSubmit loads the dues. The same
        // button is relabelled SUBMIT when they arrive, and that label is the signal waited for.
        pick(pay, R.id.beneficiaryDropdown, beneficiary);
        pay.findViewById(R.id.btnSubmit).performClick();
        waitUntil("the dues", () -> text(pay, R.id.btnSubmit).equals("SUBMIT"));
        List<CheckBox> boxes = new ArrayList<>();
        ViewGroup holder = pay.findViewById(R.id.due_layout);
        // Only CheckBox children of due_layout are collected and other views are skipped, so the
        // list holds one box per unpaid item, in screen order.
        for (int i = 0; i < holder.getChildCount(); i++) if (holder.getChildAt(i) instanceof CheckBox) boxes.add((CheckBox) holder.getChildAt(i));
        return boxes;
    }

    static SuccessFailedActivity payDues(PayTuitionFees pay, String pin) {
        type(pay, R.id.ext_pin, pin);
        // The second click on the same button now submits with the PIN. The confirmation dialog
        // sends the payment, and SuccessFailedActivity then opens for both outcomes: the wrong-PIN
        // test reads Failed there.
        pay.findViewById(R.id.btnSubmit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        return next(pay, SuccessFailedActivity.class);
    }

    static void confirm() {
        // For the dialogs that use confirm_button rather than btn_confirm; the pause lets the
        // click handler finish before the caller continues.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        idle(100);
    }

    @Test
    public void tuitionFeesPaidForTheTickedMonthsOnly() throws Exception {
        TuitionFeesActivity hub = tile(anika(), R.id.tuition_fee, TuitionFeesActivity.class);
        PayTuitionFees pay = open(hub, 0, PayTuitionFees.class);
        // Account 1 with beneficiary 1 has three dues, all ticked at first, and the amount field
        // sums them to 10000.
        double before = account(pay, R.id.source_account1, 1, R.id.txt_balance_only);
        List<CheckBox> boxes = dues(pay, 1);
        // Each box label joins the period, the year and the amount, with double spaces between the
        // parts.
        assertEquals("April  2024  Amount: BDT 2500", boxes.get(0).getText().toString());
        assertEquals(3, boxes.size());
        assertEquals("10000", text(pay, R.id.edit_amount));
        boxes.get(2).setChecked(false); // Admission stays due
        // Unticking the third box takes its 5000 off, so 10000 − 5000 = 5000 remains in the amount
        // field, and that is the sum the account is debited.
        assertEquals("5000", text(pay, R.id.edit_amount));
        SuccessFailedActivity done = payDues(pay, "2580");
        assertEquals("Success", text(done, R.id.successTitle));
        assertTrue(text(done, R.id.successReferenceNoValue).matches("TRN\\d+"));

        // The reopened pay screen must show the balance down by exactly 5000, with only the
        // unticked admission item still due.
        PayTuitionFees again = open(hub, 0, PayTuitionFees.class);
        assertEquals(before - 5000, account(again, R.id.source_account1, 1, R.id.txt_balance_only), 0.001);
        boxes = dues(again, 1);
        assertEquals(1, boxes.size());
        assertEquals("Admission  2024  Amount: BDT 5000", boxes.get(0).getText().toString());
    }

    @Test
    public void tuitionFeesWithAWrongPinFail() throws Exception {
        PayTuitionFees pay = open(tile(anika(), R.id.tuition_fee, TuitionFeesActivity.class), 0, PayTuitionFees.class);
        account(pay, R.id.source_account1, 1, R.id.txt_balance_only);
        // Beneficiary 2 has a single due item. Paying it with PIN 0000 still reaches the result
        // screen, which reports the failure and the bank's reason.
        assertEquals(1, dues(pay, 2).size());
        SuccessFailedActivity done = payDues(pay, "0000");
        assertEquals("Failed", text(done, R.id.successTitle));
        assertEquals("Invalid PIN.", text(done, R.id.successText));
    }

    @Test
    public void studentBeneficiaryIsAddedListedAndDeleted() throws Exception {
        TuitionFeesActivity hub = tile(anika(), R.id.tuition_fee, TuitionFeesActivity.class);
        // Tile 1 opens the institute search that begins adding a beneficiary.
        TuitionBeneficiaryAddFirstStep schools = open(hub, 1, TuitionBeneficiaryAddFirstStep.class);
        RecyclerView list = schools.findViewById(R.id.instituteList);
        waitUntil("the schools", () -> list.getAdapter() != null);
        // Typing the fragment river narrows the institute list to exactly one match; tapping that
        // row opens the add form with the institute name filled in.
        type(schools, R.id.instituteEt, "river");
        idle(100);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        TuitionBeneficiaryAdd add = next(schools, TuitionBeneficiaryAdd.class);
        assertEquals("Riverside College", text(add, R.id.instituteName));
        type(add, R.id.et_student_id, "RS-1703");
        add.findViewById(R.id.btnSubmit).performClick();
        // An ID containing a hyphen is refused on the field itself with a special-character error,
        // before any lookup.
        assertEquals("Special Character is not allowed", ((EditText) add.findViewById(R.id.et_student_id)).getError().toString());
        type(add, R.id.et_student_id, "RS1799");
        // An ID the bank doesn't know draws a dialog, which must be closed with confirm before the
        // next try.
        add.findViewById(R.id.btnSubmit).performClick();
        dialogWith("No student found with this ID.");
        confirm();
        type(add, R.id.et_student_id, "RS1703");
        add.findViewById(R.id.btnSubmit).performClick();
        // A known ID makes the bank fill in the student's name; only then does the next click save
        // the beneficiary under the typed short name.
        waitUntil("the student", () -> text(add, R.id.et_student_name).equals("Nabil Chowdhury"));
        type(add, R.id.et_ben_name, "Nabil");
        add.findViewById(R.id.btnSubmit).performClick();
        dialogWith("Beneficiary Added Successfully");
        confirm();
        // After the success dialog is confirmed, the add form returns to the tuition hub.
        next(add, TuitionFeesActivity.class);

        TuitionPaymentBeneficiaryViewDelete view = open(hub, 2, TuitionPaymentBeneficiaryViewDelete.class);
        RecyclerView saved = view.findViewById(R.id.beneficiary_list);
        waitUntil("the beneficiaries", () -> texts(saved).contains("RS1703"));
        // Only laid-out rows are searched, and the delete icon is clicked in the row holding
        // RS1703. The first confirm below accepts the delete question and the second closes the
        // success dialog.
        for (int i = 0; i < saved.getChildCount(); i++)
            if (texts(saved.getChildAt(i)).contains("RS1703")) saved.getChildAt(i).findViewById(R.id.dlt_image).performClick();
        confirm();
        dialogWith("Successfully Deleted");
        confirm();
        // The list must be visible again and show another beneficiary's ID, so the check below
        // runs against the reloaded list, not a blank one.
        waitUntil("the list without Nabil", () -> saved.getVisibility() == View.VISIBLE && texts(saved).contains("GV1701"));
        assertFalse(texts(saved).contains("RS1703"));
    }

    @Test
    public void tuitionHistoryListsSchoolPaymentsOnly() throws Exception {
        TuitionFeesActivity hub = tile(tareq(), R.id.tuition_fee, TuitionFeesActivity.class);
        // Tile 3 opens the shared transfer-history screen. For the OTP customer it lists exactly
        // one entry, the school payment naming RS1703.
        FundTransferHistoryActivity history = open(hub, 3, FundTransferHistoryActivity.class);
        ListView list = history.findViewById(R.id.list);
        waitUntil("the history", () -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("RS1703"));
    }

    /** The traffic fine form filled in and sent; case lookups answer in a dialog. */
    static TrafficFineActivity findCase(DashboardActivity dashboard, int account, String caseId) {
        TrafficFineActivity fine = tile(dashboard, R.id.traffic_fine, TrafficFineActivity.class);
        account(fine, R.id.account_no_spinner, account, R.id.balanceTV);
        type(fine, R.id.ext_caseID, caseId);
        // The PIN is fixed to 2580, so findCase only suits the PIN customer.
        type(fine, R.id.ext_pin, "2580");
        // The find button sends the lookup; the caller reads the bank's answer from a dialog.
        fine.findViewById(R.id.btFindTrafficFine).performClick();
        return fine;
    }

    @Test
    public void trafficFinePaidByCaseNumber() throws Exception {
        DashboardActivity dashboard = anika();
        TrafficFineActivity fine = findCase(dashboard, 1, "DMP-1701");
        // A found case opens a details dialog, and confirming it pays the fine.
        dialogWith("DHA-GA-11-1701");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        SuccessFailedActivity done = next(fine, SuccessFailedActivity.class);
        assertEquals("Traffic fine payment Successful.", text(done, R.id.successText));

        // The first screen's balance is read after the payment. A second lookup of the same case
        // reports it paid, and the fresh screen's balance must be 1500 lower, the fine paid.
        double balance = Double.parseDouble(text(fine, R.id.balanceTV).replaceAll("[^0-9.]", ""));
        TrafficFineActivity again = findCase(dashboard, 1, "DMP-1701");
        dialogWith("This case is Paid");
        assertEquals(balance - 1500, Double.parseDouble(text(again, R.id.balanceTV).replaceAll("[^0-9.]", "")), 0.001);
    }

    @Test
    public void trafficFineRefusesUnknownCasesAndShortBalances() throws Exception {
        DashboardActivity dashboard = anika();
        TrafficFineActivity fine = findCase(dashboard, 1, "");
        // An empty case ID is refused on the field before any lookup.
        assertEquals("Traffic Case ID Required", ((EditText) fine.findViewById(R.id.ext_caseID)).getError().toString());
        findCase(dashboard, 1, "DMP-9999");
        dialogWith("No traffic case found with this case ID.");
        // Account 2 can look up case DMP-1702, but its shortfall is reported only after the
        // payment is confirmed.
        findCase(dashboard, 2, "DMP-1702");
        dialogWith("DHA-KA-22-1702");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        dialogWith("Insufficient source balance.");
    }

    /** TAREQ asks to pay a policy's premium and confirms; the OTP screen it opens. */
    static FundTranasferOTPActivity premium(GuardianInsuranceActivity insurance, String policy) {
        // The source balance must show before the policy number is sent. The details dialog must
        // be confirmed before the OTP screen starts.
        account(insurance, R.id.account_no_spinner, 1, R.id.balanceTV);
        type(insurance, R.id.ext_policyNumber, policy);
        insurance.findViewById(R.id.btGuardianFine).performClick();
        dialogWith("Guardian Insurance Policy Details");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        return next(insurance, FundTranasferOTPActivity.class);
    }

    /** Types the code on the OTP screen and hands its result back to the insurance screen. */
    static void enter(GuardianInsuranceActivity insurance, FundTranasferOTPActivity otp, String code) {
        type(otp, R.id.otp, code);
        otp.findViewById(R.id.btnOTP).performClick();
        // Robolectric does not pass one activity's result to another by itself, so the OTP
        // screen's result code and intent are handed to the insurance screen, with the OTP
        // activity's own intent standing as the request.
        shadowOf(insurance).receiveResult(otp.getIntent(), shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
    }

    @Test
    public void insurancePremiumPaidWithTheOtpOpensTheInsurersPage() throws Exception {
        DashboardActivity dashboard = tareq();
        GuardianInsuranceActivity insurance = tile(dashboard, R.id.insurance, GuardianInsuranceActivity.class);
        FundTranasferOTPActivity otp = premium(insurance, "POL-1701");
        // The code is the digits of the last message the bank server sent to this customer's
        // mobile number.
        enter(insurance, otp, BankServer.lastMessageTo("01800001792").replaceAll("\\D", ""));
        String title = dialogWith("Guardian Insurance");
        // The insurer's page loads in a web view inside a dialog, and its URL must end in
        // referenceNo=TRN and digits. The dialog's text is used as the assertion message.
        assertTrue(title, shadowOf((WebView) ShadowDialog.getLatestDialog().findViewById(R.id.guardian_insurance_web_view)).getLastLoadedUrl().matches(".*referenceNo=TRN\\d+"));

        double balance = Double.parseDouble(text(insurance, R.id.balanceTV).replaceAll("[^0-9.]", ""));
        GuardianInsuranceActivity again = tile(dashboard, R.id.insurance, GuardianInsuranceActivity.class);
        // The premium paid is 2400, so the reopened screen must show that much less. Asking again
        // for the same policy is refused.
        assertEquals(balance - 2400, account(again, R.id.account_no_spinner, 1, R.id.balanceTV), 0.001);
        type(again, R.id.ext_policyNumber, "POL-1701");
        again.findViewById(R.id.btGuardianFine).performClick();
        dialogWith("The premium of this policy is already paid.");
    }

    @Test
    public void insurancePremiumWithAWrongOtpIsRefused() throws Exception {
        GuardianInsuranceActivity insurance = tile(tareq(), R.id.insurance, GuardianInsuranceActivity.class);
        // A wrong code makes the insurance screen show an Invalid OTP. dialog instead of the
        // insurer's page.
        enter(insurance, premium(insurance, "POL-1702"), "000000");
        dialogWith("Invalid OTP.");
    }

    @Test
    public void cashByCodeFormChecksTheOtherBeneficiary() throws Exception {
        CashByCodeActivity cash = tile(anika(), R.id.cbc, CashByCodeActivity.class);
        account(cash, R.id.account_no_spinner, 1, R.id.balanceTV);
        type(cash, R.id.ext_amount, "500");
        pick(cash, R.id.spinner_beneficiary, 2);
        // Beneficiary row 2 shows the other-beneficiary fields, and a blank name is then refused.
        assertEquals(View.VISIBLE, cash.findViewById(R.id.layoutOtherBeneficiary).getVisibility());
        type(cash, R.id.ext_pin, "2580");
        cash.findViewById(R.id.btGuardianFine).performClick();
        assertEquals("Beneficiary Name field cannot be left blank.", ((EditText) cash.findViewById(R.id.ext_bene_name)).getError().toString());
        type(cash, R.id.ext_bene_name, "Selina Parvin");
        type(cash, R.id.ext_bene_mobile, "01700001799");
        type(cash, R.id.ext_bene_nid, "1987654321");
        // The dialog count is taken before the second click. With every field filled, that click
        // must set no NID error, open no new dialog and start no screen within the 500 ms pause.
        int dialogs = ShadowDialog.getShownDialogs().size();
        cash.findViewById(R.id.btGuardianFine).performClick();
        idle(500);
        assertNull(((EditText) cash.findViewById(R.id.ext_bene_nid)).getError());
        assertNull(shadowOf(cash).getNextStartedActivity());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}
