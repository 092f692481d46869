/*
 * Drives the request-to-pay screens end to end under Robolectric. The LIPI login files a request
 * and the OMAR login finds it in his incoming list and pays it with an OTP. The tests then check
 * balances, list rows and refusals. rtp() opens the dashboard's RTP hub and taps a tile by
 * position: 0 is the request form, 1 the incoming list, 2 the sent list and 3 the beneficiary add
 * screen. fill, accept and pay build on each other, and pay runs accept before confirming. A
 * request filed under one login is read under another, so the tests rely on the bank server
 * keeping its state across logins.
 */
package com.zenneto.cbbl;

import static com.zenneto.cbbl.TransfersTest.balance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.activity.fundtransfer.FundBeneficiaryAddActivity;
import com.zenneto.cbbl.activity.fundtransfer.FundTranasferOTPActivity;
import com.zenneto.cbbl.activity.fundtransfer.SuccessFailedActivity;
import com.zenneto.cbbl.activity.rtp.RtpHomeActivity;
import com.zenneto.cbbl.activity.rtp.RtpRequestActivity;
import com.zenneto.cbbl.activity.rtp.RtpRequestReceiveActivity;
import com.zenneto.cbbl.activity.rtp.RtpRequestSentActivity;
import com.zenneto.cbbl.configurationAndSettings.MenuItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bank.BankServer;

public class RtpTest extends AppTest {
    /** The stand-in's customers for RTP: LIPI requests (saved beneficiary Omar Savings), OMAR pays by OTP (his texts go to 01800001302). */
    static DashboardActivity lipi() throws Exception {
        // The first argument is the device identifier passed to login along with user and
        // password; each customer here has a different value.
        return login("13a0000000000000000000000000013a", "LIPI", "Lipi2525");
    }

    static DashboardActivity omar() throws Exception {
        return login("13b0000000000000000000000000013b", "OMAR", "Omar3636");
    }

    /** Dashboard "RTP", then the hub's tile. */
    static <T extends Activity> T rtp(DashboardActivity dashboard, int tile, Class<T> cls) {
        ((MenuItem) dashboard.findViewById(R.id.rtp)).getMenuItemImage().performClick();
        // The hub is reached through the dashboard's RTP menu image, and tile() then clicks a hub
        // child by index.
        return tile(next(dashboard, RtpHomeActivity.class), tile, cls);
    }

    static <T extends Activity> T tile(RtpHomeActivity home, int tile, Class<T> cls) {
        // getChildAt only sees children already laid out. Without this idle the tile may not exist
        // yet, getChildAt returns null and the click throws.
        idle(100);
        ((RecyclerView) home.findViewById(R.id.recycler_view)).getChildAt(tile).performClick();
        return next(home, cls);
    }

    /** Picks a choice as a tap does: the listener hears of it at the next layout, with the chosen row's view. */
    static void choose(Activity a, int spinner, int position) {
        Spinner view = a.findViewById(spinner);
        // The choices can arrive after the screen opens, so this waits for the count to exceed
        // position; choosing position 1 needs at least two entries.
        waitUntil("choices", () -> view.getCount() > position);
        view.setSelection(position, false);
        // Gives the next layout pass time to run, so the selection listener has fired before the
        // caller reads the form.
        idle(100);
    }

    /** LIPI fills the request form for her beneficiary Omar Savings and submits it. */
    static RtpRequestActivity fill(String amount, String remarks) throws Exception {
        RtpRequestActivity form = rtp(lipi(), 0, RtpRequestActivity.class);
        // Account position 1 and beneficiary position 1 are the entries after position 0 in each
        // spinner.
        choose(form, R.id.account_no_spinner, 1);
        choose(form, R.id.beneficiaryDropdown, 1);
        // Amount and remarks are typed only after the chosen account's balance is shown, so the
        // submit sees a fully loaded form.
        waitUntil("the balance", () -> !text(form, R.id.balanceTV).isEmpty());
        type(form, R.id.ext_amount, amount);
        type(form, R.id.ext_remarks, remarks);
        // On valid input this leaves a confirmation dialog open for the caller. With empty fields
        // aRequestNeedsAmountAndRemarks expects field errors instead.
        form.findViewById(R.id.btnSubmit).performClick();
        return form;
    }

