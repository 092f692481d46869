/*
 * Tests the card screens: credit card bill payment to the customer's own card, to a saved card of
 * this bank and to another bank's card. It also covers adding and deleting card billers, card bill
 * history, setting a card PIN and the card offer browser. Two customers log in through login, and
 * TransfersTest.balance reads dashboard balances before and after, so each test can check whether
 * money moved. cardBill is the common entry point: it opens the credit card bill hub and either
 * clicks a tile, or clicks a tile and then the view whose id is given as choice in the dialog that
 * opens. pay fills and confirms the shared bill form, and the result screen is reached through the
 * OTP screen.
 */
package com.zenneto.cbbl;

import static com.zenneto.cbbl.TransfersTest.balance;
import static com.zenneto.cbbl.TransfersTest.pick;
import static com.zenneto.cbbl.TransfersTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.activity.cardService.CardPinSetActivity;
import com.zenneto.cbbl.activity.cardService.CardServiceHomeActivity;
import com.zenneto.cbbl.activity.cardService.old.CardServiceDetailsActivity;
import com.zenneto.cbbl.activity.cardService.old.OfferCategoryWiseListActivity;
import com.zenneto.cbbl.activity.creditCardBill.CreditCardBeneficiaryAdd;
import com.zenneto.cbbl.activity.creditCardBill.CreditCardBillFirstPage;
import com.zenneto.cbbl.activity.creditCardBill.CreditCardBillPayment;
import com.zenneto.cbbl.activity.creditCardBill.CreditCardList;
import com.zenneto.cbbl.activity.creditCardBill.OwnBankCardBillPayment;
import com.zenneto.cbbl.activity.creditCardBill.OwnCreditCardBillPayment;
import com.zenneto.cbbl.activity.fundtransfer.FundBeneficiaryDeleteActivity;
import com.zenneto.cbbl.activity.fundtransfer.FundTranasferOTPActivity;
import com.zenneto.cbbl.activity.fundtransfer.SuccessFailedActivity;
import com.zenneto.cbbl.activity.history.fundtransfer.FundTransferHistoryActivity;
import com.zenneto.cbbl.configurationAndSettings.MenuItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bank.BankServer;

public class CardsTest extends AppTest {
    /** The stand-in's card holders: MITU confirms by PIN 1616, PARVEZ by OTP; each has a savings account and a CC card. */
    static DashboardActivity mitu() throws Exception {
        // Each login returns a fresh dashboard, which tests use to reread balances after a
        // payment.
        return login("16a0000000000000000000000000016a", "MITU", "Mitu1616");
    }

    static DashboardActivity parvez() throws Exception {
        return login("16b0000000000000000000000000016b", "PARVEZ", "Parvez2626");
    }

    /** Clicks the grid's tile at position; the screen it starts. */
    static <T extends Activity> T tile(Activity grid, int position, Class<T> cls) {
        // The short idle lets the grid lay out its tiles. Tiles are found by child index, so
        // position counts laid-out children from the top.
        idle(100);
        ((RecyclerView) grid.findViewById(R.id.recycler_view)).getChildAt(position).performClick();
        return next(grid, cls);
    }

    /** Dashboard "Credit Card Bill", then the hub's tile; with a choice, the choice of the dialog the tile opens (4 billers, 5 history). */
    static <T extends Activity> T cardBill(DashboardActivity dashboard, int position, int choice, Class<T> cls) {
        ((MenuItem) dashboard.findViewById(R.id.credit_card_bill)).getMenuItemImage().performClick();
        CreditCardBillFirstPage hub = next(dashboard, CreditCardBillFirstPage.class);
        // A choice of 0 means the tile starts the screen directly. Any other value is the id of a
        // view in the dialog the tile opens, and Android resource ids are never 0.
        if (choice == 0) return tile(hub, position, cls);
        idle(100);
        ((RecyclerView) hub.findViewById(R.id.recycler_view)).getChildAt(position).performClick();
        // Clicks the dialog's view with the given id, which starts the wanted screen from the hub.
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        return next(hub, cls);
    }

    /** Picks the source account and the card at row, fills amount, narration and PIN, submits and confirms. */
    static void pay(Activity form, int row, String amount, String pin) {
        // Picks source account 1, then waits until its balance text holds a digit before choosing
        // the card.
        pick(form, R.id.spinner_from_acc, 1);
        waitUntil("the balance", () -> text(form, R.id.txt_balance_only).matches(".*\\d.*"));
        pick(form, R.id.spinner_card_ben, row);
        type(form, R.id.et_bill_amount, amount);
        type(form, R.id.et_narration, "June bill");
        type(form, R.id.ext_pin, pin);
        form.findViewById(R.id.btn_submit).performClick();
        // Accepts at once the confirmation dialog shown after submit.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
    }

