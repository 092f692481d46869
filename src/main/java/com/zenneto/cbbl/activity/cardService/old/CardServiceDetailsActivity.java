/*
 * Builds a credit card detail screen. Fixed lists of service tiles and offer entries fill two
 * horizontal lists. The first account of type credit_card from the shared user singleton is then
 * posted to get_account_info, and the response's "data" object is kept in cardDetailsModel. The
 * BDT and USD buttons redraw the balance from that object through setCardBalanceInfo, which
 * recolors the accent views through changeStateBackgroundColor. Each time the screen resumes, and
 * on every user interaction, control goes to alert.sessionOut.
 */
package com.zenneto.cbbl.activity.cardService.old;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.adapters.cardService.GridViewAdapter;
import com.zenneto.cbbl.adapters.cardService.OfferRecyclerviewAdapter;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.PostRequestWithLoginCred;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.databinding.ActivityCardServiceDetailsBinding;
import com.zenneto.cbbl.model.ModelCardList;
import com.zenneto.cbbl.model.UserAccountInfo;
import com.zenneto.cbbl.model.UserGeneralInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class CardServiceDetailsActivity extends AppCompatActivity {
    UserSingleTonDatabase cbbldatabase;
    /**
     * Static, so the lists are shared by all instances; getCardInfo replaces both with the
     * singleton's current lists.
     */
    private static ArrayList<UserAccountInfo> tempAccountNumberList=new ArrayList<>();
    private static ArrayList<UserGeneralInfo> tempGeneralInfoList = new ArrayList<>();

    /**
     * Pairs of offer title and image address, given to OfferRecyclerviewAdapter.
     */
    private ArrayList<NameValuePair> listOfProduct = new ArrayList<>();
    private ArrayList<ModelCardList> listServiceRequest = new ArrayList<>();
    private RecyclerView gridView,offersRecyclerview;
    private GridViewAdapter gridViewAdapter;

    ActivityCardServiceDetailsBinding mBinding;
    /**
     * Stays null until a response with a "data" object arrives; setCardBalanceInfo returns early
     * while it is null.
     */
    private JSONObject cardDetailsModel;
    AlertDialogManager alert = new AlertDialogManager();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding =DataBindingUtil.setContentView(this, R.layout.activity_card_service_details);

        // initComponent must come first because both list setups use the views it finds; the offer
        // entries are added before the offer adapter is built.
        initComponent();

        setArrayListValueS();

        setGridviewComponent();

        setHorizontalRecyclerView();

        // Starts an asynchronous request, so the balance appears only after the response arrives,
        // not when onCreate ends.
        getCardInfo();

        mBinding.txtServiceRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CardServiceDetailsActivity.this,OfferCategoryWiseListActivity.class));
            }
        });
        buttonBack();
        radioButtonClick();
    }

    private void getCardInfo()
    {
        cbbldatabase = UserSingleTonDatabase.getInstance();
        tempAccountNumberList =cbbldatabase.getUserAccountInfoList();
        tempGeneralInfoList =cbbldatabase.getUserGeneralInfoList();
        String accId = "";


        for (UserAccountInfo userAccountInfo:tempAccountNumberList)
        {
            // The type is lowercased before the comparison, so "Credit_Card" also matches; the
            // break means only the first matching account is requested, and with no match no
            // request is sent.
            if(userAccountInfo.getType().toLowerCase().equals("credit_card"))
            {
                String accountNumberToShow = userAccountInfo.getAccountNo();
                String accountTypeCode = userAccountInfo.getAccountTypeCode();
                accId = userAccountInfo.getAccId();
                String accountTypeName = userAccountInfo.getType();
                String accountName = userAccountInfo.getAccName();

                // The account's type string is sent as the request's "type" field; the parameter
                // that receives it is named accountName.
                getUserCardInfo(accId,accountTypeName,accountNumberToShow);
                break;
            }
        }
    }
   private void getUserCardInfo(String accId,String accountName,String accountNumber)
   {
       // 20 is only the starting capacity; three pairs are added.
       List<NameValuePair> basicNameValuePairs = new ArrayList<NameValuePair>(20);
       basicNameValuePairs.add(new BasicNameValuePair("acc_id",accId));
       basicNameValuePairs.add(new BasicNameValuePair("type",accountName));
       basicNameValuePairs.add(new BasicNameValuePair("acc_no",accountNumber));
       String url = Configuration.BASE_URL + "info_pull/get_account_info";
       new PostRequestWithLoginCred(this, url, basicNameValuePairs, new PostRequestWithLoginCred.PostResponse() {
           @Override
           public void getResponse(String response) {
               Log.e("response","response: "+response);
               try {
                   JSONObject jsonObject = new JSONObject(response);
                   // If "data" is missing, the exception skips this assignment and
                   // cardDetailsModel keeps its earlier value, null on the first load.
                   cardDetailsModel =jsonObject.getJSONObject("data");
                   // After each successful load the balance is shown in BDT by default.
                   setCardBalanceInfo("bdt");
               } catch (JSONException e) {
                   e.printStackTrace();
               }
           }

           // Errors are ignored, so the balance area keeps whatever it showed before.
           @Override
           public void getErrorResponse(String errorTitle, String errorMessage) {

           }

           @Override
           public void showProgressbar() {
               // While the request runs, the screen is hidden through uiInvisible; hideProgressbar
               // shows it again through uiVisible.
               InternetConnectionDetector.uiInvisible(CardServiceDetailsActivity.this);
           }

           @Override
           public void hideProgressbar() {
               InternetConnectionDetector.uiVisible(CardServiceDetailsActivity.this);
           }
       });
   }

   private void setCardBalanceInfo(String currency)
   {
       // Guards against button taps that arrive before the first response.
       if (cardDetailsModel == null) {
           return;
       }
       try {
           // Any value other than "bdt" takes the USD path.
           if(currency.equals("bdt")){
               // BDT reads the "availableBalance" of the object under key "50"; if the key is
               // absent, the JSONException skips the remaining BDT styling below.
               mBinding.txtCardBalance.setText(cardDetailsModel.getJSONObject("50").getString("availableBalance"));
               changeStateBackgroundColor(R.color.colorCBBLLight);
               mBinding.txtUsdBdt.setText("BDT");
               mBinding.buttonBdt.setTextColor(getResources().getColor(R.color.white));
               mBinding.buttonUsd.setTextColor(getResources().getColor(R.color.toggle_text_color));
           }
           else {
               // With no "840" object, the toggle is set back to the BDT button and BDT styling is
               // applied, but the balance text is not rewritten. For example, tapping USD when
               // only "50" is present leaves the BDT amount showing, labelled "BDT".
               if(cardDetailsModel.has("840")){
                   mBinding.txtCardBalance.setText(cardDetailsModel.getJSONObject("840").getString("availableBalance"));
                   changeStateBackgroundColor(R.color.cbbl_green_color);
                   mBinding.txtUsdBdt.setText("USD");
                   mBinding.buttonBdt.setTextColor(getResources().getColor(R.color.toggle_text_color));
                   mBinding.buttonUsd.setTextColor(getResources().getColor(R.color.white));
               }else {
                   mBinding.toggle.check(R.id.button_bdt);
                   changeStateBackgroundColor(R.color.colorCBBLLight);
                   mBinding.txtUsdBdt.setText("BDT");
                   mBinding.buttonBdt.setTextColor(getResources().getColor(R.color.white));
                   mBinding.buttonUsd.setTextColor(getResources().getColor(R.color.toggle_text_color));
               }
           }
       } catch (JSONException e) {
           e.printStackTrace();
       }
   }

   private void radioButtonClick()
   {
       mBinding.buttonBdt.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               setCardBalanceInfo("bdt");
           }
       });
       mBinding.buttonUsd.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               setCardBalanceInfo("usd");
           }
       });
   }
   /**
    * Applies one color to the see-all text, the circle image, both forward arrows and the
    * pay-any-amount button, so the BDT and USD states differ only by this color.
    */
   private void changeStateBackgroundColor(int colorRes)
   {
       mBinding.txtSeeAll.setTextColor(getResources().getColor(colorRes));
       mBinding.imvCircle.setColorFilter(ContextCompat.getColor(getApplicationContext(), colorRes));
       mBinding.arrowForwardStatement.setColorFilter(ContextCompat.getColor(getApplicationContext(), colorRes));
       mBinding.arrowForwardMinimumPayment.setColorFilter(ContextCompat.getColor(getApplicationContext(), colorRes));

       // The rectangle background drawable is tinted with the same color before it is set on the
       // pay button.
       Drawable buttonBackgroundRectangleDrawable = getResources().getDrawable(R.drawable.buttonbackground_rectangle);
       buttonBackgroundRectangleDrawable.setTint(ContextCompat.getColor(getApplicationContext(), colorRes));
       mBinding.buttonPayAnyAmount.setBackground(buttonBackgroundRectangleDrawable);
   }

    private void initComponent() {
        gridView =  findViewById(R.id.gridview_service_request);
        offersRecyclerview =findViewById(R.id.rcv_offer);
    }

    /**
     * The offers list scrolls horizontally over listOfProduct, which setArrayListValueS fills
     * first in onCreate.
     */
    void setHorizontalRecyclerView() {
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false);
        offersRecyclerview.setLayoutManager(linearLayoutManager);

        OfferRecyclerviewAdapter recyclerViewAdapter = new OfferRecyclerviewAdapter(this,listOfProduct);
        offersRecyclerview.setAdapter(recyclerViewAdapter);
    }

    /**
     * Five fixed tiles; the first and last both read "Start/Stop Card".
     */
    void setGridviewComponent() {

        listServiceRequest.add(new ModelCardList(R.drawable.start_stop_card,"Start/Stop Card"));
        listServiceRequest.add(new ModelCardList(R.drawable.convert_currency,"Convert Currency"));
        listServiceRequest.add(new ModelCardList(R.drawable.reword_point,"Reward Points"));
        listServiceRequest.add(new ModelCardList(R.drawable.shopping_cart,"Start/Stop \nEcommerce"));
        listServiceRequest.add(new ModelCardList(R.drawable.start_stop_card,"Start/Stop Card"));

        gridViewAdapter = new GridViewAdapter(this,listServiceRequest);
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false);
        gridView.setLayoutManager(linearLayoutManager);
        gridView.setAdapter(gridViewAdapter);
    }

    /**
     * Six fixed entries; the last three have the same title and image.
     */
    private void setArrayListValueS() {


        listOfProduct.add(new BasicNameValuePair("Start Stop Card","https://images.unsplash.com/photo-1532581291347-9c39cf10a73c?w=1080"));
        listOfProduct.add(new BasicNameValuePair("Convert Currency","http://i.imgur.com/DvpvklR.png"));
        listOfProduct.add(new BasicNameValuePair("Reward Points","https://images.unsplash.com/photo-1532581291347-9c39cf10a73c?w=1080"));
        listOfProduct.add(new BasicNameValuePair("Start/Stop Ecommerce","http://i.imgur.com/DvpvklR.png"));
        listOfProduct.add(new BasicNameValuePair("Start/Stop Ecommerce","http://i.imgur.com/DvpvklR.png"));
        listOfProduct.add(new BasicNameValuePair("Start/Stop Ecommerce","http://i.imgur.com/DvpvklR.png"));
    }
    
    @Override
    public void onBackPressed(){
     goBack();
    }
    public void buttonBack() {
        ImageView imvBack = findViewById(R.id.back);
        imvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }
    /**
     * Calls the superclass method, because calling onBackPressed() here would re-enter the
     * override above and loop without end.
     */
    private void goBack() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, not just on first display.
        alert.sessionOut(getApplicationContext());
    }

    @Override
    public void onUserInteraction(){
        super.onUserInteraction();
        // Fires on each touch or key event, so it runs far more often than onResume.
        alert.sessionOut(getApplicationContext());
    }
}