    /** Scrolls a request list to the row that shows the narration. */
    static View row(Activity list, String narration) {
        RecyclerView view = list.findViewById(R.id.recycleViewRtpList);
        waitUntil("the requests", () -> view.getAdapter() != null);
        // Rows are visited one adapter position at a time. scrollToPosition plus idle brings
        // position i on screen, so findViewHolderForAdapterPosition returns a holder for it.
        for (int i = 0; i < view.getAdapter().getItemCount(); i++) {
            view.scrollToPosition(i);
            idle(100);
            RecyclerView.ViewHolder shown = view.findViewHolderForAdapterPosition(i);
            // The first row whose texts contain the narration wins, so if several requests share a
            // narration the earliest listed row is returned.
            if (texts(shown.itemView).contains(narration)) return shown.itemView;
        }
        // Reached when the adapter is empty or no row matches.
        throw new AssertionError(narration + " is not listed");
    }

    /** OMAR opens the incoming request with the narration and confirms paying it; the form. */
    static RtpRequestReceiveActivity accept(DashboardActivity dashboard, String narration) {
        // Tile 1 is the payer's incoming list.
        RtpRequestReceiveActivity form = rtp(dashboard, 1, RtpRequestReceiveActivity.class);
        row(form, narration).performClick();
        waitUntil("the balance", () -> !text(form, R.id.balanceTV).isEmpty());
        type(form, R.id.et_narration, "Paid back");
        // If the request exceeds the balance, aRequestAboveThePayersBalanceIsRefused expects a
        // toast here and no new screen. Otherwise a confirmation dialog opens, which pay confirms.
        form.findViewById(R.id.btn_submit).performClick();
        return form;
    }

    /** OMAR pays the request with the OTP the bank texts him (or code); the result screen. */
    static SuccessFailedActivity pay(DashboardActivity dashboard, String narration, String code) {
        RtpRequestReceiveActivity form = accept(dashboard, narration);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        FundTranasferOTPActivity otp = next(form, FundTranasferOTPActivity.class);
        // With code null, the OTP is taken from the last message the bank server sent to the
        // payer's number. replaceAll strips every non-digit, so only the code's digits are typed.
        // A non-null code such as "000000" is typed instead to test a rejected OTP.
        type(otp, R.id.otp, code != null ? code : BankServer.lastMessageTo("01800001302").replaceAll("\\D", ""));
        otp.findViewById(R.id.btnOTP).performClick();
        return next(otp, SuccessFailedActivity.class);
    }

    @Test
    public void aRequestReachesThePayer() throws Exception {
        fill("750", "Books");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The request is only sent once the confirm button is clicked; the dialog text names the
        // payer.
        dialogWith("RTP Request Sent to Omar Faruk");
        String shown = texts(row(rtp(omar(), 1, RtpRequestReceiveActivity.class), "Books"));
        // The expected string lists the row's texts in layout order: name, label, account number,
        // label and amount. It assumes texts joins them with newlines.
        assertTrue(shown, shown.contains("Lipi Sarker\nRequester Acc holder name\n2901000013010\nRequester Acc Number\n৳ 750.00"));
    }

