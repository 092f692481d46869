/*
 * Exercises the fund-transfer screens under Robolectric: own-account, same-bank and other-bank
 * transfers, PIN and OTP confirmation, balance refusals, beneficiary add and delete, history, and
 * saving and sharing a receipt. open() taps the dashboard's Fund Transfer menu and a hub tile, and
 * optionally a row of the list that tile shows. pick, balance and submit drive spinners, the
 * dashboard balance and any transfer form. ownTransfer and sameBankTransfer chain these through
 * the OTP screen to the result screen. balance, pick and rows are static so RtpTest and
 * WalletsTest reuse them. Tests read another login's balance to see money arrive, relying on the
 * bank server keeping state across logins.
 */
package com.zenneto.cbbl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.activity.fundtransfer.FundBeneficiaryAddActivity;
import com.zenneto.cbbl.activity.fundtransfer.FundBeneficiaryDeleteActivity;
import com.zenneto.cbbl.activity.fundtransfer.FundEBLTransferTransactionActivity;
import com.zenneto.cbbl.activity.fundtransfer.FundNPSBTransferTransactionActivity;
import com.zenneto.cbbl.activity.fundtransfer.FundOtherTransferTransactionActivity;
import com.zenneto.cbbl.activity.fundtransfer.FundOwnTransferTransactionActivity;
import com.zenneto.cbbl.activity.fundtransfer.FundTranasferOTPActivity;
import com.zenneto.cbbl.activity.fundtransfer.FundTransferActivity;
import com.zenneto.cbbl.activity.fundtransfer.SuccessFailedActivity;
import com.zenneto.cbbl.activity.history.fundtransfer.FundTransferHistoryActivity;
import com.zenneto.cbbl.configurationAndSettings.MenuItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

import bank.BankServer;

public class TransfersTest extends AppTest {
    /** The stand-in's own customers for transfers: NUSRAT confirms by PIN 2468, KAMRUL by OTP, TAHMID by OTP and PIN 8642. */
    static final String NUSRAT_DEVICE = "09a0000000000000000000000000009a", KAMRUL_DEVICE = "09b0000000000000000000000000009b",
            TAHMID_DEVICE = "09c0000000000000000000000000009c";

    static DashboardActivity nusrat() throws Exception {
        // Username and password for the NUSRAT customer, whose transfers confirm with PIN 2468.
        return login(NUSRAT_DEVICE, "NUSRAT", "Nusrat2468");
    }

    static DashboardActivity kamrul() throws Exception {
        return login(KAMRUL_DEVICE, "KAMRUL", "Kamrul1357");
    }

    /** Dashboard "Fund Transfer", then the hub's tile; with a row, that row of the list the tile shows. */
    static <T extends Activity> T open(DashboardActivity dashboard, int tile, int row, Class<T> cls) {
        ((MenuItem) dashboard.findViewById(R.id.fund_transfer)).getMenuItemImage().performClick();
        // All transfer kinds start from this hub, and each test then selects its own tile.
        FundTransferActivity hub = next(dashboard, FundTransferActivity.class);
        return choose(hub, tile, row, cls);
    }

    static <T extends Activity> T choose(FundTransferActivity hub, int tile, int row, Class<T> cls) {
        // Lets the hub lay out its tiles before getChildAt. A tile that is not laid out yet comes
        // back null and the click throws.
        idle(100);
        ((RecyclerView) hub.findViewById(R.id.recycler_view)).getChildAt(tile).performClick();
        // A negative row means the tile opens its screen directly. A row of 0 or more clicks that
        // position in the second list; for example tile 3 row 0 is the same-bank add and row 1 the
        // other-bank add.
        if (row >= 0) {
            idle(100);
            ((RecyclerView) hub.findViewById(R.id.recycler_view_history_item_details)).findViewHolderForAdapterPosition(row).itemView.performClick();
        }
        // Whichever screen the tile or row started is returned as cls.
        return next(hub, cls);
    }

    static void pick(Activity a, int spinner, int position) {
        // The spinner is looked up afresh on each poll. Unlike RtpTest.choose, setSelection here
        // uses the default animation flag.
        waitUntil("choices", () -> ((Spinner) a.findViewById(spinner)).getCount() > position);
        ((Spinner) a.findViewById(spinner)).setSelection(position);
        idle(100);
    }

