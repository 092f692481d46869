/*
 * Shows a transaction result built entirely from Intent extras. When "isSuccess" is "y" it uses
 * success styling and shows the reference number, an optional second transaction ID and an
 * optional token. Any other value shows failure styling and hides the receipt button. Downloading
 * the receipt first checks storage permission. If a request is needed, onRequestPermissionsResult
 * calls the download again once permission is granted. The done button and back both return to the
 * dashboard.
 */
package com.zenneto.cbbl.activity.fundtransfer;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.ConfirmationDialogClass;
import com.zenneto.cbbl.databinding.ActivitySuccessFailBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SuccessFailedActivity extends AppCompatActivity {
    /**
     * Both default to empty and are passed to the receipt as they are when the matching extra is
     * missing or empty.
     */
    String fundTransferToken = "", billNumber = "";

    private ActivitySuccessFailBinding mBinding;
    /**
     * typeTagName defaults to "" because it is only overwritten when its extra is present.
     */
    String type, narration, destinationLabel, currentDateandTime, typeTagName = "";

    /**
     * 99 is the request code handed to requestPermissions for the storage prompt.
     */
    private int EXTERNAL_STORAGE_PERMISSION_CODE = 99, listPosition;
    AlertDialogManager alert = new AlertDialogManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_success_fail);



        if (getIntent().getExtras().getString("typeTagName") != null) {
            typeTagName = getIntent().getExtras().getString("typeTagName");
        }
        // Only the exact string "y" counts as success. Every other value, such as "n", shows the
        // failure layout.
        if (getIntent().getExtras().getString("isSuccess").equals("y")) {
            mBinding.backMain.setBackgroundResource(R.drawable.success_back);
            mBinding.successIcon.setBackgroundResource(R.drawable.success_hd_icon);
            mBinding.successTitle.setText("Success");
            mBinding.successReferenceNoValue.setText(getIntent().getExtras().getString("transactionRefNo"));
            String bkashTransactionId = getIntent().getExtras().getString("bkashTransactionId");
            billNumber = getIntent().getExtras().getString("billNumber");

            // A null or empty ID hides both its row and divider2, so no blank row appears.
            if (bkashTransactionId == null || bkashTransactionId.equals("")) {
                mBinding.divider2.setVisibility(View.GONE);
                mBinding.bkashTransactionIDLay.setVisibility(View.GONE);
            } else {
                mBinding.successBkashTransactionIdValue.setText(bkashTransactionId);
            }

            // The token row and divider3 are shown only for a non-empty token. Otherwise
            // fundTransferToken keeps its empty default.
            if (getIntent().getExtras().getString("fundTransferToken") != null && !getIntent().getExtras().getString("fundTransferToken").equals("")) {
                fundTransferToken = getIntent().getExtras().getString("fundTransferToken");
                mBinding.tokenLay.setVisibility(View.VISIBLE);
                mBinding.divider3.setVisibility(View.VISIBLE);
                mBinding.fundTransferTokenValue.setText(fundTransferToken);
            }

        } else {
            mBinding.successDoneMsg.setText("TRY AGAIN");
            mBinding.backMain.setBackgroundResource(R.drawable.fail_back);
            mBinding.successIcon.setBackgroundResource(R.drawable.failed_icons);
            mBinding.successTitle.setText("Failed");
            // INVISIBLE hides these views but keeps their space, so the failure layout keeps the
            // same positions as the success layout.
            mBinding.successReferenceNoValueLabel.setVisibility(View.INVISIBLE);
            mBinding.successBkashTransactionIdValueLabel.setVisibility(View.INVISIBLE);
            mBinding.downloadReceipt.setVisibility(View.INVISIBLE);
            mBinding.divider.setVisibility(View.INVISIBLE);
            mBinding.divider2.setVisibility(View.INVISIBLE);
        }

        mBinding.successText.setText(getIntent().getExtras().getString("message"));


        mBinding.successSourceValue.setText(getIntent().getExtras().getString("from"));

        mBinding.successDestinationValue.setText(getIntent().getExtras().getString("to"));

        // The amount extra is formatted by Configuration.changeAnnotation and prefixed with the
        // currency code.
        mBinding.successAmountValue.setText("BDT " + Configuration.changeAnnotation(getIntent().getExtras().getString("amount")));

        type = getIntent().getExtras().getString("type");
        narration = getIntent().getExtras().getString("narration");
        destinationLabel = getIntent().getExtras().getString("destinationLabel");

        // Captured once when the screen opens and used as the receipt's date, so a later download
        // still shows the time the screen was opened.
        currentDateandTime = new SimpleDateFormat("yyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());

        // Only dynamic utility payments replace the destination label. Other types keep the
        // layout's default text.
        if (type.equals("dynamic_utility_payment")) {
            mBinding.txtvDestinationLbl.setText(destinationLabel);
        }

        mBinding.successDoneMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SuccessFailedActivity.this, DashboardActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });

        mBinding.downloadReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downlaodReceiptDialog();
            }
        });


    }

    /**
     * Arguments are positional and must match the parameter order of
     * ConfirmationDialogClass.downloadReceipt. The amount extra is passed twice, and empty strings
     * fill slots this screen has no data for.
     */
    public void downlaodReceiptDialog() {
        if (isStoragePermissionGranted()) {
            ConfirmationDialogClass.downloadReceipt(this,
                    getIntent().getExtras().getString("isSuccess"),
                    getIntent().getExtras().getString("from"),
                    getIntent().getExtras().getString("amount"),
                    currentDateandTime,
                    narration,
                    "",
                    "",
                    "",
                    "",
                    getIntent().getExtras().getString("to"),
                    getIntent().getExtras().getString("transactionRefNo"),
                    getIntent().getExtras().getString("amount"),
                    type,
                    typeTagName, destinationLabel, "", "", fundTransferToken, billNumber
            );
        }
    }


    public boolean isStoragePermissionGranted() {
        // The runtime check applies only from API 23 up to 32. Below 23 the permission is granted
        // at install time, and from 33 on no check is made, so both of those branches report true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < 33) {
            if (SuccessFailedActivity.this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "Permission is granted");
                return true;
            } else {
                Log.d(TAG, "Permission is revoked");
                ActivityCompat.requestPermissions(SuccessFailedActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_PERMISSION_CODE);
                // Returns false after starting the prompt, so the download does not start here. It
                // resumes in onRequestPermissionsResult if the user grants permission.
                return false;
            }
        } else {

            Log.v(TAG,"Permission is granted");
            return true;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults array, as when the prompt is interrupted, is treated as a denial
        // and shows the two toasts.
        if (grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downlaodReceiptDialog();

        } else {
            Toast.makeText(getApplicationContext(), "Storage permission was not granted.", Toast.LENGTH_LONG).show();
            Toast.makeText(getApplicationContext(), "To enable the permissions,please go to Settings->Device->Apps->Community Cash->Permissions.Then Enable Phone permissions.", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        alert.sessionOut(getApplicationContext());
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        alert.sessionOut(getApplicationContext());
    }

    /**
     * Same as the done button: returns to the dashboard with CLEAR_TOP and finishes this screen
     * instead of going back to the transfer form.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, DashboardActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
