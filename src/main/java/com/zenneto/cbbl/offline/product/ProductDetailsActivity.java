/*
 * Shows a product's HTML description in a WebView, with an Apply Now button that opens
 * ProductApplyActivity. onCreate must call initializeComponent and prepareWbView before
 * setApplyAction, because they set productID and create the button it uses. The button passes the
 * product name, the ID and a "deposit" flagType, so the apply form shows its non-agent layout.
 */
package com.zenneto.cbbl.offline.product;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;

import java.util.HashMap;
import java.util.Map;

public class ProductDetailsActivity extends FragmentActivity
{
	private Button apply;
	private LinearLayout viewHolder;
	private TextView depositName;
	private WebView webView;
	ImageView im;
	String productID;
	
	/**
	 * Holds one DESCRIPTION entry, so the loop in prepareWbView adds one WebView and one button.
	 */
	HashMap<String,String> attributes = new HashMap<String,String>();
	AlertDialogManager alert = new AlertDialogManager();
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.listdetail_activity);

		initializeComponent();
		prepareWbView();
		setApplyAction();
		setBackAction();
	}

	

	public void initializeComponent()
	{
		viewHolder = (LinearLayout) findViewById(R.id.layout_holder);
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(getIntent().getStringExtra("Deposit Name"));
		productID=getIntent().getStringExtra("ProductId");
	}

	public void prepareWbView()
	{
		attributes.put("DESCRIPTION",getIntent().getStringExtra("Description"));
		

		for (Map.Entry<String,String> entry : attributes.entrySet())
		{
			webView = new WebView(this);
			webView.getSettings().setJavaScriptEnabled(true);
			// A colour of 0 is fully transparent, so the layout background shows behind the HTML.
			webView.setBackgroundColor(0);
			webView.loadDataWithBaseURL("", entry.getValue(), "text/html", "UTF-8", "");
			
			apply = new Button(this);
			// The button stays invisible for 1000 ms after it is created, then appears.
			apply.setVisibility(View.INVISIBLE);
			apply.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					apply.setVisibility(View.VISIBLE);
				}
			}, 1000L);
			apply.setText("Apply Now");
			apply.setBackgroundResource(R.drawable.background_button);
			apply.setTextColor(Color.parseColor("#FFFFFF"));
			
			// The height of 110 and the margins are raw pixels, not density-independent units.
			LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 110);
			layoutparams.setMargins(60, 0, 60, 40);

			viewHolder.addView(webView);
			viewHolder.addView(apply, layoutparams);
			

		}
	}

	public void setApplyAction()
	{
		// apply is the last button created in prepareWbView.
		apply.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				String productName = getIntent().getExtras().getString("Deposit Name");
				
				Bundle extra = new Bundle();
				extra.putString("CardName", productName);
				extra.putString("ProductId", productID);
				// Any flagType other than "agent" gives the email and branch form.
				extra.putString("flagType", "deposit");
				
				
				Intent applyProduct = new Intent(getApplicationContext(), ProductApplyActivity.class);
				applyProduct.putExtras(extra);
				startActivity(applyProduct);
			}
		});
	}
	public void setBackAction()
	{
		im = (ImageView) findViewById(R.id.back);
		im.setOnClickListener(new android.view.View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		
		alert.sessionOut(getApplicationContext());
		
	}
	@Override
	public void onUserInteraction(){
		super.onUserInteraction();
		alert.sessionOut(getApplicationContext());
		
	}
}
