/*
 * Robolectric tests that drive those features through their real screens. A push message is fed
 * straight to the messaging service and opened from the intent its notification carries. PIN flows
 * run pins, submit and enter in that order, with the code read from the bank server's last message
 * to the customer's mobile. List rows are reached through row, which lays a RecyclerView out at a
 * fixed size so the wanted position is bound, and click taps such a row. The showing helper finds
 * an open dialog by its text and is used both to confirm a prompt and to prove that one is gone.
 */
package com.zenneto.cbbl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.zenneto.cbbl.activity.ChangePinActivity;
import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.activity.MenuActivity;
import com.zenneto.cbbl.activity.fundtransfer.FundTranasferOTPActivity;
import com.zenneto.cbbl.activity.history.HistoryActivity;
import com.zenneto.cbbl.activity.history.bkash.BkashHistoryActivity;
import com.zenneto.cbbl.activity.history.fundtransfer.FundTransferHistoryActivity;
import com.zenneto.cbbl.activity.servicerequest.ReferenceNumberActivity;
import com.zenneto.cbbl.activity.user_profile_security.UserProfileActivity;
import com.zenneto.cbbl.configurationAndSettings.FirebasePushNotification.MyFirebaseMessagingService;
import com.zenneto.cbbl.configurationAndSettings.FirebasePushNotification.NewsEventsRowActivity;
import com.zenneto.cbbl.model.NewsEventsInfo;
import com.zenneto.cbbl.pushNotification.PushNotificationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import bank.BankServer;

/** Push messages and the inbox, the transaction PIN, the security profile, the history hub and the menu's outside links. */
public class InboxTest extends AppTest {
    /**
     * One customer for each PIN flow below, each with its own mobile number for the code.
     */
    static final String MAHBUBA_DEVICE = "19a0000000000000000000000000019a", JAHID_DEVICE = "19b0000000000000000000000000019b",
            NASIMA_DEVICE = "19c0000000000000000000000000019c";

