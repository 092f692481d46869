/*
 * Shows QR payment help text fetched from the server and opens the camera scanner once camera
 * permission is granted. onCreate starts LoadResult on a background thread. It downloads
 * api/get_app_content?machine_name=qr, takes helpText from the first data element and posts it to
 * the main thread for display in txtDemo as HTML. The scan button and the permission callback both
 * lead to QRPaymentClickActivity. Back navigation goes through goBack, which reads the shared
 * "buttonAction" preference that QRPaymentClickActivity also writes.
 */
package com.zenneto.cbbl.qrpayment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.databinding.ActivityQrpaymentScanBinding;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QRPaymentScanActivity extends AppCompatActivity {
    ActivityQrpaymentScanBinding binding;
    SharedPreferencesClass storePreference;
    private InternetConnectionDetector internetDetector;
    private HttpsClientsClass htttpsClients = new HttpsClientsClass();
    /**
     * Written by LoadResult on its worker thread and read only inside the handler post that
     * follows the write.
     */
    private String data = "";
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to the camera request.
     */
    private static final int REQUEST_CAMERA = 10;
    /**
     * Created on the main thread with the activity, so LoadResult's posts run on the UI thread.
     */
    private final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root;
        binding = ActivityQrpaymentScanBinding.inflate(getLayoutInflater());
        root = binding.getRoot();

        storePreference = new SharedPreferencesClass(this);
        internetDetector = new InternetConnectionDetector(this);


        binding.topBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // The load starts before the listeners and content view are set; its result is applied
        // through handler, which runs only after onCreate has returned.
        new Thread(new LoadResult()).start();

        buttonSubmit();

        setContentView(root);
    }

    public void buttonSubmit() {
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With permission already granted the scanner opens at once; otherwise it opens
                // from onRequestPermissionsResult, and only if the grant succeeds.
                if (ContextCompat.checkSelfPermission(QRPaymentScanActivity.this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPhonePermission();
                } else {
                    Intent QRPaymentClickActivity = new Intent(QRPaymentScanActivity.this, com.zenneto.cbbl.qrpayment.QRPaymentClickActivity.class);
                    startActivity(QRPaymentClickActivity);
                }
            }
        });

        //click scan Qr icon
        binding.imageView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(QRPaymentScanActivity.this, "Tap to Scan QR Code", Toast.LENGTH_LONG).show();
            }
        });

        //click history Button
        binding.btnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    private void requestPhonePermission() {
        // the rationale result is not used; the permission is always requested
        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // Received permission result for the camera permission.
            // Check if the only required permission has been granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent QRPaymentClickActivity = new Intent(QRPaymentScanActivity.this, com.zenneto.cbbl.qrpayment.QRPaymentClickActivity.class);
                startActivity(QRPaymentClickActivity);
            } else {
                Toast.makeText(QRPaymentScanActivity.this, "Phone permission was not granted.", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void goBack() {
        // Back is refused with a toast only while "buttonAction" is not "1" and the device is
        // online; offline, or after the flag is set, the screen closes. For example, while
        // QRPaymentClickActivity's request is still running the flag is "0", so back here shows
        // the wait message.
        if (!(storePreference.getString("buttonAction").equals("1")) && internetDetector.isConnectedToInternet()) {
            Toast.makeText(QRPaymentScanActivity.this, "Please wait while content is loading", Toast.LENGTH_LONG).show();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }


    //Result Load done
    private class LoadResult implements Runnable {
        String Result = "";

        @Override
        public void run() {
            handler.post(new Runnable() {
                @Override
                public void run() {

                }
            });
            try {
                // get from server get_app_content
                URL url = new URL(Configuration.BASE_URL + "api/get_app_content?machine_name=qr");

                InputStream responseStream = htttpsClients.getSSLVerifier(getBaseContext(), url);
                BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream, "UTF-8"), 8);
                StringBuilder stringBuilder = new StringBuilder();

                String line = null;

                try {
                    while ((line = reader.readLine()) != null) {
                        stringBuilder.append(line);
                    }
                } finally {
                    // Closing the reader in finally releases the stream even when reading fails.
                    reader.close();
                }
                String serverResponse = stringBuilder.toString();
                Log.e("serverResponse", "get from server: " + serverResponse);

                // get the data
                JSONObject json = new JSONObject(serverResponse);
                JSONArray jArray = json.getJSONArray("data");
                // Only the first element is used; an empty array makes getJSONObject throw
                // JSONException, which leaves the help area unchanged.
                JSONObject resulObjects = jArray.getJSONObject(0);

                data = resulObjects.getString("helpText");

                Result = "";
            } catch (JSONException e) {
                Result = "JSONException";
            } catch (Exception e) {
                Result = "Exception";
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    // "buttonAction" becomes "1" whether or not the load worked, so a failed load
                    // does not hold back navigation.
                    storePreference.putString("buttonAction", "1");
                    // Both failure values leave txtDemo as it is; only a successful load makes it
                    // visible.
                    if (Result.equals("JSONException") || Result.equals("Exception")) {
                    } else {

                        binding.txtDemo.setVisibility(View.VISIBLE);
                        // A zero alpha makes the view's background fully transparent before
                        // helpText is loaded as UTF-8 HTML.
                        binding.txtDemo.setBackgroundColor(0x00000000);
                        binding.txtDemo.loadData(data, "text/html", "UTF-8");
                    }
                }
            });
        }
    }
}
