/*
 * Shows a merchant login screen, checks connectivity and that both fields are filled, then posts
 * the credentials, the stored device identifier and two app codes to the merchant login endpoint
 * on a background thread. The login button is disabled on each tap and re-enabled on every
 * validation failure, error or rejected login, so a second request cannot start while one is
 * running. On success the response's merchant fields are saved to shared preferences and its
 * terminal list replaces the stored terminals, after a placeholder entry, before the dashboard
 * opens. The worker hands its outcome back through the Result, isSuccess and warning fields, which
 * a handler runnable reads on the main thread.
 */
package com.zenneto.cbbl.merchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.configurationAndSettings.encryption.BlowfishTest;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class LoginMerchantActivity extends Activity {
    EditText username,password;
    Button loginButton;
    TextView forgotButton;
    ImageView backBtn;
    /**
     * Result is "" after a response was parsed and "Exception" when any step of the request or
     * parsing threw; warning holds the server's msg text for a rejected login.
     */
    String merchantName,url,Result="",warning;
    String merchantAccountNo;
    UserSingleTonDatabase database;
    SharedPreferencesClass storePreference;
    AlertDialogManager alert = new AlertDialogManager();
    InternetConnectionDetector internetDetector;
    /**
     * Built while the activity is constructed on the main thread, so runnables the login worker
     * posts here run where views may be touched.
     */
    private final Handler handler = new Handler();
    /**
     * Raw "success" value from the response, compared with "true" both in the worker and in the
     * final UI step.
     */
    String isSuccess;
    BlowfishTest blowfishTest;
    HttpsClientsClass htttpsClients;
    /**
     * Kept as a field so the catch block can still close the stream when reading or parsing fails
     * partway.
     */
    InputStream inputStream;
    String serverResposnse;
    /**
     * True while the password is shown as plain text; each tap on passwordToggle flips it.
     */
    Boolean visible=false;

    ImageView passwordToggle;
    ProgressBar progress_bar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_merchant_login_1);

        internetDetector = new InternetConnectionDetector(LoginMerchantActivity.this);
        htttpsClients = new HttpsClientsClass();
        blowfishTest = new BlowfishTest();
        storePreference = new SharedPreferencesClass(LoginMerchantActivity.this);
        database = UserSingleTonDatabase.getInstance();
        username  = findViewById(R.id.username);
        password  = findViewById(R.id.password);
        loginButton = findViewById(R.id.ebl_button);
        forgotButton = findViewById(R.id.forgotButton);
        backBtn  = findViewById(R.id.back);
        passwordToggle  = findViewById(R.id.password_toggle);
        progress_bar  = findViewById(R.id.mainProgressBar);

        // Login endpoint, built once from the configured base URL.
        url =  Configuration.BASE_URL+"api_merchant_accounts/login";


        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled first so repeated taps cannot start a second login; every early return
                // below re-enables it.
                loginButton.setEnabled(false);
                if(!internetDetector.isConnectedToInternet()){
                    loginButton.setEnabled(true);
                    alert.showAlertDialog(LoginMerchantActivity.this, "Internet Connection Error",
                            "Please connect to Internet", false);
                    return;
                }else if(username.getText().toString().isEmpty()){
                    loginButton.setEnabled(true);
                    Toast.makeText(LoginMerchantActivity.this, "Enter user Name", Toast.LENGTH_SHORT).show();
                    return;
                }
                else if(password.getText().toString().isEmpty()){
                    loginButton.setEnabled(true);
                    Toast.makeText(LoginMerchantActivity.this, "Enter Password", Toast.LENGTH_SHORT).show();
                    return;
                }

                else {
                    if(!(username.getText().toString().equals("") || password.getText().toString().equals(""))){
                        // Network I/O runs off the main thread, where Android would throw
                        // NetworkOnMainThreadException.
                        new Thread(new Merchant_login()).start();
                    }
                }

            }
        });
        forgotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an informational dialog; no reset request is sent.
                alert.showAlertDialog(LoginMerchantActivity.this, "Attention!",
                        "Please contact with Community Bank for reset password", false);
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        passwordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Switching the input type between password and normal text masks or reveals the
                // characters, and the icon is swapped to match the new state.
                if(visible)
                {
                    password.setInputType( InputType.TYPE_CLASS_TEXT |  InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordToggle.setImageDrawable(getResources().getDrawable(R.drawable.visibility_off));
                    visible=false;
                }else
                {
                    password.setInputType( InputType.TYPE_CLASS_TEXT |  InputType.TYPE_TEXT_VARIATION_NORMAL);
                    passwordToggle.setImageDrawable(getResources().getDrawable(R.drawable.visible));
                    visible=true;
                }
                // Moves the cursor back to the end of the text after the input type change.
                password.setSelection(password.getText().length());
            }
        });

    }


    /**
     * Worker for one login attempt: show progress, post the form, parse the JSON reply, store
     * merchant and terminal data, then post the outcome back to the UI thread.
     */
    private class Merchant_login implements Runnable{

        @Override
        public void run() {
            // Posted before the request so the progress bar appears at once; buttonAction stays
            // "0" until the final post sets it back to "1".
            handler.post(new Runnable() {
                @Override
                public void run() {
                    storePreference.putString("buttonAction","0");
                    progress_bar.setVisibility(View.VISIBLE);
                }
            });

            try {
                final List<NameValuePair> params = new ArrayList<NameValuePair>(20);
                params.add(new BasicNameValuePair("username", username.getText().toString().trim()));
                params.add(new BasicNameValuePair("password", password.getText().toString()));
                // The same stored "identifier" preference is sent under both the imei_no and the
                // identifier keys.
                params.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));
                params.add(new BasicNameValuePair("v_code", Configuration.V_CODE));
                params.add(new BasicNameValuePair("identifier", storePreference.getString("identifier")));
                params.add(new BasicNameValuePair("g_code",  Configuration.G_CODE));

                URL url1 = new URL(url);
                // The request goes through HttpsClientsClass with the base context, the URL and
                // the six pairs, and the returned stream is read as the reply.
                inputStream = htttpsClients.getSSLPostVerifier(getBaseContext(),url1, params);

                Log.e("Input Stream",inputStream.toString());

                // Decoded as ISO-8859-1 with a tiny 8-character buffer; lines are appended without
                // separators before parsing.
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        inputStream, "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                String line ;

                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                inputStream.close();
                serverResposnse = sb.toString();
                Log.e("get from server: ", serverResposnse);
                /**
                 * Process the message from the server
                 */
                JSONObject jobject = new JSONObject(sb.toString());
                // getString throws if "success" is missing, which lands in the catch and shows the
                // generic error; a JSON boolean true and the string "true" both become "true"
                // here.
                isSuccess =  jobject.getString("success");
                if (isSuccess.equals("true")) {
                    // Merchant details sit under "data"; each key is required, and a missing one
                    // throws into the catch.
                    JSONObject jsonObject = jobject.getJSONObject("data");
                    storePreference.putString("merchantId", jsonObject.getString("merchantId"));
                    storePreference.putString("merchantAccountNo", jsonObject.getString("merchantAccountNo"));
                    storePreference.putString("merchantName", jsonObject.getString("merchantName"));
                    storePreference.putString("merchantAddress", jsonObject.getString("merchantAddress"));
                    storePreference.putString("merchantCategory", jsonObject.getString("merchantCategory"));


                    // Terminals are read from the top level of the reply, beside "data" rather
                    // than inside it.
                    JSONArray terminals = jobject.getJSONArray("terminals");
                    // Old terminals are cleared, then the void_terminal placeholder is stored
                    // before the real ones; a reply with two terminals leaves three stored
                    // entries.
                    database.deleteTerminalInfo();
                    TerminalInfo storeTerminalInfo = new TerminalInfo("void_terminal", "------Select Terminal------");
                    database.storeTerminalInfo(storeTerminalInfo);

                    for(int i=0; i< terminals.length();i++){
                        JSONObject terminal = terminals.getJSONObject(i);
                        String terminalId = terminal.getString("terminalId");
                        String terminalName = terminal.getString("terminalName");
                        storeTerminalInfo = new TerminalInfo(terminalId, terminalName);
                        database.storeTerminalInfo(storeTerminalInfo);
                    }


                }else {
                    // Rejected login: the server's msg is kept for the dialog shown afterwards.
                    warning = jobject.getString("msg");
                }
                // Reset on every parsed reply because the field outlives a single tap; an earlier
                // "Exception" would otherwise stick.
                Result = "";
            }
            catch(Exception e)
            {
                // Any failure, whether connection, stream or JSON, is reported the same way
                // through this flag.
                Result ="Exception";
                try {
                    // Closed quietly; a failure while closing must not replace the original error
                    // path.
                    if (inputStream != null) inputStream.close();
                } catch (Exception ignored) {
                }
            }
            // Runs on the main thread whatever the outcome, restoring buttonAction and choosing
            // what to show.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    storePreference.putString("buttonAction","1");
                    // Checked before isSuccess because a failure before parsing leaves isSuccess
                    // unset on a first attempt.
                    if(Result.equals("Exception")) {
                        alert.showAlertDialog(LoginMerchantActivity.this, getString(R.string.errorHeader),
                                getString(R.string.errorMessage), false);
                        loginButton.setEnabled(true);
                        progress_bar.setVisibility(View.GONE);
                    }
                    else if(isSuccess.equals("true"))
                    {
                        // On success the dashboard starts while this activity stays open, with the
                        // button still disabled and the progress bar still visible.
                        Intent intent= new Intent(LoginMerchantActivity.this, MerchantDashboardActivity.class);
                        startActivity(intent);
                    }
                    else
                    {
                        // Shows the server's msg and re-enables the form for another attempt.
                        alert.showAlertDialog(LoginMerchantActivity.this, "Attention!",
                                warning, false);
                        loginButton.setEnabled(true);
                        progress_bar.setVisibility(View.GONE);
                    }
                }
            });

        }

    }
}
