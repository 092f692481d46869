package com.zenneto.cbbl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.activity.MenuActivity;
import com.zenneto.cbbl.configurationAndSettings.MenuItem;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import bank.BankServer;

/** The tests' common ground: the bank's server stand-in, the launcher, and waiting on the app's threads. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the in-process stand-in serves TLS with the JDK's own providers
public abstract class AppTest {

    @BeforeClass
    public static void startBank() {
        BankServer.startOnce();
    }

    /** Lets the main looper's clock run on by ms. */
    protected static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until done holds, while the app's own threads talk to the stand-in. */
    protected static void waitUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                fail("timed out waiting for " + what);
            idle(100);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The device identifiers the stand-in's seed registers for its customers. */
    protected static final String FARHANA_DEVICE = "0123456789abcdef0123456789abcdef", RAFIQ_DEVICE = "fedcba9876543210fedcba9876543210";

    /** Starts the launcher activity as the manifest names it, with its permissions granted, past the splash. */
    protected static LoginActivity launch() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        LoginActivity activity = (LoginActivity) Robolectric.buildActivity(launcher, intent).setup().get();
        idle(5000);
        return activity;
    }

    /** Launches the app on the given device and logs in through the login form. */
    protected static LoginActivity submitLogin(String device, String user, String password) throws Exception {
        new SharedPreferencesClass(ApplicationProvider.getApplicationContext()).putString("identifier", device);
        LoginActivity login = launch();
        ((EditText) login.findViewById(R.id.et_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.img_login).performClick();
        return login;
    }

    /** Logs a seeded customer in and opens the dashboard the login starts. */
    protected static DashboardActivity login(String device, String user, String password) throws Exception {
        return next(submitLogin(device, user, password), DashboardActivity.class);
    }

    /** Waits for the activity from starts next, checks it is a cls, and starts it. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        waitUntil(cls.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Clicks the dashboard's tile id and starts the screen it opens. */
    protected static <T extends Activity> T tile(DashboardActivity dashboard, int id, Class<T> cls) {
        ((MenuItem) dashboard.findViewById(id)).getMenuItemImage().performClick();
        return next(dashboard, cls);
    }

    /** Opens the menu from the dashboard's bottom bar. */
    protected static MenuActivity menu(DashboardActivity dashboard) {
        ((BottomNavigationView) dashboard.findViewById(R.id.bottomNavigationViewFragment)).setSelectedItemId(R.id.exit);
        return next(dashboard, MenuActivity.class);
    }

    /** Types text into the field id. */
    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The text the view id shows. */
    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for a showing dialog whose texts hold text, and returns those texts. */
    protected static String dialogWith(String text) {
        String[] found = {null};
        waitUntil("a dialog with " + text, () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs())
                if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text))
                    found[0] = texts(dialog.getWindow().getDecorView());
            return found[0] != null;
        });
        return found[0];
    }

    /** The texts and hints of the views that show, in screen order. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE)
            return "";
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0)
                out.append(shown).append('\n');
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }
}