    @Test
    public void pushMessageNotifiesAndItsTapShowsTheMessage() throws Exception {
        login(FARHANA_DEVICE, "FARHANA", "Farhana123");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The message is handed to the service directly, with no network involved. Its title
        // becomes the notification title, and the tap intent carries messageId under message_id.
        service.onMessageReceived(new RemoteMessage.Builder("bank@fcm.example").addData("messageId", "1902")
                .addData("title", "Statement").addData("body", "Your card statement is ready").build());
        // The notification is read back by id 0, and its content intent is unwrapped to the intent
        // a tap would start.
        Notification posted = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("Statement", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals("1902", tap.getStringExtra("message_id"));
        NewsEventsRowActivity message = Robolectric.buildActivity(NewsEventsRowActivity.class, tap).setup().get();
        TextView title = message.findViewById(R.id.title);
        // The message screen loads the body asynchronously and shows it in its title view, so that
        // text is polled for.
        waitUntil("the message", () -> title.getText().toString().equals("Your card statement is ready"));
    }

    @Test
    public void anotherCustomersMessageIsNotShown() throws Exception {
        login(FARHANA_DEVICE, "FARHANA", "Farhana123");
        // Message 1903 is asked for directly by this customer, and the screen answers with a
        // no-notice dialog instead of the message.
        Robolectric.buildActivity(NewsEventsRowActivity.class, new Intent(ApplicationProvider.getApplicationContext(), NewsEventsRowActivity.class)
                .putExtra("message_id", "1903")).setup();
        dialogWith("Sorry, currently there is no notice for you");
    }

    @Test
    public void inboxListsTheCustomersMessagesNewestFirstAndOpensOne() throws Exception {
        DashboardActivity dashboard = login(RAFIQ_DEVICE, "RAFIQ", "Rafiq5678");
        dashboard.findViewById(R.id.img_notifications).performClick();
        PushNotificationActivity inbox = next(dashboard, PushNotificationActivity.class);
        // The inbox list has no id of its own; it is the first child of layout_holder.
        ListView list = (ListView) ((ViewGroup) inbox.findViewById(R.id.layout_holder)).getChildAt(0);
        // Exactly two messages must load. Item 0 is the newer, and a click at position 1 opens the
        // older one's screen.
        waitUntil("the messages", () -> list.getAdapter().getCount() == 2);
        assertEquals("New prepaid card offers", ((NewsEventsInfo) list.getAdapter().getItem(0)).getHeadline());
        list.performItemClick(null, 1, 1);
        NewsEventsRowActivity message = next(inbox, NewsEventsRowActivity.class);
        assertEquals("Eid holiday banking hours", ((TextView) message.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void loginAsksForAFirstPinWhichTheOtpThenSets() throws Exception {
        DashboardActivity dashboard = login(MAHBUBA_DEVICE, "MAHBUBA", "Mahbuba2468");
        // A customer without a PIN is prompted at login; confirming opens the form in its set
        // mode, with the current-PIN field hidden.
        confirm(showing("Set Transaction Pin"));
        ChangePinActivity screen = next(dashboard, ChangePinActivity.class);
        assertEquals("Set Transaction PIN", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.currentPin).getVisibility());
        pins(screen, "", "4826", "4862");
        screen.findViewById(R.id.btnSubmit).performClick();
        // A mismatched confirmation is refused on the field before any code is requested.
        assertEquals("PIN and Confirm PIN did not matched", ((EditText) screen.findViewById(R.id.confirmPin)).getError().toString());
        FundTranasferOTPActivity otp = submit(screen, "", "4826");
        String code = BankServer.lastMessageTo("01700001901").replaceAll("\\D", "");
        // The wrong code drops the real code's first digit and appends a different final digit:
        // for 482613 it gives 826139, and a leading 9 would append 0 instead. The result always
        // differs from the real code.
        enter(otp, code.substring(1) + (code.charAt(0) == '9' ? '0' : '9'));
        dialogWith("Invalid OTP.");
        enter(otp, code);
        dialogWith("Your transaction PIN has been set");
        login(MAHBUBA_DEVICE, "MAHBUBA", "Mahbuba2468");
        // A second login must no longer show the prompt, which shows the PIN was stored.
        assertNull(showing("Set Transaction Pin"));
    }

    @Test
    public void menuChangesThePinAndTheBankThenRefusesTheOldOne() throws Exception {
        // Menu option 4 opens the change form, which needs the current PIN.
        ChangePinActivity screen = next(click(menu(login(JAHID_DEVICE, "JAHID", "Jahid1357")), R.id.options, 4), ChangePinActivity.class);
        assertEquals("Change Transaction PIN", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        enter(submit(screen, "1357", "9753"), BankServer.lastMessageTo("01700001902").replaceAll("\\D", ""));
        dialogWith("Your transaction PIN has been set");
        // After the change to 9753, the old PIN 1357 passes the code step but the bank rejects it
        // as not current.
        screen = next(click(menu(login(JAHID_DEVICE, "JAHID", "Jahid1357")), R.id.options, 4), ChangePinActivity.class);
        enter(submit(screen, "1357", "8642"), BankServer.lastMessageTo("01700001902").replaceAll("\\D", ""));
        dialogWith("Your current PIN is not correct.");
    }

    @Test
    public void menuResetsAForgottenPinWhichTheBankThenTakesAsCurrent() throws Exception {
        // Menu option 8 opens the forgotten-PIN form, which asks for no current PIN.
        ChangePinActivity screen = next(click(menu(login(NASIMA_DEVICE, "NASIMA", "Nasima9135")), R.id.options, 8), ChangePinActivity.class);
        assertEquals("Forget Transaction PIN", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.currentPin).getVisibility());
        enter(submit(screen, "", "3579"), BankServer.lastMessageTo("01700001903").replaceAll("\\D", ""));
        dialogWith("Your transaction PIN has been set");
        // The success dialog is dismissed so it is no longer showing when the next flow's
        // identical message is awaited.
        showing("Your transaction PIN has been set").dismiss();
        screen = next(click(menu(login(NASIMA_DEVICE, "NASIMA", "Nasima9135")), R.id.options, 4), ChangePinActivity.class);
        // The reset PIN 3579 must now be accepted as current when changing to 7531.
        enter(submit(screen, "3579", "7531"), BankServer.lastMessageTo("01700001903").replaceAll("\\D", ""));
        dialogWith("Your transaction PIN has been set");
    }

    @Test
    public void pinPolicyLinkShowsTheSecurityProfileGroups() throws Exception {
        ChangePinActivity screen = next(click(menu(login(FARHANA_DEVICE, "FARHANA", "Farhana123")), R.id.options, 4), ChangePinActivity.class);
        screen.findViewById(R.id.txt_pin_policy).performClick();
        UserProfileActivity profile = next(screen, UserProfileActivity.class);
        View root = profile.findViewById(R.id.fragment_container);
        // The profile shows one group at a time, Retail first. Tapping the card in row 1 switches
        // to Corporate, and each expiry label holds a newline before its value.
        waitUntil("the first group", () -> texts(root).contains("Retail"));
        assertTrue(texts(root).contains("Password Expiry: \n90 Days"));
        row(profile, R.id.recycler_view, 1).findViewById(R.id.img_card).performClick();
        waitUntil("the second group", () -> texts(root).contains("Corporate") && texts(root).contains("Pin Expiry: \n90 Days"));
    }

    @Test
    public void historyHubOpensEachHistoryItListsWithItsType() throws Exception {
        DashboardActivity dashboard = login(FARHANA_DEVICE, "FARHANA", "Farhana123");
        ((BottomNavigationView) dashboard.findViewById(R.id.bottomNavigationViewFragment)).setSelectedItemId(R.id.help);
        HistoryActivity history = next(dashboard, HistoryActivity.class);
        String[][] types = {{"Own", "CBBPLC", "Other", "bKash QR"},
                {"Own Credit Card Bill Payment", "CBBPLC Card Payment", "Card Bill Payment", "School Payment", "Top Up", "bp", "vas"},
                {"bKash", "Nagad", "Rocket"}};
        // Tapping each of the three cards fills the detail list with that card's types. Every row
        // must start the transfer history with fundTransferType for the first two cards, and the
        // wallet history with HISTORY_MB for the third.
        for (int card = 0; card < types.length; card++) {
            click(history, R.id.recycler_view_history, card);
            RecyclerView rows = history.findViewById(R.id.recycler_view_history_item_details);
            assertEquals(types[card].length, rows.getAdapter().getItemCount());
            for (int row = 0; row < types[card].length; row++) {
                // getNextStartedActivity takes the intent off the queue, so each row's check sees
                // only what that row started.
                Intent started = shadowOf(click(history, R.id.recycler_view_history_item_details, row)).getNextStartedActivity();
                assertEquals((card < 2 ? FundTransferHistoryActivity.class : BkashHistoryActivity.class).getName(), started.getComponent().getClassName());
                assertEquals(types[card][row], started.getStringExtra(card < 2 ? "fundTransferType" : "HISTORY_MB"));
            }
        }
        click(history, R.id.recycler_view_history, 3);
        // The fourth card starts the reference-number screen instead of listing types.
        assertEquals(ReferenceNumberActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuCallsTheHelplineOnceAllowedAndOpensTheWebsiteAndAbout() throws Exception {
        MenuActivity menu = click(menu(login(FARHANA_DEVICE, "FARHANA", "Farhana123")), R.id.options, 2);
        // Menu option 2 first requests CALL_PHONE, and until it is granted the started intent is
        // not a call.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(menu).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(Intent.ACTION_CALL.equals(shadowOf(menu).getNextStartedActivity().getAction()));
        shadowOf(menu.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Once the permission is granted, the same option dials the helpline. Options 6 and 0
        // start views of the bank's website and about page.
        Intent call = shadowOf(click(menu, R.id.options, 2)).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+8800000000000", call.getDataString());
        assertEquals("https://www.bank.example/", shadowOf(click(menu, R.id.options, 6)).getNextStartedActivity().getDataString());
        Intent about = shadowOf(click(menu, R.id.options, 0)).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, about.getAction());
        assertEquals("https://www.bank.example/about/", about.getDataString());
    }

    /** The row at position of a list on screen, laid out tall enough to hold every row. */
    static View row(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        // Measuring at exactly 1080 by 8000 and laying out at that size binds enough rows for
        // findViewHolderForAdapterPosition to find the wanted one; that method returns null for a
        // position that isn't bound.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the same activity, so a test can read the started intent or tap again in one
     * expression.
     */
    static <T extends Activity> T click(T activity, int list, int position) {
        row(activity, list, position).performClick();
        idle(100);
        return activity;
    }

    static void pins(ChangePinActivity screen, String current, String pin, String confirm) {
        ((EditText) screen.findViewById(R.id.currentPin)).setText(current);
        ((EditText) screen.findViewById(R.id.newPin)).setText(pin);
        ((EditText) screen.findViewById(R.id.confirmPin)).setText(confirm);
    }

    /** Submits the PIN form, confirms, and opens the OTP screen its OTP request leads to. */
    static FundTranasferOTPActivity submit(ChangePinActivity screen, String current, String pin) {
        // The new PIN goes into both fields, so this path never trips the mismatch check.
        pins(screen, current, pin, pin);
        screen.findViewById(R.id.btnSubmit).performClick();
        confirm(ShadowDialog.getLatestDialog());
        // The code request finishes asynchronously, so the started activity is peeked, not taken,
        // until it appears, and is left for next.
        waitUntil("the OTP screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        return next(screen, FundTranasferOTPActivity.class);
    }

    static FundTranasferOTPActivity enter(FundTranasferOTPActivity otp, String code) {
        ((EditText) otp.findViewById(R.id.otp)).setText(code);
        otp.findViewById(R.id.btnOTP).performClick();
        return otp;
    }

    static void confirm(Dialog dialog) {
        // The pause lets the confirm handler run before the caller checks what followed.
        dialog.findViewById(R.id.confirm_button).performClick();
        idle(100);
    }

    /** The showing dialog whose texts hold text, or null. */
    static Dialog showing(String text) {
        // Only dialogs still showing are searched, so ones dismissed earlier cannot match. The
        // first match in shown order is returned, or null when none holds the text.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text))
                return dialog;
        return null;
    }
}
