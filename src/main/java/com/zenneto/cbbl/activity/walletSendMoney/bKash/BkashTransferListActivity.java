/*
 * Shows the bKash menu screen as a three-column grid of four tiles: send money, add a beneficiary,
 * view beneficiaries and payment history. onCreate sets the layout, initializeComponemt finds
 * views and builds helpers, backButton wires the top arrow, and populateList builds the tiles.
 * That order is required, because populateList uses the recyclerView found in initializeComponemt.
 * The activity itself is the tiles' ClickListener, so onClick turns a tile position into the next
 * screen. alert.sessionOut runs at start, on each resume and on each user interaction.
 */
package com.zenneto.cbbl.activity.walletSendMoney.bKash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.fundtransfer.FundBeneficiaryAddActivity;
import com.zenneto.cbbl.activity.fundtransfer.FundBeneficiaryDeleteActivity;
import com.zenneto.cbbl.activity.history.bkash.BkashHistoryActivity;
import com.zenneto.cbbl.activity.walletSendMoney.MyWallet;
import com.zenneto.cbbl.activity.walletSendMoney.SendMoney;
import com.zenneto.cbbl.adapters.creditCardAdapter.CommonBillFundMFSItemListAdapter;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.interfaces.ClickListener;
import com.zenneto.cbbl.model.ModelCardList;

import java.util.ArrayList;
import java.util.List;

public class BkashTransferListActivity extends FragmentActivity implements ClickListener{

	//Assign Variable
	TextView  labelUserName;
	ListView listView;
	SharedPreferencesClass storePreference;
	UserSingleTonDatabase database;
	String userName,data;
	
	//alert dialog class
	AlertDialogManager alert = new AlertDialogManager();	
	InternetConnectionDetector internetDetector;
	private RecyclerView recyclerView;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android refuses window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bankingmain_activity);
		initializeComponemt();
		backButton();
		populateList();

	}
	/*****************************This method will initialize all xml part********************************************************************************/
	public void initializeComponemt(){
		database=UserSingleTonDatabase.getInstance();
		alert.sessionOut(getApplicationContext());
		labelUserName = (TextView) this.findViewById(R.id.title);
		recyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);

		labelUserName.setText("bKash");
		internetDetector = new InternetConnectionDetector(this);
		storePreference=new SharedPreferencesClass(this);

	}
	//back Button
	public void backButton(){
		ImageView   back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goBack();

			}
		});
	}
	public void populateList() {
		// icons and titles are parallel arrays, and index i of each makes tile i. The loop bound
		// of 4 has to match both lengths, or the loop reads past an array.
		int[] icons = {R.drawable.bkash_transfer,R.drawable.bkash_beneficiary_add,R.drawable.bkash_beneficiary_view,R.drawable.tuition_payment_history};
		String[] titles = {"Send Money to bKash", "Add bKash Beneficiary", "View bKash Beneficiary", "bKash Payment History"};
		List<ModelCardList> list = new ArrayList<ModelCardList>();
		for (int i = 0; i < 4; i ++) {
			ModelCardList item = new ModelCardList(icons[i],
					titles[i]);
			list.add(item);
		}
		CommonBillFundMFSItemListAdapter adapter = new CommonBillFundMFSItemListAdapter(this, list);
		adapter.setClickListener(this);
		recyclerView.setAdapter(adapter);
		// With 3 columns, the 4 tiles fill one row of three and a second row holding only the
		// history tile.
		RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this,3);
		recyclerView.setLayoutManager(mLayoutManager);
	}

	@Override
	public void onClick(View v, int position, String value) {
		// Sending money needs a connection and a stored cfId. A stored value of the text "null"
		// counts as no account, so the nocasaaccount message is shown instead of opening
		// SendMoney.
		if(position==0) {
			if (!internetDetector.isConnectedToInternet()) {
				alert.showAlertDialog(this, "Internet Connection Error", "Please connect to Internet", false);

			}else {
				if (storePreference.getString("cfId").equals("null")){
					alert.showAlertDialog(this, getString(R.string.errorHeader), getString(R.string.nocasaaccount), false);
				}else{
					Intent intent = new Intent(getApplicationContext(), SendMoney.class);
					intent.putExtra("wallet_type", "Send Money to bKash");
					startActivity(intent);
				}
			}
		}
		if (position ==1){
			// The beneficiary screens get bkash_extra_key set to true, and this activity finishes,
			// so going back from them does not return here. The send and history tiles leave it on
			// the stack.
			startActivity(new Intent(this, FundBeneficiaryAddActivity.class).putExtra("bkash_extra_key",true));
			finish();
		}
		if (position ==2){
			startActivity(new Intent(this, FundBeneficiaryDeleteActivity.class).putExtra("bkash_extra_key",true));
			finish();
		}
		if (position ==3){
			// The history screen receives the wallet name "bKash" in the HISTORY_MB extra.
			startActivity(new Intent(this, BkashHistoryActivity.class).putExtra("HISTORY_MB","bKash"));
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
		// Called on every touch or key event in this screen, in addition to start and resume.
		alert.sessionOut(getApplicationContext());
	}

	@Override
	public void onBackPressed() {
		goBack();
	}
	/**
	 * Back, from either the arrow or the system key, always opens MyWallet and finishes this
	 * screen instead of returning to whatever lay below it.
	 */
	private void goBack() {
		startActivity(new Intent(this, MyWallet.class));
		finish();
	}
}