    static double amount(String shown) {
        // Strips every character except digits and dots before parsing; for example "BDT
        // 12,500.50" becomes "12500.50", which parses to 12500.5.
        return Double.parseDouble(shown.replaceAll("[^0-9.]", ""));
    }

    /** The balance the dashboard shows for the account at position, once settled (a pick may fetch it twice). */
    static double balance(DashboardActivity dashboard, int position) {
        ((TextView) dashboard.findViewById(R.id.balance)).setText("");
        // The shown balance is cleared first, so a reading left over from the previous account
        // can't be mistaken for the new one.
        pick(dashboard, R.id.spinner_account_balance, position);
        // Single-element arrays serve as mutable holders because the lambda can only capture
        // effectively final locals.
        String[] last = {""};
        int[] same = {0};
        waitUntil("the balance", () -> {
            String shown = text(dashboard, R.id.balance);
            // Counts consecutive polls that show the same non-empty text. An empty text or a
            // change resets the count, so a pick that fetches twice and shows an old value, then a
            // new one, starts over on the new value.
            same[0] = !shown.isEmpty() && shown.equals(last[0]) ? same[0] + 1 : 0;
            last[0] = shown;
            // The balance counts as settled after 21 equal polls in a row.
            return same[0] > 20;
        });
        // last[0] holds the settled text at this point, which amount turns into a number.
        return amount(last[0]);
    }

    /** Waits for the balance, fills amount, narration and PIN, submits and confirms. */
    static void submit(Activity form, String amount, String pin, int submit) {
        // The form is ready once its balance line starts with "BDT", meaning the chosen source
        // account has loaded.
        waitUntil("the balance", () -> text(form, R.id.txt_balance_only).startsWith("BDT"));
        // The other-bank form names its amount and narration fields differently from the
        // own-account and same-bank forms.
        type(form, form instanceof FundOtherTransferTransactionActivity ? R.id.edit_amount : R.id.editAmount, amount);
        type(form, form instanceof FundOtherTransferTransactionActivity ? R.id.narration : R.id.editNarration, "Monthly rent");
        // Callers pass an empty PIN when only an OTP confirms the transfer.
        type(form, R.id.ext_pin, pin);
        form.findViewById(submit).performClick();
        // The confirmation dialog opened by submit must be confirmed before the transfer proceeds.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
    }

    /** NUSRAT moves amount from her savings to her current account with the PIN; the result screen. */
    static SuccessFailedActivity ownTransfer(DashboardActivity dashboard, String amount, String pin) {
        // Tile 0 is the own-account transfer, which has no row list.
        FundOwnTransferTransactionActivity own = open(dashboard, 0, -1, FundOwnTransferTransactionActivity.class);
        pick(own, R.id.editFrom, 1);
        pick(own, R.id.editTo, 1);
        submit(own, amount, pin, R.id.btnSubmit);
        // No OTP is typed here. The flow still passes through the OTP screen before the result,
        // and the PIN is what confirms it.
        return next(next(own, FundTranasferOTPActivity.class), SuccessFailedActivity.class);
    }

    /** Sends amount from the account at position to the beneficiary Nusrat Current, confirmed with the OTP texted to phone (or code). */
    static SuccessFailedActivity sameBankTransfer(DashboardActivity dashboard, int account, String amount, String pin, String phone, String code) {
        // Tile 1 is the same-bank transfer form.
        FundEBLTransferTransactionActivity ebl = open(dashboard, 1, -1, FundEBLTransferTransactionActivity.class);
        pick(ebl, R.id.editFrom, account);
        pick(ebl, R.id.beneficiaryDropdown, 1);
        // Choosing beneficiary 1 fills the destination account and holder name on the form.
        assertEquals("1601000009102 Nusrat Jahan", text(ebl, R.id.editTo) + " " + text(ebl, R.id.edit_acc_holder));
        submit(ebl, amount, pin, R.id.btnSubmit);
        FundTranasferOTPActivity otp = next(ebl, FundTranasferOTPActivity.class);
        // The texted code is read even when a code is given, with only its digits kept; the code
        // argument then replaces it to test a wrong OTP.
        String sent = BankServer.lastMessageTo(phone).replaceAll("\\D", "");
        type(otp, R.id.otp, code != null ? code : sent);
        otp.findViewById(R.id.btnOTP).performClick();
        return next(otp, SuccessFailedActivity.class);
    }

