/*
 * Lists the user's saved tuition beneficiaries and lets the user delete one. onCreate hides the
 * list and calls getBeneficiaryList, which posts trn_type=school through
 * EfPostReqWithUserCredHTTP. A parsed, non-empty reply is shown through a BeneficiaryAdapter built
 * over the shared model list, while an empty result or an error shows a dialog that closes the
 * screen. Each row's delete icon opens a confirmation in deleteBen; deleteBeneficiary then posts
 * the account register id and reloads the list once the success dialog is confirmed. Both requests
 * reuse nameValuePairsIn and the request object created by getBeneficiaryList, and set the
 * buttonAction preference to "0" while waiting and "1" when a callback runs.
 */
package com.zenneto.cbbl.activity.tuitionFees;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.tuitionFees.pojos.TuitionBeneficiaryModel;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TuitionPaymentBeneficiaryViewDelete extends AppCompatActivity {

    SharedPreferencesClass storePreference;
    InternetConnectionDetector internetDetector;
    /**
     * Holds the array element currently being parsed in the list callback; it is used only inside
     * that loop.
     */
    JSONObject jObj;
    /**
     * Request parameters shared by both requests. Each request clears the list before adding its
     * own pair, so one request's parameter never carries over into the next. The 20 is only an
     * initial capacity.
     */
    List<NameValuePair> nameValuePairsIn = new ArrayList<NameValuePair>(20);
    /**
     * Created in getBeneficiaryList and reused by deleteBeneficiary, so a delete depends on a list
     * request having been made first, which onCreate always does.
     */
    EfPostReqWithUserCredHTTP efPostReqWithUserCredHTTP;
    AlertDialogManager alert = new AlertDialogManager();
    RecyclerView tuitionBeneficiaryList;
    /**
     * The same list object is passed to every BeneficiaryAdapter, so clearing it in
     * getBeneficiaryList also empties what the current adapter shows.
     */
    List<TuitionBeneficiaryModel> tuitionBeneficiaryModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuition_payment_beneficiary_view_delete);

        storePreference = new SharedPreferencesClass(this);
        internetDetector = new InternetConnectionDetector(this);

        buttonBack();

        tuitionBeneficiaryList = findViewById(R.id.beneficiary_list);

        TextView tv = findViewById(R.id.title);

        tv.setText("View Tuition Beneficiary");

        // The list stays hidden until a reply arrives that contains at least one beneficiary.
        tuitionBeneficiaryList.setVisibility(View.GONE);
        getBeneficiaryList();

    }

    ////back button////
    void buttonBack() {
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This class does not override onBackPressed, so the back arrow uses the default
                // back handling.
                onBackPressed();

            }
        });
    }

    ////get beneficiary list////
    void getBeneficiaryList() {

        // A new request object is built on every load and replaces the one used earlier.
        efPostReqWithUserCredHTTP = new EfPostReqWithUserCredHTTP(this, "");
        // clear data
        nameValuePairsIn.clear();
        // Clearing the models before a reload, such as the reload after a delete, keeps rows from
        // being duplicated.
        tuitionBeneficiaryModels.clear();
        nameValuePairsIn.add(new BasicNameValuePair("trn_type", "school"));
        storePreference.putString("buttonAction", "0");
        efPostReqWithUserCredHTTP.PostForReqData(Configuration.BASE_URL + "beneficiary/get_beneficiary_list", nameValuePairsIn, new EfPostReqWithUserCredHTTP.EfPostResponse() {
            @Override
            public void getResponse(String strResponse) {
                storePreference.putString("buttonAction", "1");
                try {
                    // The reply must be a top-level JSON array whose elements carry all six keys
                    // read below; the sixth constructor argument is always passed as an empty
                    // string. If an element lacks a key, getString throws and the loop stops
                    // there, but earlier rows are kept. For example, a missing schoolCode in the
                    // third of five elements leaves two beneficiaries shown.
                    JSONArray jObjArray = new JSONArray(strResponse);
                    for (int i = 0; i < jObjArray.length(); i++) {
                        jObj = jObjArray.getJSONObject(i);

                        TuitionBeneficiaryModel tbm = new TuitionBeneficiaryModel(jObj.getString("accountRegisterId"), jObj.getString("accountNumber"), jObj.getString("rcvrName"), jObj.getString("schoolName"), jObj.getString("schoolCode"), "", jObj.getString("name"));
                        tuitionBeneficiaryModels.add(tbm);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // An unparsable reply leaves the list empty, so it is handled like having no
                // beneficiaries: the warning dialog closes the activity when OK is tapped.
                if (tuitionBeneficiaryModels.size() > 0) {
                    tuitionBeneficiaryList.setVisibility(View.VISIBLE);
                    showBeneficiary();
                } else {
                    tuitionBeneficiaryList.setVisibility(View.GONE);
                    new SweetAlertDialog(TuitionPaymentBeneficiaryViewDelete.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Attention")
                            .setContentText("<p>No Beneficiary Found.</p>")
                            .setConfirmText("OK")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog winDow) {

                                    winDow.dismiss();
                                    TuitionPaymentBeneficiaryViewDelete.this.finish();
                                }
                            }).show();
                }


            }

            @Override
            public void getErrorResponse(String error, String strResponse) {
                storePreference.putString("buttonAction", "1");
                // Any request error also ends the screen once the user confirms the dialog.
                new SweetAlertDialog(TuitionPaymentBeneficiaryViewDelete.this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Attention")
                        .setContentText("<p>" + error + "</p>")
                        .setConfirmText("OK")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog winDow) {

                                winDow.dismiss();
                                TuitionPaymentBeneficiaryViewDelete.this.finish();
                            }
                        }).show();
            }

            @Override
            public void showProgressbar() {
                InternetConnectionDetector.uiInvisible(TuitionPaymentBeneficiaryViewDelete.this);
            }

            @Override
            public void hideProgressbar() {
                InternetConnectionDetector.uiVisible(TuitionPaymentBeneficiaryViewDelete.this);
            }
        });
    }

    void showBeneficiary() {

        // A fresh adapter is built on every successful load and set on the RecyclerView in place
        // of the previous one.
        BeneficiaryAdapter beneficiaryAdapter = new BeneficiaryAdapter(tuitionBeneficiaryModels);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        tuitionBeneficiaryList.setLayoutManager(mLayoutManager);
        tuitionBeneficiaryList.setItemAnimator(new DefaultItemAnimator());
        tuitionBeneficiaryList.setAdapter(beneficiaryAdapter);
    }

    /**
     * deleteBen only asks for confirmation. The request is sent through deleteBeneficiary only
     * when Delete is tapped; No just dismisses the dialog.
     */
    void deleteBen(final String regId) {

        new SweetAlertDialog(TuitionPaymentBeneficiaryViewDelete.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Attention")
                .setContentText("<p>Do you want to delete this beneficiary account?</p>")
                .setConfirmText("Delete")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog winDow) {
                        winDow.dismiss();

                        deleteBeneficiary(regId);
                    }
                }).setCancelText("No")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog winDow) {
                        winDow.dismiss();
                    }
                }).show();
    }

    ////beneficiary delete////
    void deleteBeneficiary(final String accountRegisterId) {

        nameValuePairsIn.clear();
        nameValuePairsIn.add(new BasicNameValuePair("account_register_id", accountRegisterId));
        storePreference.putString("buttonAction", "0");
        // Unlike the list request, the address string passed here begins with a fixed text prefix
        // before the base URL; PostForReqData receives the combined string.
        efPostReqWithUserCredHTTP.PostForReqData("beneficiaryDelete}" + Configuration.BASE_URL + "api_tran_account_register/deleteBeneficiaryAccount", nameValuePairsIn, new EfPostReqWithUserCredHTTP.EfPostResponse() {
            @Override
            public void getResponse(String strResponse) {
                storePreference.putString("buttonAction", "1");
                Log.e("prblm", strResponse);


                // The success dialog is shown for any reply that reaches getResponse; the reply
                // body is only logged.
                new SweetAlertDialog(TuitionPaymentBeneficiaryViewDelete.this, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Success")
                        .setContentText("<p>Successfully Deleted</p>")

                        .setConfirmText("Done")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // On Done the list is hidden and reloaded. If the deleted row was
                                // the last one, the reload finds none, and the No Beneficiary
                                // dialog then closes the screen.
                                tuitionBeneficiaryList.setVisibility(View.GONE);
                                getBeneficiaryList();
                                sDialog.dismissWithAnimation();
                                sDialog.dismiss();

                            }
                        })
                        .show();

            }

            @Override
            public void getErrorResponse(String error, String strResponse) {
                storePreference.putString("buttonAction", "1");
                // On failure the current list is left as it is and no reload happens.
                new SweetAlertDialog(TuitionPaymentBeneficiaryViewDelete.this, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Attention!")
                        .setContentText("<p>Beneficiary Delete failed.  " + error + "</p>")

                        .setConfirmText("Done")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                sDialog.dismiss();
                            }
                        })
                        .show();

            }

            @Override
            public void showProgressbar() {
                InternetConnectionDetector.uiInvisible(TuitionPaymentBeneficiaryViewDelete.this);
            }

            @Override
            public void hideProgressbar() {
                InternetConnectionDetector.uiVisible(TuitionPaymentBeneficiaryViewDelete.this);
            }
        });
    }

    class BeneficiaryAdapter extends RecyclerView.Adapter<BeneficiaryAdapter.MyViewHolder> {
        List<TuitionBeneficiaryModel> benInfos;

        public BeneficiaryAdapter(List<TuitionBeneficiaryModel> benInfos) {
            this.benInfos = benInfos;
        }

        @Override
        public BeneficiaryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_row_tuition_ben, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(BeneficiaryAdapter.MyViewHolder holder, final int position) {
            // Each row shows the receiver name, the school name and, in the student_id view, the
            // account number.
            holder.name.setText(benInfos.get(position).getRcvrName());

            holder.school.setText(benInfos.get(position).getSchoolName());
            holder.id.setText(benInfos.get(position).getAccountNumber());
            holder.dltBen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the row is bound, so the click deletes the
                    // beneficiary at that index of benInfos using its account register id.
                    deleteBen(benInfos.get(position).getAccountRegisterId());
                }
            });
        }

        @Override
        public int getItemCount() {
            // The item count follows the size of the shared model list.
            return benInfos.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView name, school, id;
            ImageView dltBen;


            public MyViewHolder(View view) {
                super(view);
                name = (TextView) view.findViewById(R.id.student_name);
                school = (TextView) view.findViewById(R.id.school_name);
                id = (TextView) view.findViewById(R.id.student_id);
                dltBen = (ImageView) view.findViewById(R.id.dlt_image);

            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // alert.sessionOut is called on resume and on each user interaction, the same way
        // TuitionFeesActivity does.
        alert.sessionOut(getApplicationContext());
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        alert.sessionOut(getApplicationContext());
    }

}
