/*
 * Runs the home screen shown after login, with feature tiles, an account-balance spinner, a
 * profile picture and a notification icon. onCreate calls init, initializeImportantFunctions,
 * initializeClickEvent and isPinSetOrNotPopUp in that order, because each later step reads views
 * or helpers that the earlier ones assign. Most tiles share one gate: check a runtime permission,
 * send a user with no stored details to LoginActivity with a loginModule code, otherwise call
 * sessionOut and open the feature screen once connectivity is confirmed. Choosing an account
 * fetches its balance and hides it again after ten seconds. The profile image goes through camera
 * or gallery and then UCrop, and back press offers a logout that clears the stored user whether or
 * not the server call succeeds.
 */
package com.zenneto.cbbl.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.activity.cardService.CardServiceHomeActivity;
import com.zenneto.cbbl.activity.cashByCode.CashByCodeActivity;
import com.zenneto.cbbl.activity.creditCardBill.CreditCardBillFirstPage;
import com.zenneto.cbbl.activity.dpsOpen.DpsFdrHomeActivity;
import com.zenneto.cbbl.activity.dynamicBillPayment.PayBillsActivity;
import com.zenneto.cbbl.activity.fundtransfer.FundTransferActivity;
import com.zenneto.cbbl.activity.insurance.GuardianInsuranceActivity;
import com.zenneto.cbbl.activity.mobileTopUp.MobileRechargeActivity;
import com.zenneto.cbbl.activity.myAccountCardAndStatement.AccountCardDetailsActivity;
import com.zenneto.cbbl.activity.rtp.RtpHomeActivity;
import com.zenneto.cbbl.activity.servicerequest.ServiceRequestBankingActivity;
import com.zenneto.cbbl.activity.statement_certificate.StatementCertificateHomeActivity;
import com.zenneto.cbbl.activity.trafficFine.TrafficFineActivity;
import com.zenneto.cbbl.activity.tuitionFees.TuitionFeesActivity;
import com.zenneto.cbbl.activity.utilityBills.UtilityBillsActivity;
import com.zenneto.cbbl.activity.walletSendMoney.MyWallet;
import com.zenneto.cbbl.configurationAndSettings.AccountNumberGenerator;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.MenuItem;
import com.zenneto.cbbl.configurationAndSettings.PostRequestWithLoginCred;
import com.zenneto.cbbl.configurationAndSettings.ReadWriteFile;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.configurationAndSettings.encryption.BlowfishTest;
import com.zenneto.cbbl.configurationAndSettings.encryption.DHKEAlgorithm;
import com.zenneto.cbbl.databinding.ActivityDashboardBinding;
import com.zenneto.cbbl.model.TransactionPinInfo;
import com.zenneto.cbbl.model.UserGeneralInfo;
import com.zenneto.cbbl.pushNotification.PushNotificationActivity;
import com.zenneto.cbbl.qrpayment.QRPaymentClickActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.apache.http.NameValuePair;

/**
 * Serves as the click listener for the balance button and for the camera and gallery rows of the
 * profile sheet, and as the item-selected listener for the account spinner.
 */
