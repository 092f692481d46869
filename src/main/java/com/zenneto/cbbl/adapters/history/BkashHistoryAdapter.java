/*
 * Fills a ListView of transaction history rows from an AppTransactionHistory list that is held
 * outside ArrayAdapter's own storage. getCount, getItem and getItemId are overridden to read that
 * list. getView inflates single_transaction once per view, caches its TextViews in a ViewHolder
 * tag, and on each bind writes the account numbers, narration, date, amount and reference. The
 * to-label and description are then chosen by transaction type, and the status text and colour by
 * the status code.
 */
package com.zenneto.cbbl.adapters.history;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.model.AccountInfo;
import com.zenneto.cbbl.model.AppTransactionHistory;

import java.util.ArrayList;

public class BkashHistoryAdapter extends ArrayAdapter<AppTransactionHistory> {	 
	 
	private LayoutInflater mInflater;
	public ArrayList<AppTransactionHistory> allAccountInfo;
	private Context context;
	public BkashHistoryAdapter(Context context, ArrayList<AppTransactionHistory> allacinfo) {
		 
		// No items are passed to super, so ArrayAdapter's own list stays empty. The counts and
		// items come only from the overridden methods backed by allAccountInfo.
		super(context, R.layout.single_transaction);
		this.context = context;
		allAccountInfo = allacinfo;
		
		mInflater = LayoutInflater.from(context);
	}
	
	public int getCount() {
		
		return allAccountInfo.size();
		
	}
	
	public AppTransactionHistory getItem(int pos) {
		
		return allAccountInfo.get(pos);
		
	}
	
	/**
	 * Looks the object up in allAccountInfo by equals and returns -1 when it is not there.
	 */
	public int getPosition(AccountInfo acinfo) {
		
		return allAccountInfo.indexOf(acinfo);
		
	}
	
	/**
	 * The id is simply the position, so ids are not stable when the list changes.
	 */
	public long getItemId(int pos) {
		
		return pos;
		
	}
	
	static class ViewHolder{
        int pos;
        
        TextView billingAmount,description,postingDate,to,refNo;
        TextView toacc, fromacc,txtStatus;
        CharSequence toLabel;
        
    }
	
	@Override
    public int getViewTypeCount() {
        return 1;
    }
    @Override
    public int getItemViewType(int position) {
        return 1;
    }
	
	
	@Override
	public View getView(int pos, View view, ViewGroup parent){
				
		int viewType = getItemViewType(pos);
		ViewHolder holder = null;
		if(view==null){
            holder=new ViewHolder();            
            switch(viewType){
                case 1:
                	view = mInflater.inflate(R.layout.single_transaction, parent,false);
	                holder.fromacc=(TextView)view.findViewById(R.id.fromacc);
	                holder.toacc=(TextView)view.findViewById(R.id.toacc);
	                holder.description = (TextView)view.findViewById(R.id.description);
	                holder.postingDate=(TextView)view.findViewById(R.id.postingDate);
	                holder.billingAmount=(TextView)view.findViewById(R.id.billingAmount);
	                holder.txtStatus=(TextView)view.findViewById(R.id.txt_status);
	                holder.to = (TextView)view.findViewById(R.id.to);
	                // The layout's own "to" label is saved once, right after inflation and before
	                // any bind changes it. Later binds of a recycled view can then restore it.
	                holder.toLabel = holder.to.getText();
	                holder.refNo = (TextView)view.findViewById(R.id.ref_no);	                
                break;                
            }
            view.setTag(holder);
        }else{
            holder=(ViewHolder)view.getTag();
        }
		
		allAccountInfo.get(pos).getType();
		 
		String acc = allAccountInfo.get(pos).getFromAccNo();			   
		holder.fromacc.setText(acc);
		holder.description.setText(allAccountInfo.get(pos).getNarration());			   
		holder.postingDate.setText(allAccountInfo.get(pos).getCreationDtTm());

		// Amounts are shown as "BDT " plus getAmount, for example "BDT 500".
		holder.billingAmount.setText("BDT " + allAccountInfo.get(pos).getAmount());

		// The reference view is made visible on every bind, so nothing hidden earlier by the
		// layout or another bind stays hidden.
		holder.refNo.setVisibility(View.VISIBLE);
		holder.refNo.setText("Trn. ID: " + allAccountInfo.get(pos).getTrnReference());

		if(allAccountInfo.get(pos).getTrnType().equals("07")){
			allAccountInfo.get(pos).getTransferTag().equals("");
		}

		if(allAccountInfo.get(pos).getTrnType().equals("08")){
			allAccountInfo.get(pos).getTransferTag().equals("");
		}

		if(allAccountInfo.get(pos).getTrnType().equals("06")){
			allAccountInfo.get(pos).getTransferTag().equals("");
		}

		  
		// bkash and rocket rows set their own "to" label; other rows get the layout's label back. Every type shows getToAccNo.
		if(allAccountInfo.get(pos).getTrnType().equals("bkash")){
			holder.to.setText("bKash Number");
			String toacc = allAccountInfo.get(pos).getToAccNo();
			holder.toacc.setText(toacc);
			
		}else if(allAccountInfo.get(pos).getTrnType().equals("rocket")){
			holder.to.setText("Rocket Number");
			String toacc = allAccountInfo.get(pos).getToAccNo();
			holder.toacc.setText(toacc);
			
		}else{
			// Types other than bkash and rocket get the saved layout label back, which undoes a
			// bKash or Rocket label left on a recycled view.
			holder.to.setText(holder.toLabel);
			String toacc = allAccountInfo.get(pos).getToAccNo();  
			holder.toacc.setText(toacc);
			
		}
		
		allAccountInfo.get(pos).getTrnType().equals("nagad");
		
		// For "bp" and "vas" rows, the narration set above is replaced by the getType value, with
		// an ID/BP/CIV prefix.
		if(allAccountInfo.get(pos).getTrnType().equals("bp") ||
				allAccountInfo.get(pos).getTrnType().equals("vas")){
			holder.refNo.setText("Trn. ID: "+allAccountInfo.get(pos).getTrnReference());
			holder.description.setText("ID/BP/CIV No: "+allAccountInfo.get(pos).getType());
		}
		 
		
		// Status "Y" shows green "Successful" and "N" shows red "Failed". getStatus must not be
		// null, or equals throws.
		if(allAccountInfo.get(pos).getStatus().equals("Y")){
			holder.txtStatus.setVisibility(View.VISIBLE);
			holder.txtStatus.setText("Successful");
			holder.txtStatus.setTextColor(Color.parseColor("#008000"));
		}
		else if(allAccountInfo.get(pos).getStatus().equals("N")){
			holder.txtStatus.setVisibility(View.VISIBLE);
			holder.txtStatus.setText("Failed");
			holder.txtStatus.setTextColor(Color.parseColor("#FF0000"));
		}
		else{
			
			// Any other status hides the view, so a recycled row does not keep an earlier row's
			// status.
			holder.txtStatus.setVisibility(View.GONE);
		}
		
	    // The holder records the position it was last bound to.
	    holder.pos = pos;
		return view;
	}
	
}
