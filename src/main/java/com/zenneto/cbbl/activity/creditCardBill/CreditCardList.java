/*
 * Lists six card networks as a three-column grid and loads a help note from the server into a
 * WebView. Tapping a tile, when the connectivity check passes, opens CreditCardBillPayment with
 * the adapter's string as cardTypes and paymentType "other_acc_card". The help text is fetched on
 * a plain background thread; the fields data and Result carry its outcome to a runnable posted to
 * the main-thread handler, which alone touches the WebView. Back navigation reopens
 * CreditCardBillFirstPage and finishes this page.
 */
package com.zenneto.cbbl.activity.creditCardBill;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.adapters.creditCardAdapter.CreditCardBillAdapter;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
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

public class CreditCardList extends AppCompatActivity implements ClickListener {

    private RecyclerView recyclerView;
    WebView webView;
    SharedPreferencesClass storePreference;
    /**
     * Help HTML from the server; written only on the worker thread and read only inside the
     * runnable that thread posts afterwards.
     */
    String data;
    HttpsClientsClass htttpsClients;
    AlertDialogManager alert = new AlertDialogManager();
    InternetConnectionDetector internetDetector;
    /**
     * Created during field initialization on the main thread with no looper argument, so posted
     * runnables run on the UI thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bankingmain_activity);
        // inti must run first: generateCardList needs recyclerView, and the help loader uses
        // htttpsClients and storePreference.
        inti();
        setHeaderTitle();
        generateCardList();
        loadNotes();
        buttonBack();
    }

    //check the session expire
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

    //Making the objects of the classes
    private void inti() {
        alert.sessionOut(getApplicationContext());
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        htttpsClients = new HttpsClientsClass();
        storePreference = new SharedPreferencesClass(this);
        internetDetector = new InternetConnectionDetector(this);
    }

    //Setting header title
    private void setHeaderTitle() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("Credit Card Types");
    }

    private void generateCardList() {
        int[] listItemImageList = {R.drawable.card_visa_light, R.drawable.card_master_light, R.drawable.card_jcb_light,
                R.drawable.card_union_pay_light, R.drawable.card_amex_light, R.drawable.card_dinners_club_light};

        String[] listItemNameList = {"VISA", "MasterCard", "JCB", "UnionPay", "Amex", "Diners Club"};

        List<ModelCardList> cardList = new ArrayList<>();
        // The bound of 6 must match both array lengths; the index also fixes each tile's grid
        // position.
        for (int i = 0; i < 6; i++) {
            ModelCardList list = new ModelCardList(listItemImageList[i], listItemNameList[i]);
            cardList.add(list);
        }
        //Fill the adapter's data into recyclerview a grid form
        CreditCardBillAdapter adapter = new CreditCardBillAdapter(this, cardList);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onClick(View view, int position, String imageData) {
        // When the check returns false, no screen is opened.
        if (internetDetector.isConnectedToInternet(this, alert)) {
            Intent intent = new Intent(CreditCardList.this, CreditCardBillPayment.class);
            // imageData is whatever string the adapter passes for the tapped tile, forwarded
            // unchanged.
            intent.putExtra("cardTypes", imageData);
            intent.putExtra( "paymentType","other_acc_card");
            startActivity(intent);
        }
    }

    //View the help text
    private void loadNotes() {
        webView = (WebView) findViewById(R.id.txt_demo);
        // Network access is kept off the main thread, where Android throws
        // NetworkOnMainThreadException.
        new Thread(new LoadResult()).start();
    }

    //Loading the help text from server
    private class LoadResult implements Runnable {

        /**
         * An empty string marks success; the catch blocks set "JSONException" or "Exception", and
         * the posted runnable tests for those two values.
         */
        String Result = "";

        @Override
        public void run() {
            handler.post(new Runnable() {
                @Override
                public void run() {

                }
            });
            try {
                URL URLs = new URL(Configuration.BASE_URL + "api/get_app_content?machine_name=card_payment");
                InputStream inputStream = htttpsClients.getSSLVerifier(getBaseContext(), URLs);
                StringBuilder stringBuilder = new StringBuilder();
                try {
                    // Bytes are decoded as UTF-8. readLine drops line breaks, so the lines are
                    // concatenated with no separator.
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        stringBuilder.append(line);
                    }
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
                String serverResponse = stringBuilder.toString();
                Log.e("serverResponse", "get from server: " + serverResponse);
                // Expects {"data":[{"helpText":"..."}]} and reads only the first element. A
                // non-JSON body, an empty array or a missing key throws JSONException, so Result
                // becomes "JSONException" and data stays unset.
                JSONObject jsonObject = new JSONObject(serverResponse);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                JSONObject j = jsonArray.getJSONObject(0);
                data = j.getString("helpText");
                Result = "";
            } catch (JSONException e) {
                Result = "JSONException";
            } catch (Exception e) {
                Result = "Exception";
            }

            handler.post(new Runnable() {
                @Override
                public void run() {

                    // This preference is written whether the fetch succeeded or failed.
                    storePreference.putString("buttonAction","1");

                    // On either failure marker the WebView's visibility is not changed here, so it
                    // keeps whatever the layout sets.
                    if (!Result.equals("JSONException") && !Result.equals("Exception")) {
                        webView.setVisibility(View.VISIBLE);
                        webView.setBackgroundColor(0x00000000);//transparent bg
                        // The help text is rendered as HTML, decoded as UTF-8.
                        webView.loadData(data, "text/html", "UTF-8");
                    }
                }
            });
        }
    }

    //Adding button back
    public void buttonBack() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
    }

    /**
     * Opens the card bill menu again and finishes this list; used by both the header arrow and the
     * system back key.
     */
    private void goBack() {
        startActivity(new Intent(getApplicationContext(), CreditCardBillFirstPage.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

}
