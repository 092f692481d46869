/*
 * Robolectric tests that open term deposits from start to finish. Each test logs in, reaches a DPS
 * or FDR form, fills its spinners and fields, and checks what the form quotes or refuses. The form
 * is reached either through the dashboard's deposit hub or through the accounts screen's add
 * dialog. The helpers run in a set order: fromHub opens the form, start waits for branch and
 * balance data before choosing, pick sets a spinner and lets the looper run, submit accepts the
 * terms and confirms, and opened waits for the success dialog. Effects that outlast a screen, such
 * as a debit or a new account, are checked after logging in again.
 */
package com.zenneto.cbbl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.activity.dpsOpen.DpsFdrHomeActivity;
import com.zenneto.cbbl.activity.dpsOpen.OpenDpsActivity;
import com.zenneto.cbbl.activity.dpsOpen.OpenFdrActivity;
import com.zenneto.cbbl.activity.dpsOpen.SuccessDialog;
import com.zenneto.cbbl.activity.myAccountCardAndStatement.AccountCardDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DepositsTest extends AppTest {

    /** Dashboard "DPS & FDR" tile, then the hub's tile at row. */
    static <T extends Activity> T fromHub(DashboardActivity dashboard, int row, Class<T> cls) {
        DpsFdrHomeActivity hub = tile(dashboard, R.id.dpsFdr, DpsFdrHomeActivity.class);
        // The pause lets the hub bind its rows before getChildAt(row) is read, since getChildAt
        // returns null for a position with no laid-out child; the tests use row 0 for the DPS form
        // and row 1 for the FDR form.
        idle(100);
        ((RecyclerView) hub.findViewById(R.id.recycler_view)).getChildAt(row).performClick();
        return next(hub, cls);
    }

    /**
     * Selecting without animation and then idling lets the spinner's selection listener run before
     * the caller reads the form. The DPS test also passes R.id.ext_amount here, so on that form
     * the amount is a spinner, while the FDR form types it into an EditText.
     */
    static void pick(Activity a, int spinner, int position) {
        ((Spinner) a.findViewById(spinner)).setSelection(position, false); // the form that lays out the chosen row and reports it
        idle(100);
    }

    /** Fills in the account and product, waiting for the products, branches and balance. */
    static void start(Activity a, int products, int account) {
        // A count above one means the branch list has loaded past its first entry, so the account
        // choice below cannot run before that load finishes.
        waitUntil("the branches", () -> ((Spinner) a.findViewById(R.id.spinner_dps_branch)).getCount() > 1);
        pick(a, R.id.account_no_spinner, account);
        // The product is picked only after the chosen account's balance shows; position 1 is the
        // first row after the spinner's first entry.
        waitUntil("the balance", () -> !text(a, R.id.balanceTV).isEmpty());
        pick(a, products, 1);
    }

    /** Accepts the terms, types the PIN, submits and confirms. */
    static void submit(Activity a, String pin) {
        ((CheckBox) a.findViewById(R.id.terms)).setChecked(true);
        ((EditText) a.findViewById(R.id.ext_pin)).setText(pin);
        a.findViewById(R.id.btnSubmit).performClick();
        // The submit click opens a confirmation dialog, and the request is sent only when its
        // btn_confirm is clicked, so this must run right after the submit click while that dialog
        // is still the latest.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
    }

    static String opened() {
        // The request finishes asynchronously, so the newest dialog is polled until it is a
        // SuccessDialog. Its header is returned; the tests treat it as the new deposit's account
        // number.
        waitUntil("the success dialog", () -> ShadowDialog.getLatestDialog() instanceof SuccessDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        return ((TextView) done.findViewById(R.id.txt_header)).getText().toString();
    }

    @Test
    public void opensAMonthlyDps() throws Exception {
        OpenDpsActivity dps = fromHub(login(FARHANA_DEVICE, "FARHANA", "Farhana123"), 0, OpenDpsActivity.class);
        start(dps, R.id.spinner_dps_types, 1);
        TextView link = dps.findViewById(R.id.termsAndConditionText);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        assertTrue(dialogWith("Monthly Saver").contains("Confirm"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        pick(dps, R.id.ext_amount, 2);
        pick(dps, R.id.spinner_tenor, 1);
        pick(dps, R.id.spinner_dps_branch, 2);
        // The quote panel becomes visible only after amount, tenor and branch have all been
        // chosen.
        waitUntil("the quote", () -> dps.findViewById(R.id.dpsDetailsNoteLay).getVisibility() == View.VISIBLE);
        // The five quote fields are joined with spaces and compared as one string. The interest
        // follows from the other two amounts: 12487.50 maturity minus 12000.00 principal is
        // 487.50, shown beside the 7.5% rate.
        assertEquals("12000.00 12487.50 487.50 7.5% Karim Uddin", text(dps, R.id.txtPrincipalAmount) + " " + text(dps, R.id.txtMaturityAmount)
                + " " + text(dps, R.id.txtInterestEarned) + " " + text(dps, R.id.txtInterestRate) + " " + text(dps, R.id.txtNominee));
        submit(dps, "1234");
        // The header must be 1307 followed by nine more digits, thirteen in all.
        assertTrue(opened().matches("1307\\d{9}")); // at the chosen Agrabad Branch
    }

    @Test
    public void anFdrDebitsItsPrincipalAndShowsAmongTheAccounts() throws Exception {
        OpenFdrActivity fdr = fromHub(login(RAFIQ_DEVICE, "RAFIQ", "Rafiq5678"), 1, OpenFdrActivity.class);
        start(fdr, R.id.spinner_fdr_types, 2);
        // Everything but digits and dots is stripped before parsing, so currency labels, spaces
        // and thousands commas don't make parseDouble fail.
        double before = Double.parseDouble(text(fdr, R.id.balanceTV).replaceAll("[^0-9.]", ""));
        ((EditText) fdr.findViewById(R.id.ext_amount)).setText("50000");
        ((EditText) fdr.findViewById(R.id.ext_ReferenceNo)).setText("E1024");
        pick(fdr, R.id.spinner_tenor, 2);
        // Waits for the exact maturity figure: 50000 over the second tenor matures at 51625.00,
        // that is 1625.00 of interest.
        waitUntil("the quote", () -> text(fdr, R.id.txtMaturityAmount).equals("51625.00"));
        // Reference number E1024 is resolved to an employee name on the form itself.
        assertEquals("Tanvir Ahmed", text(fdr, R.id.txtReferenceEmployee));
        submit(fdr, "5678");
        String deposit = opened();

        // A second login gives a fresh dashboard. Choosing balance row 2 there must show exactly
        // 50000 less than the figure read before, within 0.001.
        DashboardActivity dashboard = login(RAFIQ_DEVICE, "RAFIQ", "Rafiq5678");
        pick(dashboard, R.id.spinner_account_balance, 2);
        waitUntil("the balance", () -> !text(dashboard, R.id.balance).isEmpty());
        assertEquals(before - 50000, Double.parseDouble(text(dashboard, R.id.balance).replaceAll("[^0-9.]", "")), 0.001);
        AccountCardDetailsActivity accounts = tile(dashboard, R.id.my_account, AccountCardDetailsActivity.class);
        idle(100);
        RecyclerView list = accounts.findViewById(R.id.recycler_view);
        // Scrolling to the last position binds the newest row before texts reads the list; the new
        // FDR must appear as Fixed Deposit followed by the header number.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(100);
        assertTrue(texts(list).contains("Fixed Deposit\n" + deposit));
    }

    @Test
    public void aWrongPinIsRefused() throws Exception {
        AccountCardDetailsActivity accounts = tile(login(FARHANA_DEVICE, "FARHANA", "Farhana123"), R.id.my_account, AccountCardDetailsActivity.class);
        // The add button opens a chooser dialog whose dps entry starts the same DPS form, a second
        // route besides the hub.
        accounts.findViewById(R.id.add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dps).performClick();
        OpenDpsActivity dps = next(accounts, OpenDpsActivity.class);
        start(dps, R.id.spinner_dps_types, 2);
        ((EditText) dps.findViewById(R.id.ext_ReferenceNo)).setText("E0000");
        pick(dps, R.id.ext_amount, 1);
        pick(dps, R.id.spinner_tenor, 1);
        // The reference check answers asynchronously, so the field's error is polled for before
        // its text is compared.
        waitUntil("the reference check", () -> ((EditText) dps.findViewById(R.id.ext_ReferenceNo)).getError() != null);
        assertEquals("Invalid Employee ID", ((EditText) dps.findViewById(R.id.ext_ReferenceNo)).getError().toString());
        // Despite the reference error the form is submitted and confirmed, and the wrong PIN 9999
        // is answered with an Invalid PIN. dialog.
        submit(dps, "9999");
        dialogWith("Invalid PIN.");
    }

    @Test
    public void anFdrBelowTheMinimumIsNotQuoted() throws Exception {
        OpenFdrActivity fdr = fromHub(login(FARHANA_DEVICE, "FARHANA", "Farhana123"), 1, OpenFdrActivity.class);
        start(fdr, R.id.spinner_fdr_types, 1);
        ((EditText) fdr.findViewById(R.id.ext_amount)).setText("5000");
        // 5000 is below this product's minimum, so choosing a tenor raises a toast, and the quote
        // panel is checked to stay hidden.
        pick(fdr, R.id.spinner_tenor, 1);
        assertEquals("Minimum amount is required", ShadowToast.getTextOfLatestToast());
        assertTrue(fdr.findViewById(R.id.dpsDetailsNoteLay).getVisibility() != View.VISIBLE);
    }
}
