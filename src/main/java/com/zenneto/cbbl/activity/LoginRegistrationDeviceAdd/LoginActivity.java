/*
 * Runs the login screen and its two-step login exchange. Creation checks free memory, then sets up
 * helpers, views, a timed splash, the language toggle and the fingerprint button, and ends with a
 * root check and permission requests. A login starts DHPostData on a worker thread, which posts a
 * key-exchange request and stores the server's value. Its UI step then starts PostData, which
 * posts the credentials, stores the decrypted user, account and settings data, and opens the next
 * screen. Both threads share this activity's fields, hand results to the main thread through
 * handler, and set the "buttonAction" preference to "0" while busy.
 */
package com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.autofill.AutofillManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.multidex.MultiDex;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.ChangePassword;
import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.register.RegisterActivity;
import com.zenneto.cbbl.activity.fundtransfer.FundTransferActivity;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.DeviceInformationClass;
import com.zenneto.cbbl.configurationAndSettings.FingerPrint.BiometricKeyPreferences;
import com.zenneto.cbbl.configurationAndSettings.FingerPrint.BiometricUtilities;
import com.zenneto.cbbl.configurationAndSettings.FingerPrint.CustomFingerPrintFragment;
import com.zenneto.cbbl.configurationAndSettings.FirebasePushNotification.PushNotificationPreferences;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.RandomIdentifier;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.StaticVariable;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.configurationAndSettings.encryption.BlowfishTest;
import com.zenneto.cbbl.configurationAndSettings.encryption.DHKEAlgorithm;
import com.zenneto.cbbl.interfaces.ActivityCommunicator;
import com.zenneto.cbbl.interfaces.ClickListener;
import com.zenneto.cbbl.interfaces.FragmentCommunicator;
import com.zenneto.cbbl.location.LocationUtils;
import com.zenneto.cbbl.merchant.LoginMerchantActivity;
import com.zenneto.cbbl.model.TransactionPinInfo;
import com.zenneto.cbbl.model.UserAccountInfo;
import com.zenneto.cbbl.model.UserGeneralInfo;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.scottyab.rootbeer.RootBeer;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.URL;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.crypto.spec.IvParameterSpec;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements two click interfaces, the ActivityCommunicator callback setUpView and the memory
 * callbacks. The list-style onClick and onTrimMemory do nothing, so the view onClick and setUpView
 * carry the behaviour here.
 */
public class LoginActivity extends AppCompatActivity implements OnClickListener, ClickListener, ActivityCommunicator, ComponentCallbacks2 {

    /**
     * Key of the JSON array in the decrypted login reply; PostData walks each element of it.
     */
    private static final String TAG_LOGIN_INFO = "ebl365";
    /**
     * Status key read from both the key-exchange reply and the login reply. "Y" means success, and
     * "N" comes with REASON and WARNING.
     */
    private static final String KEY_SUCCESS = "ISSUCCESS";
    private static final String KEY_CF_ID = "cfId";
    private static final String KEY_EBLSKY_ID = "eblSkyId";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_USER_EMAIL = "userEmail";
    private static final String KEY_USER_MOBILE_NO = "userMobNo1";
    private static final String KEY_USER_MOBILE2 = "userMobNo2";
    private static final String KEY_USER_RESET = "isReset";
    private static final String KEY_USER_PASSWORDCHANGETIMES = "passwordChangeTms";
    private static final String KEY_GENERAL_INFO = "generalInfo";
    private static final String KEY_APPS_GROUP_ID = "appsGroupId";
    private static final String KEY_SESSION_TIME = "sessionTime";
    private static final String KEY_USER_EXPIRY = "expiry";
    private static final String KEY_USER_BILLING_ADDRESS = "billingAddress";
    /**
     * Set together with keyguardManager on each fingerprint tap that finds a stored biometric key.
     * Both fields are static, so the values outlive this activity instance.
     */
    @SuppressLint("StaticFieldLeak")
    public static FingerprintManager fingerprintManager;
    public static KeyguardManager keyguardManager;
    /**
     * Remembered user ID, loaded from the "USER_ID" preference in init. startAuth uses it as
     * userName, and DHPostData sends it as ebl_sky_id when mCount is 2.
     */
    public static String userID;
    /**
     * Zero only until the first init in this process. init sets it to 1, so a later LoginActivity
     * skips the splash and shows the form at once.
     */
    public static int splashEvent;
    /**
     * Reset to 0 by a password login and by a fingerprint tap. The value 2 makes PostData add the
     * stored biometric key and makes DHPostData send userID.
     */
    public static int mCount;
    private static final String KEY_APPS_SETTINGS = "appsSettings";
    AppUpdateManager appUpdateManager;
    AlertDialog dialog;
    BlowfishTest blowfishTest;
    DeviceInformationClass headerInfo;
    HttpsClientsClass htttpsClients;
    LinearLayout login;
    public FragmentCommunicator fragmentCommunicator;
    RelativeLayout splash;
    UserSingleTonDatabase database;
    DHKEAlgorithm dhalgorithm;
    SharedPreferencesClass storePreference;
    InternetConnectionDetector internetDetector;
    ImageView biometricLogin;
    String sessionTime = "";
    /**
     * Outcome tag of the last worker run: "" after a parsed reply, otherwise the name of the
     * caught exception type. The UI step reads it to pick an error dialog.
     */
    String Result = "";
    /**
     * "Y" or "N" from the key-exchange reply; the DHPostData UI step uses it to decide whether
     * PostData runs.
     */
    String isSuccess;
    InputStream responseStream;
    long startTime;
    long stopTime;
    long elapsedTime;
    String serverResponse;
    String newtoken;
    String reason;
    String warning;
    String URL;
    String statusMessage;
    String sessionTimeValue;
    String dhurl;
    String b_value;
    String gCode;
    String v_code;
    String firebaseRegid;
    String userName, password;
    String updateIdentifierUrl;
    String encryption_key;
    /**
     * Created on the main thread together with the activity, so Runnables that the worker threads
     * post here run on the UI thread and may touch views.
     */
    private Handler handler = new Handler();
    private Button btnLanguageChoose;
    private Fragment fragment2;
    private Typeface typeface;

    private FragmentManager manager;
    private FragmentTransaction transaction;
    private TextView txtRegisterWithAcc;
    private TextView cardForgotPassword;
    AlertDialogManager alert = new AlertDialogManager();

    private EditText etUserName;
    private EditText etPassword;
    private Button imgLogin;
    private TextInputLayout etPassInpLay;

    String vasco_flag;
    String vasco_message;
    /**
     * Becomes "1" when the key-exchange reply reports NEW_DEVICE as 1. PostData then sends the
     * password in the outer part and leaves out the part encrypted with the derived key. A
     * successful key exchange sets it back to "0".
     */
    String newDevice = "0";
    /**
     * Set from NEW_DEVICE_ACTIVATION in the login reply, and reset to "0" when that key is absent.
     * Together with the three ids below it decides whether the add-device dialog appears.
     */
    String addNewDevice = "0";
    String addNewDevicecfId = "0";
    String addNewDeviceclientId = "0";
    String addNewDeviceprepaidId = "0";

    RandomIdentifier randomGenerator = new RandomIdentifier();
    /**
     * Parsed from appsGroupId. A value of 0 or less sends a normal login straight to the
     * dashboard.
     */
    int appsGroupIdInt;
    String decryptedResponse = null;
    String expiryFlag = null;
    /**
     * Chooses the screen after a normal login: "01" or null opens the dashboard and "03" opens
     * fund transfer. Any other value leaves the user on this screen.
     */
    public String loginModule = "01";
    /**
     * Last loginId from the login reply; replies that lack the key leave it unchanged.
     */
    public static String LoginID = "";
    /**
     * Request code for the permission batch in requestPhonePermission, matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_PHONE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Attached to the root view before any other setup; what it does lives in
        // InternetConnectionDetector.
        InternetConnectionDetector.setupUI(findViewById(R.id.rootView));
        // All remaining setup runs inside this call, and only when the system does not report low
        // memory.
        doSomethingMemoryIntensive();
    }

    /**
     * On API 23 and lower, decodes splash_back, scales it to 200 by 200 pixels, rotates it 45
     * degrees and sets it as the splash layout background. Newer versions keep the layout's own
     * background. Example: a 400 by 800 source gives scale factors 0.5 and 0.25, and the 45 degree
     * turn makes createBitmap return a bounding square of about 283 by 283 pixels.
     */
    @SuppressLint("NewApi")
    public void setBackgroundLayout() {

        if (Build.VERSION.SDK_INT <= 23) {

            // Load background image from drawable and rotate it.
            Bitmap background = BitmapFactory.decodeResource(getResources(), R.drawable.splash_back);
            int backgroundWidth = background.getWidth();
            int backgroundHeight = background.getHeight();
            // Create a matrix for the scaling and add the scaling data
            Matrix Matrix = new Matrix();
            float scaleWidth = ((float) 200) / backgroundWidth;
            float scaleHeight = ((float) 200) / backgroundHeight;
            Matrix.postScale(scaleWidth, scaleHeight);
            Matrix.postRotate(45);

            // Create a new bitmap and convert it to a format understood by the ImageView
            Bitmap scaledBackground = Bitmap.createBitmap(background, 0, 0, backgroundWidth, backgroundHeight, Matrix, true);
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            scaledBackground.compress(Bitmap.CompressFormat.JPEG, 100, outStream);

            BitmapDrawable bd = new BitmapDrawable(scaledBackground);
            final RelativeLayout rellay = findViewById(R.id.splash);
            rellay.setBackground(bd);

        }

    }

