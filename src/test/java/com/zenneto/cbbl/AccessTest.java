/*
 * Drives the app's screens under Robolectric through whole user journeys against BankServer. Each
 * test sets the device identifier or logs in, then clicks views and dialog buttons. It reads
 * one-time codes and temporary passwords from the last message BankServer sent to a mobile number,
 * and checks which activity opens next or which dialog text appears. The static helpers open the
 * register or reset form, click a menu row, fill the change-password form, cut codes and passwords
 * out of message text, and find a dialog button by its text. DeviceKeyStore registers an in-memory
 * AndroidKeyStore provider so the fingerprint test can create and delete a key.
 */
package com.zenneto.cbbl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.zenneto.cbbl.activity.ChangePassword;
import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.NewDeviceChannelActivity;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.NewDeviceOTPActivity;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.register.RegisterActivity;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.register.RegisterConfirmationActivity;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.register.RegisterOTPActivity;
import com.zenneto.cbbl.activity.MenuActivity;
import com.zenneto.cbbl.configurationAndSettings.FingerPrint.BiometricKeyPreferences;
import com.zenneto.cbbl.configurationAndSettings.FingerPrint.FingerPrintRegistrationActivity;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.model.UserGeneralInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import bank.BankServer;

/** Registration, password reset and change, device activation, fingerprint login, logout, sync and language. */
public class AccessTest extends AppTest {

    @Test
    public void anOutdatedAppIsSentToTheStore() throws Exception {
        // The property is cleared in finally even if an assertion fails, so it never reaches later
        // tests in the same JVM.
        System.setProperty("bank.minVersion", "9.0"); // the bank now asks for a newer app than this one
        try {
            LoginActivity login = submitLogin(FARHANA_DEVICE, "FARHANA", "Farhana123");
            dialogWith("new version");
            // Confirming the update dialog must start an activity whose data is the store URI for
            // the app's package.
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
            assertEquals("market://details?id=com.zenneto.cbbl", shadowOf(login).getNextStartedActivity().getData().toString());
        } finally {
            System.clearProperty("bank.minVersion");
        }
    }

    @Test
    public void registersWithAnAccountThenLogsInWithTheTemporaryPassword() throws Exception {
        // mobile is the number whose last message supplies the OTP and, later, the temporary
        // password.
        String device = "17a0000000000000000000000000017a", mobile = "01700001701";
        RegisterActivity register = form(device, R.id.txt_register_with_acc, R.id.account);
        type(register, R.id.etaccount, "2101000017010");
        // A number different from the account's registered one is typed first to get the mismatch
        // dialog, then the right number.
        type(register, R.id.etmobile, "01800001701");
        register.findViewById(R.id.img_login).performClick();
        dialogWith("The mobile number does not match our records.");
        type(register, R.id.etmobile, mobile);
        register.findViewById(R.id.img_login).performClick();
        RegisterOTPActivity otp = next(register, RegisterOTPActivity.class);
        // Keeps the first OTP message so waitUntil can tell when the resend has produced a
        // different last message.
        String first = BankServer.lastMessageTo(mobile);
        otp.findViewById(R.id.resend).performClick();
        waitUntil("the OTP sent again", () -> !first.equals(BankServer.lastMessageTo(mobile)));
        // code() takes the last six characters, so the OTP must end the message text.
        type(otp, R.id.otp, code(BankServer.lastMessageTo(mobile)));
        otp.findViewById(R.id.btnOTP).performClick();
        RegisterConfirmationActivity done = next(otp, RegisterConfirmationActivity.class);
        assertEquals("NASRIN", ((TextView) done.findViewById(R.id.esbid)).getText().toString());
        done.findViewById(R.id.btnContinue).performClick();
        next(done, LoginActivity.class);
        // The first login with the password the bank sent forces a password change.
        next(submitLogin(device, "NASRIN", password(BankServer.lastMessageTo(mobile))), ChangePassword.class);
    }

