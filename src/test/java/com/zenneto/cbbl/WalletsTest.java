/*
 * Drives the mobile-wallet send-money flows reached from the dashboard's Send Money screen:
 * sending to a saved beneficiary, adding and deleting one, per-wallet history with receipts, and
 * refusals. open() uses the wallet's tile position to index HUBS, so HUBS and WALLETS must follow
 * the order of MyWallet's tiles. fill submits the SendMoney form; send confirms it through the OTP
 * screen to the result screen, and home returns from the result screen to the dashboard. balance,
 * pick and rows are borrowed from TransfersTest.
 */
package com.zenneto.cbbl;

import static com.zenneto.cbbl.TransfersTest.balance;
import static com.zenneto.cbbl.TransfersTest.pick;
import static com.zenneto.cbbl.TransfersTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.activity.fundtransfer.FundBeneficiaryAddActivity;
import com.zenneto.cbbl.activity.fundtransfer.FundBeneficiaryDeleteActivity;
import com.zenneto.cbbl.activity.fundtransfer.FundTranasferOTPActivity;
import com.zenneto.cbbl.activity.fundtransfer.SuccessFailedActivity;
import com.zenneto.cbbl.activity.history.bkash.BkashHistoryActivity;
import com.zenneto.cbbl.activity.walletSendMoney.MyWallet;
import com.zenneto.cbbl.activity.walletSendMoney.Nagad.NagadTransferListActivity;
import com.zenneto.cbbl.activity.walletSendMoney.SendMoney;
import com.zenneto.cbbl.activity.walletSendMoney.bKash.BkashTransferListActivity;
import com.zenneto.cbbl.activity.walletSendMoney.rocket.RocketTransferListActivity;
import com.zenneto.cbbl.configurationAndSettings.MenuItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class WalletsTest extends AppTest {
    /** The wallets' hubs in MyWallet's order, and the wallets of SUMON's first saved beneficiary of each. */
    static final Class<?>[] HUBS = {BkashTransferListActivity.class, NagadTransferListActivity.class, RocketTransferListActivity.class};
    /**
     * Parallel to HUBS by index: entry i is the destination the result screen must show after
     * sending with wallet i.
     */
    static final String[] WALLETS = {"01711001111", "01911001112", "017110011131"};

    static DashboardActivity sumon() throws Exception {
        // Username and password for the SUMON customer, whose PIN 3690 is typed by fill.
        return login("11a0000000000000000000000000011a", "SUMON", "Sumon3690");
    }

    /** Dashboard "Send Money", the wallet's tile in MyWallet, then the tile of the wallet's hub. */
    static <T extends Activity> T open(DashboardActivity dashboard, int wallet, int tile, Class<T> cls) {
        ((MenuItem) dashboard.findViewById(R.id.send_money)).getMenuItemImage().performClick();
        MyWallet wallets = next(dashboard, MyWallet.class);
        // Waits for the wallet tiles to be laid out before getChildAt picks one by index.
        idle(100);
        ((RecyclerView) wallets.findViewById(R.id.list_of_wallet_type)).getChildAt(wallet).performClick();
        // asSubclass turns the HUBS entry into a Class of Activity for next; an entry that is not
        // an Activity would throw ClassCastException here.
        Activity hub = next(wallets, HUBS[wallet].asSubclass(Activity.class));
        idle(100);
        ((RecyclerView) hub.findViewById(R.id.recycler_view)).getChildAt(tile).performClick();
        return next(hub, cls);
    }

    /** Fills SendMoney for the saved beneficiary at row and submits it with the PIN; the form. */
    static SendMoney fill(DashboardActivity dashboard, int wallet, int row, String amount) {
        // Tile 0 of every wallet hub is the SendMoney form.
        SendMoney form = open(dashboard, wallet, 0, SendMoney.class);
        RecyclerView list = form.findViewById(R.id.list_of_recent_contacts);
        waitUntil("the beneficiaries", () -> list.getAdapter() != null);
        // After the adapter arrives, idle lets the list lay out so the holder at row exists to be
        // clicked.
        idle(100);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        pick(form, R.id.spinner_from_acc, 1);
        waitUntil("the balance", () -> !text(form, R.id.txt_balance_only).isEmpty());
        type(form, R.id.et_amount, amount);
        type(form, R.id.et_narration, "Eid gift");
        type(form, R.id.ext_pin, "3690");
        // On valid input this leaves a confirmation dialog for send. An amount over the wallet's
        // limit instead leaves an error on the amount field.
        form.findViewById(R.id.btn_submit).performClick();
        return form;
    }

    /** Sends amount to the wallet's saved beneficiary at row, confirming; the result screen. */
    static SuccessFailedActivity send(DashboardActivity dashboard, int wallet, int row, String amount) {
        SendMoney form = fill(dashboard, wallet, row, amount);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The OTP screen leads straight on to the result screen with no code typed; the PIN
        // entered in fill is the confirmation.
        return next(next(form, FundTranasferOTPActivity.class), SuccessFailedActivity.class);
    }

    static DashboardActivity home(SuccessFailedActivity done) {
        done.findViewById(R.id.successDoneMsg).performClick();
        return next(done, DashboardActivity.class);
    }

    /** The texts of the list's row at position, as its adapter binds it. */
    @SuppressWarnings("unchecked")
    static String row(RecyclerView list, int position) {
        // The cast to a ViewHolder-typed adapter is unchecked, hence the suppression.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A fresh holder is created and bound here rather than found on screen, so any position
        // can be read without scrolling.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return texts(holder.itemView);
    }

    @Test
    public void sendsMoneyToBkashNagadAndRocketWallets() throws Exception {
        DashboardActivity dashboard = sumon();
        double before = balance(dashboard, 1);
        SuccessFailedActivity done = null;
        // Sends 500 through each of the three wallets in turn from the same dashboard.
        for (int wallet = 0; wallet < 3; wallet++) {
            done = send(dashboard, wallet, 0, "500");
            assertEquals("Success " + WALLETS[wallet], text(done, R.id.successTitle) + " " + text(done, R.id.successDestinationValue));
        }
        // One balance check after all three sends: 3 × 500 = 1500 must have left the account.
        assertEquals(before - 1500, balance(home(done), 1), 0.001);
    }

    @Test
    public void addsViewsAndDeletesANagadBeneficiaryUnderTheHoldersName() throws Exception {
        // Wallet 1, tile 1 is the add screen for that wallet's beneficiaries.
        FundBeneficiaryAddActivity add = open(sumon(), 1, 1, FundBeneficiaryAddActivity.class);
        type(add, R.id.template_name, "Sister Nagad");
        type(add, R.id.edit_acc_no, "01611001113");
        add.findViewById(R.id.btnSubmit1).performClick();
        dialogWith("Beneficiary added successfully.");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        NagadTransferListActivity hub = next(add, NagadTransferListActivity.class);
        RecyclerView tiles = hub.findViewById(R.id.recycler_view);
        // The hub is still alive, so its tiles are reused to open SendMoney and, later, the delete
        // list.
        tiles.getChildAt(0).performClick();
        RecyclerView payees = next(hub, SendMoney.class).findViewById(R.id.list_of_recent_contacts);
        waitUntil("the beneficiaries", () -> payees.getAdapter() != null);
        String shown = "";
        // Every row's texts are joined so the new beneficiary can be found wherever it lands.
        for (int i = 0; i < payees.getAdapter().getItemCount(); i++) shown += row(payees, i);
        assertTrue(shown, shown.contains("Jesmin Akter\nNagad Beneficiary Name\nSister Nagad - 01611001113"));
        tiles.getChildAt(2).performClick();
        FundBeneficiaryDeleteActivity list = next(hub, FundBeneficiaryDeleteActivity.class);
        waitUntil("the list", () -> ((ListView) list.findViewById(R.id.list)).getAdapter() != null);
        ListView view = list.findViewById(R.id.list);
        int row = 0;
        while (!texts(view.getAdapter().getView(row, null, view)).contains("Sister Nagad")) row++;
        view.getAdapter().getView(row, null, view).findViewById(R.id.image_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        dialogWith("Beneficiary deleted successfully.");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        waitUntil("the new list", () -> { // the list's own thread refills it meanwhile
            try {
                // Requires the deleted entry gone and another saved one still listed, so a list
                // caught empty mid-refill does not pass.
                return !rows(list).contains("Sister Nagad") && rows(list).contains("Brother Nagad");
            } catch (IndexOutOfBoundsException e) {
                return false;
            }
        });
    }

    @Test
    public void walletHistoryListsEachTransferWithItsReceipt() throws Exception {
        DashboardActivity dashboard = sumon();
        for (int wallet = 0; wallet < 3; wallet++) {
            String ref = text(send(dashboard, wallet, 0, "75"), R.id.successReferenceNoValue);
            // Tile 3 opens the history, and the same BkashHistoryActivity class serves all three
            // wallets.
            BkashHistoryActivity history = open(dashboard, wallet, 3, BkashHistoryActivity.class);
            waitUntil("the history", () -> ((ListView) history.findViewById(R.id.list)).getAdapter() != null);
            ListView view = history.findViewById(R.id.list);
            String first = texts(view.getAdapter().getView(0, null, view));
            // The newest entry comes first and must show the wallet number, the reference from the
            // result screen and the amount.
            assertTrue(first, first.contains(WALLETS[wallet]) && first.contains("Trn. ID: " + ref) && first.contains("BDT 75.00"));
            view.performItemClick(view.getAdapter().getView(0, null, view), 0, 0);
            Dialog receipt = ShadowDialog.getLatestDialog();
            assertEquals(ref, ((TextView) receipt.findViewById(R.id.referenceNoReceipt)).getText().toString());
        }
    }

    @Test
    public void anUnknownNagadNumberIsNotSaved() throws Exception {
        FundBeneficiaryAddActivity add = open(sumon(), 1, 1, FundBeneficiaryAddActivity.class);
        type(add, R.id.template_name, "Nobody");
        type(add, R.id.edit_acc_no, "01611009999");
        add.findViewById(R.id.btnSubmit1).performClick();
        // dialogWith returns the dialog's text, which must also carry the failure heading.
        assertTrue(dialogWith("No Nagad account is registered to this number.").contains("Failed!!"));
    }

    @Test
    public void aBkashNumberWithoutAWalletIsRefused() throws Exception {
        DashboardActivity dashboard = sumon();
        double before = balance(dashboard, 1);
        // Row 1 of the bKash beneficiaries is a number with no wallet behind it.
        SuccessFailedActivity done = send(dashboard, 0, 1, "100");
        assertEquals("Failed No bKash account is registered to this number.", text(done, R.id.successTitle) + " " + text(done, R.id.successText));
        // The refused send must leave the source balance unchanged.
        assertEquals(before, balance(home(done), 1), 0.001);
    }

    @Test
    public void aRocketAmountAboveItsLimitIsAskedAgain() throws Exception {
        // 5001 is one over the wallet's limit of 5000.
        SendMoney form = fill(sumon(), 2, 0, "5001");
        assertEquals("Amount should be maximum TK. 5000", ((EditText) form.findViewById(R.id.et_amount)).getError().toString());
        // A full second of idle gives any late screen start time to show up before the check
        // below.
        idle(1000);
        assertNull(shadowOf(form).peekNextStartedActivity());
    }
}