    @Test
    public void ownAccountTransferMovesTheMoneyWithThePin() throws Exception {
        DashboardActivity dashboard = nusrat();
        // Savings and current balances are read before the transfer so both sides of the move can
        // be checked.
        double savings = balance(dashboard, 1), current = balance(dashboard, 2);
        SuccessFailedActivity done = ownTransfer(dashboard, "1500", "2468");
        assertEquals("Success", text(done, R.id.successTitle));
        // The reference shown is "TRN" followed only by digits.
        assertTrue(text(done, R.id.successReferenceNoValue).matches("TRN\\d+"));
        done.findViewById(R.id.successDoneMsg).performClick();
        DashboardActivity after = next(done, DashboardActivity.class);
        // The tolerance of 0.001 absorbs double rounding: savings drops by 1500 and current rises
        // by the same amount.
        assertEquals(savings - 1500, balance(after, 1), 0.001);
        assertEquals(current + 1500, balance(after, 2), 0.001);
    }

    @Test
    public void sameBankTransferByOtpCreditsTheBeneficiary() throws Exception {
        // The payee's balance is read under her own login before KAMRUL sends the money.
        double payee = balance(nusrat(), 2);
        DashboardActivity dashboard = kamrul();
        double before = balance(dashboard, 1);
        // The empty PIN means the OTP texted to KAMRUL's phone is the only confirmation.
        SuccessFailedActivity done = sameBankTransfer(dashboard, 1, "2000", "", "01800000902", null);
        assertEquals("Success", text(done, R.id.successTitle));
        done.findViewById(R.id.successDoneMsg).performClick();
        assertEquals(before - 2000, balance(next(done, DashboardActivity.class), 1), 0.001);
        assertEquals(payee + 2000, balance(nusrat(), 2), 0.001);
    }

    @Test
    public void otherBankTransferGoesToTheSavedBeneficiarysBank() throws Exception {
        FundOtherTransferTransactionActivity other = open(nusrat(), 2, -1, FundOtherTransferTransactionActivity.class);
        pick(other, R.id.source_account1, 2);
        pick(other, R.id.beneficiaryDropdown, 1);
        // Bank, branch and routing number come from the saved beneficiary, not from user input.
        assertEquals("Riverdale Commerce Bank Gulshan Branch 215260101", text(other, R.id.bank_name) + " " + text(other, R.id.branch_name) + " " + text(other, R.id.routing_no));
        // PIN 2468 is entered, and the result screen follows the OTP screen without any code being
        // typed.
        submit(other, "700", "2468", R.id.btnSubmit1);
        SuccessFailedActivity done = next(next(other, FundTranasferOTPActivity.class), SuccessFailedActivity.class);
        assertEquals("Success 3300012345678", text(done, R.id.successTitle) + " " + text(done, R.id.successDestinationValue));
    }

    @Test
    public void otpAndPinTogetherConfirmAPaymentFromACardShownMasked() throws Exception {
        SuccessFailedActivity done = sameBankTransfer(login(TAHMID_DEVICE, "TAHMID", "Tahmid8642"), 2, "400", "8642", "01900000903", null);
        // Account position 2 of this login is a card, and the result screen shows its number with
        // the middle digits masked.
        assertEquals("Success 457123******9106", text(done, R.id.successTitle) + " " + text(done, R.id.successSourceValue));
    }

    @Test
    public void aWrongOtpIsRefused() throws Exception {
        // "000000" replaces the texted code so the server rejects the OTP.
        SuccessFailedActivity done = sameBankTransfer(kamrul(), 1, "100", "", "01800000902", "000000");
        assertEquals("Failed Invalid OTP.", text(done, R.id.successTitle) + " " + text(done, R.id.successText));
    }

    @Test
    public void aWrongPinIsRefused() throws Exception {
        // "1111" is not NUSRAT's PIN, so the result screen reports a failure.
        SuccessFailedActivity done = ownTransfer(nusrat(), "100", "1111");
        assertEquals("Failed Invalid PIN.", text(done, R.id.successTitle) + " " + text(done, R.id.successText));
    }

    @Test
    public void aBalanceTooLowIsRefusedBeforeAnyOtp() throws Exception {
        FundEBLTransferTransactionActivity ebl = open(kamrul(), 1, -1, FundEBLTransferTransactionActivity.class);
        // Account position 2 of KAMRUL is expected to hold less than the 1000 sent below.
        pick(ebl, R.id.editFrom, 2);
        pick(ebl, R.id.beneficiaryDropdown, 1);
        submit(ebl, "1000", "", R.id.btnSubmit);
        dialogWith("insufficient Balance");
        // No activity started, so the refusal came before any OTP was sent.
        assertEquals(null, shadowOf(ebl).peekNextStartedActivity());
    }

