/*
 * Walks the offline benefit screens for products, discount partners and EMI partners, starting
 * from the dashboard's Benefit tab, and checks the public lookups and help notes the app fetches
 * from the bank server. tile() opens a benefit tile's category list. tapRow() then drills through
 * ListViews whose adapter is replaced at each level, so it waits for a new adapter holding the
 * wanted row before tapping it. Results are read from started intents, dialogs, toasts and the
 * data loaded into WebViews.
 */
package com.zenneto.cbbl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.configurationAndSettings.HelpText;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserFunctions;
import com.zenneto.cbbl.offline.OfflineBenefitsActivity;
import com.zenneto.cbbl.offline.discount.DiscountPartnerDetailActivity;
import com.zenneto.cbbl.offline.discount.DiscountsActivity;
import com.zenneto.cbbl.offline.emi.EmiPartnerActivity;
import com.zenneto.cbbl.offline.emi.EmiPartnerDetailActivity;
import com.zenneto.cbbl.offline.product.ProductApplyActivity;
import com.zenneto.cbbl.offline.product.ProductDetailsActivity;
import com.zenneto.cbbl.offline.product.ProductsActivity;
import com.zenneto.cbbl.offline.product.ProductsCategoryActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import kotlin.Unit;

public class BenefitsTest extends AppTest {

    /** Logs in, taps the bottom bar's Benefit tab and the given tile: the category list it opens. */
    static ProductsCategoryActivity tile(int position) throws Exception {
        DashboardActivity dashboard = login(FARHANA_DEVICE, "FARHANA", "Farhana123");
        // The bottom bar's item with id account is the one that opens the benefits screen.
        dashboard.findViewById(R.id.bottomNavigationViewFragment).findViewById(R.id.account).performClick();
        OfflineBenefitsActivity benefits = next(dashboard, OfflineBenefitsActivity.class);
        // Lets the tile list lay out; an unlaid position would give a null holder below.
        idle(100);
        ((RecyclerView) benefits.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position).itemView.performClick();
        return next(benefits, ProductsCategoryActivity.class);
    }

    /** Waits for the list to get an adapter other than old with a row showing text, taps that row and returns the adapter. */
    static ListAdapter tapRow(ListView list, ListAdapter old, String text) {
        // A one-element array lets the lambda record the found index; -1 means no match yet.
        int[] at = {-1};
        waitUntil("a row " + text, () -> {
            // Only an adapter that differs from old is searched, so a level still showing the
            // previous list is skipped; each getView call builds a fresh row view.
            for (int i = 0; list.getAdapter() != null && list.getAdapter() != old && i < list.getAdapter().getCount(); i++)
                if (texts(list.getAdapter().getView(i, null, list)).contains(text)) at[0] = i;
            return at[0] >= 0;
        });
        // performItemClick fires the list's item click listener with that row, using the index as
        // both position and id.
        list.performItemClick(list.getAdapter().getView(at[0], null, list), at[0], at[0]);
        // Returning the adapter lets a caller pass it as old for the next level, as the nested
        // call in the first test does.
        return list.getAdapter();
    }

    static void submit(ProductApplyActivity apply, String branch) {
        ((Spinner) apply.findViewById(R.id.mylocation)).setSelection(3);
        ((EditText) apply.findViewById(R.id.branch)).setText(branch);
        apply.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void customerBrowsesProductsAndApplies() throws Exception {
        ProductsCategoryActivity categories = tile(0);
        ListView list = categories.findViewById(R.id.list);
        // The inner call taps Deposits and returns that level's adapter; the outer call waits for
        // the list to swap to a new adapter and then taps Savings Schemes.
        tapRow(list, tapRow(list, null, "Deposits"), "Savings Schemes");
        ProductsActivity products = next(categories, ProductsActivity.class);
        tapRow(products.findViewById(R.id.list), null, "Monthly Saver Scheme");
        ProductDetailsActivity details = next(products, ProductDetailsActivity.class);
        ViewGroup holder = details.findViewById(R.id.layout_holder);
        // Child 0 of the holder is a WebView filled through loadDataWithBaseURL, and its data must
        // carry the product text.
        assertTrue(shadowOf((WebView) holder.getChildAt(0)).getLastLoadDataWithBaseURL().data.contains("from BDT 500"));
        idle(1000);
        // After a second of looper time, child 1 is visible; tapping it opens the apply form.
        assertEquals(View.VISIBLE, holder.getChildAt(1).getVisibility());
        holder.getChildAt(1).performClick();
        ProductApplyActivity apply = next(details, ProductApplyActivity.class);
        // The form comes filled in with the product name and the customer's email.
        assertTrue(texts(apply.getWindow().getDecorView()).contains("Apply for Monthly Saver Scheme\nMonthly Saver Scheme\nfarhana@example.com"));
        submit(apply, "Dhanmondi");
        // The success dialog carries a reference that begins with PRQ.
        assertTrue(dialogWith("Your request has been received").contains("Reference: PRQ"));
    }

    @Test
    public void applicationNeedsADivisionAndIsTakenOncePerContact() throws Exception {
        login(FARHANA_DEVICE, "FARHANA", "Farhana123");
        // The apply form is started directly with the extras a product screen would pass, after a
        // login has set up the session.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ProductApplyActivity.class)
                .putExtra("CardName", "Fixed Deposit Plus").putExtra("ProductId", "31").putExtra("flagType", "deposit");
        ProductApplyActivity apply = Robolectric.buildActivity(ProductApplyActivity.class, intent).setup().get();
        apply.findViewById(R.id.btnSubmit).performClick();
        // Submitting with the division and branch still empty gives this toast.
        assertEquals("Mandatory fields are required", ShadowToast.getTextOfLatestToast());
        submit(apply, "Agrabad");
        dialogWith("Your request has been received");
        ((EditText) apply.findViewById(R.id.customerName)).setText("Farhana Akter");
        ((EditText) apply.findViewById(R.id.contactNumber)).setText("01700000001");
        ((EditText) apply.findViewById(R.id.email)).setText("farhana@example.com");
        submit(apply, "Agrabad");
        // A second submission for the same product and the same contact is refused in a failure
        // dialog.
        assertTrue(dialogWith("Service Request Failed").contains("You have already applied for Fixed Deposit Plus"));
    }

    @Test
    public void customerReadsADiscountPartnerAndCallsIt() throws Exception {
        // CALL_PHONE is granted so that the confirmed call ends in an ACTION_CALL intent.
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CALL_PHONE);
        ProductsCategoryActivity categories = tile(1);
        tapRow(categories.findViewById(R.id.list), null, "Restaurants");
        DiscountsActivity partners = next(categories, DiscountsActivity.class);
        ListView list = partners.findViewById(R.id.list);
        tapRow(list, null, "Spice Garden Restaurant");
        DiscountPartnerDetailActivity detail = next(partners, DiscountPartnerDetailActivity.class);
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("House 8, Road 11 Banani, Dhaka\n01711000001\n20%\n20% off the dinner buffet"));
        assertTrue(shown.contains("This offer is available from 2024-01-01 to 2030-12-31"));
        detail.findViewById(R.id.imweb).performClick();
        // The web icon starts an intent with the partner's site as its data.
        assertEquals("http://www.spicegarden.example", shadowOf(detail).getNextStartedActivity().getDataString());
        detail.findViewById(R.id.imzipcall).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to call Spice Garden Restaurant?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted after the dialog's button run before the started intent is read.
        idle(10);
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:01711000001", call.getAction() + " " + call.getDataString());

