/*
 * Loads the signed-in user's service request history from the server and shows it as a list.
 * onCreate wires up the views and the base request URL, then starts LoadNewsEventsTask on a plain
 * thread if a connection is detected. That task probes reachability, fetches the JSON for the
 * stored sky_id, and fills two parallel lists (a summary and a detail list). It records the
 * outcome in Result. All UI work is posted through handler to the main thread, where a final
 * Runnable turns Result into an error dialog or an empty-history prompt and binds the summary list
 * to the adapter.
 */
package com.zenneto.cbbl.activity.servicerequest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.adapters.ReferenceNumberAdapter;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.model.ReferenceNumberInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReferenceNumberActivity extends AppCompatActivity {
    /**
     * JSON keys read from each entry of the reference array.
     */
    private static final String KEY_REFERENCENO = "referenceNo";
    private static final String KEY_DATE = "requestDtTm";
    private static final String KEY_SERVICENAME = "serviceName";
    /**
     * Outcome code written by the background task and read by the posted UI Runnable. The empty
     * string means the load finished without an exception, including the case where the
     * reachability probe failed and nothing was fetched.
     */
    String Result = "";
    InternetConnectionDetector internetDetector;
    HttpsClientsClass htttpsClients;
    InputStream serverInputStream;
    String url, serverResponse;
    JSONObject referenceNoInfoFromJSON = null;
    private ListView listView;
    private LinearLayout listLayoutHolder;
    /**
     * Created while the activity is constructed on the main thread, so this Handler uses the main
     * looper and every post below runs on the UI thread.
     */
    private final Handler handler = new Handler();
    private int mDelay = 500; // 1/2 seconds mDelay
    SharedPreferencesClass storePreference;
    AlertDialogManager alert = new AlertDialogManager();
    private JSONArray newsArray = null;
    private ReferenceNumberAdapter mAdapter;
    /**
     * Key of the top-level JSON array that holds one object per service request.
     */
    private static final String TAG_REFERENCE = "referenceNumber";

    /**
     * Summary list handed to ReferenceNumberAdapter. Index j here and in detailInfoList comes from
     * the same JSON entry, so the two lists stay parallel.
     */
    private ArrayList<ReferenceNumberInfo> finalNewsEventsInfoList = new ArrayList<ReferenceNumberInfo>();
    private ArrayList<ReferenceNumberInfo> detailInfoList = new ArrayList<ReferenceNumberInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_reference_number);

        htttpsClients = new HttpsClientsClass();
        internetDetector = new InternetConnectionDetector(ReferenceNumberActivity.this);
        storePreference = new SharedPreferencesClass(this);
        // With buttonAction at "1", onBackPressed finishes instead of showing the loading toast.
        storePreference.putString("buttonAction", "1");
        listLayoutHolder= (LinearLayout) findViewById(R.id.list_layout_holder);
        listView = (ListView) findViewById(R.id.list);
        // The URL ends in "?" so the task can append "sky_id=..." directly as the only query
        // parameter.
        url = Configuration.BASE_URL + "api_reference_number/referenceNumber?";
        ((TextView) findViewById(R.id.title)).setText("Service Request History");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Without a connection only the alert is shown, and the list is never loaded or made
        // visible.
        if (!internetDetector.isConnectedToInternet()) {
            alert.showAlertDialog(ReferenceNumberActivity.this, "Internet Connection Error",
                    "Please connect to Internet", false);
        } else {
            // Network calls are not allowed on the main thread in Android, so the load runs on its
            // own thread and reports back through handler.
            Thread t = new Thread(new LoadNewsEventsTask());
            t.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        alert.sessionOut(getApplicationContext());
    }

    public void onUserInteraction() {
        super.onUserInteraction();
        alert.sessionOut(getApplicationContext());
    }


    @Override
    public void onBackPressed() {
        // Leaves when buttonAction is "1" or there is no connection; otherwise the user stays and
        // sees the toast.
        if (storePreference.getString("buttonAction").equals("1") || !internetDetector.isConnectedToInternet()) {
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "Please wait while content is loading", Toast.LENGTH_LONG).show();

        }
    }


    /**
     * Runs on a background thread and blocks it for the probe and the download. It mutates the
     * activity's lists and Result, which the posted Runnables read afterwards.
     */
    private class LoadNewsEventsTask implements Runnable{
        boolean internetchecked;
        @Override
        public void run() {
            // Hides UI elements before loading; the last post in run restores them.
            handler.post(new Runnable() {

                public void run() {
                    InternetConnectionDetector.uiInvisible(ReferenceNumberActivity.this);
                }
            });

            // Returns true only when an active network is connected and a short HTTPS request to a
            // fixed external site answers 200 or 302. Any other code, or an IOException, yields
            // false.
            FutureTask<Boolean> checkInternetTask = new FutureTask<Boolean>(
                    new Callable<Boolean>() {
                        @Override
                        public Boolean call() throws Exception {
                            ConnectivityManager cm =
                                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                            if (activeNetwork != null && activeNetwork.isConnected()) {
                                try {
                                    HttpsURLConnection urlc = (HttpsURLConnection) (new URL("https://www.google.com").openConnection());
                                    try {
                                        // Only the connect timeout is set (3000 ms); reading the
                                        // response code can still wait longer.
                                        urlc.setConnectTimeout(3000);
                                        urlc.connect();
                                        if (urlc.getResponseCode() == 200 || urlc.getResponseCode() == 302) {
                                            return true;
                                        }
                                    } finally {
                                        // Runs even on the return-true path, so the probe
                                        // connection is always released.
                                        urlc.disconnect();
                                    }
                                } catch (MalformedURLException e1) {
                                    e1.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            return false;

                        }
                    });
            Thread checkInternetThread = new Thread(checkInternetTask);
            checkInternetThread.start();
            try {
                // get() blocks this thread until the probe finishes. An exception that escapes
                // call() arrives here wrapped in ExecutionException.
                internetchecked = checkInternetTask.get();

                handler.post(new Runnable() {

                    public void run() {
                        Toast.makeText(getApplicationContext(), "Please wait while content is loading", Toast.LENGTH_LONG).show();
                    }
                });
                // If the probe fails, nothing is fetched and the lists keep their previous
                // contents. Result stays "", so the UI step shows the empty-history prompt when
                // the list is empty.
                if(internetchecked) {
                // Example: base URL ".../referenceNumber?" plus sky_id 123 gives
                // ".../referenceNumber?sky_id=123".
                String urlString = new StringBuilder(50).append(url).append("sky_id=").append(storePreference.getString("sky_id")).toString();
                Log.e("requestUrl::>>", urlString);
                URL urlToRequest = new URL(urlString);
                // The stream comes from getSSLVerifier and is closed in the finally below, even
                // when reading fails.
                serverInputStream = htttpsClients.getSSLVerifier(getBaseContext(), urlToRequest);

                StringBuilder total = new StringBuilder();
                try {
                    // Decoded as ISO-8859-1 with an 8-char buffer. readLine drops line breaks, so
                    // the lines are joined with no separator, which still parses as JSON.
                    BufferedReader r = new BufferedReader(new InputStreamReader(serverInputStream, "iso-8859-1"), 8);
                    String line;
                    while ((line = r.readLine()) != null) {
                        total.append(line);
                    }
                } finally {
                    serverInputStream.close();
                }
                serverResponse = total.toString();
                Log.e("serverResponse : ", "length " + serverResponse.length());

                // Malformed text or a missing referenceNumber key throws JSONException, which sets
                // Result to "JSONException".
                referenceNoInfoFromJSON = new JSONObject(serverResponse);
                Log.e("noticeInfoFromJSON", "keys " + referenceNoInfoFromJSON.length());

                newsArray = referenceNoInfoFromJSON.getJSONArray(TAG_REFERENCE);
                Log.e("JSONObject : ", "items " + newsArray.length());

                // Both lists are cleared before parsing so a repeated load does not append
                // duplicates.
                if (!finalNewsEventsInfoList.isEmpty()) {
                    finalNewsEventsInfoList.clear();
                }
                if (!detailInfoList.isEmpty()) {
                    detailInfoList.clear();
                }
                // Every entry must contain all the keys read below. One missing key throws and
                // stops the loop, leaving the lists filled only up to the previous entry.
                for (int j = 0; j < newsArray.length(); j++) {
                    JSONObject cDealInfo = newsArray.getJSONObject(j);
                    Log.e("Number " + j + "JSONArray", "fields " + cDealInfo.length());
                    // Storing  JSON item in a Variable
                    String serviceName = cDealInfo.getString(KEY_SERVICENAME);
                    Log.e("KEY_SERVICENAME::>>", serviceName);
                    String referenceNo = cDealInfo.getString(KEY_REFERENCENO);
                    String typeCode = cDealInfo.getString("typeCode");//Detail
                    String referenceNoDt = cDealInfo.getString("referenceNo");//Detail
                    String accTitle = cDealInfo.getString("accTitle");//Detail
                    String reqDateTime = cDealInfo.getString(KEY_DATE);
                    String noOfLeaves = cDealInfo.getString("noOfLeaves");//Detail
                    String colnMedia = cDealInfo.getString("collectionMethod");//Detail
                    String payeeName = cDealInfo.getString("payeeName");//Detail
                    String issuedDT = cDealInfo.getString("dtOfIssue");//Detail
                    String chequeNo = cDealInfo.getString("chequeNo");//Detail
                    String amount = cDealInfo.getString("amount");//Detail
                    String accNo = cDealInfo.getString("accNo");//Detail
                    String mobileNo = cDealInfo.getString("mobileNo");//Detail
                    String reason = cDealInfo.getString("reason");//Detail
                    String stFrom = cDealInfo.getString("pFromDt");//Detail
                    String stTo = cDealInfo.getString("pToDt");//Detail
                    String srName = cDealInfo.getString(KEY_SERVICENAME);//Detail
                    Log.e("KEY_REFERENCENO", referenceNo);
                    // The summary holds only service name, request time and reference number,
                    // which is what the list rows use.
                    finalNewsEventsInfoList.add(new ReferenceNumberInfo(serviceName, reqDateTime, referenceNo));
                    // The detail object takes 16 strings in this order; srName is the same
                    // serviceName value read a second time.
                    detailInfoList.add(new ReferenceNumberInfo(typeCode, referenceNoDt, accTitle, reqDateTime, noOfLeaves, colnMedia,
                            payeeName, issuedDT, chequeNo, amount, accNo, mobileNo, reason, stFrom, stTo, srName));
                }
                }
                // Reached only when no exception was thrown, whether or not the probe succeeded.
                Result = "";
            } catch (JSONException e) {
                Result = "JSONException";

            } catch (InterruptedException e) {
                Result = "InterruptedException";

            } catch (ExecutionException e) {
                Result = "ExecutionException";

            }catch (Exception e) {
                Result = "Exception";
            }
            // Maps Result to one dialog per failure kind. On success with an empty list, the
            // dialog offers a confirmation tied to ServiceRequestBankingActivity.
            handler.post(new Runnable() {
                public void run() {
                    if (Result.equals("Exception")) {
                        alert.showAlertDialog(ReferenceNumberActivity.this, getString(R.string.errorHeader),
                                getString(R.string.errorMessage), Boolean.FALSE);
                    } else if (Result.equals("JSONException")) {
                        alert.showAlertDialog(ReferenceNumberActivity.this, getString(R.string.errorHeaderjson),
                                getString(R.string.errorMessagejson), Boolean.FALSE);
                    } else if (Result.equals("InterruptedException")) {
                        alert.showAlertDialog(ReferenceNumberActivity.this, getString(R.string.errorHeaderinterrupted),
                                getString(R.string.errorMessageinterrupted), Boolean.FALSE);
                    } else if (Result.equals("ExecutionException")) {
                        alert.showAlertDialog(ReferenceNumberActivity.this, getString(R.string.errorHeaderexecution),
                                getString(R.string.errorMessageexecution), Boolean.FALSE);
                    } else {
                        if(finalNewsEventsInfoList.isEmpty()) {
                            alert.showAlertDialogIntentOnlyConfirm(ReferenceNumberActivity.this, getString(R.string.errorHeader),
                                    "Sorry, no service request has been made yet", "Yes", Boolean.FALSE, ServiceRequestBankingActivity.class);
                        }
                    }
                    Log.e("Final Loan List", finalNewsEventsInfoList.toString());
                    // The adapter is rebuilt on every outcome, so after an error the list shows
                    // whatever entries were parsed before the failure.
                    listLayoutHolder.setVisibility(View.VISIBLE);
                    mAdapter = new ReferenceNumberAdapter(getBaseContext(), finalNewsEventsInfoList);
                    listView.setAdapter(mAdapter);
                }
            });
            // Posted after the outcome Runnable on the same looper, so the UI is restored only
            // after the dialog and list are set up.
            handler.post(new Runnable() {

                public void run() {
                    InternetConnectionDetector.uiVisible(ReferenceNumberActivity.this);
                }
            });

        }
    }

}