    @Test
    public void payingARequestMovesTheMoneyAndClosesIt() throws Exception {
        // The requester's balance is read before the request so the credit can be checked
        // afterwards.
        double requester = balance(lipi(), 1);
        fill("1500", "Electric bill");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        dialogWith("RTP Request Sent");
        DashboardActivity dashboard = omar();
        double payer = balance(dashboard, 1);
        SuccessFailedActivity done = pay(dashboard, "Electric bill", null);
        assertEquals("Success 2901000013010", text(done, R.id.successTitle) + " " + text(done, R.id.successDestinationValue));
        done.findViewById(R.id.successDoneMsg).performClick();
        // The tolerance of 0.001 absorbs rounding in balances parsed to double: paying 1500 must
        // lower the payer's balance by exactly that amount.
        assertEquals(payer - 1500, balance(next(done, DashboardActivity.class), 1), 0.001);
        assertEquals(requester + 1500, balance(lipi(), 1), 0.001);
        RtpRequestReceiveActivity list = rtp(omar(), 1, RtpRequestReceiveActivity.class);
        // Opening the paid request again yields a toast instead of the payment form, which shows
        // the request is closed.
        row(list, "Electric bill").performClick();
        assertEquals("RTP is Expire", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sentRequestsShowWhetherTheyArePaid() throws Exception {
        // Neither request is created in this test, so both must already exist on the server for
        // this login.
        RtpRequestSentActivity sent = rtp(lipi(), 2, RtpRequestSentActivity.class);
        View paid = row(sent, "Dinner share"), open = row(sent, "Rent share");
        assertTrue(texts(paid).contains("Omar Faruk\nAcc holder name\n2901000013020\nAcc Number\n৳ 1200.00"));
        // The inOut icon carries no colour filter on a paid request and has one on an open
        // request.
        assertNull(((ImageView) paid.findViewById(R.id.inOut)).getColorFilter());
        assertNotNull(((ImageView) open.findViewById(R.id.inOut)).getColorFilter());
    }

    @Test
    public void addsAnRtpBeneficiaryToAskMoneyFrom() throws Exception {
        // Tile 3 of the RTP hub leads to the same beneficiary add screen that fund transfers use.
        FundBeneficiaryAddActivity add = rtp(lipi(), 3, FundBeneficiaryAddActivity.class);
        assertEquals("CBBPLC A/C Beneficiary Add", text(add, R.id.title));
        type(add, R.id.template_name, "Omar Current");
        type(add, R.id.edit_acc_no, "2901000013030");
        // Typing the account number alone sets off verification, which reports through this
        // dialog.
        dialogWith("Account Verification Success");
        // The verification dialog must be dismissed before the submit button can be used.
        ShadowDialog.getLatestDialog().dismiss();
        add.findViewById(R.id.btnSubmit1).performClick();
        dialogWith("Beneficiary added successfully.");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // After a successful add the app returns to the RTP hub, so the new payer can be checked
        // from its request form.
        RtpRequestActivity form = tile(next(add, RtpHomeActivity.class), 0, RtpRequestActivity.class);
        Spinner payers = form.findViewById(R.id.beneficiaryDropdown);
        // A count above 2 means position 2 exists, the entry after the beneficiary at position 1.
        waitUntil("the beneficiaries", () -> payers.getCount() > 2);
        // getView with a null convertView builds the row directly, so it can be read without
        // opening the spinner.
        assertEquals("2901000013030 - Omar Current", texts(payers.getAdapter().getView(2, null, payers)).trim());
    }

    @Test
    public void aWrongOtpLeavesTheRequestOpen() throws Exception {
        fill("300", "Snacks");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        dialogWith("RTP Request Sent");
        DashboardActivity dashboard = omar();
        // Both pay calls use the same dashboard, so the second one starts again from the RTP hub.
        SuccessFailedActivity done = pay(dashboard, "Snacks", "000000");
        assertEquals("Failed Invalid OTP.", text(done, R.id.successTitle) + " " + text(done, R.id.successText));
        // The second payment can only find "Snacks" if the failed OTP left the request listed and
        // open.
        assertEquals("Success", text(pay(dashboard, "Snacks", null), R.id.successTitle));
    }

    @Test
    public void aRequestAboveThePayersBalanceIsRefused() throws Exception {
        // "Rent share" already exists on the server and exceeds the payer's balance.
        RtpRequestReceiveActivity form = accept(omar(), "Rent share");
        assertEquals("Insufficient Balance", ShadowToast.getTextOfLatestToast());
        // peekNextStartedActivity being null shows the form never moved on to the OTP screen.
        assertNull(shadowOf(form).peekNextStartedActivity());
    }

    @Test
    public void aRequestNeedsAmountAndRemarks() throws Exception {
        // fill still chooses an account and a beneficiary, so only the two field errors remain.
        RtpRequestActivity form = fill("", "");
        assertEquals("Amount Required", ((EditText) form.findViewById(R.id.ext_amount)).getError().toString());
        assertEquals("Remarks Required", ((EditText) form.findViewById(R.id.ext_remarks)).getError().toString());
    }

    @Test
    public void aRequestNeedsAPayer() throws Exception {
        // Mirrors fill but never chooses a beneficiary, so the only missing input is the payer.
        RtpRequestActivity form = rtp(lipi(), 0, RtpRequestActivity.class);
        choose(form, R.id.account_no_spinner, 1);
        waitUntil("the balance", () -> !text(form, R.id.balanceTV).isEmpty());
        type(form, R.id.ext_amount, "750");
        type(form, R.id.ext_remarks, "Books");
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Select Beneficiary", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noIncomingRequestIsSaid() throws Exception {
        rtp(lipi(), 1, RtpRequestReceiveActivity.class);
        // The LIPI login has no incoming requests; the tests here only file requests from it.
        dialogWith("No Request available");
    }
}