    @Test
    public void registersWithACreditCardThenLogsInWithTheTemporaryPassword() throws Exception {
        String device = "1760000000000000000000000000a176", mobile = "01700001706";
        RegisterActivity register = form(device, R.id.txt_register_with_acc, R.id.credit_card);
        type(register, R.id.etaccount, "4571230000017061");
        type(register, R.id.etmobile, mobile);
        // The credit-card option adds an expiry field, typed as month and two-digit year.
        type(register, R.id.etExpiry, "09/29");
        register.findViewById(R.id.img_login).performClick();
        RegisterOTPActivity otp = next(register, RegisterOTPActivity.class);
        type(otp, R.id.otp, code(BankServer.lastMessageTo(mobile)));
        otp.findViewById(R.id.btnOTP).performClick();
        // esbid on the confirmation screen shows the user ID the bank assigned.
        assertEquals("HABIB", text(next(otp, RegisterConfirmationActivity.class), R.id.esbid));
        next(submitLogin(device, "HABIB", password(BankServer.lastMessageTo(mobile))), ChangePassword.class);
    }

    @Test
    public void resetsAForgottenPasswordWithACreditCardThenChangesIt() throws Exception {
        String device = "17b0000000000000000000000000017b", mobile = "01800001702";
        // The forgot-password link opens the same RegisterActivity; the flow depends on which link
        // form() clicked on the login screen.
        RegisterActivity reset = form(device, R.id.card_forgot_password, R.id.credit_card);
        type(reset, R.id.etaccount, "4571230000001711");
        type(reset, R.id.etmobile, mobile);
        // A wrong expiry is tried first to check the refusal, then the right one.
        type(reset, R.id.etExpiry, "09/30");
        reset.findViewById(R.id.img_login).performClick();
        dialogWith("Invalid card number or expiry date.");
        type(reset, R.id.etExpiry, "08/30");
        reset.findViewById(R.id.img_login).performClick();
        RegisterOTPActivity otp = next(reset, RegisterOTPActivity.class);
        type(otp, R.id.otp, code(BankServer.lastMessageTo(mobile)));
        otp.findViewById(R.id.btnOTP).performClick();
        RegisterConfirmationActivity done = next(otp, RegisterConfirmationActivity.class);
        assertEquals("Reset Confirmation", ((TextView) done.findViewById(R.id.registerText)).getText().toString());
        String temporary = password(BankServer.lastMessageTo(mobile));
        // After a reset the old password is refused, and only the temporary one logs in, which
        // then forces ChangePassword.
        submitLogin(device, "BABUL", "Babul1357");
        dialogWith("Invalid User ID or Password");
        ChangePassword change = next(submitLogin(device, "BABUL", temporary), ChangePassword.class);
        // The temporary password is what the form takes as the current password.
        changePassword(change, temporary, "Babul97531");
        press("Confirm");
        next(change, LoginActivity.class);
        login(device, "BABUL", "Babul97531");
    }

    @Test
    public void activatesANewDeviceWithAnOtp() throws Exception {
        String device = "17f0000000000000000000000000017f";
        // A known user on an identifier the bank has not seen for that user gets the new-device
        // dialog.
        LoginActivity login = submitLogin(device, "SELIM", "Selim2468");
        dialogWith("It seems like a new device");
        press("Add device");
        NewDeviceChannelActivity channel = next(login, NewDeviceChannelActivity.class);
        // Submitting before choosing account or card is refused; clicking accountLay then picks
        // the account channel.
        channel.findViewById(R.id.btnRegistrationSubmit).performClick();
        dialogWith("Please Select Account or Card");
        channel.findViewById(R.id.accountLay).performClick();
        channel.findViewById(R.id.btnRegistrationSubmit).performClick();
        NewDeviceOTPActivity otp = next(channel, NewDeviceOTPActivity.class);
        // The OTP goes to this user's registered mobile, not to a number typed in the test.
        type(otp, R.id.otp, code(BankServer.lastMessageTo("01900001703")));
        otp.findViewById(R.id.btnOTP).performClick();
        dialogWith("Your device added successfully");
        press("Confirm");
        next(otp, LoginActivity.class);
        login(device, "SELIM", "Selim2468");
    }