    /** MITU pays her own card from her savings with the PIN; the result screen. */
    static SuccessFailedActivity payOwnCard(DashboardActivity dashboard, String amount, String pin) {
        OwnCreditCardBillPayment form = cardBill(dashboard, 0, 0, OwnCreditCardBillPayment.class);
        // Card row 1 is the customer's own card, and the form must then show its masked number.
        pay(form, 1, amount, pin);
        assertEquals("457123******6012", text(form, R.id.et_card_number));
        // The OTP screen is started even for a PIN payment, and the result screen is started from
        // it.
        return next(next(form, FundTranasferOTPActivity.class), SuccessFailedActivity.class);
    }

    /** MITU asks to set her card's PIN with the expiry given and the OTP the bank texts; the PIN screen. */
    static CardPinSetActivity setPin(String expiry) throws Exception {
        DashboardActivity dashboard = mitu();
        ((MenuItem) dashboard.findViewById(R.id.card_service)).getMenuItemImage().performClick();
        // Tile 1 of the card service home opens the PIN screen.
        CardPinSetActivity form = tile(next(dashboard, CardServiceHomeActivity.class), 1, CardPinSetActivity.class);
        // Waits until the spinner holds more than one entry, so position 1 exists when it is
        // selected.
        waitUntil("the cards", () -> ((Spinner) form.findViewById(R.id.spinnerFromAcc)).getCount() > 1);
        ((Spinner) form.findViewById(R.id.spinnerFromAcc)).setSelection(1, false); // lays out the chosen row it reports
        type(form, R.id.etExpiry, expiry);
        type(form, R.id.extNewPin, "4826");
        type(form, R.id.extConfirmPin, "4826");
        form.findViewById(R.id.btnSubmit).performClick();
        // This confirmation dialog's button is confirm_button, not btn_confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        FundTranasferOTPActivity otp = next(form, FundTranasferOTPActivity.class);
        // Setting the PIN asks for an OTP, even though this customer pays by PIN.
        type(otp, R.id.otp, BankServer.lastMessageTo("01700001601").replaceAll("\\D", ""));
        otp.findViewById(R.id.btnOTP).performClick();
        // Hands the OTP screen's result back by hand, since Robolectric does not deliver it. The
        // PIN screen then shows the outcome dialog the tests check.
        shadowOf(form).receiveResult(otp.getIntent(), shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        return form;
    }

    @Test
    public void cardPinIsSetWithTheTextedOtp() throws Exception {
        // 11/28 is the expiry the card must match.
        setPin("11/28");
        dialogWith("PIN set successfully");
    }

    @Test
    public void aWrongExpiryIsRefused() throws Exception {
        // An expiry that differs from the card's is refused in a dialog.
        setPin("12/29");
        dialogWith("The expiry date does not match the card.");
    }

    @Test
    public void cardActiveBlockAndInfoAreComingSoon() throws Exception {
        DashboardActivity dashboard = mitu();
        ((MenuItem) dashboard.findViewById(R.id.card_service)).getMenuItemImage().performClick();
        CardServiceHomeActivity home = next(dashboard, CardServiceHomeActivity.class);
        // Tiles 2, 3 and 4 each show a COMING SOON dialog. Each dialog is dismissed so the next
        // check cannot see the old one.
        for (int t = 2; t < 5; t++) {
            idle(100);
            ((RecyclerView) home.findViewById(R.id.recycler_view)).getChildAt(t).performClick();
            dialogWith("COMING SOON");
            ShadowDialog.getLatestDialog().dismiss();
        }
        // None of the three tiles may start a screen.
        assertNull(shadowOf(home).peekNextStartedActivity());
    }

    @Test
    public void ownCardBillDebitsTheAccountAndLowersTheCardsDue() throws Exception {
        DashboardActivity dashboard = mitu();
        // On the dashboard, position 1 is the savings account and position 2 is the card.
        double savings = balance(dashboard, 1), card = balance(dashboard, 2);
        SuccessFailedActivity done = payOwnCard(dashboard, "5000", "1616");
        assertEquals("Success", text(done, R.id.successTitle));
        assertTrue(text(done, R.id.successReferenceNoValue).matches("TRN\\d+"));
        done.findViewById(R.id.successDoneMsg).performClick();
        DashboardActivity after = next(done, DashboardActivity.class);
        assertEquals(savings - 5000, balance(after, 1), 0.001);
        // The card's balance rises by the amount paid, which is how a lower due shows on the
        // dashboard.
        assertEquals(card + 5000, balance(after, 2), 0.001);
    }

    @Test
    public void aWrongPinIsRefusedAndNothingMoves() throws Exception {
        DashboardActivity dashboard = mitu();
        double savings = balance(dashboard, 1);
        SuccessFailedActivity done = payOwnCard(dashboard, "700", "1111");
        assertEquals("Failed Invalid PIN.", text(done, R.id.successTitle) + " " + text(done, R.id.successText));
        // Rereads the balance through a new login, to show the failed payment moved nothing.
        assertEquals(savings, balance(mitu(), 1), 0.001);
    }

    @Test
    public void aSavedCardOfThisBankIsPaidWithTheTextedOtp() throws Exception {
        // Reads the payee's card balance from its owner's dashboard before the payer logs in.
        double payee = balance(mitu(), 2);
        DashboardActivity dashboard = parvez();
        double before = balance(dashboard, 1);
        OwnBankCardBillPayment form = cardBill(dashboard, 1, 0, OwnBankCardBillPayment.class);
        // The PIN is empty because this payer confirms by OTP.
        pay(form, 1, "1200", "");
        FundTranasferOTPActivity otp = next(form, FundTranasferOTPActivity.class);
        type(otp, R.id.otp, BankServer.lastMessageTo("01800001602").replaceAll("\\D", ""));
        otp.findViewById(R.id.btnOTP).performClick();
        SuccessFailedActivity done = next(otp, SuccessFailedActivity.class);
        assertEquals("Success", text(done, R.id.successTitle));
        assertEquals(before - 1200, balance(parvez(), 1), 0.001);
        // Rereads both balances through fresh logins: the payer's must be down 1200 and the
        // payee's card up 1200.
        assertEquals(payee + 1200, balance(mitu(), 2), 0.001);
    }

    @Test
    public void anotherBanksVisaCardIsPaidToItsSavedBank() throws Exception {
        DashboardActivity dashboard = mitu();
        double savings = balance(dashboard, 1);
        // Tile 0 of the card list opens the payment form for the first saved card of another bank.
        CreditCardBillPayment form = tile(cardBill(dashboard, 2, 0, CreditCardList.class), 0, CreditCardBillPayment.class);
        pay(form, 1, "900", "1616");
        // Once the card is picked, the form fills in the card's bank and holder.
        assertEquals("Lotus Trust Bank Sharmin Akter", text(form, R.id.et_bank_name) + " " + text(form, R.id.et_cardholder_name));
        SuccessFailedActivity done = next(next(form, FundTranasferOTPActivity.class), SuccessFailedActivity.class);
        assertEquals("Success", text(done, R.id.successTitle));
        assertEquals(savings - 900, balance(mitu(), 1), 0.001);
    }

    /** Opens the biller form and picks the card type of BottomModalSheet's row. */
    static CreditCardBeneficiaryAdd biller(DashboardActivity dashboard, int row) {
        CreditCardBeneficiaryAdd add = cardBill(dashboard, 3, 0, CreditCardBeneficiaryAdd.class);
        // The card type field opens a bottom sheet tagged "BottomSheet". The row argument is the
        // id of the view to click in it.
        add.findViewById(R.id.et_card_type).performClick();
        idle(100);
        ((DialogFragment) add.getSupportFragmentManager().findFragmentByTag("BottomSheet")).getView().findViewById(row).performClick();
        // The idle lets the sheet close and the chosen type reach the form.
        idle(100);
        return add;
    }

    @Test
    public void addsAVisaBillerOfTheBankChosenFromTheIssuers() throws Exception {
        DashboardActivity dashboard = mitu();
        CreditCardBeneficiaryAdd add = biller(dashboard, R.id.airtelLay);
        // The airtelLay row sets the card type to VISA.
        assertEquals("VISA", text(add, R.id.et_card_type));
        pick(add, R.id.spinner_bank_name, 1);
        type(add, R.id.et_ben_name, "Brother Visa");
        type(add, R.id.et_cardholder_name, "Rashed Karim");
        type(add, R.id.card_number, "4222000000016077");
        add.findViewById(R.id.btnSubmit).performClick();
        dialogWith("Beneficiary Added Successfully");
        // Tile 4 with the credit choice lists the other-bank billers. The list must include the
        // new biller and the one saved before it.
        FundBeneficiaryDeleteActivity list = cardBill(dashboard, 4, R.id.credit, FundBeneficiaryDeleteActivity.class);
        waitUntil("the billers", () -> ((ListView) list.findViewById(R.id.list)).getAdapter() != null);
        assertTrue(rows(list), rows(list).contains("Rashed Karim") && rows(list).contains("Sharmin Akter"));
        CreditCardBillPayment form = tile(cardBill(dashboard, 2, 0, CreditCardList.class), 0, CreditCardBillPayment.class);
        // Card row 2 is the new biller. The form must show the bank that was picked at spinner
        // position 1 when it was added.
        pick(form, R.id.spinner_card_ben, 2);
        assertEquals("Harbor Savings Bank", text(form, R.id.et_bank_name));
    }

    @Test
    public void aBillerNeedsItsCardType() throws Exception {
        CreditCardBeneficiaryAdd add = cardBill(mitu(), 3, 0, CreditCardBeneficiaryAdd.class);
        type(add, R.id.card_number, "4222000000016077");
        add.findViewById(R.id.btnSubmit).performClick();
        // Without a card type, the form stops with a toast before anything is sent.
        assertEquals("Select Card Type", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBillerOfAnUnknownCardOfThisBankOrAShortNumberIsNotSaved() throws Exception {
        CreditCardBeneficiaryAdd add = biller(mitu(), R.id.cbblCardLay);
        type(add, R.id.et_ben_name, "Typo Card");
        type(add, R.id.et_cardholder_name, "Nobody");
        // A six-digit number fails the local check with a toast.
        type(add, R.id.card_number, "457123");
        add.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Enter Valid Card Number", ShadowToast.getTextOfLatestToast());
        // A sixteen-digit number that matches no card of this bank passes the form but is refused
        // in a dialog.
        type(add, R.id.card_number, "4571230000099999");
        add.findViewById(R.id.btnSubmit).performClick();
        dialogWith("Invalid card number.");
    }

    @Test
    public void deletesASavedCardOfThisBank() throws Exception {
        FundBeneficiaryDeleteActivity list = cardBill(mitu(), 4, R.id.account, FundBeneficiaryDeleteActivity.class);
        waitUntil("the billers", () -> ((ListView) list.findViewById(R.id.list)).getAdapter() != null);
        // The account choice opens the list titled for cards of this bank.
        assertEquals("Own Bank Card Beneficiary", text(list, R.id.title));
        ListView view = list.findViewById(R.id.list);
        int row = 0;
        while (!texts(view.getAdapter().getView(row, null, view)).contains("Old Card")) row++;
        // Presses the delete icon on the row holding "Old Card", then accepts both the confirm
        // dialog and the success dialog.
        view.getAdapter().getView(row, null, view).findViewById(R.id.image_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        dialogWith("Beneficiary deleted successfully.");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        waitUntil("the new list", () -> {
            try {
                // rows can throw IndexOutOfBoundsException while the list reloads. That counts as
                // not ready yet, so the wait keeps polling.
                return !rows(list).contains("Old Card") && rows(list).contains("Parvez Card");
            } catch (IndexOutOfBoundsException reloading) {
                return false;
            }
        });
    }

    @Test
    public void cardBillHistoryListsEachOfTheThreeKinds() throws Exception {
        DashboardActivity dashboard = mitu();
        // Each of the three dialog choices opens one kind of history, and each kind has a marker
        // text.
        int[] choices = {R.id.account, R.id.layout_own_bank, R.id.credit};
        String[] seen = {"April bill", "457123******6023", "Sister card"};
        for (int i = 0; i < 3; i++) {
            FundTransferHistoryActivity history = cardBill(dashboard, 5, choices[i], FundTransferHistoryActivity.class);
            ListView view = history.findViewById(R.id.list);
            waitUntil("the history", () -> view.getAdapter() != null);
            StringBuilder all = new StringBuilder();
            // Joins the text of every row, so the marker can be found anywhere in the list.
            for (int row = 0; row < view.getAdapter().getCount(); row++) all.append(texts(view.getAdapter().getView(row, null, view)));
            assertTrue(all.toString(), all.toString().contains(seen[i]));
            // The next kind's marker must be absent, wrapping from the last kind to the first: for
            // i = 2 that is "April bill". This shows each list holds only its own kind.
            assertFalse(all.toString(), all.toString().contains(seen[(i + 1) % 3]));
        }
    }

    @Test
    public void theCardOfferBrowserStartedDirectlyShowsTheCardAndItsOffers() throws Exception {
        // The login runs first, so the activity built directly below starts after a session
        // exists.
        mitu();
        CardServiceDetailsActivity details = Robolectric.buildActivity(CardServiceDetailsActivity.class).setup().get();
        // The details count as loaded once the balance looks like digits, a dot and two digits.
        waitUntil("the card's balance", () -> text(details, R.id.txt_card_balance).matches("\\d+\\.\\d\\d"));
        details.findViewById(R.id.txt_service_request).performClick();
        OfferCategoryWiseListActivity offers = next(details, OfferCategoryWiseListActivity.class);
        // The idle gives the offer tabs and the first page time to load.
        idle(500);
        RecyclerView tabs = offers.findViewById(R.id.tab_item_recycler_view);
        assertEquals(7, tabs.getAdapter().getItemCount());
        assertTrue(texts(tabs).contains("Home Appliance"));
        // findViewById on the pager returns the first recycler_view in its tree, which is the page
        // shown first.
        RecyclerView page = ((ViewPager2) offers.findViewById(R.id.view_pager)).findViewById(R.id.recycler_view);
        assertEquals(10, page.getAdapter().getItemCount());
    }
}
