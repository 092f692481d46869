/*
 * Shows the last screen of a registration or reset flow. initialize reads the intent extras, picks
 * a heading and message from whether the flow is "register" and from the OTP channel, and shows
 * the user ID when one is given. onCreate must set the layout before initialize looks up views.
 * initialize must fill the fields before msg or msgReset reads them. The continue button, the
 * on-screen back control and the system back key all end in backOption.
 */
package com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;

public class RegisterConfirmationActivity extends Activity {
    TextView esbid, registerText;
    /**
     * Starts empty, so the created message adds nothing when no ID is passed; otherwise it holds
     * the ID in parentheses, e.g. "ABC" becomes "(ABC)".
     */
    String userId = "";

    AlertDialogManager alert = new AlertDialogManager();
    Button btnContinue;
    String registerOrForgot, registerWith, esbId, otpChannel, displayMessage, customerType;
    TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_register_confirmation);
        initialize();
        buttonEvent();
    }

    public void initialize() {
        registerOrForgot = getIntent().getStringExtra("registerOrForgot");
        registerWith = getIntent().getStringExtra("registerWith");
        esbId = getIntent().getStringExtra("esbId");
        displayMessage = getIntent().getStringExtra("displayMessage");
        customerType = getIntent().getStringExtra("customerType");
        esbid = (TextView) findViewById(R.id.esbid);
        registerText = (TextView) findViewById(R.id.registerText);
        // Calling isEmpty needs the "esbId" extra to be present; an empty ID hides the ID view and
        // leaves userId empty.
        if (esbId.isEmpty()) {
            esbid.setVisibility(View.GONE);
        } else {
            userId = "(" + esbId + ")";
            esbid.setText(esbId);
        }

        btnContinue = (Button) findViewById(R.id.btnContinue);
        message = (TextView) findViewById(R.id.message);

        // msg and msgReset compare this with equals, so the "otpChannel" extra must be present.
        otpChannel = getIntent().getExtras().getString("otpChannel");

        // Any value other than "register" takes the reset path.
        if (registerOrForgot.equals("register")) {
            registerText.setText("Registration Confirmation");
            msg();
        } else {
            registerText.setText("Reset Confirmation");
            msgReset();
        }
    }

    private void msg() {
        // A non-empty caller message wins over the built-in text; for a channel other than "sms"
        // or "email", the view keeps its layout text.
        if (!displayMessage.isEmpty()) {
            message.setText(displayMessage);
        } else {
            if (otpChannel.equals("sms")) {
                message.setText("Your Community Cash ID" + userId + " has been created successfully. Please store the User ID below and check your SMS to find the One Time PIN number.");
            } else if (otpChannel.equals("email")) {
                message.setText("Your Community Cash ID" + userId + " has been created successfully. Please store the User ID below and check your Email to find the One Time PIN number.");
            }
        }
    }

    /**
     * The reset text leaves out userId and ignores displayMessage.
     */
    private void msgReset() {
        if (otpChannel.equals("sms")) {
            message.setText("Your Community Cash ID has been reset successfully. Please check your SMS to find the One Time PIN number.");
        } else if (otpChannel.equals("email")) {
            message.setText("Your Community Cash ID has been reset successfully. Please check your Email to find the One Time PIN number.");
        }
    }

    public void buttonEvent() {

        btnContinue.setOnClickListener(view -> backOption());
        findViewById(R.id.back).setOnClickListener(view -> onBackPressed());

    }

    /**
     * System back goes to login instead of the previous screen.
     */
    @Override
    public void onBackPressed() {
        backOption();
    }

    /*
    backButtonOption and send it to login
     */
    public void backOption() {

        Bundle bundleLogin = new Bundle();
        bundleLogin.putString("loginModule", "01");
        Intent login = new Intent(getBaseContext(), LoginActivity.class);
        login.putExtras(bundleLogin);
        startActivity(login);
        // finish removes this screen, so pressing back on the login screen does not return here.
        finish();

    }
}