    /** A user who puts off adding this device leaves nothing behind: the device's own user then logs in. */
    @Test
    public void afterANewDeviceIsPutOffTheDevicesOwnUserLogsIn() throws Exception {
        LoginActivity login = submitLogin(FARHANA_DEVICE, "SELIM", "Selim2468");
        dialogWith("It seems like a new device");
        // Declining leaves the same login activity open, so it then takes the other user's
        // credentials.
        press("Not now!");
        type(login, R.id.et_user_name, "FARHANA");
        type(login, R.id.et_password, "Farhana123");
        login.findViewById(R.id.img_login).performClick();
        next(login, DashboardActivity.class);
    }

    @Test
    public void changesAnExpiredPasswordLaterFromTheMenuUnderThePolicy() throws Exception {
        String device = "17d0000000000000000000000000017d";
        // This user's password has expired, so login offers a change now or later.
        LoginActivity login = submitLogin(device, "LUTFA", "Lutfa3579");
        dialogWith("Your password has expired.");
        press("Later");
        MenuActivity menu = menu(next(login, DashboardActivity.class));
        // Row 3 of the menu's RecyclerView opens ChangePassword.
        item(menu, 3);
        ChangePassword change = next(menu, ChangePassword.class);
        // The first new password has no capital letter, so the policy rejects it before the valid
        // one is tried.
        changePassword(change, "Lutfa3579", "lutfa2468");
        dialogWith("The password must have a capital letter.");
        changePassword(change, "Lutfa3579", "Lutfa2468");
        press("Confirm");
        next(change, LoginActivity.class);
        submitLogin(device, "LUTFA", "Lutfa3579");
        dialogWith("Invalid User ID or Password");
        login(device, "LUTFA", "Lutfa2468"); // no longer expired
    }

    @Test
    public void logsOutFromTheDashboardAndTheMenuEndingTheSession() throws Exception {
        DashboardActivity dashboard = login(FARHANA_DEVICE, "FARHANA", "Farhana123");
        // Copies the session's user info before logout so it can be put back afterwards.
        List<UserGeneralInfo> user = new ArrayList<>(UserSingleTonDatabase.getInstance().getUserGeneralInfoList());
        dashboard.onBackPressed();
        press("Yes");
        next(dashboard, LoginActivity.class);
        // The app's old session, used again, is refused by the bank.
        UserSingleTonDatabase.getInstance().storeUserGeneralInfo(user.get(0));
        // A MenuActivity built directly reads the restored info without logging in. Row 5 is the
        // account sync used in syncsAccountsFromTheMenu, and with the old session the bank answers
        // that the session is invalid.
        MenuActivity stale = Robolectric.buildActivity(MenuActivity.class).setup().get();
        item(stale, 5);
        press("Yes");
        dialogWith("Your session is no longer valid");
        MenuActivity menu = menu(login(FARHANA_DEVICE, "FARHANA", "Farhana123"));
        // btnContinue is the menu's logout, confirmed with YES in capitals, unlike the dashboard
        // dialog's Yes.
        menu.findViewById(R.id.btnContinue).performClick();
        press("YES");
        next(menu, LoginActivity.class);
    }

    @Test
    public void enablesFingerprintLoginLogsInWithItAndDisablesIt() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The fingerprint shadow reports hardware and one enrolled finger, the keyguard is set as
        // secure and the permission is granted, so the app offers fingerprint login.
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        shadowOf(app).grantPermissions("android.permission.USE_FINGERPRINT");
        // Checked by name so the provider is added only once per JVM, however many tests run.
        if (Security.getProvider("AndroidKeyStore") == null)
            Security.addProvider(new DeviceKeyStore());
        // Menu row 1 opens fingerprint registration; the first click has only the user ID typed,
        // so it is refused.
        FingerPrintRegistrationActivity enable = next(item(menu(login(FARHANA_DEVICE, "FARHANA", "Farhana123")), 1), FingerPrintRegistrationActivity.class);
        type(enable, R.id.username, "FARHANA");
        enable.findViewById(R.id.ebl_button).performClick();
        dialogWith("Please insert valid User ID or Password");
        type(enable, R.id.password, "Farhana123");
        enable.findViewById(R.id.ebl_button).performClick();
        dialogWith("Fingerprint login is enabled");
        assertNotNull(BiometricKeyPreferences.getBiometricKey(app));