    /**
     * Runs first in setup so an exit request is handled before any view work. When the launching
     * intent carries EXIT set to true, as sent by onBackPressed and the low-memory dialog, it
     * opens the home screen, finishes, and ends the process with System.exit(0).
     */
    public void splashInitialize() {

        MultiDex.install(this);
        if (getIntent().getBooleanExtra("EXIT", false)) {
            Log.e("splash", "splash");
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            System.exit(0);

        }

    }

    /**
     * Starts a login from the stored userID instead of the text field. Only the DHPostData thread
     * is started here; PostData follows from its UI step.
     */
    public void startAuth() {
        StaticVariable.SELECTED_ITEM_BOTTOM_MENU = R.id.home;
        userName = userID;
        Thread DH = new Thread(new DHPostData());
        DH.start();
    }

    /**
     * The first call adds CustomFingerPrintFragment to fingePrintContainer. Once the manager finds
     * the fragment there, later calls show a toast and call handleFingerPrint on the existing
     * fragment instead of adding a second one.
     */
    void addFragment2() {
        manager = getSupportFragmentManager();
        fragment2 = manager.findFragmentById(R.id.fingePrintContainer);
        if (fragment2 == null) {
            fragment2 = new CustomFingerPrintFragment();
            transaction = manager.beginTransaction();
            transaction.add(R.id.fingePrintContainer, fragment2);
            transaction.commit();
        } else {
            Toast.makeText(this, "Please Touch Two Times on Fingerprint Sensor", Toast.LENGTH_SHORT).show();
            CustomFingerPrintFragment fragment = (CustomFingerPrintFragment) fragment2;
            fragment.handleFingerPrint();
        }
    }

