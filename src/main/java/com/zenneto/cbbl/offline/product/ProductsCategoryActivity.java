/*
 * Shows a list of categories for one of three category types passed in the launching intent,
 * fetched from the server on a worker thread and shown in a ListView. Tapping a category either
 * drills into its subcategories by reloading with that category's id, or opens a detail screen for
 * it. Two preference keys carry state between the parts: "category" holds the selected id that the
 * loader appends to the product URL, and "buttonAction" is "0" while a load runs and "1" once its
 * result is handled. The back button and system back read "buttonAction" and are held off with a
 * toast until a load has finished, then use goHome and fromIntent to pick a destination.
 */
package com.zenneto.cbbl.offline.product;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.adapters.ProductCategotyListAdapter;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.StaticVariable;
import com.zenneto.cbbl.model.ProductCategoryHelper;
import com.zenneto.cbbl.offline.discount.DiscountsActivity;
import com.zenneto.cbbl.offline.emi.EmiPartnerActivity;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductsCategoryActivity extends FragmentActivity {

    ListView lv;
    private ProductCategotyListAdapter mAdapter;
    InternetConnectionDetector internetDetector;
    AlertDialogManager alert = new AlertDialogManager();
    HttpsClientsClass htttpsClients;
    InputStream inputStream;
    /**
     * pcId, name and childCount are filled from the tapped entry in the list click handler before
     * the reload or the detail screen.
     */
    String pcId, name, childCount, advertisementUrl, advertisementCode = "", advertisementName = "", addvertisementImage = "";
    String adFlag = "0";

    /**
     * Created as a field during activity construction on the main thread, so its posts run on the
     * main thread, where the loader's preference and view updates must happen.
     */
    private final Handler handler = new Handler();
    String categoryType, categoryUrl;

    TextView labelHeading;
    ArrayList<ProductCategoryHelper> listCategoryDetail = new ArrayList<>();
    SharedPreferencesClass storePreference;
    /**
     * goHome is 0 while the top-level list is shown and becomes 1 once the user drills into a
     * subcategory. fromIntent comes from the "fromIntent" extra; while at top level, a nonzero
     * value makes back navigation do nothing.
     */
    private int goHome = 0, fromIntent = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products);
        initialize();
        backButton();
    }


    public void initialize() {
        internetDetector = new InternetConnectionDetector(this);
        htttpsClients = new HttpsClientsClass();
        storePreference = new SharedPreferencesClass(this);
        // Resets the selected id so the first product load asks for parent_id=0, the top level,
        // rather than an id left from an earlier visit.
        storePreference.putString("category", "0");


        // The extra must be present, because headerInfo and the loader switch on this string and a
        // switch on a null string throws.
        categoryType = getIntent().getStringExtra("categoryType");

        lv = findViewById(R.id.list);
        labelHeading = findViewById(R.id.title);

        buttonClickEvent();
        // headerInfo sets categoryUrl, which the load started by getCategory reads.
        headerInfo();
        getCategory();
        // getCategory only starts a thread, so this runs right away and marks the screen as top
        // level.
        goHome = 0;

        fromIntent = getIntent().getIntExtra("fromIntent", 0);
        listViewClick();

    }

    public void headerInfo() {

        // Each type sets the heading and the base URL; any other value sets neither.
        switch (categoryType) {
            case "discountPartners":
                labelHeading.setText("Discount Partners");
                categoryUrl = Configuration.BASE_URL + "api/getPartnerCategories?type=" + categoryType;
                break;
            case "zipPartners":
                labelHeading.setText("Quick Buy (EMI) Partner");
                categoryUrl = Configuration.BASE_URL + "api/getPartnerCategories?type=" + categoryType;
                break;
            case "product":
                labelHeading.setText("Community Product");
                // The URL ends with an empty parent_id, which the loader completes with the stored
                // category id, e.g. parent_id=0 on first load and parent_id=12 after tapping a
                // category whose id is "12".
                categoryUrl = Configuration.BASE_URL + "api/get_categories?type=" + categoryType + "&parent_id=";
                break;


        }
    }


    public void getCategory() {

        // When offline nothing is loaded, so the list keeps whatever it showed before and
        // "buttonAction" is left unchanged.
        if (!internetDetector.isConnectedToInternet()) {
            alert.showAlertDialog(ProductsCategoryActivity.this, "Internet Connection Error", "Please connect to Internet", false);

        } else {
            new Thread(new LoadResult()).start();
        }
    }

    public void listViewClick() {
        lv.setClickable(true);
        lv.setOnItemClickListener((parent, view, position, id) -> {

            // mAdapter is replaced after each successful load, so the position indexes the list
            // currently shown.
            ProductCategoryHelper productCategoryHelper = (ProductCategoryHelper) mAdapter.getItem(position);

            pcId = productCategoryHelper.getPcId();
            name = productCategoryHelper.getName();
            childCount = productCategoryHelper.getChildCount();
            // Stored before the branch so that a drill-down load reads this id when it builds the
            // product URL.
            storePreference.putString("category", pcId);

            // Any child count other than "0" means the category has subcategories. The loader
            // writes child_count "0" into every partner entry, so partner lists take the detail
            // branch.
            if (!childCount.equals("0")) {
                goHome = 1;
                labelHeading.setText(name);
                // Reloads the same screen with the new parent; the heading shows the tapped
                // category's name instead of the type label.
                getCategory();

            } else {
                // A leaf opens the screen for this category type, passing the category id and name
                // as "pcId" and "name" extras.
                switch (categoryType) {
                    case "discountPartners":
                        Bundle bundleDiscounts = new Bundle();
                        bundleDiscounts.putString("pcId", pcId);
                        bundleDiscounts.putString("name", name);

                        Intent myIntentDistcounts = new Intent(ProductsCategoryActivity.this, DiscountsActivity.class);
                        myIntentDistcounts.putExtras(bundleDiscounts);
                        startActivity(myIntentDistcounts);
                        break;
                    case "zipPartners":
                        Bundle bundleAsrmMember = new Bundle();
                        bundleAsrmMember.putString("pcId", pcId);
                        bundleAsrmMember.putString("name", name);
                        Intent myIntentBenefits = new Intent(ProductsCategoryActivity.this, EmiPartnerActivity.class);
                        myIntentBenefits.putExtras(bundleAsrmMember);
                        startActivity(myIntentBenefits);
                        break;
                    case "product":
                        Bundle b1 = new Bundle();
                        b1.putString("pcId", pcId);
                        b1.putString("name", name);

                        Intent myIntent = new Intent(ProductsCategoryActivity.this, ProductsActivity.class);
                        myIntent.putExtras(b1);
                        startActivity(myIntent);
                        break;

                }
            }
        });
    }

    public void buttonClickEvent() {
        ImageView home = findViewById(R.id.back);

        home.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // While a load runs, "buttonAction" is "0" and navigation is refused. When offline
                // no load was started, so navigation is always allowed.
                if (!storePreference.getString("buttonAction").equals("1") && internetDetector.isConnectedToInternet()) {

                    Toast.makeText(getApplicationContext(),
                            "Please wait while content is loading", Toast.LENGTH_LONG).show();
                } else {
                    StaticVariable.SELECTED_ITEM_BOTTOM_MENU = R.id.home;
                    // At top level the user leaves for the dashboard unless fromIntent is set, in
                    // which case the click does nothing.
                    if (goHome == 0) {
                        if (fromIntent == 0) {
                            startActivity(new Intent(ProductsCategoryActivity.this,
                                    DashboardActivity.class));
                            StaticVariable.SELECTED_ITEM_BOTTOM_MENU= R.id.home;
                            finish();
                        }
                    } else {
                        // Inside a subcategory, a new instance is started with only categoryType.
                        // Its initialize resets "category" to "0", so it shows the top level. This
                        // instance is not finished.
                        Intent myIntent = new Intent(getApplicationContext(), ProductsCategoryActivity.class).putExtra("categoryType", categoryType);
                        startActivity(myIntent);

                    }
                }

            }
        });

    }

    /**
     * super is never called, so the system never pops this screen by itself; the same loading
     * check and goHome/fromIntent rules decide what happens.
     */
    @Override
    public void onBackPressed() {
        // The dashboard's bottom menu selection is set to home even when the back press is
        // refused.
        StaticVariable.SELECTED_ITEM_BOTTOM_MENU = R.id.home;
        if (!storePreference.getString("buttonAction").equals("1") && internetDetector.isConnectedToInternet()) {

            Toast.makeText(getApplicationContext(),
                    "Please wait while content is loading", Toast.LENGTH_LONG).show();
        } else {
            if (goHome == 0) {
                if (fromIntent == 0) {
                    startActivity(new Intent(ProductsCategoryActivity.this,
                            DashboardActivity.class));
                    finish();
                }
            } else {
                Intent myIntent = new Intent(getApplicationContext(), ProductsCategoryActivity.class).putExtra("categoryType", categoryType);
                startActivity(myIntent);

            }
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
     * Sets a click listener on the same back view as buttonClickEvent, with the same loading check
     * and destinations but without touching the bottom-menu selection.
     */
    private void backButton() {
        View back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (!storePreference.getString("buttonAction").equals("1") && internetDetector.isConnectedToInternet()) {

                    Toast.makeText(getApplicationContext(),
                            "Please wait while content is loading", Toast.LENGTH_LONG)
                            .show();
                } else {
                    if (goHome == 0) {
                        if (fromIntent == 0) {
                            startActivity(new Intent(ProductsCategoryActivity.this,
                                    DashboardActivity.class));
                            finish();
                        }
                    } else {
                        Intent myIntent = new Intent(getApplicationContext(), ProductsCategoryActivity.class).putExtra("categoryType", categoryType);
                        startActivity(myIntent);

                    }
                }

            }
        });
    }


    /**
     * Runs on a plain thread started by getCategory. It fetches and parses entries into its own
     * list, then posts one runnable that updates the flag, the dialog or the list on the main
     * thread. Result carries the outcome from the worker to that runnable: "" for success, or the
     * name of the exception type caught.
     */
    private class LoadResult implements Runnable {

        String Result = "";

        final ArrayList<ProductCategoryHelper> loaded = new ArrayList<>();

        @Override
        public void run() {
            // Posted rather than written directly, so the flag is set on the main thread, where
            // the navigation checks read it.
            handler.post(() -> storePreference.putString("buttonAction", "0"));


            try {
                URL url;
                switch (categoryType) {
                    case "zipPartners":
                        url = new URL(categoryUrl);
                        break;
                    case "discountPartners":
                        url = new URL(categoryUrl);
                        break;
                    case "product":
                        // Only product URLs depend on the selected id; partner URLs are fixed per
                        // type, so the same partner list is fetched again on a reload.
                        url = new URL(categoryUrl + storePreference.getString("category"));
                        break;

                    default:
                        url = null;
                        break;
                }

                // Lines are read with ISO-8859-1 decoding and joined without separators, which
                // leaves the JSON text parseable because its line breaks are only whitespace.
                InputStream stream = htttpsClients.getSSLVerifier(getBaseContext(), url);
                inputStream = stream;
                StringBuilder sb = new StringBuilder();
                try {
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(stream,
                                    "iso-8859-1"), 8);
                    String line;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                } finally {
                    // Closed in finally, so the stream is released even when reading fails before
                    // parsing starts.
                    stream.close();
                }

                String result = sb.toString();

                Log.e("URL: ", url.toString());

                // Entries are collected apart from the shown list, which is replaced on the UI
                // thread so that a drill-down replaces the previous level.
                switch (categoryType) {
                    // Partner endpoints return a bare JSON array, while the product endpoint
                    // returns an object whose "categories" field holds the array.
                    case "zipPartners":
                        JSONArray jsonArrayZipPartner = new JSONArray(result);
                        for (int i = 0; i < jsonArrayZipPartner.length(); i++) {
                            Gson gs = new Gson();

                            JSONObject jsonChildNode = jsonArrayZipPartner
                                    .getJSONObject(i);

                            // Forces every partner entry to count as a leaf, so a tap opens the
                            // partner screen instead of reloading.
                            jsonChildNode.put("child_count", "0");

                            Log.e("Number " + i + " JSONArray", jsonChildNode.toString());

                            loaded.add(gs.fromJson(jsonChildNode.toString(), ProductCategoryHelper.class));
                        }
                        break;
                    case "discountPartners":
                        JSONArray jsonArrayDiscountPartner = new JSONArray(result);
                        for (int i = 0; i < jsonArrayDiscountPartner.length(); i++) {
                            Gson gs = new Gson();

                            JSONObject jsonDiscountPartner = jsonArrayDiscountPartner
                                    .getJSONObject(i);


                            jsonDiscountPartner.put("child_count", "0");
                            Log.e("Number " + i + " JSONArray", jsonDiscountPartner.toString());


                            loaded.add(gs.fromJson(jsonDiscountPartner.toString(), ProductCategoryHelper.class));
                        }
                        break;
                    case "product":
                        JSONObject jsonResponse = new JSONObject(result);

                        JSONArray jsonArray = jsonResponse.getJSONArray("categories");

                        Gson gson = new Gson();


                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonChildNode = jsonArray.getJSONObject(i);
                            Log.e("Number " + i + " JSONArray", jsonChildNode.toString());


                            // Each JSON object is mapped onto ProductCategoryHelper by Gson, one
                            // object per list entry, in server order.
                            loaded.add(gson.fromJson(jsonChildNode.toString(), ProductCategoryHelper.class));

                        }
                        break;


                }
                Result = "";

            } catch (JSONException e) {
                Result = "JSONException";
                Log.e("JSONException: ", e.toString());

            } catch (Exception e) {
                // Any other failure, such as a network or read error, also lands here and leads to
                // the same error dialog as a JSON failure.
                Result = "Exception";
                Log.e("Exception: ", e.toString());
            }


            handler.post(new Runnable() {
                public void run() {

                    String errorHeader = getString(R.string.errorHeader);
                    String errorText = getString(R.string.errorMessage);

                    // Set on every outcome, so navigation is allowed again even after a failed or
                    // empty load.
                    storePreference.putString("buttonAction", "1");

                    if (Result.equals("JSONException")) {

                        alert.showAlertDialog(ProductsCategoryActivity.this,
                                errorHeader,
                                errorText, false);

                    } else if (Result.equals("Exception")) {

                        alert.showAlertDialog(ProductsCategoryActivity.this,
                                errorHeader,
                                errorText, false);

                    } else {

                        // An empty result keeps the previously shown list and only shows the
                        // notice, so a category with no entries leaves the user on the parent
                        // level.
                        if (!loaded.isEmpty()) {
                            // The shared list is cleared and refilled on the main thread, so the
                            // adapter never sees it change while a draw is in progress.
                            listCategoryDetail.clear();
                            listCategoryDetail.addAll(loaded);
                            // A new adapter is built on each load, and the click handler reads
                            // entries through this field.
                            mAdapter = new ProductCategotyListAdapter(ProductsCategoryActivity.this, listCategoryDetail);

                            lv.setAdapter(mAdapter);
                        } else {
                            alert.showAlertDialog(ProductsCategoryActivity.this,
                                    "Attention!",
                                    "No product available yet.", false);
                        }
                    }
                }
            });
        }
    }
}