        LoginActivity login = launch();
        login.findViewById(R.id.img_finger_print).performClick();
        // Success is reported twice with idling around each call, and the dashboard is then
        // expected as the next activity.
        idle(500);
        sensor.authenticationSucceeds();
        idle(500);
        sensor.authenticationSucceeds();
        // With a key stored, the same menu item removes it: the password the key was made from is checked.
        FingerPrintRegistrationActivity disable = next(item(menu(next(login, DashboardActivity.class)), 1), FingerPrintRegistrationActivity.class);
        type(disable, R.id.username, "FARHANA");
        type(disable, R.id.password, "Farhana999");
        disable.findViewById(R.id.ebl_button).performClick();
        dialogWith("Please insert valid User ID or Password");
        type(disable, R.id.password, "Farhana123");
        disable.findViewById(R.id.ebl_button).performClick();
        dialogWith("Fingerprint login is disabled");
        // Disabling removes the stored key, so getBiometricKey must return null.
        assertNull(BiometricKeyPreferences.getBiometricKey(app));
    }

    @Test
    public void syncsAccountsFromTheMenu() throws Exception {
        String device = "17e0000000000000000000000000017e";
        MenuActivity menu = menu(login(device, "MOMIN", "Momin8642"));
        // Counts accounts before syncing. The sync ends the session, so the count after a fresh
        // login must be one higher.
        int before = UserSingleTonDatabase.getInstance().getUserAccountInfoList().size();
        item(menu, 5);
        press("Yes");
        dialogWith("Account sync successfully");
        press("Yes");
        next(menu, LoginActivity.class);
        login(device, "MOMIN", "Momin8642");
        assertEquals(before + 1, UserSingleTonDatabase.getInstance().getUserAccountInfoList().size());
    }

    @Test
    public void switchesTheLoginScreenToBanglaAndBack() throws Exception {
        // Presets the identifier the app reads as this device's, as form() does.
        new SharedPreferencesClass(ApplicationProvider.getApplicationContext()).putString("identifier", FARHANA_DEVICE);
        LoginActivity login = launch();
        TextView language = login.findViewById(R.id.btn_language_choose);
        EditText user = login.findViewById(R.id.et_user_name);
        // One click switches to Bangla, which changes the language button's text and the user ID
        // hint.
        language.performClick();
        assertEquals("বাংলা", language.getText().toString());
        assertEquals(login.getString(R.string.bangla_user_id_hint), user.getHint().toString());
        user.setText("FARHANA");
        type(login, R.id.et_password, "Farhana123");
        login.findViewById(R.id.img_login).performClick();
        DashboardActivity dashboard = next(login, DashboardActivity.class);
        // The language chosen on the login screen carries over to the dashboard's balance button.
        assertEquals(login.getString(R.string.bangla_balance), ((TextView) dashboard.findViewById(R.id.btn_tap_for_acc_balance)).getText().toString());
        // Clicking again on the same login screen switches back to English and stores English
        // under CHOSEN_KEY.
        language.performClick();
        assertEquals("English", language.getText().toString());
        assertEquals(login.getString(R.string.eng_user_id_hint), user.getHint().toString());
        assertEquals("English", new SharedPreferencesClass(login).getString("CHOSEN_KEY"));
    }

    /** The login screen on this device, its link (register or forgot password) and the dialog's option, confirmed: the form it opens. */
    static RegisterActivity form(String device, int link, int option) throws Exception {
        new SharedPreferencesClass(ApplicationProvider.getApplicationContext()).putString("identifier", device);
        // The link opens a dialog with options such as account or credit card; the option clicked
        // is confirmed with Yes.
        LoginActivity login = launch();
        login.findViewById(link).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(option).performClick();
        press("Yes");
        return next(login, RegisterActivity.class);
    }

    static MenuActivity item(MenuActivity menu, int position) {
        RecyclerView list = menu.findViewById(R.id.options);
        // Measuring and laying out with fixed bounds makes the RecyclerView create view holders;
        // without this, findViewHolderForAdapterPosition returns null for every row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // A row beyond what 3000 pixels can hold has no holder, and this line would throw
        // NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return menu;
    }

    static void changePassword(ChangePassword change, String current, String chosen) {
        // Waits until FLAG_NOT_TOUCHABLE is cleared from the window, which the label ties to the
        // password policy being loaded; clicks before that would not reach the form.
        waitUntil("the password policy", () -> (change.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0);
        type(change, R.id.currentPassword, current);
        type(change, R.id.newPassword, chosen);
        type(change, R.id.confirmPassword, chosen);
        change.findViewById(R.id.btnSubmit).performClick();
    }

    static String code(String message) {
        // Example: a message ending in 482913 gives 482913; a message shorter than six characters
        // throws StringIndexOutOfBoundsException.
        return message.substring(message.length() - 6);
    }

    static String password(String message) {
        // Takes the text after the last space, so "Your password is Ab12cd" gives Ab12cd; with no
        // space lastIndexOf is -1 and the whole message is returned.
        return message.substring(message.lastIndexOf(' ') + 1);
    }

    /** Stands in for the device's AndroidKeyStore, which Robolectric lacks: AES keys made for an alias, kept in memory. */
    static final class DeviceKeyStore extends Provider {
        /**
         * Static and shared by every Store and Generator, so a key the generator makes is found by
         * any later KeyStore instance, and keys stay across tests in one JVM.
         */
        static final Map<String, Key> KEYS = new HashMap<>();

        DeviceKeyStore() {
            super("AndroidKeyStore", "1", "the tests' device key store");
            // Each registered service builds a new SPI from its supplier on every getInstance
            // call.
            service("KeyStore", "AndroidKeyStore", Store::new);
            service("KeyGenerator", "AES", Generator::new);
        }

        void service(String type, String algorithm, Supplier<Object> spi) {
            // newInstance is overridden so the SPI comes from the supplier, rather than from
            // loading a class named by the string passed, which here is the algorithm name.
            putService(new Service(this, type, algorithm, algorithm, null, null) {
                @Override
                public Object newInstance(Object parameter) {
                    return spi.get();
                }
            });
        }

        static final class Generator extends KeyGeneratorSpi {
            String alias;

            @Override
            protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
                // Only the spec form is supported: the alias comes from KeyGenParameterSpec, and
                // any other spec type throws ClassCastException.
                alias = ((KeyGenParameterSpec) spec).getKeystoreAlias();
            }

            @Override
            protected void engineInit(SecureRandom random) {
                // Without a spec there is no alias to store the key under, so these forms throw.
                throw new UnsupportedOperationException();
            }

            @Override
            protected void engineInit(int size, SecureRandom random) {
                throw new UnsupportedOperationException();
            }

            @Override
            protected SecretKey engineGenerateKey() {
                // The key is stored under the alias from init before it is returned, so the Store
                // side finds it by that alias.
                SecretKey key = new SecretKeySpec(new byte[16], "AES");
                KEYS.put(alias, key);
                return key;
            }
        }

        static final class Store extends KeyStoreSpi {
            /**
             * Lookups ignore the password, and a missing alias returns null.
             */
            @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
            @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public Certificate engineGetCertificate(String alias) { return null; }
            @Override public Date engineGetCreationDate(String alias) { return null; }
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
            @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
            @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
            @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
            @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
            @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
            @Override public int engineSize() { return KEYS.size(); }
            @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
            /**
             * Store and load do nothing, because the keys live only in KEYS.
             */
            @Override public void engineStore(OutputStream stream, char[] password) { }
            @Override public void engineLoad(InputStream stream, char[] password) { }
        }
    }

    /** Clicks the button with this text on the newest showing dialog that has one. */
    static void press(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks back from the most recently shown dialog and skips dismissed ones, so a label that
        // also appears on an older dialog clicks the newest dialog's button.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View button = dialogs.get(i).isShowing() ? button(dialogs.get(i).getWindow().getDecorView(), text) : null;
            if (button != null) {
                button.performClick();
                // Idles 500 ms after the click so the dialog's handler and any work it starts run
                // before the test goes on.
                idle(500);
                return;
            }
        }
        fail("no dialog button " + text);
    }

    static View button(View view, String text) {
        // Matches only a shown Button with exactly this text; otherwise it searches children depth
        // first and returns the first match.
        if (view instanceof Button && ((Button) view).getText().toString().equals(text) && view.isShown())
            return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return null;
    }
}