    /**
     * Assigns biometricLogin, which startAnimation2 later shows and animates. The icon starts
     * hidden when BiometricUtilities reports biometrics as off.
     */
    private void loginWithFingerPrint() {
        biometricLogin = findViewById(R.id.img_finger_print);
        if (!BiometricUtilities.isBiometricEnable(this)) {
            biometricLogin.setVisibility(View.GONE);
        }
        biometricLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A stored biometric key means fingerprint login was set up earlier. Without one,
                // the tap only shows a tooltip asking the user to enable it after a password
                // login.
                if (BiometricKeyPreferences.getBiometricKey(LoginActivity.this) != null) {
                    // The counter restarts for this fingerprint attempt. The internet check runs
                    // before the fragment is added, so no sensor prompt appears while offline.
                    mCount = 0;
                    keyguardManager = (KeyguardManager) LoginActivity.this.getSystemService(KEYGUARD_SERVICE);
                    fingerprintManager = (FingerprintManager) LoginActivity.this.getSystemService(Context.FINGERPRINT_SERVICE);
                    if (!internetDetector.isConnectedToInternet()) {
                        LoginActivity.this.alert.showAlertDialog(
                                LoginActivity.this, "Internet Connection Error",
                                "Please connect to Internet", false);
                        // stop executing code by return
                        return;
                    }
                    addFragment2();
                } else {
                    // Tooltip id 101 is shown after 300 ms with a 5000 ms close timeout and a
                    // width capped at 500. It closes on a touch inside or outside.
                    Tooltip.make(LoginActivity.this,
                            new Tooltip.Builder(101)
                                    .anchor(view, Tooltip.Gravity.TOP)
                                    .closePolicy(new Tooltip.ClosePolicy().insidePolicy(true, false).outsidePolicy(true, false), 5000)
                                    .activateDelay(5000)
                                    .showDelay(300)
                                    .text("Please add fingerprint authentication after login, using your User ID and Password.")
                                    .maxWidth(500)
                                    .withArrow(true)
                                    .withOverlay(true)
                                    .floatingAnimation(Tooltip.AnimationBuilder.DEFAULT)
                                    .build()
                    ).show();
                }
            }
        });
    }

    // Requests the phone permission, or creates and stores a device identifier if none exists yet.
    public void getIdentifier() {
        // The identifier is generated here only when phone-state permission is already granted;
        // otherwise onRequestPermissionsResult creates it after a grant. A non-empty stored
        // identifier is kept.
        if (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPhonePermission();
        } else if (storePreference.getString("identifier").equals("")) {
            String savedIdentifier = randomGenerator.randomIdentifierGeneration(LoginActivity.this);
            storePreference.putString("identifier", savedIdentifier);
        }

    }

    /**
     * Asks for the permission batch when either phone-state or notification permission is missing.
     * checkRootedDevice calls it when no root is found.
     */
    private void checkPhoneStatePermission() {
        if (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            requestPhonePermission();
        }
    }

    /**
     * Binds views and click listeners, loads the saved user ID, reads device header info and the
     * push token, then starts either the splash sequence or the form at once. The delayed steps
     * expect loginWithFingerPrint to have assigned biometricLogin before they fire.
     */
    private void init() {
        txtRegisterWithAcc = findViewById(R.id.txt_register_with_acc);
        imgLogin = findViewById(R.id.img_login);
        etUserName = findViewById(R.id.et_user_name);
        etPassword = findViewById(R.id.et_password);
        etPassInpLay = findViewById(R.id.et_password_layout);
        marchantLoginTV = findViewById(R.id.merchantLL);
        Objects.requireNonNull(etPassInpLay.getEditText()).setTransformationMethod(new HiddenPassTransformationMethod());
        // AutofillManager exists from API 26 on, hence the version guard before asking for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AutofillManager afm = getSystemService(AutofillManager.class);
            afm.disableAutofillServices();
        }
        cardForgotPassword = findViewById(R.id.card_forgot_password);
        btnLanguageChoose = findViewById(R.id.btn_language_choose);
        txtRegisterWithAcc.setOnClickListener(this);
        imgLogin.setOnClickListener(this);
        cardForgotPassword.setOnClickListener(this);
        btnLanguageChoose.setOnClickListener(this);
        marchantLoginTV.setOnClickListener(this);
        // Pre-fills the user ID saved by the last login tap; an empty string leaves the field
        // blank.
        userID = getSharedPreference().getString("USER_ID", "");
        if (!(userID == null) && !userID.isEmpty()) {
            this.etUserName.setText(userID);
        }

        headerInfo = new DeviceInformationClass(this);
        firebaseRegid = PushNotificationPreferences.getToken(this);
        // gCode and v_code are captured once here and sent later by the worker threads.
        // firebaseRegid takes whatever PushNotificationPreferences holds now; the token fetch
        // started in initializeInportantFunctions completes later and updates only the preference,
        // not this field.
        gCode = headerInfo.getHeaderInfo();
        v_code = Configuration.V_CODE;


        typeface = ResourcesCompat.getFont(this, R.font.solaiman_lipi);

        login = findViewById(R.id.login);
        splash = findViewById(R.id.splash);
        // Timeline of the first run: the logo slides up, secondAnimation fades the splash at 1500
        // ms, startAnimation reveals the fields at 2500 ms, and startAnimation2 reveals the
        // buttons and runs the root check at 3000 ms.
        if (splashEvent == 0) {
            splashEvent = 1;
            ImageView img = findViewById(R.id.textView22);
            Animation startup = AnimationUtils.loadAnimation(this, R.anim.bottomup);
            img.startAnimation(startup);
            new Handler().postDelayed(this::secondAnimation, 1500);

        } else {
            // Later instances skip the splash, and thirdAnimation still shows the buttons 500 ms
            // after the fields.
            splash.setVisibility(View.GONE);
            startAnimation();
        }


    }

    /**
     * Second splash step; the 1000 ms delay lets the fade play before the form appears.
     */
    public void secondAnimation() {
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        splash.startAnimation(fadeOut);
        new Handler().postDelayed(this::startAnimation, 1000);
    }

    /**
     * Makes the input views visible before starting their staggered animations, because an
     * animation on a hidden view shows nothing.
     */
    public void startAnimation() {

        etUserName.setVisibility(View.VISIBLE);
        etPassword.setVisibility(View.VISIBLE);
        etPassInpLay.setVisibility(View.VISIBLE);
        cardForgotPassword.setVisibility(View.VISIBLE);

        Animation second = AnimationUtils.loadAnimation(this, R.anim.atg);
        etUserName.startAnimation(second);

        Animation third = AnimationUtils.loadAnimation(this, R.anim.atgtwo);
        etPassInpLay.startAnimation(third);

        Animation fourth = AnimationUtils.loadAnimation(this, R.anim.atgthree);
        cardForgotPassword.startAnimation(fourth);
        thirdAnimation();

    }

    public void thirdAnimation() {
        new Handler().postDelayed(this::startAnimation2, 500);
    }

    /**
     * Final reveal: shows the login button, the register link and, when enabled, the fingerprint
     * icon, swaps in the login_back background and fades them in. The root check runs last so its
     * dialog appears over the finished screen.
     */
    public void startAnimation2() {
        TextView noTvAccount = findViewById(R.id.textView4);
        imgLogin.setVisibility(View.VISIBLE);
        if (BiometricUtilities.isBiometricEnable(this)) {
            biometricLogin.setVisibility(View.VISIBLE);
        }
        noTvAccount.setVisibility(View.VISIBLE);
        txtRegisterWithAcc.setVisibility(View.VISIBLE);
        RelativeLayout relativeLayout = findViewById(R.id.full_layout);
        relativeLayout.setBackground(getDrawable(R.drawable.login_back));

        Animation sixth = AnimationUtils.loadAnimation(this, R.anim.fadein);
        imgLogin.startAnimation(sixth);

        Animation seventh = AnimationUtils.loadAnimation(this, R.anim.fadein);
        // biometricLogin is animated even when it stays hidden; an animation on a GONE view draws
        // nothing.
        biometricLogin.startAnimation(seventh);

        Animation eighth = AnimationUtils.loadAnimation(this, R.anim.fadein);
        noTvAccount.startAnimation(eighth);

        Animation nineth = AnimationUtils.loadAnimation(this, R.anim.fadein);
        txtRegisterWithAcc.startAnimation(nineth);

        Animation ten = AnimationUtils.loadAnimation(this, R.anim.fadein);
        marchantLoginTV.startAnimation(ten);

        checkRootedDevice();

    }

    /**
     * RootBeer decides. On a rooted device the user picks Yes to stay or No to end the process.
     * The permission request only follows when the device is reported as not rooted.
     */
    private void checkRootedDevice() {
        RootBeer rootBeer = new RootBeer(LoginActivity.this);
        if (rootBeer.isRooted()) {
            SweetAlertDialog rootedDialog = new cn.pedant.SweetAlert.SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Attention!")
                    .setContentText("<p>Your device appears to be rooted. This may" +
                            " result in private data being lost, crashes or other errors." +
                            " Do you want to continue?</p>")
                    .setConfirmText("Yes")
                    .setConfirmClickListener(SweetAlertDialog::dismiss)
                    .setCancelText("No")
                    .setCancelClickListener(sDialog -> {
                        sDialog.dismiss();
                        System.exit(0);
                    });
            rootedDialog.setCanceledOnTouchOutside(false);
            rootedDialog.show();
        } else
            checkPhoneStatePermission();
    }

    /**
     * "English" sets English hints and texts and forces upper-case user IDs through
     * InputFilter.AllCaps. Any other value applies the Bangla font and strings, including the
     * register link text.
     */
    private void setLanguageToViews(String languages) {
        if (languages.equals("English")) {
            etUserName.setHint(R.string.eng_user_id_hint);
            etUserName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            etPassword.setHint(R.string.eng_password_hint);
            imgLogin.setText(R.string.eng_login);
            cardForgotPassword.setText(R.string.eng_forgot_password);
        } else {
            etUserName.setTypeface(typeface);
            etUserName.setHint(R.string.bangla_user_id_hint);
            imgLogin.setTypeface(typeface);
            imgLogin.setText(R.string.bangla_login);
            etPassword.setTypeface(typeface);
            etPassword.setHint(R.string.bangla_password_hint);
            cardForgotPassword.setTypeface(typeface);
            cardForgotPassword.setText(R.string.bangla_forgot_password);
            txtRegisterWithAcc.setTypeface(typeface);
            txtRegisterWithAcc.setText(R.string.bangla_register_with_acc);
        }
    }

    /**
     * Builds endpoint strings from Configuration.BASE_URL. PostData posts to URL and DHPostData
     * posts to dhurl.
     */
    private void urlInit() {
        URL = Configuration.BASE_URL + "login/userLogin";
        dhurl = Configuration.BASE_URL + "api_key_exchange/keyExchange";
        updateIdentifierUrl = Configuration.BASE_URL + "registration/update_identifier";
    }

    /**
     * Shows the register-or-reset chooser. "forgot" relabels the three choices and hides the
     * bottom view and the agreement; any other value keeps the layout as inflated. Each choice
     * dismisses the dialog before opening its confirmation.
     */
    public void registrationDialog(String registerOrForgot) {
        View layout = getLayoutInflater().inflate(R.layout.action_dialog_register_account_card, null, false);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        // The dialog is not cancellable, so the close icon is the way to leave without choosing.
        mBuilder.setCancelable(false);
        mBuilder.setView(layout);
        dialog = mBuilder.show();
        // A transparent window background lets only the inflated card show.
        dialog.getWindow().setBackgroundDrawableResource(R.color.trans);

        if (registerOrForgot.equals("forgot")) {
            TextView registerWithAccount = layout.findViewById(R.id.registerAccountText);
            registerWithAccount.setText("Reset with Account");
            layout.findViewById(R.id.bottom_view).setVisibility(View.GONE);
            TextView creditCard = layout.findViewById(R.id.registerCreditCardText);
            creditCard.setText("Reset with Credit Card");
            TextView prepaidCard = layout.findViewById(R.id.registerPrepaidCardText);
            prepaidCard.setText("Reset with Prepaid Card");
            layout.findViewById(R.id.layout_agreement).setVisibility(View.GONE);
        }

        layout.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());
        layout.findViewById(R.id.account).setOnClickListener(v -> {
            dialog.dismiss();
            withAccountEvent(registerOrForgot);
        });

        layout.findViewById(R.id.credit_card).setOnClickListener(v -> {
            dialog.dismiss();
            withCardEvent(registerOrForgot, "Credit");
        });

        layout.findViewById(R.id.prepaid_card).setOnClickListener(v -> {
            dialog.dismiss();
            withCardEvent(registerOrForgot, "Prepaid");
        });

        // Both links open the same terms page. Each is underlined by adding UNDERLINE_TEXT_FLAG to
        // its existing paint flags.
        TextView privacyPolicy = layout.findViewById(R.id.privacy);
        privacyPolicy.setPaintFlags(privacyPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        privacyPolicy.setOnClickListener(v -> termsAndCondition());

        TextView termsOfUse = layout.findViewById(R.id.terms);
        termsOfUse.setPaintFlags(termsOfUse.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        termsOfUse.setOnClickListener(v -> termsAndCondition());

    }

    /**
     * Opens a fixed web address through ACTION_VIEW, and the system picks the viewer.
     */
    public void termsAndCondition() {
        Uri uri = Uri.parse("https://ibanking.bank.example/terms_condition");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Confirms an account-number flow. On Yes, RegisterActivity receives the method, its display
     * text, the mode and a title, and this screen finishes. Example: "forgot" gives the title
     * "Reset with Account".
     */
    private void withAccountEvent(String registerOrForgot) {
        String message = registerOrForgot.equals("register") ? "<p>For instant registration, you will require your" +
                " Account Number and Mobile Number. Do you still want to get registered by using Account Number?</p>" :
                "<p>For instant password reset, you will require your" +
                        " Account Number and Mobile Number. Do you still want to reset your password by using Account Number?<p>";
        new cn.pedant.SweetAlert.SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Attention!")
                .setContentText(message)
                .setConfirmText("Yes")
                .setConfirmClickListener(sDialog -> {
                    sDialog.dismiss();
                    sDialog.dismiss();
                    Intent i = new Intent(getApplicationContext(), RegisterActivity.class);
                    i.putExtra("registerWith", "account_number");
                    i.putExtra("registerWithDis", "account number");
                    i.putExtra("registerOrForgot", registerOrForgot);
                    i.putExtra("title", registerOrForgot.equals("register") ? "Register with Account" : "Reset with Account");
                    startActivity(i);
                    finish();
                })
                .setCancelText("No")
                .setCancelClickListener(sDialog -> {
                    sDialog.dismiss();
                    sDialog.dismiss();
                })
                .show();
    }

    /**
     * The same confirmation for card flows, with the card type folded into the extras. Example:
     * cardType "Prepaid" with "register" gives registerWith "prepaid_card", registerWithDis
     * "prepaid card" and the title "Register with Prepaid Card".
     */
    private void withCardEvent(String registerOrForgot, String cardType) {
        String message = registerOrForgot.equals("register") ? "<p>For instant registration, you will require your" +
                " " + cardType + " Card Number and Mobile Number. Do you still want to get registered" +
                " by using " + cardType + " Card?</p>" :
                "<p>For instant password reset," +
                        "you will require your " + cardType + " Card Number and Mobile Number." +
                        " Do you still want to get registered by using " + cardType + " Card?</p>";
        new cn.pedant.SweetAlert.SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Attention!")
                .setContentText(message)
                .setConfirmText("Yes")
                .setConfirmClickListener(sDialog -> {
                    sDialog.dismiss();
                    sDialog.dismiss();
                    Intent i = new Intent(getApplicationContext(), RegisterActivity.class);
                    i.putExtra("registerWith", cardType.toLowerCase() + "_card");
                    i.putExtra("registerWithDis", cardType.toLowerCase() + " card");
                    i.putExtra("registerOrForgot", registerOrForgot);
                    i.putExtra("title", (registerOrForgot.equals("register") ? "Register with " : "Reset with ") + cardType + " Card");
                    startActivity(i);
                    finish();
                })
                .setCancelText("No")
                .setCancelClickListener(sDialog -> {
                    sDialog.dismiss();
                    sDialog.dismiss();
                })
                .show();
    }

    /**
     * Goes straight to RegisterActivity for the credit-card method, with no confirmation and no
     * title extra, and finishes this screen.
     */
    private void withoutAccountEvent(String registerOrForgot) {
        Intent i = new Intent(getApplicationContext(), RegisterActivity.class);
        i.putExtra("registerWith", "credit_card");
        i.putExtra("registerWithDis", "card");
        i.putExtra("registerOrForgot", registerOrForgot);
        startActivity(i);
        finish();
    }

    // Triggers when view is clicked
    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view id to the language toggle, the two registration dialogs,
        // the login button and the merchant link.
        switch (view.getId()) {
            case R.id.btn_language_choose:
                // The button label names the current language. A tap on "English" switches the
                // views and the label to Bangla and stores the choice under CHOSEN_KEY.
                if (btnLanguageChoose.getText().toString().trim().equals("English")) {
                    btnLanguageChoose.setText("বাংলা");
                    setLanguageToViews("বাংলা");
                    storePreference.putString("CHOSEN_KEY", "বাংলা");
                } else {
                    btnLanguageChoose.setText("English");
                    setLanguageToViews("English");
                    storePreference.putString("CHOSEN_KEY", "English");
                }
                break;
            case R.id.txt_register_with_acc:
                registrationDialog("register");
                break;
            case R.id.card_forgot_password:
                registrationDialog("forgot");
                break;
            case R.id.img_login:
                // The typed user ID is saved before the permission checks, so it is pre-filled
                // next time even when the login does not start.
                Editor editor = getSharedPreference().edit();
                editor.putString("USER_ID", etUserName.getText().toString().trim());
                editor.apply();
                // From API 23 up to below 33 a login needs phone-state, fine-location and
                // external-storage write permission; from API 33 on only phone-state is checked.
                // Any missing one triggers the request batch instead of a login, and the user taps
                // again after granting.
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)) {

                    if (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.READ_PHONE_STATE)
                            != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                        requestPhonePermission();
                    } else {
                        loginAction();
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.READ_PHONE_STATE)
                            != PackageManager.PERMISSION_GRANTED) {
                        requestPhonePermission();
                    } else {
                        loginAction();
                    }
                }

                break;
            // The merchant link runs its own permission and internet checks in merchantClick.
            case R.id.merchantLL:
                merchantClick();
                break;

            default:
                break;
        }

    }

    /**
     * Starts a password login. It reads the trimmed fields, needs a connection and both fields
     * non-empty, then resets mCount and starts DHPostData, whose UI step starts PostData.
     */
    public void loginAction() {
        StaticVariable.SELECTED_ITEM_BOTTOM_MENU = R.id.home;
        userName = etUserName.getText().toString().trim();
        password = etPassword.getText().toString().trim();

        if (!internetDetector.isConnectedToInternet()) {
            // Asking user to connect to Internet
            alert.showAlertDialog(LoginActivity.this, "Internet Connection Error",
                    "Please connect to Internet", false);
            // stop executing code by return
            return;
        }
        // getAllRequiredFieldStatus has already shown a toast for the empty field, and this alert
        // follows it.
        if (!getAllRequiredFieldStatus()) {
            alert.showAlertDialog(LoginActivity.this,
                    getString(R.string.errorHeader), "Please insert valid User ID or Password", false);
        } else {
            mCount = 0;
            Thread DHPostDataThread = new Thread(new DHPostData());
            DHPostDataThread.start();
        }
    }

    /**
     * Checks that the user name and password have been entered
     *
     * @return boolean - indicating if both fields are filled in
     */
    private Boolean getAllRequiredFieldStatus() {
        // loginAction trimmed the inputs, so a user name of only spaces fails here. The user name
        // is checked first, so when both fields are empty only its toast shows.
        if (userName.length() <= 0) {
            Toast.makeText(getBaseContext(),
                    "User name is required", Toast.LENGTH_SHORT).show();
            // stop executing code by return
            return false;
        }

        if (password.length() <= 0) {
            Toast.makeText(getBaseContext(),
                    "Password is required", Toast.LENGTH_SHORT).show();
            // stop executing code by return
            return false;
        }

        return true;
    }

    /**
     * Forwards to the fingerprint fragment once it has been added
     */
    @Override
    public void setUpView() {
        // Forwards only after the fingerprint fragment exists and fragmentCommunicator has been
        // set; otherwise the call does nothing.
        if (fragment2 != null && fragmentCommunicator != null) {
            fragmentCommunicator.sendDataNow();
        }
    }

    /**
     * Stores the session duration and start time in shared preferences
     */
    private void storeSessionTime(String sessionTime) {
        // sessionDuration is written only for a non-empty value, so an empty reply keeps the
        // previous duration. The start is stored in whole seconds since the epoch: 1234567 ms
        // becomes "1234".
        SharedPreferencesClass spc = new SharedPreferencesClass(getApplicationContext());
        if (sessionTime.length() > 0) {
            spc.putString("sessionDuration", this.sessionTime);
        }
        spc.putString("sessionStartTime", String.valueOf(System.currentTimeMillis() / 1000));
        Log.e("session data", spc.getString("sessionDuration") + "    " + spc.getString("sessionStartTime"));
    }

    /**
     * Private preference file named after this class. It holds USER_ID and getSessionTime reads
     * it.
     */
    private SharedPreferences getSharedPreference() {
        return getSharedPreferences(LoginActivity.class.getSimpleName(), MODE_PRIVATE);
    }

    /**
     * Creates the helpers that init, getIdentifier and the worker threads use, so it must run
     * before them. It then sets buttonAction to "1". When online, it subscribes to a push topic,
     * creates the notification channel on API 26 and above, and stores the token when the
     * asynchronous fetch succeeds.
     */
    public void initializeInportantFunctions() {
        htttpsClients = new HttpsClientsClass();
        database = UserSingleTonDatabase.getInstance();
        storePreference = new SharedPreferencesClass(this);
        blowfishTest = new BlowfishTest();
        dhalgorithm = new DHKEAlgorithm();
        internetDetector = new InternetConnectionDetector(this);
        storePreference.putString("buttonAction", "1");
        if (internetDetector.isConnectedToInternet()) {
            try {
                // Any exception from this push setup is swallowed, so the login screen still loads
                // without it.
                FirebaseMessaging.getInstance().subscribeToTopic("com.cbbl.fcm");
                Log.e("token : ", "live app");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String channelId = getString(R.string.default_notification_channel_id);
                    String channelName = getString(R.string.default_notification_channel_name);
                    NotificationManager notificationManager = getSystemService(NotificationManager.class);
                    // The channel id and name come from string resources, and the channel uses
                    // IMPORTANCE_HIGH.
                    notificationManager.createNotificationChannel(
                            new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH));
                }
                FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        String token = task.getResult().getToken();
                        PushNotificationPreferences.setToken(this, token);
                        Log.e("token", token);
                    }
                });
            } catch (Exception e) {
                // Failures while setting up push notifications are ignored
            }
        }
    }

    /**
     * Second login step, run on a worker thread after a key exchange. It builds an outer part
     * encrypted with the configured key and, for a known device, an inner credential part
     * encrypted with a key derived from the stored key-exchange values. It posts both, decrypts
     * the reply, stores its data, then posts a UI step that shows errors or opens the next screen.
     */
    private class PostData implements Runnable {

        public void run() {
            // The flag change is posted so it runs on the main thread alongside the other UI work.
            handler.post(new Runnable() {
                public void run() {
                    storePreference.putString("buttonAction", "0");
                }
            });

            try {
                startTime = System.currentTimeMillis();
                // Building Parameters
                List<NameValuePair> postDataInes = new ArrayList<NameValuePair>(20);
                // Outer fields: the user ID and device identifier, plus the stored biometric key
                // when mCount is 2, plus the password with new_device "1" when the key exchange
                // reported a new device.
                postDataInes.add(new BasicNameValuePair("ebl_sky_id_out", userName));
                postDataInes.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));
                if (mCount == 2)
                    postDataInes.add(new BasicNameValuePair("biometricFingerPrint", BiometricKeyPreferences.getBiometricKey(LoginActivity.this)));

                if (newDevice.equals("1")) {
                    postDataInes.add(new BasicNameValuePair("password", password));
                    postDataInes.add(new BasicNameValuePair("new_device", "1"));
                }

                // Inner fields: the credentials plus gCode, os_code "01" and the identifier, sent
                // twice under two names.
                List<NameValuePair> postDataOuts = new ArrayList<NameValuePair>(20);
                postDataOuts.add(new BasicNameValuePair("ebl_sky_id", userName));
                // Records the typed user ID for biometric login before the request is sent,
                // whatever the result.
                BiometricKeyPreferences.setSKyID(LoginActivity.this, userName);
                postDataOuts.add(new BasicNameValuePair("password", password));
                postDataOuts.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
                postDataOuts.add(new BasicNameValuePair("g_code", gCode));
                postDataOuts.add(new BasicNameValuePair("os_code", "01"));
                postDataOuts.add(new BasicNameValuePair("identifier", storePreference.getString("identifier")));

                List<NameValuePair> postDataValuePairs = new ArrayList<NameValuePair>(20);
                // Get Base64 encoding of IV
                IvParameterSpec ivSpec = blowfishTest.ivGenerator();
                // Each encoded IV is read right after its ivGenerator call, and the outer pair is
                // built before the inner pair. Keep each generate call and encode call together.
                String iv_out = blowfishTest.ivBase64Encode();
                String encrypt = blowfishTest.encrypt(postDataInes, Configuration.ENCRYPTION_KEY, ivSpec);
                postDataValuePairs.add(new BasicNameValuePair("post_data_out", encrypt));
                postDataValuePairs.add(new BasicNameValuePair("iv_out", iv_out));

                // Only for known devices. The key comes from Configuration.P_VALUE, dh_b_value
                // stored from the server reply and dh_a_value stored as the local secret.
                // DHPostData writes both values, so this part depends on a finished key exchange
                // in the same attempt.
                if (!newDevice.equals("1")) {
                    IvParameterSpec in_iv_out = blowfishTest.ivGenerator();
                    String in_iv = blowfishTest.ivBase64Encode();
                    String b_value = storePreference.getString("dh_b_value");
                    String a_value = storePreference.getString("dh_a_value");
                    encryption_key = dhalgorithm.secretKey(Configuration.P_VALUE, b_value, a_value);
                    String post_data = blowfishTest.encrypt(postDataOuts, encryption_key, in_iv_out);
                    postDataValuePairs.add(new BasicNameValuePair("post_data_in", post_data));
                    postDataValuePairs.add(new BasicNameValuePair("iv_in", in_iv));
                }

                // In expression position URL names the String field set in urlInit, while the
                // declared type is java.net.URL.
                URL url = new URL(URL);
                responseStream = htttpsClients.getSSLPostVerifier(getBaseContext(), url, postDataValuePairs);
                StringBuilder sBuilder = new StringBuilder();
                try {
                    // Lines are read as ISO-8859-1 and joined without separators, which leaves
                    // JSON intact. The finally block closes the stream even when reading fails.
                    BufferedReader buffReader = new BufferedReader(
                            new InputStreamReader(responseStream, "iso-8859-1"), 8);

                    String line;
                    while ((line = buffReader.readLine()) != null) {
                        sBuilder.append(line);
                    }
                } finally {
                    // Getting response result in string
                    responseStream.close();
                }
                serverResponse = sBuilder.toString();
                Log.e("server_respnse", serverResponse);
                // The outer reply holds two strings, response and iv. A missing key throws
                // JSONException and ends in the "Exception" branch.
                JSONObject outerJsonObject = new JSONObject(serverResponse);
                String encryptData = outerJsonObject.getString("response");
                String iv_in = outerJsonObject.getString("iv");
                IvParameterSpec ivSpecIn = blowfishTest.ivBase64Decode(iv_in);
                // New-device replies are decrypted with the configured key only. For known devices
                // that key is tried first, and the derived key is used when it throws.
                if (newDevice.equals("1")) {
                    encryption_key = Configuration.ENCRYPTION_KEY;
                    decryptedResponse = blowfishTest.decrypt(encryptData, encryption_key, ivSpecIn);
                } else {
                    try {
                        decryptedResponse = blowfishTest.decrypt(encryptData, Configuration.ENCRYPTION_KEY, ivSpecIn);
                    } catch (Exception e) {
                        decryptedResponse = blowfishTest.decrypt(encryptData, encryption_key, ivSpecIn);
                    }
                }

                // Creating new JSON Object from converted string
                JSONObject jsonObj = new JSONObject(decryptedResponse);

                // Getting JSON Array node regarding user information
                JSONArray LoginInfo = jsonObj.getJSONArray(TAG_LOGIN_INFO);
                // Fields are overwritten per element, so with several elements the last one
                // decides statusMessage and the stored values.
                for (int i = 0; i < LoginInfo.length(); i++) {
                    // Getting JSON Object regarding user general information
                    JSONObject l = LoginInfo.getJSONObject(i);

                    statusMessage = l.getString(KEY_SUCCESS);
                    // loginId is optional; without it LoginID keeps its earlier value.
                    if (l.has("loginId")) {
                        LoginID = l.getString("loginId");
                    }
                    Log.e("loginId", LoginID);

                    // When NEW_DEVICE_ACTIVATION is present, cfId, clientId and prepaidId are
                    // required too. Without the key, addNewDevice goes back to "0" so a value from
                    // an earlier attempt does not carry over.
                    if (l.has("NEW_DEVICE_ACTIVATION")) {
                        addNewDevice = l.getString("NEW_DEVICE_ACTIVATION");
                        addNewDevicecfId = l.getString(KEY_CF_ID);
                        addNewDeviceclientId = l.getString("clientId");
                        addNewDeviceprepaidId = l.getString("prepaidId");
                    } else {
                        addNewDevice = "0";
                    }

                    // The full data is read only for a success that is not a device activation. A
                    // "Y" activation reply leads to the add-device dialog instead.
                    if (statusMessage.equals("Y") && !addNewDevice.equals("1")) {
                        // The session TOKEN is stored for later requests. warningMessage is
                        // required and is later shown for expiring passwords.
                        newtoken = l.getString("TOKEN");
                        storePreference.putString("token", newtoken);
                        warningMessage = l.getString("warningMessage");
                        JSONObject l2 = (JSONObject) l.get(KEY_GENERAL_INFO);
                        String skyId = (String) l2.get("skyId");
                        storePreference.putString("sky_id", skyId);
                        String eblSkyId = l2.getString(KEY_EBLSKY_ID);
                        String cfId = l2.getString(KEY_CF_ID);
                        storePreference.putString("cfId", cfId);
                        // Each id is stored and then normalised so that an empty value becomes the
                        // literal string "null". Example: clientId "" is stored as "null", while
                        // "12" stays "12". The local variables keep the raw values passed to
                        // UserGeneralInfo.
                        if (storePreference.getString("cfId").equals("null") || storePreference.getString("cfId").equals("")) {
                            storePreference.putString("cfId", "null");
                        }

                        String clientId = l2.getString("clientId");
                        storePreference.putString("clientId", clientId);
                        if (storePreference.getString("clientId").equals("null") || storePreference.getString("clientId").equals("")) {
                            storePreference.putString("clientId", "null");
                        }

                        String prepaidId = l2.getString("prepaidId");
                        storePreference.putString("prepaidId", prepaidId);
                        if (storePreference.getString("prepaidId").equals("null") || storePreference.getString("prepaidId").equals("")) {
                            storePreference.putString("prepaidId", "null");
                        }

                        String debitId = l2.getString("debitId");
                        storePreference.putString("debitId", debitId);
                        if (storePreference.getString("debitId").equals("null") || storePreference.getString("debitId").equals("")) {
                            storePreference.putString("debitId", "null");
                        }

                        String userMobNo1 = (String) l2.get(KEY_USER_MOBILE_NO);
                        storePreference.putString("userMobNo1", userMobNo1);
                        if (storePreference.getString("userMobNo1").equals("null") || storePreference.getString("userMobNo1").equals("")) {
                            storePreference.putString("userMobNo1", "null");
                        }

                        String userMobNo2 = (String) l2.get(KEY_USER_MOBILE2);
                        storePreference.putString("userMobNo2", userMobNo2);
                        if (storePreference.getString("userMobNo2").equals("null") || storePreference.getString("userMobNo2").equals("")) {
                            storePreference.putString("userMobNo2", "null");
                        }

                        String userName = (String) l2.get(KEY_USER_NAME);
                        storePreference.putString("userName", userName);
                        if (storePreference.getString("userName").equals("null") || storePreference.getString("userName").equals("")) {
                            storePreference.putString("userName", "null");
                        }

                        String authenticationMode = "";
                        if (l2.has("authenticationMode")) {
                            authenticationMode = l2.getString("authenticationMode");
                            storePreference.putString("authenticationMode", authenticationMode);
                        }

                        // The reset flag comes from generalInfo and its message from the outer
                        // element. Both default to "" and replace the stored pin record.
                        String transactionPinReset = "";
                        String transactionPinResetMessage = "";
                        if (l2.has("transactionPinReset")) {
                            transactionPinReset = l2.getString("transactionPinReset");
                        }
                        if (l.has("transactionPinResetMessage")) {
                            transactionPinResetMessage = l.getString("transactionPinResetMessage");
                        }
                        // The stored pin info is deleted before the new record is written.
                        database.deleteTransactionPinInfo();
                        database.storeTransactionPinInfo(new TransactionPinInfo(transactionPinReset, transactionPinResetMessage));

                        // The casts assume string values; a number or JSON null here throws
                        // ClassCastException, which ends in the "Exception" branch.
                        String userEmail = (String) l2.get(KEY_USER_EMAIL);
                        userpassChange = (String) l2.get(KEY_USER_PASSWORDCHANGETIMES);
                        userIsReset = (String) l2.get(KEY_USER_RESET);
                        expiryFlag = (String) l2.get(KEY_USER_EXPIRY);

                        // Example: "3" gives 3 and the route then follows loginModule. "0" or "-1"
                        // sends the user straight to the dashboard. A non-numeric value throws and
                        // ends in the "Exception" branch.
                        appsGroupIdInt = Integer.parseInt((String) l2.get(KEY_APPS_GROUP_ID));

                        String billingAddress = l2.getString(KEY_USER_BILLING_ADDRESS);

                        // The user detail is cleared before the new general info is stored.
                        database.deleteUserDetail();

                        database.storeUserGeneralInfo(new UserGeneralInfo(skyId, eblSkyId, cfId, clientId, userName, userEmail, userMobNo1, userMobNo2, userpassChange, userIsReset, billingAddress, authenticationMode));

                        // accountInfo is optional; a missing or empty array stores no accounts.
                        // For each account, debit, credit and clientId default to "" when absent.
                        JSONArray accountInfo = l.optJSONArray("accountInfo");
                        if (accountInfo != null && accountInfo.length() > 0) {
                            for (int j = 0; j < accountInfo.length(); ++j) {
                                JSONObject a_object = accountInfo.getJSONObject(j);
                                String accId = a_object.getString("accId");
                                String accNo = a_object.getString("accNo");
                                String accTypeCode = a_object.getString("accTypeCode");
                                String accName = a_object.getString("accName");
                                String brTypeCode = a_object.getString("branchCode");
                                String brName = a_object.getString("branchName");
                                String accCurrency = a_object.getString("accCurrency");
                                String type = a_object.getString("type");
                                String debit = "";
                                String credit = "";
                                String accountClientId = "";
                                if (a_object.has("debit")) {
                                    debit = a_object.getString("debit");
                                }
                                if (a_object.has("credit")) {
                                    credit = a_object.getString("credit");
                                }
                                if (a_object.has("clientId")) {
                                    accountClientId = a_object.getString("clientId");
                                }

                                UserAccountInfo userAccountInfo = new UserAccountInfo(skyId, accId, accNo, accTypeCode, accName, accCurrency, brTypeCode, brName, type, accountClientId, debit, credit);
                                database.storeUserAccountInfo(userAccountInfo);
                            }
                        }

                        // appsSettings and its sessionTime are required. vasco_flag becomes "1"
                        // and the message is stored only when vasco_message is present; otherwise
                        // the flag is "0" and any earlier message stays in preferences.
                        JSONObject l4 = (JSONObject) l.get(KEY_APPS_SETTINGS);
                        sessionTime = l4.getString(KEY_SESSION_TIME);
                        if (l4.has("vasco_message")) {
                            vasco_flag = "1";
                            vasco_message = l4.getString("vasco_message");
                            storePreference.putString("vasco_message", vasco_message);
                            storePreference.putString("vasco_flag", vasco_flag);
                        } else {
                            vasco_flag = "0";
                            storePreference.putString("vasco_flag", vasco_flag);
                        }
                    } else if (statusMessage.equals("N")) {
                        // For "N" the reason and warning are kept for the alert; other statuses
                        // store neither.
                        reason = l.getString("REASON");
                        warning = l.getString("WARNING");
                    }
                }
                // Reaching here means the reply parsed fully, so the UI step goes on to status
                // handling.
                Result = "";
            } catch (ClientProtocolException e) {
                Result = "ClientProtocolException";
            } catch (IOException e) {
                Result = "IOException";
            } catch (Exception e) {
                Result = "Exception";
            }

            // Runs on the main thread after the request. The exception tag picks an error dialog;
            // otherwise statusMessage and the flags parsed above choose the next screen.
            handler.post(new Runnable() {
                @SuppressLint("UseCompatLoadingForDrawables")
                public void run() {

                    // DHPostData set startTime and this run set it again at its start, so the
                    // logged span covers only this request.
                    stopTime = System.currentTimeMillis();
                    elapsedTime = stopTime - startTime;
                    Log.e("total_userlogin", String.valueOf(elapsedTime));
                    if (Result.equals("ClientProtocolException")) {
                        alert.showAlertDialog(LoginActivity.this, getString(R.string.errorHeaderporotocol),
                                getString(R.string.errorMessageprotocol), false);
                    } else {
                        if (Result.equals("Exception")) {
                            alert.showAlertDialog(LoginActivity.this, getString(R.string.errorHeader),
                                    getString(R.string.errorMessage), false);
                        } else {
                            if (Result.equals("IOException")) {
                                alert.showAlertDialog(LoginActivity.this, getString(R.string.errorHeaderio),
                                        getString(R.string.errorMessageio), false);
                            } else {
                                // A "Y" reply stores the session start first, whichever screen
                                // follows.
                                if (statusMessage.equals("Y")) {
                                    //storing session time
                                    storeSessionTime(sessionTime);
                                    // sessionTimeValue is read back from the LoginActivity
                                    // preference file, and is "" when no session time is stored
                                    // there.
                                    sessionTimeValue = getSessionTime();
                                    // Example: ids "0", "1", "0" offer the add-device dialog,
                                    // while three values other than "1" show the contact-admin
                                    // alert. Confirming opens NewDeviceChannelActivity with the
                                    // user ID, gCode, push token and the three ids, and finishes
                                    // this screen.
                                    if (addNewDevice.equals("1")) {
                                        if (!addNewDevicecfId.equals("1") && !addNewDeviceclientId.equals("1") && !addNewDeviceprepaidId.equals("1")) {
                                            alert.showAlertDialog(LoginActivity.this, getString(R.string.errorHeaderio),
                                                    "Please contact with system admin.", false);
                                        } else {
                                            new cn.pedant.SweetAlert.SweetAlertDialog(LoginActivity.this, SweetAlertDialog.WARNING_TYPE)
                                                    .setTitleText("Attention!")
                                                    .setContentText("It seems like a new device. Do you want to add this device?")
                                                    .setConfirmText("Add device")
                                                    .setConfirmClickListener(sDialog -> {
                                                        sDialog.dismiss();
                                                        sDialog.dismiss();
                                                        Intent login = new Intent(LoginActivity.this, NewDeviceChannelActivity.class);
                                                        login.putExtra("ebl_sky_id_out", userName);
                                                        login.putExtra("gCode", gCode);
                                                        login.putExtra("firebaseRegid", firebaseRegid);
                                                        login.putExtra("addNewDevicecfId", addNewDevicecfId);
                                                        login.putExtra("addNewDeviceclientId", addNewDeviceclientId);
                                                        login.putExtra("addNewDeviceprepaidId", addNewDeviceprepaidId);
                                                        startActivity(login);
                                                        finish();
                                                    })
                                                    .setCancelText("Not now!")
                                                    .setCancelClickListener(sDialog -> {
                                                        sDialog.dismiss();
                                                        sDialog.dismiss();
                                                    })
                                                    .show();
                                        }
                                    } else if (expiryFlag.equals("1")) {
                                        new cn.pedant.SweetAlert.SweetAlertDialog(LoginActivity.this, SweetAlertDialog.WARNING_TYPE)
                                                .setTitleText("Attention!")
                                                .setContentText(warningMessage)
                                                .setConfirmText("Change")
                                                .setConfirmClickListener(sDialog -> {
                                                    sDialog.dismiss();
                                                    sDialog.dismiss();
                                                    Bundle ChangePasswordBundle = new Bundle();
                                                    ChangePasswordBundle.putString(KEY_USER_EXPIRY, "1");
                                                    Intent authIntent = new Intent(getBaseContext(), ChangePassword.class);
                                                    authIntent.putExtras(ChangePasswordBundle);
                                                    authIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(authIntent);
                                                })
                                                .setCancelText("Later")
                                                .setCancelClickListener(sDialog -> {
                                                    sDialog.dismiss();
                                                    if ((loginModule == null) || loginModule.equals("01")) {
                                                        Intent authIntent = new Intent(getBaseContext(), DashboardActivity.class);
                                                        authIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        startActivity(authIntent);
                                                        finish();
                                                    }
                                                })
                                                .show();
                                    } else if (userpassChange.equals("0") || userIsReset.equals("1")) {
                                        Intent IntentChangePass = new Intent(getBaseContext(), ChangePassword.class);
                                        IntentChangePass.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(IntentChangePass);
                                        finish();
                                    } else {
                                        // With a positive group id, expiryFlag "2" only adds a
                                        // toast before routing. The combined module test is true
                                        // only for "03", which opens fund transfer; "01" or null
                                        // opens the dashboard.
                                        if (appsGroupIdInt <= 0) {
                                            Intent dashboardIntent = new Intent(getBaseContext(), DashboardActivity.class);
                                            dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(dashboardIntent);
                                            finish();
                                        } else {
                                            if (expiryFlag.equals("2")) {
                                                Toast.makeText(getApplicationContext(), "Attention! - " + warningMessage, Toast.LENGTH_LONG).show();
                                            }
                                            if ((loginModule != null) && !loginModule.equals("01")) {
                                                if (!loginModule.equals("02") && loginModule.equals("03")) {
                                                    Intent loginIntent = new Intent(getBaseContext(), FundTransferActivity.class);
                                                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(loginIntent);
                                                    finish();
                                                }
                                            } else {
                                                Intent loginIntent = new Intent(getBaseContext(), DashboardActivity.class);
                                                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(loginIntent);
                                                finish();
                                            }
                                        }
                                    }
                                } else {
                                    // Any status other than "Y" shows the stored WARNING; for "N"
                                    // that is the server's text.
                                    alert.showAlertDialog(LoginActivity.this, "Login Error", warning, false);
                                }
                            }
                        }

                    }
                    // After the chosen branch the button flag and the hidden views are restored,
                    // and any dialog shown above stays open.
                    storePreference.putString("buttonAction", "1");
                    InternetConnectionDetector.uiVisible(LoginActivity.this);
                }
            });

        }

    }

    /**
     * Reads sessionTime from the LoginActivity preference file and logs it; a missing or empty
     * value gives "".
     */
    private String getSessionTime() {

        SharedPreferences sp = getBaseContext().getSharedPreferences(LoginActivity.class.getSimpleName(), MODE_PRIVATE);

        String sessionTime = sp.getString(LoginActivity.KEY_SESSION_TIME, "");
        Log.e("sessionTime", sessionTime);
        if (sessionTime.isEmpty()) {
            Log.i("TAG ", "sessionTime not found.");
            return "";
        } else {
            return sessionTime;
        }
    }

    /**
     * Requests the whole batch when any entry is missing. From API 23 to below 33 the batch
     * includes external-storage write; from 33 on it leaves it out. Below API 23 nothing is
     * requested.
     */
    private void requestPhonePermission() {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)){
            // All needed permission are added here
            String[] array = {  Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.POST_NOTIFICATIONS,
                    Manifest.permission.ACCESS_FINE_LOCATION};

            if (!hasPermissions(this, array)) {
                ActivityCompat.requestPermissions(this, array, REQUEST_PHONE);
            }
        }  else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] array = {  Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.POST_NOTIFICATIONS,
                    Manifest.permission.ACCESS_FINE_LOCATION};

            if (!hasPermissions(this, array)) {
                ActivityCompat.requestPermissions(this, array, REQUEST_PHONE);
            }
        }
    }

    /**
     * Returns false at the first permission not granted. A null context, a null array or an empty
     * array gives true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For REQUEST_PHONE only the first result is read. READ_PHONE_STATE comes first in both
        // batches, so a phone-state grant creates the identifier when none is stored.
        switch (requestCode) {
            case REQUEST_PHONE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    String identifierValue = storePreference.getString("identifier");
                    if (identifierValue.equals("")) {
                        String savedIdentifier = randomGenerator.randomIdentifierGeneration(LoginActivity.this);
                        storePreference.putString("identifier", savedIdentifier);
                    }
                    if (grantResults.length > 0) {
                        String message = "";
                        for (String value : permissions) {
                            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                                message = message + "\n" + value;
                            }

                        }
                    }
                }
                break;
            // Switch labels must be distinct constants, so this code differs from REQUEST_PHONE. A
            // grant fetches the location into latitude and longitude. A denial offers the app's
            // settings page in a dialog that the back key cannot dismiss.
            case LocationUtils.LOCATION_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LocationUtils.getUserLocation(this, this, (latitude, longitude) -> {
                        this.latitude = latitude;
                        this.longitude = longitude;
                        return null;
                    });
                } else {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog.setTitleText("Attention");
                    sweetAlertDialog.setContentText("Please enable location permission to use Example Wallet");
                    sweetAlertDialog.setConfirmText("okay");
                    sweetAlertDialog.setConfirmClickListener(d -> {
                        d.dismiss();
                        Intent intent = new Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    });
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.show();
                }
                break;
            default:
                break;
        }
    }

    // Asks for confirmation before leaving the app when Back is pressed
    @Override
    public void onBackPressed() {
        // Yes relaunches this activity in a cleared task with EXIT set, and splashInitialize in
        // the new instance sends the user home and ends the process.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(LoginActivity.this);
        alertDialog.setCancelable(false);
        // Setting Dialog Title
        alertDialog.setTitle("Warning!");
        // Setting Dialog Message
        alertDialog.setMessage("Do you want to Exit?");
        // On pressing Yes button
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("EXIT", true);
                startActivity(intent);
            }
        });

        // On pressing Cancel button
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialog.create();
        alertDialog.show();
    }


    /**
     * "1" from isReset forces the change-password screen after login.
     */
    String userIsReset;

    /**
     * Runs setup in a fixed order: exit check, helpers, views, identifier, endpoints, default
     * English, old-version background, fingerprint button. Reordering breaks steps that read
     * fields set earlier, such as storePreference in getIdentifier. Under low memory it only shows
     * a dialog whose Yes exits the same way as the back dialog.
     */
    public void doSomethingMemoryIntensive() {

        // Before doing something that requires a lot of memory,
        // check to see whether the device is in a low memory state.
        if (!getAvailableMemory().lowMemory) {
            // Do memory intensive work ...
            splashInitialize();
            initializeInportantFunctions();

            init();
            getIdentifier();
            urlInit();
            storePreference.putString("lan","ban");
            storePreference.getString("lan");
            // The screen starts in English each time; setLanguageToViews is called with "English"
            // directly here, whatever CHOSEN_KEY the toggle saved.
            btnLanguageChoose.setText("English");
            setLanguageToViews("English");
            setBackgroundLayout();
            loginWithFingerPrint();

        } else {
            // Memory Busy
            // Need to Exit
            SweetAlertDialog lowMemoryDialog = new cn.pedant.SweetAlert.SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Warning!")
                    .setContentText("<p>Your Memory is Low Need to Exit?</p>")
                    .setConfirmText("Yes");
            // The dialog is not cancellable, so Yes is the only way out.
            lowMemoryDialog.setCancelable(false);
            lowMemoryDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.dismiss();
                    // exiting from application
                    Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("EXIT", true);
                    startActivity(intent);
                    sDialog.dismissWithAnimation();
                }
            });
            lowMemoryDialog.show();

        }
    }

    /**
     * First login step, run on a worker thread. It generates a random secret, then sends a derived
     * exchange value with the user ID, device data and push token, encrypted under the configured
     * key. It stores the server's value and posts a UI step that either starts PostData or reports
     * why not.
     */
    private class DHPostData implements Runnable {

        public void run() {
            // Hides the screen behind the progress view and marks the button busy before the
            // request.
            handler.post(new Runnable() {
                public void run() {
                    // Hiding background activity and visible progress dialog view
                    InternetConnectionDetector.uiInvisible(LoginActivity.this);
                    storePreference.putString("buttonAction", "0");
                }
            });
            startTime = System.currentTimeMillis();
            // new BigInteger(256, r) is uniform over 0 to 2^256 - 1. Its decimal text is stored as
            // dh_a_value for PostData, and only the value from secretKeyEx goes into the request.
            SecureRandom r = new SecureRandom();
            BigInteger random_a = new BigInteger(256, r);

            String securePIN = String.valueOf(random_a);
            storePreference.putString("dh_a_value", securePIN);
            // secretKeyEx combines Configuration.P_VALUE, the constant "5" and the secret into
            // dev_ex_key.
            String dev_ex_key = dhalgorithm.secretKeyEx(Configuration.P_VALUE, "5", securePIN);
            try {
                List<NameValuePair> postDataInes = new ArrayList<NameValuePair>(20);
                postDataInes.add(new BasicNameValuePair("dev_ex_key", dev_ex_key));
                postDataInes.add(new BasicNameValuePair("ebl_sky_id", etUserName.getText().toString().trim()));
                // When mCount is 2 the stored userID is sent as ebl_sky_id; otherwise the typed
                // text is used.
                if (mCount == 2) {
                    postDataInes.add(new BasicNameValuePair("ebl_sky_id", userID));
                } else {
                    postDataInes.add(new BasicNameValuePair("ebl_sky_id", etUserName.getText().toString().trim()));
                }
                // firebaseRegid is the value captured in init.
                postDataInes.add(new BasicNameValuePair("gcm_regid", firebaseRegid));
                postDataInes.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
                postDataInes.add(new BasicNameValuePair("v_code", v_code));
                postDataInes.add(new BasicNameValuePair("identifier", storePreference.getString("identifier")));

                List<NameValuePair> postDataValuePairs = new ArrayList<NameValuePair>(20);
                // Get Base64 encoding of IV
                IvParameterSpec ivSpec = blowfishTest.ivGenerator();
                String ivOut = blowfishTest.ivBase64Encode();
                // This request uses the encrypttest and decrypttest variants with the configured
                // key only, because the derived key needs the server value from this very reply.
                String encrypt = blowfishTest.encrypttest(postDataInes, Configuration.ENCRYPTION_KEY, ivSpec);
                postDataValuePairs.add(new BasicNameValuePair("post_data", encrypt));
                postDataValuePairs.add(new BasicNameValuePair("iv_out", ivOut));

                URL url = new URL(dhurl);
                // get SSl connection here by using https client class
                responseStream = htttpsClients.getSSLPostVerifier(getBaseContext(), url, postDataValuePairs);
                StringBuilder sBuilder = new StringBuilder();
                try {
                    BufferedReader buffReader = new BufferedReader(
                            new InputStreamReader(responseStream, "iso-8859-1"), 8);

                    String line;
                    while ((line = buffReader.readLine()) != null) {
                        sBuilder.append(line);
                    }
                } finally {
                    // Getting response result in string
                    responseStream.close();
                }
                serverResponse = sBuilder.toString();
                // The reply has the same outer layout as the login reply: response and iv strings.
                JSONObject outerJsonObject = new JSONObject(serverResponse);
                String encryptData = outerJsonObject.getString("response");
                String ivIn = outerJsonObject.getString("iv");
                IvParameterSpec ivSpecIn = blowfishTest.ivBase64Decode(ivIn);

                String decryptedResponse = blowfishTest.decrypttest(encryptData, Configuration.ENCRYPTION_KEY, ivSpecIn);
                Log.e("login_decryption", decryptedResponse);

                // Creating new JSON Object from converted string
                JSONObject jsonObj = new JSONObject(decryptedResponse);

                // Getting JSON Array node regarding key exchange
                JSONArray LoginInfo = jsonObj.getJSONArray("keyExchange");
                for (int i = 0; i < LoginInfo.length(); i++) {
                    JSONObject l = LoginInfo.getJSONObject(i);

                    isSuccess = l.getString(KEY_SUCCESS);
                    // On "Y" the server value is stored as dh_b_value and newDevice is reset to
                    // "0". Otherwise NEW_DEVICE may set newDevice, and REASON and WARNING are
                    // required; without NEW_DEVICE, newDevice keeps its earlier value.
                    if (isSuccess.equals("Y")) {
                        b_value = l.getString("SERVEREXKEY");
                        storePreference.putString("dh_b_value", b_value);
                        newDevice = "0";
                    } else {
                        if (l.has("NEW_DEVICE")) {
                            newDevice = l.getString("NEW_DEVICE");
                        }
                        reason = l.getString("REASON");
                        warning = l.getString("WARNING");
                    }
                }
                // Any exception, including a missing JSON key, falls to the single catch and sets
                // "Exception".
                Result = "";
            } catch (Exception e) {
                Result = "Exception";
                Log.e("run: ", e.toString());
            }

            handler.post(new Runnable() {
                public void run() {
                    stopTime = System.currentTimeMillis();
                    elapsedTime = stopTime - startTime;
                    Log.e("total_keyexchange", String.valueOf(elapsedTime));
                    // buttonAction returns to "1" here even when PostData is about to run;
                    // PostData sets it back to "0" at its start.
                    storePreference.putString("buttonAction", "1");
                    if (Result.equals("Exception")) {
                        // Hiding progress dialog view and background activity
                        InternetConnectionDetector.uiVisible(LoginActivity.this);
                        alert.showAlertDialog(LoginActivity.this,
                                getString(R.string.errorHeader), getString(R.string.errorMessage), false);
                    } else {
                        // A new device is let through on "N" with NEW_DEVICE "1". The progress
                        // view stays up, and PostData's UI step brings the screen back.
                        if (isSuccess.equals("Y") || (isSuccess.equals("N") && newDevice.equals("1"))) {
                            Thread postDataThread = new Thread(new PostData());
                            postDataThread.start();
                        } else {
                            // Hiding progress dialog view and background activity
                            InternetConnectionDetector.uiVisible(LoginActivity.this);
                            // "store" and "V0001" both show the warning with an Update button;
                            // other reasons show a plain alert.
                            if (reason.equals("store")) {
                                new cn.pedant.SweetAlert.SweetAlertDialog(LoginActivity.this, SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText("Attention!")
                                        .setContentText("<p>" + warning + "</p>")
                                        .setConfirmText("Update")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.dismiss();
                                                sDialog.dismiss();
                                                String applicationPackage = getPackageName();
                                                // The market URI opens the store app. When no app
                                                // handles it, ActivityNotFoundException falls back
                                                // to the web page for the same package.
                                                try {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + applicationPackage)));
                                                } catch (android.content.ActivityNotFoundException anfe) {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + applicationPackage)));
                                                }
                                            }
                                        })
                                        .setCancelText("Not now!")
                                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.dismiss();
                                                sDialog.dismiss();
                                            }
                                        })
                                        .show();

                            } else if (reason.equals("V0001")) {
                                new cn.pedant.SweetAlert.SweetAlertDialog(LoginActivity.this, SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText("Attention!")
                                        .setContentText("<p>" + warning + "</p>")
                                        .setConfirmText("Update")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.dismiss();
                                                sDialog.dismiss();
                                                String applicationPackage = getPackageName();
                                                try {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + applicationPackage)));
                                                } catch (android.content.ActivityNotFoundException anfe) {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + applicationPackage)));
                                                }
                                            }
                                        })
                                        .setCancelText("Not now!")
                                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.dismiss();
                                                sDialog.dismiss();
                                            }
                                        })
                                        .show();
                            } else {
                                alert.showAlertDialog(LoginActivity.this, "Attention!",warning, false);
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * Offers to install an update that has finished downloading.
     */
    private void popupSnackBarForCompleteUpdate() {
        //When an Flexible update has finished downloading, notify the user that the update has been downloaded.
        try {
            // Offers INSTALL on a long snackbar over rootView. completeUpdate is called only when
            // appUpdateManager has been set, and a missing color resource is logged.
            Snackbar snackbar = Snackbar.make(findViewById(R.id.rootView), "An update has just been downloaded.\nRestart to update", Snackbar.LENGTH_LONG);
            snackbar.setAction("INSTALL", view -> {
                if (appUpdateManager != null) {
                    appUpdateManager.completeUpdate();
                }
            });
            snackbar.setActionTextColor(getResources().getColor(R.color.colorCBBLSecondary));
            snackbar.show();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Fills a MemoryInfo from ActivityManager; doSomethingMemoryIntensive reads its lowMemory
     * flag.
     */
    private ActivityManager.MemoryInfo getAvailableMemory() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    /**
     * Memory trim levels are received, but nothing is released here.
     */
    @Override
    public void onTrimMemory(int level) {

    }


    /**
     * Boxed coordinates, null until a location grant triggers the LocationUtils callback.
     */
    Double latitude, longitude;
    /**
     * Merchant link bound in init; its clicks go to merchantClick.
     */
    TextView marchantLoginTV;
    /**
     * Warning text from the login reply, shown in the expiry dialog and in the expiryFlag "2"
     * toast.
     */
    String warningMessage;
    /**
     * passwordChangeTms from the login reply; "0" forces the change-password screen.
     */
    String userpassChange;

    /**
     * Phone-state permission is required first, then a connection. The merchant login opens
     * without finishing this screen.
     */
    public void merchantClick() {
        if (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPhonePermission();
        } else {
            if (!internetDetector.isConnectedToInternet()) {
                alert.showAlertDialog(LoginActivity.this, "Internet Connection Error",
                        "Please connect to Internet", false);
            } else {

                Intent intent = new Intent(getApplicationContext(), LoginMerchantActivity.class);
                startActivity(intent);
            }


        }
    }

    /**
     * @param view     View clicked
     * @param position Position of item clicked
     * @param data     Object clicked
     */
    @Override
    public void onClick(View view, int position, String data) {

    }

    /**
     * Pointer capture is not used on this screen.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