public class DashboardActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private TextView txtAccountHolderName,txtServiceRequest, txtMyAccount, txtAccStatement, btnTapForAccBalance, txtFundTransfer, txtUtilityBill, txtTuitionFee, txtMobileRecharge, txtMerchantPay, txtECommerce, txtQms, txtPriorityBanking, txtQRCash, txtTicket, txtFnF, txtMore;
    RelativeLayout layoutMyAccount,layoutAccStatement, layoutFundTransfer, layoutUtilityBill, layoutTuitionFee, layoutMobileRecharge, layoutMerchantPay, layoutECommerce, layoutQMS, layoutPriorityBanking, layoutQRCash, layoutTicket, layoutFnF, layoutMore,layoutServiceRequest;
    private String errorReason, statusMessage, warning, newtoken;
    private CircleImageView imgProfile;
    /**
     * url is set to the logout endpoint in initializeImportantFunctions and is posted to only by
     * setLogoutTask.
     */
    String url, encryption_key, Result = "", latestVersion, currentVersion, logoutReason, logoutMsg, logoutStatus;
    /**
     * Holds the stored user. Throughout this class, an empty general-info list is treated as
     * nobody logged in, and taps are then sent to LoginActivity.
     */
    UserSingleTonDatabase database;
    /**
     * Persistent key-value store. This class writes DRAWER_POSITION_KEY and buttonAction to it and
     * reads CHOSEN_KEY and buttonAction from it.
     */
    SharedPreferencesClass storePreference;
    HttpsClientsClass htttpsClients;
    BlowfishTest blowfishTest;
    DHKEAlgorithm dhalgorithm;
    InternetConnectionDetector internetDetector;
    private static final String TAG = "DashboardActivity";
    /**
     * These four codes belong to the storage and camera requests made in captureImage and
     * selectImageFromGallery. onActivityResult tests 100 and 102 before the UCrop branch, so
     * neither may equal UCrop.REQUEST_CROP. Permission answers for 99 and 101 match no case in
     * onRequestPermissionsResult.
     */
    private static final int CAMERA_PERMISSION_CODE = 101;
    private static final int EXTERNAL_STORAGE_PERMISSION_CODE = 99;
    private static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final int PICK_GALLERY_IMAGE = 102;
    /**
     * Created by launchProfileChooser. The camera and gallery rows that dismiss it exist only
     * inside that sheet, so the field is always set by the time onClick dismisses it.
     */
    BottomSheetDialog bottomSheetDialog;
    /**
     * Starts empty and is assigned only in init, from the database list when that list is
     * non-empty. The click handlers test its emptiness to decide whether to call sessionOut.
     */
    ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<>();
    ArrayList<TransactionPinInfo> transactionPinInfos = new ArrayList<>();
    /**
     * Holds the output location for a camera capture and the crop destination for a gallery pick.
     * It is set before either intent starts and read again in onActivityResult.
     */
    private Uri fileUri;
    /**
     * Created on the main thread with the activity. It runs the delayed task that hides balances
     * again, and its queue is cleared before each new task is posted.
     */
    private Handler handler = new Handler();
    AlertDialogManager alert = new AlertDialogManager();
    String sessionTime = "";
    private Typeface typeface;
    private Spinner spinner;
    /**
     * Details of the account last picked in the spinner, copied from
     * AccountNumberGenerator.accountNumberList in onItemSelected.
     */
    private String accType, accNo, balance, accId, accName, type;
    String  serverResponse;
    private ImageView imgNotifications;
    ImageView im;
    InputStream is;
    /**
     * Codes for the READ_PHONE_STATE and CAMERA requests made from the tiles.
     * onRequestPermissionsResult switches on exactly these two values.
     */
    public static final int REQUEST_PHONE = 0, REQUEST_CAMERA = 1;
    private boolean isFromSelectImageGalleryMethod = false;

    /**
     * Binding returned for activity_dashboard. It reaches the balance texts, the notification icon
     * and the welcome text, while the other views are fetched with findViewById.
     */
    private ActivityDashboardBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and returns its binding in one step. Every findViewById in init
        // depends on this content view already being set.
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_dashboard);
        // Applies light mode to the whole app process, whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);


        // The order matters. init assigns database, spinner and the tiles.
        // initializeImportantFunctions creates storePreference and fills the spinner.
        // initializeClickEvent reads storePreference and the tiles, and isPinSetOrNotPopUp reads
        // database.
        init();
        initializeImportantFunctions();
        initializeClickEvent();
        notificationButtonClickEvent();
        isPinSetOrNotPopUp();
    }
    /**
     * These are the project's own tile views, not android.view.MenuItem. Each exposes its icon
     * through getMenuItemImage, and every click method binds its listener to that icon.
     */
    MenuItem myAccount, accStatement, fundTransfer, utilityBill, tuitionFee, loanService, mobileRecharge, merchantPay, addMoney, eCommerce, more, insurance, rtp, cbc, trafficFine, creditCard_bill, dpsFdr,sendMoney, serviceRequest, bpPayment, cardService, valueAddedService;

    /**
     * When a user is stored, reads the first transaction-pin record. If its reset flag is the
     * string "1", it shows a dialog whose confirm button leads to ChangePinActivity. Any other
     * flag value shows nothing.
     */
    private void isPinSetOrNotPopUp(){
        if(!database.getUserGeneralInfoList().isEmpty()){
            transactionPinInfos = database.getTransactionPinInfo();
            // equals is called on this value, so the flag must be non-null whenever the pin list
            // has a first entry.
            String isPincodeSet = transactionPinInfos.get(0).getTransactionPinReset();
            String changePinMsg = transactionPinInfos.get(0).getTransactionPinResetMessage();
            if(isPincodeSet.equals("1")){
                alert.showAlertDialogIntentOnlyConfirm(this,"Set Transaction Pin",changePinMsg,"OK",false, ChangePinActivity.class);
            }
        }
    }

    private void notificationButtonClickEvent() {
        // The lambda replaces any other click listener on this icon, so taps here go straight to
        // PushNotificationActivity.
        mBinding.imgNotifications.setOnClickListener(v -> {
            Intent intentNotification = new Intent(getBaseContext(), PushNotificationActivity.class);
            startActivity(intentNotification);
        });
    }
    private void init() {

        alert.sessionOut(getApplicationContext());
        database = UserSingleTonDatabase.getInstance();
        // Leaves tempGeneralList as its initial empty list when nobody is stored, so the field is
        // never null.
        if (!database.getUserGeneralInfoList().isEmpty()) {
            tempGeneralList = database.getUserGeneralInfoList();
        }

        if (!tempGeneralList.isEmpty()) {
            alert.sessionOut(getApplicationContext());
        }

        imgProfile = (CircleImageView) findViewById(R.id.img_profile);
        btnTapForAccBalance = (TextView) findViewById(R.id.btn_tap_for_acc_balance);

        TextView lastLoginTv = (TextView) findViewById(R.id.text_product);
        // The label shows when this screen was created, not a value from the server. It uses the
        // device locale and the pattern day, short month, year, then 12-hour time with an AM/PM
        // marker.
        String lastLogin = new SimpleDateFormat("dd MMM,yyyy hh:mm aa", Locale.getDefault()).format(new Date());
        lastLoginTv.setText("Last Login: " + lastLogin);

        spinner = (Spinner) findViewById(R.id.spinner_account_balance);

        // Routes taps to this activity's onClick, which acts only when online and only if
        // buttonAction is not "1".
        btnTapForAccBalance.setOnClickListener(this);
        // Loaded once here and used only for the Bangla balance text in setLanguageToViews.
        typeface = ResourcesCompat.getFont(this, R.font.solaiman_lipi);

        // Initialize Views
        txtAccountHolderName = (TextView) findViewById(R.id.txt_account_holder_name);
        // Each cast assumes the id names a MenuItem view in activity_dashboard. A mismatch would
        // throw ClassCastException during onCreate.
        myAccount = (MenuItem) findViewById(R.id.my_account);
        accStatement = (MenuItem) findViewById(R.id.acc_statement);
        dpsFdr = (MenuItem) findViewById(R.id.dpsFdr);
        fundTransfer = (MenuItem) findViewById(R.id.fund_transfer);
        utilityBill = (MenuItem) findViewById(R.id.utility_bill);
        tuitionFee = (MenuItem) findViewById(R.id.tuition_fee);
        mobileRecharge = (MenuItem) findViewById(R.id.mobile_recharge);
        trafficFine = (MenuItem) findViewById(R.id.traffic_fine);
        bpPayment = (MenuItem) findViewById(R.id.bp_payment);
        cardService = (MenuItem)findViewById(R.id.card_service);
        valueAddedService = (MenuItem)findViewById(R.id.value_added_service);
        sendMoney = (MenuItem)findViewById(R.id.send_money);
        serviceRequest = (MenuItem)findViewById(R.id.service_request);
        merchantPay = (MenuItem)findViewById(R.id.merchant_pay);
        addMoney = (MenuItem)findViewById(R.id.add_money);
        creditCard_bill = (MenuItem)findViewById(R.id.credit_card_bill);
        loanService = (MenuItem)findViewById(R.id.loan_service);
        eCommerce = (MenuItem)findViewById(R.id.e_commerce);
        more = (MenuItem)findViewById(R.id.more);
        cbc = (MenuItem) findViewById(R.id.cbc);
        rtp = (MenuItem) findViewById(R.id.rtp);
        insurance = (MenuItem) findViewById(R.id.insurance);

        // set menu icons
        myAccount.setMenuIcon(getResources().getDrawable(R.drawable.my_account_new_ui));
        // Resources.getDrawable(int) without a theme is deprecated but still returns the drawable.
        // The cbc tile reuses the card_service icon.
        accStatement.setMenuIcon(getResources().getDrawable(R.drawable.account_certificate_home));
        dpsFdr.setMenuIcon(getResources().getDrawable(R.drawable.dps_home));
        fundTransfer.setMenuIcon(getResources().getDrawable(R.drawable.fund_transfer_new_ui));
        utilityBill.setMenuIcon(getResources().getDrawable(R.drawable.utility_new_ui));
        tuitionFee.setMenuIcon(getResources().getDrawable(R.drawable.tuition_new_ui));
        mobileRecharge.setMenuIcon(getResources().getDrawable(R.drawable.mobile_recharge_new_ui));
        trafficFine.setMenuIcon(getResources().getDrawable(R.drawable.traffic_fine));
        bpPayment.setMenuIcon(getResources().getDrawable(R.drawable.bp_payment));
        cardService.setMenuIcon(getResources().getDrawable(R.drawable.card_service));
        valueAddedService.setMenuIcon(getResources().getDrawable(R.drawable.valu_added_service));
        sendMoney.setMenuIcon(getResources().getDrawable(R.drawable.send_money_new_ui));
        serviceRequest.setMenuIcon(getResources().getDrawable(R.drawable.service_new_ui));
        merchantPay.setMenuIcon(getResources().getDrawable(R.drawable.merchant_payment));
        addMoney.setMenuIcon(getResources().getDrawable(R.drawable.add_money_new_ui));
        creditCard_bill.setMenuIcon(getResources().getDrawable(R.drawable.credit_card_bill_payment_new_ui));
        loanService.setMenuIcon(getResources().getDrawable(R.drawable.loan_service));
        eCommerce.setMenuIcon(getResources().getDrawable(R.drawable.ecommerce_new_ui));
        more.setMenuIcon(getResources().getDrawable(R.drawable.more_new));
        insurance.setMenuIcon(getResources().getDrawable(R.drawable.insurance));
        cbc.setMenuIcon(getResources().getDrawable(R.drawable.card_service));
        rtp.setMenuIcon(getResources().getDrawable(R.drawable.rtp));

    }


    public void initializeImportantFunctions() {
        htttpsClients = new HttpsClientsClass();

        // The logout endpoint is built from the shared base URL, so changing
        // Configuration.BASE_URL moves it too.
        url = Configuration.BASE_URL + "login/logOut";

        storePreference = new SharedPreferencesClass(DashboardActivity.this);
        blowfishTest = new BlowfishTest();
        dhalgorithm = new DHKEAlgorithm();
        internetDetector = new InternetConnectionDetector(DashboardActivity.this);

        // Reset to "1" on every creation. onClick shows its please-wait toast only when the flag
        // holds some other value.
        storePreference.putString("buttonAction", "1");

        // Needs the spinner that init assigned. Attaching the adapter can lead to an
        // onItemSelected call for row 0, which that method ignores.
        setSpinner();


    }


    /**
     * Each call below binds one tile and reuses the im field as scratch. After this method, im
     * refers to the rtp icon.
     */
    public void initializeClickEvent() {
        bankingClickEvent();

        dpsFdrOpenClickEvent();

        accountStatementClickEvent();

        fundTransferClickEvent();

        utilityBillClickEvent();

        tuitionFeeClickEvent();

        mobileRechargeClickEvent();

        trafficFine();

        bdPayment();

        cardService();

        valueAddedService();

        sendMoney();

        serviceRequest();

        merchantPayClickEvent();

        addMoney();

        creditCardBill();

        loanService();

        eCommerceClickEvent();

        moreClickEvent();

        insuranceClickEvent();

        cbcClickEvent();

        rtpClickEvent();


        // An empty value means no language was chosen, and it falls back to English. Both other
        // branches pass the stored value on unchanged, and any value other than "English" takes
        // the Bangla branch of setLanguageToViews.
        String language = storePreference.getString("CHOSEN_KEY");
        if (language.isEmpty()) {
            setLanguageToViews("English");
        } else if (language.equals("English")) {
            setLanguageToViews(language);

        } else {
            setLanguageToViews(language);

        }

        database = UserSingleTonDatabase.getInstance();
        String name = "";
        if (!database.getUserGeneralInfoList().isEmpty()) {

            // Only the first stored user supplies the name, which goes through
            // Configuration.getNameFormatting before display.
            name = database.getUserGeneralInfoList().get(0).getUserName();

            String nameFormatted = Configuration.getNameFormatting(name);
            txtAccountHolderName.setText(nameFormatted);
        }

        mBinding.welcomeTv.setOnClickListener(view -> {

        });


    }

    /**
     * For "English", every tile and the balance button get English labels from resources. For any
     * other value, only the balance button changes, to the Bangla string and font, and the tile
     * labels stay as they already are.
     */
    private void setLanguageToViews(String chosenKey) {
        if (chosenKey.equals("English")) {
            btnTapForAccBalance.setText(R.string.eng_balance);

            //get string requires android.content.Context which is brought by AppCompatActivity extended
            myAccount.setMenuLabel(this.getResources().getString(R.string.eng_my_account));
            dpsFdr.setMenuLabel(this.getResources().getString(R.string.dpsAndFrd));
            accStatement.setMenuLabel(this.getResources().getString(R.string.statement_certificate));
            fundTransfer.setMenuLabel(this.getResources().getString(R.string.eng_fund_transfer));
            utilityBill.setMenuLabel(this.getResources().getString(R.string.eng_utility_bill));
            tuitionFee.setMenuLabel(this.getResources().getString(R.string.eng_tuition_fee));
            mobileRecharge.setMenuLabel(this.getResources().getString(R.string.eng_mobile_recharge));

            // findViewById returns the same views that init stored, so these fields keep pointing
            // to the same tiles.
            trafficFine = (MenuItem) findViewById(R.id.traffic_fine);
            bpPayment = (MenuItem) findViewById(R.id.bp_payment);
            cardService = (MenuItem)findViewById(R.id.card_service);
            valueAddedService = (MenuItem)findViewById(R.id.value_added_service);
            sendMoney = (MenuItem)findViewById(R.id.send_money);
            serviceRequest = (MenuItem)findViewById(R.id.service_request);
            merchantPay = (MenuItem)findViewById(R.id.merchant_pay);
            addMoney = (MenuItem)findViewById(R.id.add_money);
            creditCard_bill = (MenuItem)findViewById(R.id.credit_card_bill);
            loanService = (MenuItem)findViewById(R.id.loan_service);
            eCommerce = (MenuItem)findViewById(R.id.e_commerce);
            more = (MenuItem)findViewById(R.id.more);
            insurance = (MenuItem) findViewById(R.id.insurance);

            trafficFine.setMenuLabel(this.getResources().getString(R.string.eng_traffic_fine));
            bpPayment.setMenuLabel(this.getResources().getString(R.string.eng_bp_payment));
            cardService.setMenuLabel(this.getResources().getString(R.string.eng_card_service));
            valueAddedService.setMenuLabel(this.getResources().getString(R.string.eng_value_added));
            sendMoney.setMenuLabel(this.getResources().getString(R.string.eng_send_money));
            serviceRequest.setMenuLabel(this.getResources().getString(R.string.eng_service_request));
            merchantPay.setMenuLabel(this.getResources().getString(R.string.eng_merchant_pay));
            addMoney.setMenuLabel(this.getResources().getString(R.string.eng_add_money));
            creditCard_bill.setMenuLabel(this.getResources().getString(R.string.eng_credit_card_bill));

            loanService.setMenuLabel(this.getResources().getString(R.string.eng_loan_service));
            eCommerce.setMenuLabel(this.getResources().getString(R.string.eng_e_commerce));
            more.setMenuLabel(this.getResources().getString(R.string.eng_more));
            insurance.setMenuLabel(this.getResources().getString(R.string.insurance));
            cbc.setMenuLabel(this.getResources().getString(R.string.cbc));
            rtp.setMenuLabel(this.getResources().getString(R.string.rtp));

        } else {
            btnTapForAccBalance.setTypeface(typeface);
            btnTapForAccBalance.setText(R.string.bangla_balance);
        }

    }

    public void setSpinner() {
        // A fresh adapter from AccountNumberGenerator replaces the old one, and the selection
        // returns to the first row. This is called at creation, on restart and when the balance
        // timer fires.
        spinner.setAdapter(AccountNumberGenerator.getAccountList(this, true, "account_number", false, ""));

        spinner.setOnItemSelectedListener(this);
    }

    /**
     * Sets up the tap flow that most tiles copy. It stores a drawer position, then requires
     * READ_PHONE_STATE; if the permission is missing it only requests it, and the user taps again
     * later. A logged-out user goes to LoginActivity with a loginModule code. Otherwise it calls
     * sessionOut and opens the feature only when the connectivity check passes.
     */
    public void bankingClickEvent() {
        im = myAccount.getMenuItemImage();
        im.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Written before the permission check, so the position is stored even when the tap
                // ends at the permission request.
                storePreference.putInt("DRAWER_POSITION_KEY", 1);
                if (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    requestPhonePermission();
                } else {
                    if (database.getUserGeneralInfoList().isEmpty()) {

                        Bundle bundle = new Bundle();
                        // LoginActivity receives "01" from this tile. The other tiles send "02",
                        // "03" or "04", and logout also sends "01".
                        bundle.putString("loginModule", "01");

                        Intent intentLogin = new Intent(getBaseContext(), LoginActivity.class);
                        intentLogin.putExtras(bundle);
                        startActivity(intentLogin);

                    } else {
                        if (!tempGeneralList.isEmpty()) {
                            alert.sessionOut(getApplicationContext());
                        }

                        // The two-argument check is given the alert manager. merchantPay,
                        // sendMoney, cardService and creditCardBill use the no-argument form and
                        // show their own error dialog instead.
                        if (internetDetector.isConnectedToInternet(DashboardActivity.this, alert)) {
                            Intent accountStatement = new Intent(DashboardActivity.this, AccountCardDetailsActivity.class);
                            // Sets the AccOrCard extra to "Acc" for AccountCardDetailsActivity to
                            // read.
                            accountStatement.putExtra("AccOrCard", "Acc");
                            startActivity(accountStatement);

                        }
                    }

                }
            }


        });
    }


    /**
     * Uses the same gate as bankingClickEvent, with drawer position 3 and loginModule "02", and
     * opens DpsFdrHomeActivity.
     */
    public void dpsFdrOpenClickEvent() {
        im = dpsFdr.getMenuItemImage();
        im.setOnClickListener(v -> {
            storePreference.putInt("DRAWER_POSITION_KEY", 3);
            if (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                requestPhonePermission();
            } else {
                if (database.getUserGeneralInfoList().isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("loginModule", "02");

                    Intent intentLogin = new Intent(getBaseContext(), LoginActivity.class);
                    intentLogin.putExtras(bundle);
                    startActivity(intentLogin);
                } else {
                    if (!tempGeneralList.isEmpty()) {
                        alert.sessionOut(getApplicationContext());
                    }
                    if (internetDetector.isConnectedToInternet(DashboardActivity.this, alert)) {
                        Intent accountStatement = new Intent(getBaseContext(), DpsFdrHomeActivity.class);
                        startActivity(accountStatement);
                    }
                }
            }
        });
    }

    /**
     * Uses the same gate with drawer position 3 and loginModule "02", identical to the DPS tile
     * apart from the destination, StatementCertificateHomeActivity.
     */
    public void accountStatementClickEvent() {
        im = accStatement.getMenuItemImage();
        im.setOnClickListener(v -> {
            storePreference.putInt("DRAWER_POSITION_KEY", 3);
            if (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                requestPhonePermission();
            } else {
                if (database.getUserGeneralInfoList().isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("loginModule", "02");

                    Intent intentLogin = new Intent(getBaseContext(), LoginActivity.class);
                    intentLogin.putExtras(bundle);
                    startActivity(intentLogin);
                } else {
                    if (!tempGeneralList.isEmpty()) {
                        alert.sessionOut(getApplicationContext());
                    }
                    if (internetDetector.isConnectedToInternet(DashboardActivity.this, alert)) {
                        Intent accountStatement = new Intent(getBaseContext(), StatementCertificateHomeActivity.class);
                        startActivity(accountStatement);
                    }
                }
            }
        });
    }

    /**
     * Uses the same gate but writes no drawer position, so DRAWER_POSITION_KEY keeps whatever an
     * earlier tap stored. loginModule is "03".
     */
    private void fundTransferClickEvent() {
        im = fundTransfer.getMenuItemImage();
        im.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    requestPhonePermission();
                } else {
                    if (database.getUserGeneralInfoList().isEmpty()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("loginModule", "03");

                        Intent intentLogin = new Intent(getBaseContext(), LoginActivity.class);
                        intentLogin.putExtras(bundle);
                        startActivity(intentLogin);

                    } else {
                        if (!tempGeneralList.isEmpty()) {
                            alert.sessionOut(getApplicationContext());
                        }

                        if (internetDetector.isConnectedToInternet(DashboardActivity.this, alert)) {
                            Intent fundTransfer = new Intent(getBaseContext(), FundTransferActivity.class);
                            startActivity(fundTransfer);
                        }

                    }
                }

            }
        });
    }

    /**
     * Uses the same gate with loginModule "03" and opens MobileRechargeActivity. The permission
     * check runs on the activity context rather than the base context, which gives the same answer
     * for a permission.
     */
    public void mobileRechargeClickEvent() {
        im = mobileRecharge.getMenuItemImage();
        im.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(DashboardActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    requestPhonePermission();
                } else {
                    if (database.getUserGeneralInfoList().isEmpty()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("loginModule", "03");

                        Intent intentLogin = new Intent(DashboardActivity.this, LoginActivity.class);
                        intentLogin.putExtras(bundle);
                        startActivity(intentLogin);

                    } else {
                        if (!tempGeneralList.isEmpty()) {
                            alert.sessionOut(getApplicationContext());
                        }
                        if (internetDetector.isConnectedToInternet(DashboardActivity.this, alert)) {
                            Intent mobileRecharge = new Intent(DashboardActivity.this, MobileRechargeActivity.class);
                            startActivity(mobileRecharge);
                        }
                    }
                }
            }
        });
    }

    /**
     * Uses the same gate with loginModule "03" and opens TuitionFeesActivity.
     */
    private void tuitionFeeClickEvent() {
        im = tuitionFee.getMenuItemImage();
        im.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(DashboardActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    requestPhonePermission();
                } else {
                    if (database.getUserGeneralInfoList().isEmpty()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("loginModule", "03");

                        Intent intentLogin = new Intent(DashboardActivity.this, LoginActivity.class);
                        intentLogin.putExtras(bundle);
                        startActivity(intentLogin);

                    } else {
                        if (!tempGeneralList.isEmpty()) {
                            alert.sessionOut(getApplicationContext());
                        }
                        if (internetDetector.isConnectedToInternet(DashboardActivity.this, alert)) {
                            Intent tuitionFee = new Intent(DashboardActivity.this, TuitionFeesActivity.class);
                            startActivity(tuitionFee);
                        }
                    }
                }
            }
        });
    }

    /**
     * Uses the same gate. This is the only tile that sends loginModule "04", and it opens
     * UtilityBillsActivity.
     */
    private void utilityBillClickEvent() {
        im = utilityBill.getMenuItemImage();
        im.setOnClickListener(v -> {
            if (ContextCompat.checkSelfPermission(DashboardActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                requestPhonePermission();
            } else {
                if (database.getUserGeneralInfoList().isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("loginModule", "04");

                    Intent intentLogin = new Intent(DashboardActivity.this, LoginActivity.class);
                    intentLogin.putExtras(bundle);
                    startActivity(intentLogin);

                } else {

                    if (!tempGeneralList.isEmpty()) {
                        alert.sessionOut(getApplicationContext());
                    }

                    if (internetDetector.isConnectedToInternet(DashboardActivity.this, alert)) {
                        Intent utilityBill = new Intent(DashboardActivity.this, UtilityBillsActivity.class);
                        startActivity(utilityBill);
                    }
                }
            }
        });
    }

    /**
     * Checks CAMERA instead of READ_PHONE_STATE. A missing permission is requested under
     * REQUEST_CAMERA and the tap ends there. Once granted, a logged-in user reaches
     * QRPaymentClickActivity.
     */
    private void merchantPayClickEvent() {
        im = merchantPay.getMenuItemImage();
        im.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (ContextCompat.checkSelfPermission(DashboardActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestCameraPermission();
                } else {
                    if (database.getUserGeneralInfoList().isEmpty()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("loginModule", "03");

                        Intent intentLogin = new Intent(DashboardActivity.this, LoginActivity.class);
                        intentLogin.putExtras(bundle);
                        startActivity(intentLogin);
                    } else {
                        if (!tempGeneralList.isEmpty()) {
                            alert.sessionOut(getApplicationContext());
                        }
                        // The no-argument connectivity check leaves the error reporting to this
                        // handler, which shows its own alert dialog.
                        if (internetDetector.isConnectedToInternet()) {
                            Intent merchantPay = new Intent(DashboardActivity.this, QRPaymentClickActivity.class);
                            startActivity(merchantPay);
                        } else {
                            alert.showAlertDialog(DashboardActivity.this, "Internet Connection Error", "Please connect to Internet", false);
                        }
                    }
                }
            }
        });
    }


    /**
     * Runs the full gate, but a logged-in user only gets a coming-soon toast. No connectivity
     * check is made.
     */
    private void addMoney() {
        im = addMoney.getMenuItemImage();
        im.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(DashboardActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    requestPhonePermission();
                } else {
                    if (database.getUserGeneralInfoList().isEmpty()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("loginModule", "03");

                        Intent intentLogin = new Intent(DashboardActivity.this, LoginActivity.class);
                        intentLogin.putExtras(bundle);
                        startActivity(intentLogin);

                    } else {
                        if (!tempGeneralList.isEmpty()) {
                            alert.sessionOut(getApplicationContext());
                        }
                        Toast.makeText(DashboardActivity.this, getResources().getString(R.string.coming_soon_caps), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Uses the same gate and opens MyWallet. When offline, this handler shows its own error
     * dialog.
     */
    private void sendMoney() {
        im = sendMoney.getMenuItemImage();
        im.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(DashboardActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    requestPhonePermission();
                } else {
                    if (database.getUserGeneralInfoList().isEmpty()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("loginModule", "03");

                        Intent intentLogin = new Intent(DashboardActivity.this, LoginActivity.class);
                        intentLogin.putExtras(bundle);
                        startActivity(intentLogin);
                    } else {
                        if (!tempGeneralList.isEmpty()) {
                            alert.sessionOut(getApplicationContext());
                        }
                        if (internetDetector.isConnectedToInternet()) {
                            Intent sendMoney = new Intent(DashboardActivity.this, MyWallet.class);
                            startActivity(sendMoney);
                        } else {
                            alert.showAlertDialog(DashboardActivity.this, "Internet Connection Error", "Please connect to Internet", false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Opens TrafficFineActivity directly, with no permission, login or connectivity check.
     * serviceRequest, insuranceClickEvent, cbcClickEvent and rtpClickEvent work the same way.
     */
    private void trafficFine() {
        im = trafficFine.getMenuItemImage();
        im.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent trafficfine = new Intent(DashboardActivity.this, TrafficFineActivity.class);
                startActivity(trafficfine);
            }
        });
    }


    /**
     * Opens PayBillsActivity with module_name "vas". bdPayment opens the same screen with "bp", so
     * that extra is the only thing telling the two launches apart.
     */
    private void valueAddedService() {
        im = valueAddedService.getMenuItemImage();
        im.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(DashboardActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    requestPhonePermission();
                } else {
                    if (database.getUserGeneralInfoList().isEmpty()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("loginModule", "03");

                        Intent intentLogin = new Intent(DashboardActivity.this, LoginActivity.class);
                        intentLogin.putExtras(bundle);
                        startActivity(intentLogin);
                    } else {

                        if (!tempGeneralList.isEmpty()) {
                            alert.sessionOut(getApplicationContext());
                        }
                        if (internetDetector.isConnectedToInternet(DashboardActivity.this, alert)) {
                            Intent vas = new Intent(DashboardActivity.this, PayBillsActivity.class).putExtra("module_name","vas");
                            startActivity(vas);
                        }

                    }
                }
            }
        });
    }

    private void serviceRequest() {
        im = serviceRequest.getMenuItemImage();
        im.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent statementNew = new Intent(DashboardActivity.this, ServiceRequestBankingActivity.class);
                startActivity(statementNew);

            }
        });
    }


    /**
     * Shows the coming-soon toast on every tap, whether or not a user is logged in. loanService
     * and moreClickEvent do the same.
     */
    private void eCommerceClickEvent() {
        im = eCommerce.getMenuItemImage();
        im.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Toast.makeText(DashboardActivity.this, getResources().getString(R.string.coming_soon_caps), Toast.LENGTH_LONG).show();

            }
        });
    }

    private void loanService() {
        im = loanService.getMenuItemImage();
        im.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Toast.makeText(DashboardActivity.this, getResources().getString(R.string.coming_soon_caps), Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Uses the same gate with loginModule "03" and starts PayBillsActivity with module_name "bp".
     */
    private void bdPayment() {
        im = bpPayment.getMenuItemImage();
        im.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(DashboardActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    requestPhonePermission();
                } else {
                    if (database.getUserGeneralInfoList().isEmpty()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("loginModule", "03");

                        Intent intentLogin = new Intent(DashboardActivity.this, LoginActivity.class);
                        intentLogin.putExtras(bundle);
                        startActivity(intentLogin);
                    } else {

                        if (!tempGeneralList.isEmpty()) {
                            alert.sessionOut(getApplicationContext());
                        }
                        if (internetDetector.isConnectedToInternet(DashboardActivity.this, alert)) {
                            Intent bpPayment = new Intent(DashboardActivity.this, PayBillsActivity.class).putExtra("module_name","bp");
                            startActivity(bpPayment);
                        }

                    }
                }
            }
        });
    }

    /**
     * Skips the permission check. Here the connectivity check comes before sessionOut, the reverse
     * of the other gated tiles, so sessionOut is not called when offline.
     */
    private void cardService() {
        im = cardService.getMenuItemImage();
        im.setOnClickListener(v -> {
            if (database.getUserGeneralInfoList().isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putString("loginModule", "03");

                Intent intentLogin = new Intent(DashboardActivity.this, LoginActivity.class);
                intentLogin.putExtras(bundle);
                startActivity(intentLogin);
            } else {
                if (internetDetector.isConnectedToInternet()) {
                    if (!tempGeneralList.isEmpty()) {
                        alert.sessionOut(getApplicationContext());
                    }
                    Intent cardService = new Intent(DashboardActivity.this, CardServiceHomeActivity.class);
                    startActivity(cardService);
                } else {
                    alert.showAlertDialog(DashboardActivity.this, "Internet Connection Error", "Please connect to Internet", false);
                }
            }
        });
    }

    /**
     * Uses the same gate with loginModule "03". sessionOut can run twice in one tap, once before
     * the connectivity check and again after it succeeds.
     */
    private void creditCardBill() {
        im = creditCard_bill.getMenuItemImage();
        im.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(DashboardActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    requestPhonePermission();
                } else {
                    if (database.getUserGeneralInfoList().isEmpty()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("loginModule", "03");

                        Intent intentLogin = new Intent(DashboardActivity.this, LoginActivity.class);
                        intentLogin.putExtras(bundle);
                        startActivity(intentLogin);
                    } else {

                        if (!tempGeneralList.isEmpty()) {
                            alert.sessionOut(getApplicationContext());
                        }
                        if (internetDetector.isConnectedToInternet()) {
                            if (!tempGeneralList.isEmpty()) {
                                alert.sessionOut(getApplicationContext());
                            }
                            Intent secondPage = new Intent(DashboardActivity.this, CreditCardBillFirstPage.class);
                            startActivity(secondPage);
                        } else {
                            alert.showAlertDialog(DashboardActivity.this, "Internet Connection Error", "Please connect to Internet", false);
                        }
                    }
                }
            }
        });


    }

    private void moreClickEvent() {
        im = more.getMenuItemImage();
        im.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Toast.makeText(DashboardActivity.this, getResources().getString(R.string.coming_soon_caps), Toast.LENGTH_LONG).show();

            }
        });
    }

    private void insuranceClickEvent() {
        im = insurance.getMenuItemImage();
        im.setOnClickListener(v -> {
            Intent guardianInsurance = new Intent(DashboardActivity.this, GuardianInsuranceActivity.class);
            startActivity(guardianInsurance);
        });
    }

    private void cbcClickEvent() {
        im = cbc.getMenuItemImage();
        im.setOnClickListener(v -> {
            Intent intentCBC = new Intent(DashboardActivity.this, CashByCodeActivity.class);
            startActivity(intentCBC);
        });
    }

    private void rtpClickEvent() {
        im = rtp.getMenuItemImage();
        im.setOnClickListener(v -> {
            Intent rtpIntent = new Intent(DashboardActivity.this, RtpHomeActivity.class);
            startActivity(rtpIntent);
        });
    }

    @Override
    public void onClick(View v) {

        // Dispatches on view id. This listener is set on the balance button and on the camera and
        // gallery rows of the profile sheet.
        int i = v.getId();
        if (i == R.id.img_notifications || i == R.id.btn_tap_for_acc_balance) {
            if (internetDetector.isConnectedToInternet(DashboardActivity.this, alert)) {

                // Since initializeImportantFunctions stores "1", a tap made with that value shows
                // nothing.
                if (!storePreference.getString("buttonAction").equals("1")) {
                    Toast.makeText(this, "Please wait while content is loading", Toast.LENGTH_LONG).show();
                }

            }


        }
        else if(v.getId()==R.id.img_profile)
        {
            launchProfileChooser();
        }
        else if (i == R.id.layout_camera_photo) {
            // Checks for camera hardware first. The sheet is dismissed in both outcomes.
            if (!ReadWriteFile.isDeviceSupportCamera(this))
                Toast.makeText(getApplicationContext(), "Sorry! Your device doesn't support camera", Toast.LENGTH_LONG).show();
            else
                captureImage();
            bottomSheetDialog.dismiss();
        }
        else if (i == R.id.layout_gallery_photo) {
            // Dismisses the sheet before the picker opens so that it is not left behind the
            // chooser.
            bottomSheetDialog.dismiss();
            selectImageFromGallery();
        }

    }
    //Prepare Bottom Sheet for choosing from camara or gallery
    private void launchProfileChooser() {
        // Inflated with no parent, so the bottom sheet supplies the layout parameters when the
        // view is set as its content.
        View view = getLayoutInflater().inflate(R.layout.fragment_profile_chooser, null);
        LinearLayout layoutCamera = (LinearLayout) view.findViewById(R.id.layout_camera_photo);
        LinearLayout layoutGallery = (LinearLayout) view.findViewById(R.id.layout_gallery_photo);
        // Both rows route back into this activity's onClick, which tells them apart by id.
        layoutCamera.setOnClickListener(this);
        layoutGallery.setOnClickListener(this);
        //prepare bottomsheet
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    // Capturing Camera Image will lauch camera app requrest image capture
    private void captureImage() {

        // The camera starts only if storage permission, where it applies, and camera permission
        // are both already granted. If either is missing, it is requested and the user must choose
        // the camera row again.
        if (isStoragePermissionGranted()) {
            // A null Uri means no output file could be prepared, and the user sees the retry toast
            // instead of the camera.
            fileUri = ReadWriteFile.getOutputMediaFileUri(1);
            if (fileUri != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                // start the image capture Intent
                if (isCameraPermissionGranted()) {
                    // Replaces the process-wide VmPolicy with an empty one. This turns off
                    // file-Uri exposure detection, so a file-scheme Uri in EXTRA_OUTPUT does not
                    // throw FileUriExposedException on API 24 and above.
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());

                    startActivityForResult(intent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
                }
            } else {
                Toast.makeText(this, "Oops! Try later", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public boolean isStoragePermissionGranted() {
        // WRITE_EXTERNAL_STORAGE is checked only from API 23 up to, but not including, API 33.
        // Outside that range the method returns true without asking.
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // The helper wraps Context.checkSelfPermission, which exists only from API 23, and the
            // SDK guard above keeps older devices away from it.
            if (ApiModelHelper.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "Permission is granted");
                return true;
            } else {

                Log.d(TAG, "Permission is revoked");
                // The answer arrives in onRequestPermissionsResult with code 99, which has no case
                // there. Returning false stops the caller, and the user has to start over.
                ActivityCompat
                        .requestPermissions(this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                EXTERNAL_STORAGE_PERMISSION_CODE
                        );
                return false;
            }
        } else { //granted at install below API 23; not requested from API 33 on
            Log.v(TAG, "Permission is granted");
            return true;
        }
    }

    public boolean isCameraPermissionGranted() {
        // From API 23 camera permission is a runtime check. If it is missing, the request is made
        // and false stops captureImage before the camera launches.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ApiModelHelper.checkPermission(DashboardActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "Permission is granted");
                return true;
            } else {

                Log.d(TAG, "Permission is revoked");
                // The answer comes back with code 101, which onRequestPermissionsResult does not
                // handle.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v(TAG, "Permission is granted");
            return true;
        }
    }

    private void selectImageFromGallery() {
        // This flag is only written here.
        isFromSelectImageGalleryMethod = true;
        if (isStoragePermissionGranted()) {
            // In this flow fileUri is not the picked image. It becomes the crop destination in
            // onActivityResult.
            fileUri = ReadWriteFile.getOutputMediaFileUri(1);
            Intent intent = new Intent();
            intent.setType("image/*");
            // Offers the MediaStore ACTION_PICK gallery intent alongside the GET_CONTENT chooser
            // for any image type. Both return their result under PICK_GALLERY_IMAGE.
            Intent photoPicker = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setAction(Intent.ACTION_GET_CONTENT);

            Intent chooser = Intent.createChooser(intent, "Select Image");
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{photoPicker});
            startActivityForResult(chooser, PICK_GALLERY_IMAGE);
        }
    }

    private void requestPhonePermission() {

        // The rationale result is not used, so the request is made directly every time.
        ActivityCompat.shouldShowRequestPermissionRationale(DashboardActivity.this, Manifest.permission.READ_PHONE_STATE);
        // The outcome is reported to onRequestPermissionsResult under REQUEST_PHONE. A grant does
        // not resume the tapped action, so the user taps the tile again.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PHONE);

    }

    private void requestCameraPermission() {

        ActivityCompat.shouldShowRequestPermissionRationale(DashboardActivity.this, Manifest.permission.CAMERA);
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the two tile request codes get a toast here. An empty grantResults, which the
        // platform delivers when the request is interrupted, counts as a denial.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PHONE: {

                // A grant needs no action in this branch. Only a denial produces the two toasts
                // that point the user to settings.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    //permission not granted
                    Toast.makeText(getApplicationContext(), "Phone permission was not granted.", Toast.LENGTH_LONG).show();
                    Toast.makeText(getApplicationContext(), "To enable Phone service feature,please go to Settings->Device->Apps->Sample Banking->Permissions.Then Enable Phone permissions.", Toast.LENGTH_LONG).show();
                }

                break;
            }

            case REQUEST_CAMERA: {

                // Reached only from merchantPayClickEvent, the one tile that asks for CAMERA with
                // REQUEST_CAMERA.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Toast.makeText(getApplicationContext(), "Phone permission granted.", Toast.LENGTH_LONG).show();

                } else {
                    Toast.makeText(getApplicationContext(), "Phone permission was not granted.", Toast.LENGTH_LONG).show();
                }
                break;
            }

        }
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Row 0 never triggers a request. From row 1 on, i indexes
        // AccountNumberGenerator.accountNumberList directly, so the adapter rows and that list
        // must stay in the same order; for example, row 2 reads list entry 2.
        if (i > 0) {
            accType = AccountNumberGenerator.accountNumberList.get(i).getAccountTypeCode();
            accId = AccountNumberGenerator.accountNumberList.get(i).getAccId();
            accNo = AccountNumberGenerator.accountNumberList.get(i).getAccountNo();
            type = AccountNumberGenerator.accountNumberList.get(i).getType();
            accName = AccountNumberGenerator.accountNumberList.get(i).getAccName();
            // Clears the old figures before the request so that the previous account's balance is
            // not shown while the new one loads.
            mBinding.balance.setText("");
            mBinding.balanceUSD.setText("");
            mBinding.textAvlBalnce.setText("");
            mBinding.textUsdBalnce.setText("");
            if (internetDetector.isConnectedToInternet()) {
                // The callback gives the BDT and USD balances as strings. An empty string means
                // that currency is absent, and its label and amount stay blank.
                AccountNumberGenerator.getAccountBalance(this, accId, type, accNo, new AccountNumberGenerator.CallBackForBalance() {
                    @Override
                    public void getBalance(String balance, String balanceInUsd) {
                        mBinding.balance.setText("");
                        mBinding.balanceUSD.setText("");
                        mBinding.textAvlBalnce.setText("");
                        mBinding.textUsdBalnce.setText("");
                        if(!balanceInUsd.equals("")){
                            mBinding.textUsdBalnce.setText("USD Balance");
                            // The raw USD figure goes through Configuration.changeAnnotation
                            // before the currency prefix is added. The BDT figure below is handled
                            // the same way.
                            mBinding.balanceUSD.setText("USD " + Configuration.changeAnnotation(balanceInUsd));
                        }
                        if(!balance.equals("")) {
                            mBinding.textAvlBalnce.setText("Available Balance");
                            mBinding.balance.setText("BDT " + Configuration.changeAnnotation(balance));
                        }
                        // Set after the Available Balance text, so whenever the callback runs this
                        // label ends up showing the account name.
                        mBinding.textAvlBalnce.setText(accName);
                        // All four views become visible even when a currency was empty. The blank
                        // ones simply show nothing.
                        mBinding.balance.setVisibility(View.VISIBLE);
                        mBinding.textAvlBalnce.setVisibility(View.VISIBLE);

                        mBinding.balanceUSD.setVisibility(View.VISIBLE);
                        mBinding.textUsdBalnce.setVisibility(View.VISIBLE);

                        // Each balance shown is hidden again after 10000 ms (10 s). A new
                        // display removes any timer still pending from an earlier pick, so only
                        // the latest timer hides the figures.
                        handler.removeCallbacksAndMessages(null);
                        // After 10000 ms the figures are hidden with INVISIBLE rather than GONE,
                        // so the layout does not shift.
                        handler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                mBinding.balance.setVisibility(View.INVISIBLE);
                                mBinding.textAvlBalnce.setVisibility(View.INVISIBLE);

                                mBinding.balanceUSD.setVisibility(View.INVISIBLE);
                                mBinding.textUsdBalnce.setVisibility(View.INVISIBLE);

                                // Rebuilding the adapter returns the spinner to row 0, which is
                                // ignored. Picking the same account again then counts as a new
                                // selection and fetches the balance once more.
                                setSpinner();

                            }
                        }, 10000);

                    }
                });


            } else {
                alert.showAlertDialog(DashboardActivity.this, "Internet Connection Error", "Please connect to Internet", false);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Posts to the logout url under the tag "logout". Success and error are handled the same way:
     * the stored user is deleted, LoginActivity starts with loginModule "01" and CLEAR_TOP, and
     * this activity finishes.
     */
    private void setLogoutTask() {
        //this list is for request send step
        ArrayList<NameValuePair> signInVal = new ArrayList<NameValuePair>(20);

        //calling network task
        new PostRequestWithLoginCred(this, url, signInVal, "logout", new PostRequestWithLoginCred.PostResponse() {
            @Override
            public void getResponse(String response) {

                // Deleting the stored user first means any later tile tap sees an empty list and
                // routes to login.
                database.deleteUserDetail();

                Bundle bundle = new Bundle();
                bundle.putString("loginModule", "01");
                Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                // If LoginActivity already exists in this task, CLEAR_TOP closes the activities
                // above it instead of stacking another copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);

                startActivity(intent);
                finish();
            }

            @Override
            public void getErrorResponse(String response, String errorCode) {

                // The error path logs out locally too, so a failed server call still ends the
                // session on this device.
                database.deleteUserDetail();

                Bundle bundle = new Bundle();
                bundle.putString("loginModule", "01");
                Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);

                startActivity(intent);
                finish();

            }

            @Override
            public void showProgressbar() {
                // The UI is hidden and shown again through InternetConnectionDetector while the
                // request runs.
                InternetConnectionDetector.uiInvisible(DashboardActivity.this);
            }

            @Override
            public void hideProgressbar() {
                InternetConnectionDetector.uiVisible(DashboardActivity.this);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Three flows arrive here: camera capture and gallery pick both lead into UCrop, and the
        // crop result sets the profile picture.
        if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
            // if the result is capturing Image
            if (resultCode == RESULT_OK) { // if you click on "Use Image"
                // Crops in place, with the captured file as both the source and the destination.
                cropImage(fileUri, fileUri);
                Log.d(TAG, "Image Path: " + fileUri.getPath());
            } else if (resultCode == RESULT_CANCELED)
                Toast.makeText(getApplicationContext(), "Sorry! You have cancelled to capture the image.", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(getApplicationContext(), "Sorry! Failed to capture image", Toast.LENGTH_SHORT).show();
        } else if (requestCode == PICK_GALLERY_IMAGE) {
            if (resultCode == RESULT_OK) { // if you click on "Use Image"
                if (data != null) {
                    Uri uri = data.getData();
                    try {
                        // Turns the picked content Uri into a file path so it can be wrapped as a
                        // file Uri for UCrop. A URISyntaxException is only printed, and the
                        // profile image stays unchanged.
                        String path = ReadWriteFile.getFilePath(DashboardActivity.this, uri);
                        File file = new File(path);
                        // The source is the picked file, and the output goes to the fileUri
                        // prepared in selectImageFromGallery.
                        cropImage(Uri.fromFile(file), fileUri);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }


                }

            } else if (resultCode == RESULT_CANCELED)
                Toast.makeText(getApplicationContext(), "Sorry! You hav cancelled to attached the image from gallery.", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(getApplicationContext(), "Sorry! Failed to attached gallery image", Toast.LENGTH_SHORT).show();
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // A successful crop is checked only after the two request-code branches, so this
            // branch depends on UCrop.REQUEST_CROP differing from 100 and 102.
            if (data != null) {
                Bitmap bitmap = null;


                Uri uri = UCrop.getOutput(data);
                if (uri != null) {
                    // The cropped output is read back by path. If the file cannot be decoded, the
                    // bitmap is null, and passing null clears the image view.
                    bitmap = BitmapFactory.decodeFile(uri.getPath());
                    imgProfile.setImageBitmap(bitmap);
                }
            } else {
                Log.d(TAG, "result data: " + data);
            }

        } else if (resultCode == UCrop.RESULT_ERROR) {
            // This branch tests the result code on its own, without also checking the request
            // code.
            Log.d(TAG, "crop error: ");
        }
    }

    private void cropImage(Uri uri, Uri uri2) {
        // Starting UCrop from this activity sends its result back to onActivityResult under
        // UCrop.REQUEST_CROP.
        UCrop.of(uri, uri2).start(this);
    }


    @Override
    public void onBackPressed() {
        // Log out here now
        AlertDialog.Builder logOut = new AlertDialog.Builder(DashboardActivity.this);
        // Back never closes the screen directly. It always asks first, and only the Yes button
        // ends the session.
        String message = "Do you want to Log Out?";
        String title = "Warning!";
        // Because the dialog cannot be cancelled, back or an outside tap will not dismiss it, and
        // only its buttons close it.
        logOut.setCancelable(false);
        // set dialog message
        logOut.setTitle(title)
                .setMessage(message)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // When offline, logout happens on this device only. It opens LoginActivity
                        // without CLEAR_TOP, finishes this screen and deletes the stored user
                        // without contacting the server.
                        if (!internetDetector.isConnectedToInternet()) {
                            Toast.makeText(getBaseContext(), "Internet Connection Error, You Are logged out", Toast.LENGTH_LONG).show();
                            Bundle bundle = new Bundle();
                            bundle.putString("loginModule", "01");
                            Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                            database.deleteUserDetail();
                        } else {

                            Toast.makeText(getBaseContext(), "You are logged out", Toast.LENGTH_LONG).show();
                            // When online, the toast appears before the server call. Navigation
                            // and deleting the stored user happen in setLogoutTask's callbacks.
                            setLogoutTask();
                        }

                    }
                })

                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // if this button is clicked, just close
                        // the dialog box and do nothing

                        dialog.dismiss();

                    }
                });

        // create alert dialog
        logOut.create();

        // show it
        logOut.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // sessionOut is called on every return to the foreground, in addition to the calls made at
        // creation.
        alert.sessionOut(getApplicationContext());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebuilds the account list when the user comes back from another screen, which also
        // resets the spinner to row 0.
        setSpinner();
    }

    @Override
    public void onUserInteraction() {
        // The platform calls this before each key, touch or trackball event is dispatched to the
        // activity, so sessionOut runs on every interaction.
        super.onUserInteraction();
        alert.sessionOut(getApplicationContext());
    }
}
