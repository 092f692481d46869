/*
 * Files service requests as a seeded customer through the dashboard's Service Request hub and
 * checks each form's validation and the server's reply. open logs in afresh and clicks a hub tile
 * by position, pick and branches wait for spinner data, and submitted clicks submit and extracts
 * the TRN reference from the success dialog. The tile positions used here are 0 cheque book, 1
 * stop cheque, 2 positive pay, 3 limit package, 4 reference history and 5 statement. Tests that
 * open the hub twice rely on the first request having been stored.
 */
package com.zenneto.cbbl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.activity.servicerequest.ReferenceNumberActivity;
import com.zenneto.cbbl.activity.servicerequest.ServiceRequestBankingActivity;
import com.zenneto.cbbl.activity.servicerequest.ServiceRequestChequeNewActivity;
import com.zenneto.cbbl.activity.servicerequest.ServiceRequestChequePositivePayActivity;
import com.zenneto.cbbl.activity.servicerequest.ServiceRequestLimitPackageActivity;
import com.zenneto.cbbl.activity.servicerequest.ServiceRequestStatementActivity;
import com.zenneto.cbbl.activity.servicerequest.chequerelated.StopChequeActivity;
import com.zenneto.cbbl.activity.servicerequest.chequerelated.StopChequeInquiryActivity;
import com.zenneto.cbbl.configurationAndSettings.MenuItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RequestsTest extends AppTest {
    static final String SHIRIN_DEVICE = "15a0000000000000000000000000015a";

    /** Logs in, opens the dashboard's "Service Request" tile, then the tile at position. */
    static <T extends Activity> T open(int position, Class<T> cls) throws Exception {
        // Each call logs in again, so a test that opens two screens goes through login twice.
        var dashboard = login(SHIRIN_DEVICE, "SHIRIN", "Shirin1515");
        ((MenuItem) dashboard.findViewById(R.id.service_request)).getMenuItemImage().performClick();
        ServiceRequestBankingActivity hub = next(dashboard, ServiceRequestBankingActivity.class);
        // Idling lets the hub's list lay out its tiles before the one at position is clicked; a
        // position past the laid-out tiles gives a null child.
        idle(100);
        ((RecyclerView) hub.findViewById(R.id.recycler_view)).getChildAt(position).performClick();
        return next(hub, cls);
    }

    static void pick(Activity a, int spinner, int position) {
        ((Spinner) a.findViewById(spinner)).setSelection(position);
        // Idling after a selection gives the spinner's listener time to run, for example so that
        // showNewDetails is filled after a package is picked.
        idle(100);
    }

    static void branches(Activity a) {
        // More than one entry means the branches have loaded beyond the spinner's first item.
        waitUntil("the branches", () -> ((Spinner) a.findViewById(R.id.preferredBranch)).getCount() > 1);
        idle(100);
    }

    /** Submits and returns the reference number the success dialog shows. */
    static String submitted(Activity a) {
        a.findViewById(R.id.btnSubmit).performClick();
        // Matches TRN followed by digits anywhere in the dialog text, so "Request TRN501 received"
        // gives TRN501; without such a number the assertion fails.
        Matcher m = Pattern.compile("TRN\\d+").matcher(dialogWith("TRN"));
        assertTrue(m.find());
        return m.group();
    }

    @Test
    public void ordersAChequeBookAtABranchAndTheHistoryListsIt() throws Exception {
        ServiceRequestChequeNewActivity cheque = open(0, ServiceRequestChequeNewActivity.class);
        branches(cheque);
        pick(cheque, R.id.accountNo, 1);
        // Submitting with an account chosen but no branch is refused with a toast.
        cheque.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select preferred branch", ShadowToast.getTextOfLatestToast());
        pick(cheque, R.id.preferredBranch, 1);
        pick(cheque, R.id.noOfLeaves, 2);
        String ref = submitted(cheque);

        // The history tile lists past requests, and the new reference must appear there with its
        // request type.
        ReferenceNumberActivity history = open(4, ReferenceNumberActivity.class);
        ListView list = history.findViewById(R.id.list);
        // Waits until the adapter is set and non-empty; the idle then lets the list draw its rows
        // before their texts are read.
        waitUntil("the history", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        idle(100);
        String shown = texts(list);
        assertTrue(shown, shown.contains(ref) && shown.contains("Cheque Book Request"));
    }

    @Test
    public void aChequeIsStoppedOnce() throws Exception {
        StopChequeActivity stop = open(1, StopChequeActivity.class);
        pick(stop, R.id.accountNo, 2);
        type(stop, R.id.chequeno, "4417021");
        type(stop, R.id.narration, "Cheque lost");
        submitted(stop);
        // Submitting the same cheque number a second time fails with an already-made message.
        stop.findViewById(R.id.btnSubmit).performClick();
        assertTrue(dialogWith("Service Request Failed").contains("already been made"));
    }

    @Test
    public void positivePayNeedsAtLeastOneLakh() throws Exception {
        ServiceRequestChequePositivePayActivity pay = open(2, ServiceRequestChequePositivePayActivity.class);
        pick(pay, R.id.accountNo, 2);
        type(pay, R.id.dateOfIssue, LocalDate.now().toString());
        type(pay, R.id.chequeNo, "5520113");
        // The BDT prefix is typed too. 95,000 is below the minimum of 1,00,000, so an error is set
        // on the field, while 250,000 passes.
        type(pay, R.id.amount, "BDT 95000");
        type(pay, R.id.benNameET, "Karim Traders");
        pay.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Minimum amount should be BDT 1,00,000", ((EditText) pay.findViewById(R.id.amount)).getError().toString());
        type(pay, R.id.amount, "BDT 250000");
        submitted(pay);
    }

    @Test
    public void aNewLimitPackageTakesEffect() throws Exception {
        ServiceRequestLimitPackageActivity limit = open(3, ServiceRequestLimitPackageActivity.class);
        waitUntil("the packages", () -> ((Spinner) limit.findViewById(R.id.newLimitPackage)).getCount() > 0);
        idle(100);
        String before = ((TextView) limit.findViewById(R.id.limitPackage)).getText().toString();
        limit.findViewById(R.id.btnSubmit).performClick();
        // Remarks are checked first: submitting without them sets an error on that field.
        assertEquals("Field cannot be left blank.", ((EditText) limit.findViewById(R.id.remarks)).getError().toString());
        pick(limit, R.id.newLimitPackage, 1);
        // Keeps the details shown for the picked package, to compare them after reopening.
        String chosen = ((TextView) limit.findViewById(R.id.showNewDetails)).getText().toString();
        type(limit, R.id.remarks, "Higher limits for business payments");
        submitted(limit);

        ServiceRequestLimitPackageActivity again = open(3, ServiceRequestLimitPackageActivity.class);
        // Reopening logs in again. Once the current package shows, it must differ from before, and
        // its existing details must equal the ones chosen.
        waitUntil("the packages", () -> !((TextView) again.findViewById(R.id.limitPackage)).getText().toString().isEmpty());
        assertNotEquals(before, ((TextView) again.findViewById(R.id.limitPackage)).getText().toString());
        assertEquals(chosen, ((TextView) again.findViewById(R.id.showExistingDetails)).getText().toString());
    }

    @Test
    public void aStatementIsRequestedForAPastPeriod() throws Exception {
        ServiceRequestStatementActivity statement = open(5, ServiceRequestStatementActivity.class);
        branches(statement);
        pick(statement, R.id.accountNo, 1);
        pick(statement, R.id.serviceType, 1);
        pick(statement, R.id.preferredBranch, 2);
        // A three-month period ending today is refused because the end date may be at most
        // yesterday; moving it back one day lets the request through.
        type(statement, R.id.from, LocalDate.now().minusMonths(3).toString());
        type(statement, R.id.to, LocalDate.now().toString());
        statement.findViewById(R.id.btnSubmit).performClick();
        assertEquals("'To' date should be at best 'yesterday'", ShadowToast.getTextOfLatestToast());
        type(statement, R.id.to, LocalDate.now().minusDays(1).toString());
        submitted(statement);
    }

    @Test
    public void theStopChequeInquiryShowsTheStatus() throws Exception {
        login(SHIRIN_DEVICE, "SHIRIN", "Shirin1515");
        // The inquiry screen is built directly after login rather than reached from the hub, and
        // submitting it should show the STOP status.
        StopChequeInquiryActivity inquiry = Robolectric.buildActivity(StopChequeInquiryActivity.class).setup().get();
        inquiry.findViewById(R.id.btnSubmit).performClick();
        dialogWith("You cheque status is: STOP");
    }
}
