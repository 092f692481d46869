/*
 * Sends an authenticated POST on a background thread and hands the decrypted result back through
 * the PostResponse callbacks. Each constructor stores its arguments, starts a PostData thread and
 * then calls showProgressbar. The runnable builds an outer and an inner parameter list. It
 * encrypts the outer one with Configuration.ENCRYPTION_KEY and the inner one with a key derived
 * from the stored DH values, posts both through HttpsClientsClass, decrypts the reply with that
 * same derived key, and reads one JSON array chosen by route name or by the last URL segment. The
 * outcome is left in shared fields (Result, transactionStatus, successResponse, warning,
 * errorReason), which the Handler task reads to pick a callback or dialog. The "token" preference
 * is overwritten from the reply, so the next request sends the token this one stored.
 */
package com.zenneto.cbbl.configurationAndSettings;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.configurationAndSettings.encryption.BlowfishTest;
import com.zenneto.cbbl.configurationAndSettings.encryption.DHKEAlgorithm;
import com.zenneto.cbbl.model.UserGeneralInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.spec.IvParameterSpec;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class PostRequestWithLoginCred {
    private final String mUrl;
    /**
     * The no-argument Handler binds to the Looper of the thread running the constructor, so the
     * constructor must run on a thread that has a Looper; that is where every result callback
     * lands.
     */
    private final Handler handler = new Handler();
    private final Context mContext;
    private final PostResponse mResponse;
    private String warning = "";
    private String errorReason = "";
    /**
     * Set to "Exception" when any step of PostData throws and to "" only when the whole run
     * completes; the Handler task branches on it.
     */
    private String Result = "";
    private final UserSingleTonDatabase database;
    private String transactionStatus = "";
    private String successResponse = "";
    SharedPreferencesClass storePreference;
    ArrayList<UserGeneralInfo> tempGeneralList;
    BlowfishTest blowfishTest;
    DHKEAlgorithm dhalgorithm;
    List<NameValuePair> mPostParameterList;
    AlertDialogManager alert = new AlertDialogManager();
    /**
     * The "no_route" default makes PostData take the reply array key from the URL; the two flags
     * default to empty strings and are sent in the inner list either way.
     */
    private String routeName = "no_route", isTransferable = "", isActiveDebit = "";
    HttpsClientsClass htttpsClients;

    /**
     * showProgressbar is called on the constructing thread; the other three methods are called
     * from the Handler task.
     */
    public interface PostResponse {
        void showProgressbar();

        void hideProgressbar();

        void getResponse(String response);

        void getErrorResponse(String warning, String reason);
    }

    public PostRequestWithLoginCred(Context mContext, String url, List<NameValuePair> mPostParameterList, PostResponse mResponse) {
        this.mContext = mContext;
        this.mUrl = url;
        this.database = UserSingleTonDatabase.getInstance();
        this.tempGeneralList = database.getUserGeneralInfoList();
        this.storePreference = new SharedPreferencesClass(mContext);
        this.blowfishTest = new BlowfishTest();
        this.dhalgorithm = new DHKEAlgorithm();
        htttpsClients = new HttpsClientsClass();
        this.mResponse = mResponse;
        this.mPostParameterList = mPostParameterList;
        // The result is posted to this thread's Handler, so if the constructor runs on that
        // thread, hideProgressbar cannot run before showProgressbar below.
        new Thread(new PostData()).start();
        mResponse.showProgressbar();
    }

    /**
     * Same flow, but also sets the values sent as is_transferable_acc and is_active_debit.
     */
    public PostRequestWithLoginCred(Context mContext, String isTransferable, String isActiveDebit, String url, List<NameValuePair> mPostParameterList, PostResponse mResponse) {
        this.mContext = mContext;
        this.mUrl = url;
        this.database = UserSingleTonDatabase.getInstance();
        this.tempGeneralList = database.getUserGeneralInfoList();
        this.storePreference = new SharedPreferencesClass(mContext);
        this.blowfishTest = new BlowfishTest();
        this.dhalgorithm = new DHKEAlgorithm();
        htttpsClients = new HttpsClientsClass();
        this.mResponse = mResponse;
        this.mPostParameterList = mPostParameterList;
        this.isTransferable = isTransferable;
        this.isActiveDebit = isActiveDebit;
        new Thread(new PostData()).start();
        mResponse.showProgressbar();
    }

    /**
     * Same flow with a fixed reply array key; the value "logout" also changes both success and
     * failure handling.
     */
    public PostRequestWithLoginCred(Context mContext, String url, List<NameValuePair> mPostParameterList, String routeName, PostResponse mResponse) {
        this.mContext = mContext;
        this.mUrl = url;
        this.database = UserSingleTonDatabase.getInstance();
        this.tempGeneralList = database.getUserGeneralInfoList();
        this.storePreference = new SharedPreferencesClass(mContext);
        this.blowfishTest = new BlowfishTest();
        this.dhalgorithm = new DHKEAlgorithm();
        htttpsClients = new HttpsClientsClass();
        this.mResponse = mResponse;
        this.mPostParameterList = mPostParameterList;
        this.routeName = routeName;
        new Thread(new PostData()).start();
        mResponse.showProgressbar();
    }

    private class PostData implements Runnable {
        public void run() {
            long startTime = System.currentTimeMillis();
            try {
                JSONObject jsonObject;

                // Post data need to initialize
                List<NameValuePair> postParametersOut = new ArrayList<NameValuePair>(20);
                // get(0) needs at least one stored user; an empty list throws, and the run ends in
                // the Exception branch.
                postParametersOut.add(new BasicNameValuePair("ebl_sky_id_out", tempGeneralList.get(0).getEblSkyId()));
                postParametersOut.add(new BasicNameValuePair("imei_no_out", storePreference.getString("identifier")));

                List<NameValuePair> postParametersIn = new ArrayList<NameValuePair>(20);
                postParametersIn.add(new BasicNameValuePair("customer_id", storePreference.getString("cfId")));
                postParametersIn.add(new BasicNameValuePair("req_type_code", "01"));
                postParametersIn.add(new BasicNameValuePair("sky_id", storePreference.getString("sky_id")));
                postParametersIn.add(new BasicNameValuePair("token", storePreference.getString("token")));
                postParametersIn.add(new BasicNameValuePair("ebl_sky_id", tempGeneralList.get(0).getEblSkyId()));
                postParametersIn.add(new BasicNameValuePair("imei_no", storePreference.getString("identifier")));

                postParametersIn.add(new BasicNameValuePair("is_transferable_acc", isTransferable));
                postParametersIn.add(new BasicNameValuePair("is_active_debit", isActiveDebit));

                // Caller parameters are appended after the fixed ones, so a repeated name is sent
                // twice rather than replacing the earlier entry.
                postParametersIn.addAll(mPostParameterList);

                //finalPostData
                List<NameValuePair> postData = new ArrayList<NameValuePair>(20);


                //ebl_sky_id_out & imei_no_out Encryption
                IvParameterSpec ivParameterOut = blowfishTest.ivGenerator();
                // ivBase64Encode takes no argument and is called right after each ivGenerator,
                // pairing each ciphertext with the encoded IV sent beside it.
                String ivOut = blowfishTest.ivBase64Encode();
                String postDataOut = blowfishTest.encrypt(postParametersOut, Configuration.ENCRYPTION_KEY, ivParameterOut);
                postData.add(new BasicNameValuePair("post_data_out", postDataOut));
                postData.add(new BasicNameValuePair("iv_out", ivOut));


                //postParametersIn Encryption
                ivParameterOut = blowfishTest.ivGenerator();
                ivOut = blowfishTest.ivBase64Encode();
                String dhValue_a = storePreference.getString("dh_a_value");
                String dhValue_b = storePreference.getString("dh_b_value");
                // The same derived key decrypts the reply below, so the stored dh_a_value and
                // dh_b_value must agree with the server's side of the exchange.
                String secretKey = dhalgorithm.secretKey(Configuration.P_VALUE, dhValue_b, dhValue_a);
                postDataOut = blowfishTest.encrypt(postParametersIn, secretKey, ivParameterOut);
                postData.add(new BasicNameValuePair("post_data_in", postDataOut));
                postData.add(new BasicNameValuePair("iv_in", ivOut));


                //Hit Url
                URL urlhoo = new URL(mUrl);

                InputStream inputStream = null;
                String result = "";


                // A null stream makes the reader and the close in finally throw, which leads to
                // the Exception branch.
                inputStream = htttpsClients.getSSLPostVerifier(mContext, urlhoo, postData);

                StringBuilder sb = new StringBuilder();
                try {
                    // readLine strips line terminators, so a multi-line body is joined into one
                    // string; this does not affect the JSON parsing.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.ISO_8859_1), 8);

                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                } finally {
                    inputStream.close();
                }
                result = sb.toString();


                Log.e("get from server: ", result);
                Log.e("hit url: ", mUrl);
                long endTime = System.currentTimeMillis();
                long totalTime = endTime - startTime;
                Log.e("total time : ", String.valueOf(totalTime));

                // The reply is an envelope: "response" holds the ciphertext and "iv" the Base64 IV
                // for it; a missing key throws.
                JSONObject hashJsonObject = new JSONObject(result);
                result = hashJsonObject.getString("response");
                String iv = hashJsonObject.getString("iv");


                IvParameterSpec ivParameter = blowfishTest.ivBase64Decode(iv);
                String decrypted = blowfishTest.decrypt(result, secretKey, ivParameter);


                JSONObject mainObject = new JSONObject(decrypted);


                JSONArray mainArray;
                // Example: a URL ending in /accountList reads the array under "accountList"; split
                // drops trailing empty strings, so ".../accountList/" gives the same key.
                if (routeName.equals("no_route")) {
                    String[] request = mUrl.split("/");
                    int index = request.length - 1;
                    mainArray = mainObject.getJSONArray(request[index]);
                } else {
                    // Every named case reads the key equal to routeName, exactly as the default
                    // does.
                    switch (routeName) {
                        case "webservice":
                            mainArray = mainObject.getJSONArray("webservice");
                            break;
                        case "titas_metered_info":
                            mainArray = mainObject.getJSONArray("titas_metered_info");
                            break;
                        case "titas_non_metered_info":
                            mainArray = mainObject.getJSONArray("titas_non_metered_info");
                            break;
                        case "titas_demand_note_info":
                            mainArray = mainObject.getJSONArray("titas_demand_note_info");
                            break;
                        case "beneficiaryDelete":
                            mainArray = mainObject.getJSONArray("beneficiaryDelete");
                            break;
                        case "logout":
                            mainArray = mainObject.getJSONArray("logout");
                            break;
                        default:
                            mainArray = mainObject.getJSONArray(routeName);
                            break;
                    }

                }

                // Only the first object in the array is examined.
                jsonObject = mainArray.getJSONObject(0);
                transactionStatus = jsonObject.getString("ISSUCCESS");
                Log.e("Status:", transactionStatus);
                if (transactionStatus.equals("Y")) {
                    if (routeName != null && routeName.equals("logout")) {
                        successResponse = jsonObject.toString();
                    } else {
                        // On non-logout success, TOKEN is required; if it is missing, the run
                        // throws into the Exception branch instead of calling back.
                        String token = jsonObject.getString("TOKEN");
                        storePreference.putString("token", token);
                        if (jsonObject.has("DATA")) {
                            // DATA is tried as an object, then as an array; a DATA value that is
                            // neither makes toString throw, which ends in the Exception branch.
                            JSONObject jsonObject2 = jsonObject.optJSONObject("DATA");
                            if (jsonObject2 != null) {
                                successResponse = jsonObject2.toString();
                            } else {
                                JSONArray jsonArray2 = jsonObject.optJSONArray("DATA");
                                successResponse = jsonArray2.toString();
                            }
                        } else {
                            successResponse = jsonObject.toString();
                        }
                    }

                } else {
                    String token = "";
                    if (jsonObject.has("TOKEN")) {
                        token = jsonObject.getString("TOKEN");
                        storePreference.putString("token", token);
                    }
                    // WARNING and REASON are required on failure; either one missing sends the run
                    // to the Exception branch.
                    warning = jsonObject.getString("WARNING");
                    errorReason = jsonObject.getString("REASON");
                    // For these three reasons TOKEN is optional; for every other reason it is read
                    // again and must be present.
                    if (!errorReason.equals("C0001") && !errorReason.equals("C0006") && !errorReason.equals("C0007")) {
                        token = jsonObject.getString("TOKEN");
                        storePreference.putString("token", token);
                    }
                }
                // Cleared only after parsing completes, so any earlier throw leaves "Exception" in
                // place.
                Result = "";

            } catch (Exception e) {
                Log.e("exception", e.toString());
                Result = "Exception";
            }

            // Runs on the Handler's thread and reads fields written by the worker thread before
            // this post.
            handler.post(() -> {
                mResponse.hideProgressbar();
                // buttonAction is reset to "1" on every outcome, including exceptions.
                storePreference.putString("buttonAction", "1");
                if (Result.equals("Exception")) {
                    // For logout, an exception still reaches the caller, carrying any warning and
                    // reason already read or the initial empty strings.
                    if (routeName.equals("logout")) {
                        mResponse.getErrorResponse(warning, errorReason);
                    } else {
                        alert.showAlertDialog(mContext, mContext.getString(R.string.errorHeader), mContext.getString(R.string.errorMessage), false);
                    }
                } else {
                    if (transactionStatus.equals("Y")) {
                        // call interface for response associate class.
                        mResponse.getResponse(successResponse);
                    } else {
                        // These reasons delete the stored user and show a confirm-only dialog that
                        // opens LoginActivity; the caller gets no callback.
                        if (errorReason.equals("C0001") || errorReason.equals("C0006") || errorReason.equals("C0007")) {
                            database.deleteUserDetail();
                            alert.showAlertDialogIntentOnlyConfirm(mContext, "Attention!", warning, "Logout", false, LoginActivity.class);
                        } else {
                            mResponse.getErrorResponse(warning, errorReason);
                        }

                    }
                }
            });
        }
    }
}
