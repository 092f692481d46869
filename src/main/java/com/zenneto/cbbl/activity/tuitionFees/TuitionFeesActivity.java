/*
 * Shows the tuition-fee menu: a three-column grid of four actions above a WebView of help text
 * fetched from the server. onCreate builds the helpers and starts a background LoadResult thread,
 * then wires the back arrow and fills the grid. LoadResult downloads and parses the content off
 * the main thread and hands the HTML to the UI through the shared data field and a runnable posted
 * to the handler. Grid taps reach onClick by position and open the matching screen. Both the back
 * arrow and the system back key go through goBack to the dashboard, and alert.sessionOut is called
 * on create, on resume and on each user interaction.
 */
package com.zenneto.cbbl.activity.tuitionFees;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.activity.history.fundtransfer.FundTransferHistoryActivity;
import com.zenneto.cbbl.adapters.creditCardAdapter.CommonBillFundMFSItemListAdapter;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.interfaces.ClickListener;
import com.zenneto.cbbl.model.ModelCardList;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TuitionFeesActivity extends AppCompatActivity implements ClickListener {

    WebView myWebView;
    Handler handler;
    SharedPreferencesClass storePreference;
    /**
     * HTML help text written by the download thread and read by the runnable it posts to the UI;
     * it stays null until a download parses successfully.
     */
    String data;
    TextView lblname;
    UserSingleTonDatabase database;
    // Alert Dialog Manager
    AlertDialogManager alert = new AlertDialogManager();

    // Internet Connection detector
    InternetConnectionDetector internetDetector;

    // HTTPS client
    HttpsClientsClass peca;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bankingmain_activity);
        // initializeComponent must run first because it creates the handler, the preferences and
        // the internet detector that the download thread and onClick use later.
        initializeComponent();
        backButton();
        populateList2();

    }

    public void initializeComponent() {

        database = UserSingleTonDatabase.getInstance();
        alert.sessionOut(getApplicationContext());
        // The handler is created here on the main thread, before the thread starts below, so
        // LoadResult's posted runnables run on the UI thread and the handler is never null when
        // run() reaches it.
        handler = new Handler();

        // HTTPS client
        peca = new HttpsClientsClass();

        internetDetector = new InternetConnectionDetector(this);

        storePreference = new SharedPreferencesClass(this);

        TextView tv = findViewById(R.id.title);

        tv.setText("Tuition Fees");

        myWebView = findViewById(R.id.txt_demo);
        // Calling the method to load the content from server
        Thread thread = new Thread(new LoadResult());
        // The download runs on its own thread because Android does not allow network I/O on the
        // main thread; results come back only through handler.post.
        thread.start();

    }

    private void populateList2() {
        // images and title are parallel arrays: index i pairs an icon with its label, and that
        // index is the position onClick receives. The loop is bounded by images.length, so both
        // arrays must keep the same length.
        int images[] = new int[]{R.drawable.tuition_pay_fee,
                R.drawable.tuition_benficiary_add,
                R.drawable.tuition_benficiary_view,
                R.drawable.tuition_payment_history

        };

        String title[] = new String[]{"Pay Fee",
                "Add Beneficiary",
                "View Beneficiary",
                "Payment History"

        };

        List<ModelCardList> movieList = new ArrayList<>();
        for (int i = 0; i < images.length; i++) {
            ModelCardList movie = new ModelCardList(images[i], title[i]);
            movieList.add(movie);
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        CommonBillFundMFSItemListAdapter mAdapter = new CommonBillFundMFSItemListAdapter(this, movieList);
        mAdapter.setClickListener(this);
        recyclerView.setAdapter(mAdapter);
        // With 3 columns the 4 items lay out as one row of three and a second row holding only
        // Payment History.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }


    public void backButton() {
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                goBack();
            }
        });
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

    @Override
    public void onBackPressed() {
        goBack();
    }

    private void goBack() {
        Intent dashboard = new Intent(TuitionFeesActivity.this, DashboardActivity.class);
        startActivity(dashboard);
        // Finishing after starting the dashboard removes this screen from the back stack, so
        // pressing back on the dashboard does not return here.
        TuitionFeesActivity.this.finish();
    }

    @Override
    public void onClick(View view, int position, String itemName) {


        // Positions follow the order built in populateList2: 0 Pay Fee, 1 Add Beneficiary, 2 View
        // Beneficiary, 3 Payment History. Only Pay Fee checks connectivity and the stored account
        // before opening its screen.
        if (position == 0) {
            // Check for internet connection
            if (internetDetector.isConnectedToInternet(TuitionFeesActivity.this, alert)) {
                String cfId = storePreference.getString("cfId");
                // A missing account is stored as the literal text "null", so the comparison is
                // against that string; in that case an error dialog is shown instead of the
                // payment screen.
                if (cfId.equals("null")) {
                    alert.showAlertDialog(TuitionFeesActivity.this, getString(R.string.errorHeader),
                            getString(R.string.nocasaaccount), false);
                } else {

                    Intent oi = new Intent(this, PayTuitionFees.class);
                    startActivity(oi);

                }

            }

        }

        if (position == 1) {

            Intent i = new Intent(TuitionFeesActivity.this, TuitionBeneficiaryAddFirstStep.class);
            startActivity(i);

        }




        if (position == 2) {

            Intent transfer_ben = new Intent(TuitionFeesActivity.this, TuitionPaymentBeneficiaryViewDelete.class).putExtra("bkash_extra_key", true);
            startActivity(transfer_ben);

        }

        if (position == 3) {

            // The shared fund-transfer history screen is pointed at tuition payments by passing
            // fundTransferType "School Payment".
            Intent transfer_ben = new Intent(TuitionFeesActivity.this, FundTransferHistoryActivity.class).putExtra("fundTransferType", "School Payment");

            startActivity(transfer_ben);

        }


    }

    // Downloading the web content in a seperate thread
    private class LoadResult implements Runnable {

        /**
         * Result stays empty on success; each catch sets it to a marker string that the UI
         * runnable checks before touching the WebView.
         */
        String Result = "";

        public void run() {

            handler.post(new Runnable() {
                public void run() {

                }

            });


            InputStream is = null;
            try {
                String theUrl = Configuration.BASE_URL + "api/get_app_content?machine_name=school_paymnet";

                URL pipadres = new URL(theUrl);


                is = peca.getSSLVerifier(getBaseContext(), pipadres);
                // Lines are appended without separators, so the whole reply becomes one string;
                // JSON parsing does not depend on the line breaks between tokens.
                BufferedReader in = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
                StringBuilder str = new StringBuilder();
                String line = null;
                while ((line = in.readLine()) != null) {
                    str.append(line);
                }
                is.close();


                String serverResponse = str.toString();
                Log.e("serverResponse", "get from server: " + serverResponse);
                JSONObject jobj = new JSONObject((serverResponse));

                // The reply must look like {"data":[{"helpText":...}]}, and only the first array
                // element is read. An empty array or a missing key throws JSONException, which
                // leaves data unchanged and the WebView untouched.
                JSONArray arr = jobj.getJSONArray("data");
                JSONObject jobjin = arr.getJSONObject(0);
                data = jobjin.getString("helpText");


            } catch (
                    JSONException e) {
                Result = "JSONException";
            } catch (
                    Exception e) {
                Result = "Exception";
            } finally {
                // The finally block closes the stream on the paths where an exception skipped the
                // close above.
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception ignored) {
                    }
                }
            }


            // Updating the screen
            handler.post(new Runnable() {
                public void run() {
                    // buttonAction is set to "1" whether or not the download succeeded.
                    storePreference.putString("buttonAction", "1");

                    if (!Result.equals("JSONException") && !Result.equals("Exception")) {

                        myWebView.setVisibility(View.VISIBLE);
                        // A transparent background lets the layout behind the WebView show through
                        // the help HTML.
                        myWebView.setBackgroundColor(Color.TRANSPARENT);

                        myWebView.loadData(data, "text/html", "UTF-8");
                    }

                }
            });

        }
    }


}
