/*
 * Opens a single notice, either from text passed in the launching intent or by fetching it from
 * the server when a message id is supplied. The fetch runs on a background thread in
 * LoadNoticeTask. It first probes for a working connection, then requests the message using the
 * stored sky_id. It parses the JSON reply into finalNoticeInfoList and finally posts back to the
 * UI thread to show the first entry or an alert. Both display paths put the description into the
 * attributes map and render each entry as HTML in a new WebView inside layout_holder.
 */
package com.zenneto.cbbl.configurationAndSettings.FirebasePushNotification;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.model.NewsEventsInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;

import javax.net.ssl.HttpsURLConnection;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsEventsRowActivity extends AppCompatActivity {

    /**
     * Reply format: the top-level object must hold a "myMessage" array whose entries each carry
     * the headLine, creationDtTm and body keys read below.
     */
    private static final String TAG_NOTIFICATION = "myMessage";
    private static final String KEY_HEADLINE = "headLine";
    private static final String KEY_DATE = "creationDtTm";
    private static final String KEY_DESCRIPTION = "body";
    String url;
    HttpsClientsClass htttpsClients;
    String serverResponse;
    String header;

    InternetConnectionDetector internetDetector;
    SharedPreferencesClass storePreference;
    private WebView webView;

    /**
     * Only the "DESCRIPTION" key is ever stored, so each loop over this map creates exactly one
     * WebView, and a second put replaces the value rather than adding a view.
     */
    HashMap<String, String> attributes = new HashMap<>();
    private LinearLayout viewHolder;

    Button closeBtn;
    String lbl;

    JSONObject noticeInfoFromJSON = null;
    private JSONArray noticeArray = null;
    InputStream inputStream;
    private TextView label;

    /**
     * Kept in step by onResume and onPause so the no-notice alert is only shown while this screen
     * is in the foreground.
     */
    boolean isActivityShowing = true;

    AlertDialogManager alert = new AlertDialogManager();

    private String skyId;
    /**
     * Created during field initialisation, so it is bound to the thread constructing the activity,
     * the main thread; runnables posted from LoadNoticeTask therefore touch views on the UI
     * thread.
     */
    private Handler handler = new Handler();
    /**
     * Filled by the background task and read only in the runnable posted after filling has
     * finished.
     */
    private ArrayList<NewsEventsInfo> finalNoticeInfoList = new ArrayList<NewsEventsInfo>();
    private String messageId;

    private TextView labelHeading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.push_notification_layout);

        url = Configuration.BASE_URL + "api_my_message/readMessage?";
        htttpsClients = new HttpsClientsClass();
        internetDetector = new InternetConnectionDetector(NewsEventsRowActivity.this);

        storePreference = new SharedPreferencesClass(this);
        viewHolder = (LinearLayout) findViewById(R.id.layout_holder);

        // Opening a notice clears the launcher badge and resets the stored "push" counter to zero.
        ShortcutBadger.removeCount(getApplicationContext());
        storePreference.putInt("push", 0);

        labelHeading = (TextView) findViewById(R.id.title);

        closeBtn = (Button) findViewById(R.id.close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        // A missing "message_id" extra selects the intent-only path; any value triggers a server
        // fetch instead.
        messageId = getIntent().getStringExtra("message_id");

        if (messageId == null) {
            header = getIntent().getStringExtra("Headline");
            String desc = getIntent().getStringExtra("Description");
            labelHeading.setText(header == null ? "" : header.trim());
            labelHeading.setTextSize(16);
            attributes.put("DESCRIPTION", desc);

            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                webView = new WebView(this);
                WebSettings webSettings = webView.getSettings();
                webSettings.setDefaultFontSize(14);
                webSettings.setJavaScriptEnabled(true);
                webView.setBackgroundColor(Color.TRANSPARENT);
                // An empty base URL is passed and the description is rendered as HTML with
                // JavaScript enabled; a null description gives an empty page.
                webView.loadDataWithBaseURL("", entry.getValue(), "text/html", "UTF-8", "");
                viewHolder.addView(webView);
            }
        } else {
            // Network access is done on a separate thread because it blocks.
            Thread th = new Thread(new LoadNoticeTask());
            th.start();
        }
        ImageView imgBack = (ImageView) findViewById(R.id.back);
        imgBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                backAction();
            }
        });

    }

    private void backAction() {
        finish();
    }


    @Override
    public void onBackPressed() {
        backAction();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityShowing = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityShowing = false;
    }

    /**
     * This class is to get server response in background
     */
    private class LoadNoticeTask implements Runnable {

        boolean internetchecked;

        @Override
        public void run() {
            handler.post(new Runnable() {

                @Override
                public void run() {
                }

            });

            RunnableFuture<Boolean> runnableFuture = new FutureTask<Boolean>(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
                    if (netInfo != null && netInfo.isConnected()) {
                        HttpsURLConnection urlConn = null;
                        try {
                            URL urlServer = new URL("https://www.google.com");
                            urlConn = (HttpsURLConnection) urlServer.openConnection();
                            urlConn.setConnectTimeout(3000);
                            urlConn.connect();
                            if (urlConn.getResponseCode() == 200 || urlConn.getResponseCode() == 302) {
                                return true;
                            }

                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            if (urlConn != null) {
                                urlConn.disconnect();
                            }
                        }
                    }
                    return false;
                }
            });

            // The probe runs on yet another thread, and get() below blocks this background thread
            // until it finishes.
            new Thread(runnableFuture).start();

            try {
                // If get() throws, internetchecked keeps its default false and the fetch is
                // skipped, which leads to the no-notice alert.
                internetchecked = runnableFuture.get();
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(NewsEventsRowActivity.this.getApplicationContext(),
                                "Please wait while content is loading",
                                Toast.LENGTH_LONG).show();
                    }
                });

            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }

            if (internetchecked) {

                skyId = storePreference.getString("sky_id");

                StringBuilder builder = new StringBuilder(50);
                // The resulting URL has the form BASE_URL +
                // "api_my_message/readMessage?sky_id=<sky_id>&message_id=<message_id>", with the
                // values appended as they are.
                String reqUrl = builder.append(url).append("sky_id=").append(skyId).toString();
                String reqUrlEx = reqUrl + "&message_id=" + messageId;
                Log.e("requestUrl::", reqUrlEx);
                try {
                    URL urlServer = new URL(reqUrlEx);
                    // If this fails, inputStream is not set, so building the reader below throws,
                    // that exception is logged, and serverResponse stays null.
                    inputStream = htttpsClients.getSSLVerifier(NewsEventsRowActivity.this, urlServer);
                } catch (Exception e) {
                    Log.e("Buffer Error", "Error converting result " + e.toString());
                }
                // get server response and save into a string
                try {
                    // The reply is decoded as ISO-8859-1, and readLine drops line terminators, so
                    // all lines are joined without separators.
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(inputStream, "iso-8859-1"), 8);
                    StringBuilder sb = new StringBuilder();
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    serverResponse = sb.toString();
                    Log.e("serverResponse server: ", serverResponse);
                } catch (Exception e) {
                    Log.e("Buffer Error", "Error converting result " + e.toString());
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                try {
                    // A null reply becomes "", which JSONObject rejects; noticeInfoFromJSON then
                    // stays null and an empty array is used below, giving an empty list.
                    noticeInfoFromJSON = new JSONObject(serverResponse == null ? "" : serverResponse);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    //get the array from the main JSON object
                    noticeArray = noticeInfoFromJSON == null ? new JSONArray() : noticeInfoFromJSON.getJSONArray(TAG_NOTIFICATION);
                    Log.e("get from JSONObject : ", noticeArray.toString());
                    // Clearing the list keeps a repeated run from mixing old entries with new
                    // ones.
                    if (!finalNoticeInfoList.isEmpty()) {
                        finalNoticeInfoList.clear();
                    }
                    for (int i = 0; i < noticeArray.length(); i++) {
                        JSONObject jObject = noticeArray.getJSONObject(i);
                        Log.e("Number " + i
                                + "JSONArray", jObject.toString());
                        // A missing key makes getString throw, which ends the loop; the entries
                        // added before it stay in the list.
                        String heading = jObject.getString(KEY_HEADLINE);
                        String date = jObject.getString(KEY_DATE);
                        String description = jObject.getString(KEY_DESCRIPTION);
                        finalNoticeInfoList.add(new NewsEventsInfo(heading, date, description));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            // On the UI thread, an empty list (no connection, failed read, bad JSON or no entries)
            // shows an alert naming DashboardActivity when the screen is visible; otherwise the
            // notice is shown.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    if (finalNoticeInfoList.isEmpty()) {
                        if (isActivityShowing) {
                            alert.showAlertDialogIntentOnlyConfirm(
                                    NewsEventsRowActivity.this,
                                    getString(R.string.errorHeader),
                                    "Sorry, currently there is no notice for you",
                                    "Back", false, DashboardActivity.class);
                        }
                        return;
                    }

                    // Only the first parsed entry is displayed; any further entries and every date
                    // are ignored here.
                    header = finalNoticeInfoList.get(0).getHeadline();
                    labelHeading.setText(header.trim());
                    attributes.put("DESCRIPTION", finalNoticeInfoList.get(0).getDetails());
                    for (Map.Entry<String, String> entry : attributes.entrySet()) {
                        webView = new WebView(NewsEventsRowActivity.this);
                        WebSettings webSettings = webView.getSettings();
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setDefaultFontSize(14);
                        webView.setBackgroundColor(Color.TRANSPARENT);
                        webView.loadDataWithBaseURL("", entry.getValue(), "text/html", "UTF-8", "");
                        viewHolder.addView(webView);
                    }

                }

            });

            handler.post(new Runnable() {

                @Override
                public void run() {
                }

            });

        }
    }
}