        // The partner list is reused: this partner has no offer dates and no phone, so it shows no
        // validity line and answers the call with a dialog.
        tapRow(list, null, "Lakeview Cafe");
        detail = next(partners, DiscountPartnerDetailActivity.class);
        assertFalse(texts(detail.getWindow().getDecorView()).contains("This offer is available"));
        detail.findViewById(R.id.imzipcall).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dialogWith("No phone number found.");
    }

    @Test
    public void customerReadsAnEmiPartner() throws Exception {
        ProductsCategoryActivity categories = tile(2);
        tapRow(categories.findViewById(R.id.list), null, "Electronics");
        EmiPartnerActivity partners = next(categories, EmiPartnerActivity.class);
        tapRow(partners.findViewById(R.id.list), null, "Digital Point Electronics");
        EmiPartnerDetailActivity detail = next(partners, EmiPartnerDetailActivity.class);
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Digital Point Electronics\n01811000002\n0% EMI for up to 12 months"));
        assertTrue(shown.contains("3, 6 and 12 months\nThis offer is available from 2024-01-01\n"));
        detail.findViewById(R.id.imweb).performClick();
        // The EMI partner's web icon, like the discount partner's, starts an intent carrying the
        // site address.
        assertEquals("https://digitalpoint.example", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void publicInformationAndHelpTextsComeFromTheBank() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Each find call returns the server's JSON for one lookup; the counts and names checked
        // come from the server's seed data.
        UserFunctions info = new UserFunctions();
        JSONObject branches = info.findLocation(context, "Branches");
        assertEquals(3, branches.getJSONArray("branch").length());
        assertEquals("Sylhet", branches.getJSONArray("branch").getJSONObject(2).getString("city"));
        assertEquals("Dhanmondi Branch", info.findLocation(context, "priority").getJSONArray("branch").getJSONObject(0).getString("branchName"));
        assertEquals(1, info.findLocation(context, "priority").getJSONArray("branch").length());
        assertEquals("Dhanmondi 27 ATM", info.findLocation(context, "ATM").getJSONArray("branch").getJSONObject(0).getString("branchName"));
        assertEquals(2, info.findEBL365Infromation(context).getJSONArray("atm").length());
        assertEquals("Agrabad Branch", info.findEBLBranchPhonebook(context).getJSONArray("phonebook").getJSONObject(1).getString("branchName"));
        assertEquals("16299", info.findComplaintCell(context).getJSONArray("complaint").getJSONObject(0).getString("phone"));
        // The SME lookup yields a JSON object with no keys.
        assertEquals(0, info.findSMEInfo(context).length());

        // A one-element array lets the callback hand its WebView out of the lambda.
        WebView[] note = {null};
        HelpText.INSTANCE.loadHelpNote("credit_card_statement", new HttpsClientsClass(), new Handler(Looper.getMainLooper()),
                new SharedPreferencesClass(context), context, view -> {
                    note[0] = view;
                    // A Kotlin function type called from Java must return Unit.INSTANCE.
                    return Unit.INSTANCE;
                });
        // The note arrives through the main-looper handler, so waitUntil must keep running the
        // looper until the callback fires.
        waitUntil("the help note", () -> note[0] != null);
        assertEquals("<p>Statements of the last twelve months can be downloaded as PDF.</p>", shadowOf(note[0]).getLastLoadDataWithBaseURL().data);
    }
}
