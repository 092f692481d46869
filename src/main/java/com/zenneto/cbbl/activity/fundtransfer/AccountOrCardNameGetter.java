/*
 * Looks up the holder name for an account or card number. The constructor builds form parameters
 * and posts them to the beneficiary info endpoint through a PostRequestWithLoginCred instance,
 * which it does not keep. It hands that request callbacks that forward progress and error events
 * to the caller's NameGetterResponse unchanged. A successful body is parsed as JSON and reduced to
 * a cleaned name, so results reach the caller only through the listener.
 */
package com.zenneto.cbbl.activity.fundtransfer;

import android.content.Context;
import android.util.Log;

import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.PostRequestWithLoginCred;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountOrCardNameGetter {
    private Context mContext;
    private String mAccountOrCardName;
    private String mAccType;
    private String register;
    private NameGetterResponse nameListener;
    private String mBillerRegisterId;


    public AccountOrCardNameGetter(Context context, String accountOrCardName, String accType,String register, NameGetterResponse nameListener){
        this.mContext = context;
        this.mAccountOrCardName = accountOrCardName;
        this.mAccType = accType;
        this.register = register;
        this.nameListener = nameListener;

        List<NameValuePair> mParams = new ArrayList<>(20);
        mParams.add(new BasicNameValuePair("account_no", accountOrCardName));
        mParams.add(new BasicNameValuePair("type", accType));
         // accType must be non-null, and register too when the type is card. The card check
         // ignores case, and only a registered card sends the number a second time as
         // biller_register_id.
         if( accType.toLowerCase().equals("card")){
             if(register.toLowerCase().equals("registered")) {
                 mParams.add(new BasicNameValuePair("biller_register_id", accountOrCardName));
             }
         }

        String url = Configuration.BASE_URL + "beneficiary/get_beneficiary_info";

        new PostRequestWithLoginCred(context, url, mParams, new PostRequestWithLoginCred.PostResponse() {
            @Override
            public void getResponse(String response) {
                Log.d("response_test", "beneficiary info response received");
                try {
                    JSONObject object = new JSONObject(response);
                    String name = "";
                    // Unlike the card check above, this match is exact, so any other type string,
                    // including a differently cased "Account", reads the NAME field.
                    if (accType.equals("account")) {
                        name = object.optString("CUST_NAME").trim();
                    } else {
                        name = object.optString("NAME").trim();
                    }
                    // Leading whitespace, dots and digits are removed, e.g. "12. JOHN DOE" becomes
                    // "JOHN DOE". A missing field gives an empty name, which is still passed to
                    // getName.
                    nameListener.getName(name.replaceAll("^[\\s\\.\\d]+", ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not valid JSON is reported with an empty error code and the
                    // parser's message.
                    nameListener.getErrorResponse("", e.getMessage());
                }
            }

            @Override
            public void getErrorResponse(String errorCode, String errorMessage) {
                nameListener.getErrorResponse(errorCode,errorMessage);

            }

            @Override
            public void showProgressbar() {
                nameListener.showProgressBar();
            }

            @Override
            public void hideProgressbar() {
                nameListener.hideProgressBar();
            }
        });




    }

    public interface NameGetterResponse{
        public void showProgressBar();
        public void hideProgressBar();
        public void getName(String name);
        public void getErrorResponse(String errorCode , String errorMessage);
    }
}
