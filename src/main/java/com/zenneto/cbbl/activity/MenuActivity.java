/*
 * Shows a menu screen whose list rows open web pages, biometric setup, a helpline call, password
 * and PIN screens, an account sync and a QR screen, plus a logout button. onCreate fills itemList
 * in a fixed order, and handleClick maps the tapped position back to that order, so the two must
 * change together. Logout and sync post to the server through PostRequestWithLoginCred and clear
 * user data held in the shared UserSingleTonDatabase. The helpline call keeps its intent in
 * callIntent so that the permission callback can start it. Every resume and user interaction calls
 * sessionOut, and going back always opens DashboardActivity.
 */
package com.zenneto.cbbl.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.activity.myQR.MyQrActivity;
import com.zenneto.cbbl.adapters.MoreItemAdapter;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.FingerPrint.BiometricKeyPreferences;
import com.zenneto.cbbl.configurationAndSettings.FingerPrint.BiometricUtilities;
import com.zenneto.cbbl.configurationAndSettings.FingerPrint.FingerPrintRegistrationActivity;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.PostRequestWithLoginCred;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.StaticVariable;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.interfaces.RecyclerItemViewListener;
import com.zenneto.cbbl.model.MoreItemModel;
import com.zenneto.cbbl.model.UserGeneralInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MenuActivity extends AppCompatActivity {

    /**
     * Request code passed by requestPhonePermission and checked in onRequestPermissionsResult;
     * both places must use the same value.
     */
    public static final int CALL_PHONE = 333;
    Button logout;
    RecyclerView itemListView;
    UserSingleTonDatabase database;
    /**
     * Filled by syncAccount from the database; only its first entry is read, to get cf_id.
     */
    ArrayList<UserGeneralInfo> tempGeneralList = new ArrayList<>();
    /**
     * Rows in display order; the index of each row is the case number it reaches in handleClick.
     */
    ArrayList<MoreItemModel> itemList = new ArrayList<>();
    AlertDialogManager alert = new AlertDialogManager();
    /**
     * Stays null until the helpline row is tapped; it is kept in a field so the call can be placed
     * after permission is granted.
     */
    Intent callIntent;
    SharedPreferencesClass storePreference;
    InternetConnectionDetector internetConnectionDetector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        database = UserSingleTonDatabase.getInstance();
        itemList.add(new MoreItemModel(R.drawable.tb_about_us, "About Sample Wallet"));
        // The label of row 1 is chosen only here, from whether a biometric key is stored when the
        // screen is created.
        if(BiometricKeyPreferences.getBiometricKey(MenuActivity.this) == null){
            itemList.add(new MoreItemModel(R.drawable.finger_enable, "Enable Biometric"));
        }else {
            itemList.add(new MoreItemModel(R.drawable.finger_enable, "Disable Biometric"));
        }
        itemList.add(new MoreItemModel(R.drawable.tb_call, "Call Helpline"));
        itemList.add(new MoreItemModel(R.drawable.tb_change_password, "Password Change"));
        itemList.add(new MoreItemModel(R.drawable.tb_reset, "Change Transaction PIN"));
        itemList.add(new MoreItemModel(R.drawable.sync, "Sync Account"));
        itemList.add(new MoreItemModel(R.drawable.tb_website, "Website"));
        itemList.add(new MoreItemModel(R.drawable.qr, "My QR"));
        itemList.add(new MoreItemModel(R.drawable.tb_reset, "Forgot Transaction PIN"));
        ((TextView) findViewById(R.id.title)).setVisibility(View.INVISIBLE);
        // The toolbar back button takes the same path as system back, so it also goes to the
        // dashboard.
        findViewById(R.id.back).setOnClickListener((v) -> onBackPressed());
        storePreference = new SharedPreferencesClass(this);
        internetConnectionDetector = new InternetConnectionDetector(this);
        logout = findViewById(R.id.btnContinue);
        itemListView = findViewById(R.id.options);
        // The adapter reports only the tapped position, so handleClick relies on the order of
        // itemList built above.
        MoreItemAdapter adapter = new MoreItemAdapter(this, itemList, new RecyclerItemViewListener() {
            @Override
            public void onClick(int pos) {
                handleClick(pos);
            }
        });
        itemListView.setAdapter(adapter);
        itemListView.setLayoutManager(new LinearLayoutManager(MenuActivity.this));
        itemListView.setHasFixedSize(true);
        // Logout runs only after YES is confirmed; the confirm handler starts the request and then
        // dismisses the dialog.
        logout.setOnClickListener((view)-> new SweetAlertDialog(MenuActivity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("EXIT")
                .setContentText("Are you sure ?")
                .setConfirmText("YES")
                .setConfirmClickListener((sDialog) -> {
                    setLogoutTask();
                    sDialog.dismiss();
                })
                .setCancelButton("NO", (sDialog) -> sDialog.dismissWithAnimation()).show());
    }

    /**
     * Posts an empty parameter list to login/logOut. The success and error handlers do the same
     * work, so stored user and PIN data are cleared and the user is sent to login whatever the
     * server answers.
     */
    private void setLogoutTask() {
        String url = Configuration.BASE_URL + "login/logOut";
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<>(20);
        new PostRequestWithLoginCred(MenuActivity.this, url, nameValuePairs, "logout", new PostRequestWithLoginCred.PostResponse() {
            @Override
            public void getResponse(String response) {
                database.deleteUserDetail();
                database.deleteTransactionPinInfo();
                Bundle bundle = new Bundle();
                bundle.putString("loginModule", "01");
                Intent tg = new Intent(getBaseContext(), LoginActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing LoginActivity in
                // the task, and finish() then closes this menu.
                tg.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                tg.putExtras(bundle);
                startActivity(tg);
                finish();
            }

            @Override
            public void getErrorResponse(String response, String error) {
                database.deleteUserDetail();
                database.deleteTransactionPinInfo();
                Bundle bundle = new Bundle();
                bundle.putString("loginModule", "01");
                Intent tg = new Intent(getBaseContext(), LoginActivity.class);
                tg.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                tg.putExtras(bundle);
                startActivity(tg);
                finish();
            }

            @Override
            public void showProgressbar() {
                InternetConnectionDetector.uiInvisible(MenuActivity.this);
            }

            @Override
            public void hideProgressbar() {
                InternetConnectionDetector.uiVisible(MenuActivity.this);
            }
        });
    }

    /**
     * pos is the tapped adapter position. Cases 0 to 8 follow the order of itemList in onCreate.
     */
    void handleClick(int pos) {
        switch (pos) {
            case 0:{
                Uri uri = Uri.parse("https://www.bank.example/about/");
                // ACTION_VIEW with an https URI lets the system pick a browser; startActivity
                // throws ActivityNotFoundException if no app can handle it.
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            }
            case 1: {
                // Devices without biometric support get only a toast. Otherwise the extra is 1
                // when no key is stored and 0 when one is, which matches the Enable or Disable
                // label chosen in onCreate.
                if(!BiometricUtilities.isBiometricEnable(MenuActivity.this)){
                    Toast.makeText(MenuActivity.this,"Fingerprint is not supported", Toast.LENGTH_SHORT).show();
                }else {
                    if(BiometricKeyPreferences.getBiometricKey(MenuActivity.this) == null){
                        startActivity(new Intent(MenuActivity.this, FingerPrintRegistrationActivity.class).putExtra("biometric_register_remove_extra", 1));
                    }else {
                        startActivity(new Intent(MenuActivity.this, FingerPrintRegistrationActivity.class).putExtra("biometric_register_remove_extra", 0));
                    }
                }
                break;
            }
            case 2: {
                //phone call
                callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:"+"+8800000000000"));
                // ACTION_CALL needs the CALL_PHONE runtime permission. Without it, only the
                // request is made here, and onRequestPermissionsResult places the call later using
                // the saved callIntent.
                if (ContextCompat.checkSelfPermission(MenuActivity.this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    requestPhonePermission();
                } else {
                    startActivity(callIntent);
                }
                break;
            }
            case 3: {
                Bundle bundle = new Bundle();
                bundle.putString("expiry", "0");
                Intent intent = new Intent(MenuActivity.this, ChangePassword.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            case 4: {
                Intent intent = new Intent(MenuActivity.this, ChangePinActivity.class);
                intent.putExtra("screen_type", "reset_pin");
                startActivity(intent);
                break;
            }
            case 5: {
                // The dialog is dismissed before syncAccount starts, so the progress UI of the
                // request is not covered by it.
                new SweetAlertDialog(MenuActivity.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Attention!!!")
                        .setContentText("Are you sure, want to sync account?")
                        .setConfirmText("Yes")
                        .setConfirmClickListener((sDialog) -> {
                            sDialog.dismiss();
                            syncAccount();
                        })
                        .setCancelText("No")
                        .show();
                break;
            }
            case 6: {
                Uri uri = Uri.parse("https://www.bank.example/");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            }
            case 7: {
                startActivity(new Intent(MenuActivity.this, MyQrActivity.class));
                break;
            }
            case 8: {
                // Uses the same ChangePinActivity as case 4; only the screen_type extra differs.
                Intent intent = new Intent(MenuActivity.this, ChangePinActivity.class);
                intent.putExtra("screen_type", "forget_pin");
                startActivity(intent);
                break;
            }
        }
    }
    /**
     * Sends the cf_id of the first stored user to info_pull/sync_account. If the stored list is
     * empty, get(0) throws IndexOutOfBoundsException before any request is made.
     */
    private void syncAccount(){
        tempGeneralList = database.getUserGeneralInfoList();
        List<NameValuePair> nameValuePairs = new ArrayList<>(20);
        nameValuePairs.add(new BasicNameValuePair("cf_id", tempGeneralList.get(0).getCfId()));
        String url = Configuration.BASE_URL + "info_pull/sync_account";
        new PostRequestWithLoginCred(MenuActivity.this, url, nameValuePairs, new PostRequestWithLoginCred.PostResponse() {
            @Override
            public void getResponse(String response) {
                Log.e("response", "response: "+response);
                // On success only the user detail is deleted and the PIN info is kept, unlike
                // logout; a confirm-only alert is then shown with LoginActivity as its target.
                database.deleteUserDetail();
                alert.showAlertDialogIntentOnlyConfirm(MenuActivity.this, getString(R.string.successHeader), "Account sync successfully.\nPlease Login again", "Yes", true, LoginActivity.class);
            }

            @Override
            public void getErrorResponse( String response, String error) {
                // On failure the server's response text is shown in an error dialog, and stored
                // data is left as it was.
                alert.showErrorConfirmAlertDialog(MenuActivity.this,  getString(R.string.errorHeader), response, "Done", false);
            }

            @Override
            public void showProgressbar() {
                InternetConnectionDetector.uiInvisible(MenuActivity.this);
            }

            @Override
            public void hideProgressbar() {
                InternetConnectionDetector.uiVisible(MenuActivity.this);
            }
        });
    }
    void requestPhonePermission() {
        ActivityCompat.requestPermissions(MenuActivity.this,
                new String[]{Manifest.permission.CALL_PHONE},
                CALL_PHONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result arrays are empty when the request is cancelled, hence the length check. A
        // denial, or a missing callIntent, leaves the call unplaced with no message.
        if (requestCode == CALL_PHONE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && callIntent != null) {
            startActivity(callIntent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // sessionOut is called with the application context on every resume and, below, on every
        // touch, key or trackball event on this screen.
        alert.sessionOut(getApplicationContext());
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        alert.sessionOut(getApplicationContext());
    }

    @Override
    public void onBackPressed() {
        // The bottom-menu selection is set to home before the dashboard opens, and finish() keeps
        // this menu off the back stack.
        StaticVariable.SELECTED_ITEM_BOTTOM_MENU = R.id.home;
        startActivity(new Intent(MenuActivity.this, DashboardActivity.class));
        finish();
    }
}
