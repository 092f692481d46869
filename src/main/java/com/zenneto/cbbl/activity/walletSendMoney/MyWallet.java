/*
 * Shows a three-column grid of mobile wallet types and, at the same time, fetches help text from
 * the server to show in a WebView. onCreate wires the views, builds the grid and starts a plain
 * thread running LoadResult. That thread downloads and parses JSON, then posts the outcome back
 * through the shared main-thread handler, with the data field carrying the HTML between the
 * threads. Tapping a grid item opens that wallet's transfer list only when the internet check
 * passes. Back clears the task and returns to the dashboard, and alert.sessionOut is called on
 * create, on resume and on every user interaction.
 */
package com.zenneto.cbbl.activity.walletSendMoney;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.activity.walletSendMoney.Nagad.NagadTransferListActivity;
import com.zenneto.cbbl.activity.walletSendMoney.bKash.BkashTransferListActivity;
import com.zenneto.cbbl.activity.walletSendMoney.pojo.ModelMyWallet;
import com.zenneto.cbbl.activity.walletSendMoney.rocket.RocketTransferListActivity;
import com.zenneto.cbbl.adapters.walletAdapter.WalletTypeAdapter;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.MenuItem;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.interfaces.ClickListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyWallet extends AppCompatActivity implements ClickListener {

    /**
     * Written by the LoadResult thread with the server's helpText and read by its posted UI
     * runnable; it stays unset when the fetch fails.
     */
    String data;
    HttpsClientsClass htttpsClients;
    SharedPreferencesClass storePreference;
    InternetConnectionDetector internetDetector;
    AlertDialogManager alert = new AlertDialogManager();
    WebView webView;
    private MenuItem bKash, nagad, rocket;
    private RecyclerView recyclerView;
    /**
     * Created during activity construction on the UI thread, so it is bound to the main looper and
     * LoadResult can post view updates back to it.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // Must run before generateWalletTypeList and loadNotes, because it sets recyclerView and
        // internetDetector, and it creates storePreference, which LoadResult's final post uses.
        inti();
        setHeaderTitle();
        generateWalletTypeList();
        loadNotes();
        buttonBack();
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

    private void inti() {
        alert.sessionOut(getApplicationContext());
        internetDetector = new InternetConnectionDetector(MyWallet.this);
        recyclerView = findViewById(R.id.list_of_wallet_type);
        storePreference = new SharedPreferencesClass(MyWallet.this);
        htttpsClients = new HttpsClientsClass();
    }

    private void setHeaderTitle() {
        TextView titleHeader;
        titleHeader = findViewById(R.id.title);
        titleHeader.setText("Send Money - Wallet Type");
    }

    private void generateWalletTypeList() {
        List<ModelMyWallet> list = new ArrayList<>();
        list.add(new ModelMyWallet(R.drawable.bkash, "bKash"));
        list.add(new ModelMyWallet(R.drawable.nagad, "Nagad"));
        list.add(new ModelMyWallet(R.drawable.rocket, "Rocket"));
        WalletTypeAdapter adapter = new WalletTypeAdapter(MyWallet.this, list);
        adapter.setClickListener(MyWallet.this);
        recyclerView.setAdapter(adapter);
        // Three columns, so the three wallet entries fit in one row.
        recyclerView.setLayoutManager(new GridLayoutManager(MyWallet.this, 3));
        DividerItemDecoration decoration = new DividerItemDecoration(MyWallet.this, DividerItemDecoration.VERTICAL);
        // requireNonNull throws NullPointerException if the divider drawable cannot be resolved,
        // rather than handing null to setDrawable.
        decoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(MyWallet.this, R.drawable.list_divider)));
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void onClick(View view, int position, String name) {
        // Positions follow the list order in generateWalletTypeList: 0 is bKash, 1 is Nagad and 2
        // is Rocket, and any other position does nothing; name is forwarded as the wallet_type
        // extra.
        switch (position) {
            case 0:
                // When the connectivity check fails, no activity is started from this branch.
                if (internetDetector.isConnectedToInternet(MyWallet.this, alert)) {
                    Intent bKash = new Intent(MyWallet.this, BkashTransferListActivity.class);
                    bKash.putExtra("wallet_type", name);
                    startActivity(bKash);
                }
                break;
            case 1:
                if (internetDetector.isConnectedToInternet(MyWallet.this, alert)) {
                    Intent nagad = new Intent(MyWallet.this, NagadTransferListActivity.class);
                    nagad.putExtra("wallet_type", name);
                    startActivity(nagad);
                }
                break;
            case 2:
                if (internetDetector.isConnectedToInternet(MyWallet.this, alert)) {
                    Intent rocket = new Intent(MyWallet.this, RocketTransferListActivity.class);
                    rocket.putExtra("wallet_type", name);
                    startActivity(rocket);
                }
                break;
        }
    }

    private void loadNotes() {
        webView = findViewById(R.id.web_view);
        // Android forbids network I/O on the main thread, so the fetch runs on its own thread and
        // only the final UI update goes through the handler.
        Thread thread = new Thread(new LoadResult());
        thread.start();
    }

    public void buttonBack() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
    }

    private void goBack() {
        Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
        // These flags clear the current task so the dashboard starts as a fresh root, and EXIT is
        // passed along for the dashboard to read.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("EXIT", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    private class LoadResult implements Runnable {
        /**
         * Set to an empty string on success, or to "JSONException" or "Exception" to mark which
         * failure happened; the posted UI runnable reads it to decide whether to show the WebView.
         */
        String Result = "";

        LoadResult() {
        }

        @Override
        public void run() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                }
            });

            InputStream getResponse = null;
            try {
                // Requests app content with machine_name=mfs.
                URL url = new URL(Configuration.BASE_URL + "api/get_app_content?machine_name=mfs");

                getResponse = htttpsClients.getSSLVerifier(getBaseContext(), url);

                // Decodes the body as UTF-8 with an 8-character buffer.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(getResponse, "UTF-8"), 8);
                StringBuilder stringBuilder = new StringBuilder();

                String Line;
                // readLine drops line terminators, so the body is joined into one string without
                // newlines.
                while ((Line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(Line);
                }
                getResponse.close();
                String sb = stringBuilder.toString();
                Log.e("serverResponse", "get from server: " + sb);

                // The expected shape is an object whose "data" array holds, in its first element,
                // a "helpText" string. A missing key or an empty array throws JSONException.
                JSONObject jsonObject = new JSONObject(sb);

                //get my wallet page data
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                JSONObject getJsonData = jsonArray.getJSONObject(0);
                data = getJsonData.getString("helpText");
                Result = "";
            } catch (JSONException e) {
                Result = "JSONException";
            } catch (Exception e) {
                Result = "Exception";
            } finally {
                // Closes the stream a second time in case an exception skipped the close above,
                // and ignores any close error.
                if (getResponse != null) {
                    try {
                        getResponse.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            // Runs on the main thread once the fetch ends, whether it succeeded or failed.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // buttonAction is stored as "1" on both success and failure.
                    storePreference.putString("buttonAction", "1");

                    // The WebView is made visible only on success; after a failure it keeps the
                    // visibility it had in the layout.
                    if (!Result.equals("JSONException") && !Result.equals("Exception")) {
                        webView.setVisibility(View.VISIBLE);
                        webView.loadData(data, "text/html", "UTF-8");
                    }
                }
            });
        }
    }
}
