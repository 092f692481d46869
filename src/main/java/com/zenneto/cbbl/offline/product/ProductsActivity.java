/*
 * Lists the products of the category whose id arrives in the "pcId" extra, and opens a details
 * screen for a tapped product. onCreate calls initialize, which reads the extras, builds both
 * endpoint URLs, wires the back button, starts the list load and then registers the item click
 * listener. Each load runs a Runnable on a new thread that reads the HTTPS response into a string
 * and parses it, then posts its outcome to the main thread through the shared Handler. The
 * "buttonAction" preference is set to "0" while a load runs and to "1" when it ends, and
 * onBackPressed reads it to decide whether leaving is allowed.
 */
package com.zenneto.cbbl.offline.product;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.adapters.ProductListAdapter;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.model.ProductHelper;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductsActivity extends FragmentActivity {

	InternetConnectionDetector internetDetector;
	AlertDialogManager alert = new AlertDialogManager();
	HttpsClientsClass htttpsClients;
	InputStream inputStream;

	SharedPreferencesClass storePreference;

	String pc_id_info = "";
	String category_name_info = "";
	String productName_info = "";
	String tagline_info = "";
	String productDetails_info = "";

	String pcId, productsName, productUrl, productInfoUrl, productId;
	ListView lv;
	private final Handler handler = new Handler();
	private ProductListAdapter mAdapter;
	ArrayList<ProductHelper> listProductDetail = new ArrayList<ProductHelper>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_products);

		initialize();
	}

	public void initialize() {

		internetDetector = new InternetConnectionDetector(this);
		htttpsClients = new HttpsClientsClass();

		storePreference = new SharedPreferencesClass(this);
		storePreference.putString("category", "0");

		Intent extras = getIntent();
		pcId = extras.getStringExtra("pcId");
		// Both URLs end with their query key, and the id is appended only at request time; for
		// example, pcId "5" gives a request to api/get_products?pc_id=5.
		productUrl = Configuration.BASE_URL + "api/get_products?pc_id=";
		productInfoUrl = Configuration.BASE_URL + "api/get_product_info?product_id=";

		lv = (ListView) findViewById(R.id.list);

		TextView tw = (TextView) findViewById(R.id.title);
		tw.setText(getIntent().getStringExtra("name"));

		// Click event
		buttonClickEvent();
		// The list view has no items until LoadResult sets the adapter, so any click that reaches
		// onItemClick finds mAdapter already assigned.
		getProduct();

		listViewClick();

	}

	public void getProduct() {
		// When offline, only the alert is shown and no thread starts, so "buttonAction" keeps
		// whatever value it last had.
		if (!internetDetector.isConnectedToInternet()) {
			// Internet Connection is not present
			alert.showAlertDialog(this, "Internet Connection Error", "Please connect to Internet", false);
			// stop executing code by return
			return;
		} else {
			Thread thread = new Thread(new LoadResult());
			thread.start();
		}

	}

	public void getProductDetails() {
		if (!internetDetector.isConnectedToInternet()) {
			// Internet Connection is not present
			alert.showAlertDialog(this, "Internet Connection Error", "Please connect to Internet", false);
			// stop executing code by return
			return;
		} else {
			Thread thread = new Thread(new LoadDetailsResult());
			thread.start();
		}

	}

	public void listViewClick() {
		lv.setClickable(true);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

				// The id and name go into fields because LoadDetailsResult reads them on its
				// worker thread and again in its callback; a second tap before the first load ends
				// overwrites them.
				ProductHelper product = mAdapter.getItem(position);
				productId = product.getProductId();
				productsName = product.getProductName();

				getProductDetails();

			}
		});
	}

	public void buttonClickEvent() {
		final ImageView back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				finish();

			}
		});
	}

	@Override
	public void onBackPressed() {
		// Back only leaves when the last load has finished ("1") or the device is offline;
		// otherwise a toast asks the user to wait and the screen stays.
		if (storePreference.getString("buttonAction").equals("1") || !internetDetector.isConnectedToInternet()) {
			Intent i = new Intent(getApplicationContext(), DashboardActivity.class);
			// These flags clear the current task, so the dashboard starts as the only activity in
			// it.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.putExtra("EXIT", true);
			startActivity(i);

			finish();
		} else {
			Toast.makeText(getApplicationContext(), "Please wait while content is loading", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// sessionOut runs on every resume and on every touch, through onUserInteraction below.
		alert.sessionOut(getApplicationContext());
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		alert.sessionOut(getApplicationContext());
	}

	/**
	 * Runs on a worker thread, fetching the products for pcId and turning each element of the
	 * "products" array into a ProductHelper with Gson. A failure is recorded in Result for the
	 * main-thread callback to report.
	 */
	private class LoadResult implements Runnable {

		String Result = "";

		@Override
		public void run() {
			// The "0" flag is posted instead of written directly, so it is applied on the main
			// thread ahead of the final "1" post from the same thread.
			handler.post(new Runnable() {
				public void run() {
					storePreference.putString("buttonAction", "0");
				}
			});

			try {
				String jsonData;
				URL url = new URL(productUrl + pcId);
				inputStream = htttpsClients.getSSLVerifier(getBaseContext(), url);
				BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
				StringBuilder sb = new StringBuilder();

				String line = null;
				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}
				inputStream.close();
				jsonData = sb.toString();
				// The shared list is cleared before parsing so that a reload does not append
				// duplicates; items added before a parse failure stay in it.
				listProductDetail.clear();
				JSONObject jObj = new JSONObject(jsonData);
				JSONArray jsonArray = jObj.getJSONArray("products");
				Gson gson = new Gson();

				for (int j = 0; j < jsonArray.length(); j++) {

					JSONObject phn = jsonArray.getJSONObject(j);

					ProductHelper productList = gson.fromJson(phn.toString(), ProductHelper.class);

					listProductDetail.add(productList);
				}

			} catch (JSONException e) {
				// JSONException must be caught before Exception, since it is a subclass; both lead
				// to the same alert and differ only in the Result value.
				Result = "JSONException";
			} catch (Exception e) {
				Result = "Exception";
			} finally {
				try {
					if (inputStream != null) {
						inputStream.close();
					}
				} catch (Exception e) {
				}
			}

			// On the main thread it restores "1" first, so back works again whatever the outcome.
			// It then shows the error alert, binds a new adapter, or reports that the "products"
			// array was empty.
			handler.post(new Runnable() {
				public void run() {
					storePreference.putString("buttonAction", "1");

					String errorHeader = getString(R.string.errorHeader);
					String errorMsg = getString(R.string.errorMessage);

					if (Result.equals("JSONException")) {
						alert.showAlertDialog(ProductsActivity.this, errorHeader, errorMsg, false);
					} else if (Result.equals("Exception")) {
						alert.showAlertDialog(ProductsActivity.this, errorHeader, errorMsg, false);
					} else {
						if (!listProductDetail.isEmpty()) {
							// Binding adapter with listview
							mAdapter = new ProductListAdapter(ProductsActivity.this, listProductDetail);
							lv.setAdapter(mAdapter);
						} else {
							alert.showAlertDialog(ProductsActivity.this, "Attention!", "No product available yet.", false);
						}
					}

				} // end run()
			});
		}

	}

	/**
	 * Fetches the info for productId from the "product_info" array. Each element overwrites the
	 * five *_info fields, so only the last element's values survive. hasDetails is true when the
	 * array has at least one element.
	 */
	private class LoadDetailsResult implements Runnable {

		String Result = "";
		boolean hasDetails = false;

		@Override
		public void run() {
			handler.post(new Runnable() {
				public void run() {
					storePreference.putString("buttonAction", "0");
				}
			});

			// This local stream shadows the activity's inputStream field, so this load never
			// touches the stream that LoadResult uses.
			InputStream inputStream = null;
			try {
				String jsonData;
				URL url = new URL(productInfoUrl + productId);

				inputStream = htttpsClients.getSSLVerifier(getBaseContext(), url);

				BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
				StringBuilder sb = new StringBuilder();

				String line = null;
				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}
				inputStream.close();
				jsonData = sb.toString();
				JSONObject jObj = new JSONObject(jsonData);
				JSONArray jsonArray = jObj.getJSONArray("product_info");
				// hasDetails is set before the fields are read. If a key below is missing, the
				// JSONException branch still wins in the callback, and the error alert is shown
				// instead of the details screen.
				hasDetails = jsonArray.length() > 0;

				for (int j = 0; j < jsonArray.length(); j++) {

					JSONObject phn = jsonArray.getJSONObject(j);

					Log.e("Number " + j + " JSONArray", phn.toString());

					// getString throws JSONException when a key is absent, which ends the loop and
					// jumps to the catch.
					pc_id_info = phn.getString("pc_id");
					category_name_info = phn.getString("category_name");
					productName_info = phn.getString("productName");
					tagline_info = phn.getString("tagline");
					productDetails_info = phn.getString("productDetails");

				}

			} catch (JSONException e) {
				Result = "JSONException";
			} catch (Exception e) {
				Result = "Exception";
			} finally {
				try {
					if (inputStream != null) {
						inputStream.close();
					}
				} catch (Exception e) {
				}
			}

			handler.post(new Runnable() {
				public void run() {
					storePreference.putString("buttonAction", "1");

					String errorHeader = getString(R.string.errorHeader);
					String errorMsg = getString(R.string.errorMessage);

					if (Result.equals("JSONException")) {
						alert.showAlertDialog(ProductsActivity.this, errorHeader, errorMsg, false);
					} else if (Result.equals("Exception")) {
						alert.showAlertDialog(ProductsActivity.this, errorHeader, errorMsg, false);
					} else {
						// Only productsName, productDetails_info and productId are passed on. The
						// other *_info fields are filled above but not forwarded here.
						if (hasDetails) {

							// Open the product details screen
							Bundle bundle = new Bundle();
							// ProductDetailsActivity receives these values under exactly these
							// bundle keys.
							bundle.putString("Deposit Name", productsName);
							bundle.putString("Description", productDetails_info);
							bundle.putString("ProductId", productId);
							Intent i = new Intent(getApplicationContext(), ProductDetailsActivity.class);
							i.putExtras(bundle);
							startActivity(i);

						} else {
							alert.showAlertDialog(ProductsActivity.this, "Attention!", "No product details available yet.", false);
						}
					}

				} // end run()
			});
		}

	}
}