    @Test
    public void anEmptyAmountIsAsked() throws Exception {
        FundOwnTransferTransactionActivity own = open(nusrat(), 0, -1, FundOwnTransferTransactionActivity.class);
        pick(own, R.id.editFrom, 1);
        pick(own, R.id.editTo, 1);
        // Waits only for a non-empty balance, since nothing is typed here.
        waitUntil("the balance", () -> !text(own, R.id.txt_balance_only).isEmpty());
        // Submitting with no amount must fail validation rather than open a confirmation.
        own.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Field cannot be left blank.", ((EditText) own.findViewById(R.id.editAmount)).getError().toString());
        assertEquals("Mandatory fields are required", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addsASameBankBeneficiaryUnderTheHoldersName() throws Exception {
        FundBeneficiaryAddActivity add = open(nusrat(), 3, 0, FundBeneficiaryAddActivity.class);
        type(add, R.id.template_name, "Kamrul Current");
        type(add, R.id.edit_acc_no, "1701000009104");
        // Typing the account number sets off verification, which fills in the holder's name
        // checked on the next line.
        dialogWith("Account Verification Success");
        assertEquals("Kamrul Islam", text(add, R.id.txt_account_valid_user_name));
        ShadowDialog.getLatestDialog().dismiss();
        add.findViewById(R.id.btnSubmit1).performClick();
        dialogWith("Beneficiary added successfully.");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // After the add the app returns to the hub, so the delete list is reached through tile 4
        // row 0.
        FundBeneficiaryDeleteActivity list = choose(next(add, FundTransferActivity.class), 4, 0, FundBeneficiaryDeleteActivity.class);
        waitUntil("the list", () -> ((ListView) list.findViewById(R.id.list)).getAdapter() != null);
        assertTrue(rows(list).contains("1701000009104 Kamrul Current\n"));
    }

    @Test
    public void addsAnOtherBankBeneficiaryFromTheRoutingData() throws Exception {
        FundBeneficiaryAddActivity add = open(kamrul(), 3, 1, FundBeneficiaryAddActivity.class);
        // The routing number is derived from the bank, district and branch chosen here, with no
        // direct input.
        pick(add, R.id.bank_name, 2);
        pick(add, R.id.district_name, 2);
        pick(add, R.id.branch_name, 1);
        assertEquals("310910505", text(add, R.id.routing_no));
        type(add, R.id.template_name, "Rumana LTB");
        type(add, R.id.rcvr_name, "Rumana Akter");
        type(add, R.id.edit_acc_no, "7788990011223");
        add.findViewById(R.id.btnSubmit2).performClick();
        dialogWith("Beneficiary added successfully.");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // The new beneficiary appears at position 1 of the other-bank form's dropdown.
        FundOtherTransferTransactionActivity other = choose(next(add, FundTransferActivity.class), 2, -1, FundOtherTransferTransactionActivity.class);
        pick(other, R.id.beneficiaryDropdown, 1);
        assertEquals("Lotus Trust Bank Zindabazar Branch Sylhet Rumana Akter", text(other, R.id.bank_name) + " " + text(other, R.id.branch_name)
                + " " + text(other, R.id.district_name) + " " + text(other, R.id.receiver_name));
    }

    /**
     * Builds one line per adapter row: account number, a space, the name, then a newline. Each row
     * comes from getView with a null convertView, so rows need not be on screen. WalletsTest
     * catches IndexOutOfBoundsException around this because the list can be refilled while it
     * loops.
     */
    static String rows(FundBeneficiaryDeleteActivity list) {
        ListView view = list.findViewById(R.id.list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            android.view.View row = view.getAdapter().getView(i, null, view);
            out.append(((TextView) row.findViewById(R.id.txt_acc_number)).getText()).append(' ').append(((TextView) row.findViewById(R.id.txt_acc_name)).getText()).append('\n');
        }
        return out.toString();
    }

    @Test
    public void deletesABeneficiary() throws Exception {
        FundBeneficiaryDeleteActivity list = open(kamrul(), 4, 0, FundBeneficiaryDeleteActivity.class);
        waitUntil("the list", () -> ((ListView) list.findViewById(R.id.list)).getAdapter() != null);
        ListView view = list.findViewById(R.id.list);
        // Both saved beneficiaries are listed in adapter order before anything is deleted.
        assertEquals("1601000009102 Nusrat Current\n1601000009101 Old Payee\n", rows(list));
        // Row 1 is "Old Payee".
        view.getAdapter().getView(1, null, view).findViewById(R.id.image_delete).performClick();
        // This first confirm answers the delete prompt; a success dialog follows.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        dialogWith("Beneficiary deleted successfully.");
        // The old adapter is kept so the refill after the success dialog can be detected as a new
        // adapter instance.
        android.widget.ListAdapter old = view.getAdapter();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        waitUntil("the new list", () -> view.getAdapter() != old);
        assertEquals("1601000009102 Nusrat Current\n", rows(list));
    }

    @Test
    public void historyListsTheTransferWithItsReceipt() throws Exception {
        SuccessFailedActivity done = ownTransfer(nusrat(), "250", "2468");
        String ref = text(done, R.id.successReferenceNoValue);
        done.findViewById(R.id.successDoneMsg).performClick();
        // Tile 5 row 0 opens the transfer history.
        FundTransferHistoryActivity history = open(next(done, DashboardActivity.class), 5, 0, FundTransferHistoryActivity.class);
        waitUntil("the history", () -> ((ListView) history.findViewById(R.id.list)).getAdapter() != null);
        ListView view = history.findViewById(R.id.list);
        String first = texts(view.getAdapter().getView(0, null, view));
        // The transfer just made is expected in the first row, so the list shows the newest entry
        // first.
        assertTrue(first, first.contains(ref));
        // Clicking a history row opens its receipt in a dialog.
        view.performItemClick(view.getAdapter().getView(0, null, view), 0, 0);
        Dialog receipt = ShadowDialog.getLatestDialog();
        assertEquals(ref, ((TextView) receipt.findViewById(R.id.referenceNoReceipt)).getText().toString());
    }

    /** The receipt of the result screen, saved to MediaStore (a JPEG) and shared as an image. */
    @Test
    public void theResultScreensReceiptIsSavedAndShared() throws Exception {
        SuccessFailedActivity done = ownTransfer(nusrat(), "50", "2468");
        done.findViewById(R.id.downloadReceipt).performClick();
        Dialog receipt = ShadowDialog.getLatestDialog();
        // The receipt shows the same reference, the destination account and the amount formatted
        // as "BDT 50.00".
        assertEquals(text(done, R.id.successReferenceNoValue) + " 1601000009102 BDT 50.00", ((TextView) receipt.findViewById(R.id.referenceNoReceipt)).getText()
                + " " + ((TextView) receipt.findViewById(R.id.destinationNumberReceipt)).getText() + " " + ((TextView) receipt.findViewById(R.id.totalAmountReceipt)).getText());
        // Lets the receipt dialog finish laying out before its download button is clicked.
        idle(100);
        receipt.findViewById(R.id.downloadReceipt).performClick();
        // The share is started as a chooser wrapping the actual ACTION_SEND intent, which is read
        // from EXTRA_INTENT.
        Intent chooser = shadowOf(done).getNextStartedActivity(), share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER + " " + Intent.ACTION_SEND + " image/jpeg", chooser.getAction() + " " + share.getAction() + " " + share.getType());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        try (Cursor row = done.getContentResolver().query(image, new String[]{MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null)) {
            // The saved image's display name starts with "cbbl_pdf_".
            assertTrue(row.moveToFirst() && row.getString(0).startsWith("cbbl_pdf_"));
        }
        try (InputStream saved = done.getContentResolver().openInputStream(image)) {
            // JPEG data always starts with byte 0xFF, the first byte of the start-of-image marker,
            // so this shows real image bytes were written.
            assertEquals(0xFF, saved.read());
        }
    }

    @Test
    public void theUnreachedNpsbFormValidatesItsFields() throws Exception {
        // The login comes first. The NPSB form is then built directly with
        // Robolectric.buildActivity, as no tap sequence here reaches it.
        nusrat();
        FundNPSBTransferTransactionActivity npsb = Robolectric.buildActivity(FundNPSBTransferTransactionActivity.class).setup().get();
        npsb.findViewById(R.id.btnSubmit1).performClick();
        assertEquals("Field cannot be left blank.", ((EditText) npsb.findViewById(R.id.edit_amount)).getError().toString());
        assertEquals("Mandatory fields are required", ShadowToast.getTextOfLatestToast());
    }
}
