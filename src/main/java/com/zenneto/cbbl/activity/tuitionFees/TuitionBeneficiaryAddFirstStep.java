/*
 * Lists the schools offered for tuition payment and lets the user filter them and pick one to go
 * on to the beneficiary form. onCreate binds the views, then starts a worker thread that fetches
 * the school list and parses it with Gson into instituteList. The worker hands its result back to
 * the UI thread through the Handler, which then fills the RecyclerView. Every edit of the search
 * field rebuilds tempInstituteList from instituteList and hands it to the adapter. Tapping a row
 * opens TuitionBeneficiaryAdd with that row's school name and code.
 */
package com.zenneto.cbbl.activity.tuitionFees;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.tuitionFees.pojos.InstituteDataModel;
import com.zenneto.cbbl.activity.tuitionFees.pojos.InstituteListDataModel;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.Configuration;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TuitionBeneficiaryAddFirstStep extends AppCompatActivity {

    private static final String TAG = "TuitionBeneficiaryAddFirstStep";
    SharedPreferencesClass storePreference;
    InternetConnectionDetector internetDetector;
    AlertDialogManager alert = new AlertDialogManager();
    RecyclerView instituteNameTypeList;
    InstituteListAdapter adapter;
    /**
     * The worker replaces this list once a fetch succeeds, and filter only reads it; the full list
     * is never narrowed in place.
     */
    List<InstituteDataModel> instituteList = new ArrayList<InstituteDataModel>();
    EditText instituteEt;
    /**
     * Reused for every filter pass. The adapter holds this very list after a filter, so clearing
     * it also changes what the adapter shows.
     */
    List<InstituteDataModel> tempInstituteList = new ArrayList<InstituteDataModel>();
    HttpsClientsClass httpsClients;
    TextView emptyText;
    /**
     * Created in initialization on the main thread, so the worker's posts run on the UI thread.
     */
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuition_beneficiary_add_first_step);

        InternetConnectionDetector.setupUI(findViewById(R.id.rootView));

        initialization();
        buttonBack();

        // Must follow initialization, because the worker uses the handler and httpsClients that
        // initialization creates.
        getInstituteList();
    }

    void getInstituteList() {
        // The UI stays hidden until the worker's final post makes it visible again.
        InternetConnectionDetector.uiInvisible(this);
        Thread sideTread = new Thread(new LoadResult());
        sideTread.start();
    }

    void initialization() {
        storePreference = new SharedPreferencesClass(TuitionBeneficiaryAddFirstStep.this);
        internetDetector = new InternetConnectionDetector(TuitionBeneficiaryAddFirstStep.this);
        instituteNameTypeList = (RecyclerView) findViewById(R.id.instituteList);
        instituteEt = (EditText) findViewById(R.id.instituteEt);
        httpsClients = new HttpsClientsClass();
        emptyText = (TextView) findViewById(R.id.empty_text);
        handler = new Handler();

        instituteEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters again on every edit, using the whole text of the field.
                filter(s.toString());
            }
        });
    }

    private class LoadResult implements Runnable {
        /**
         * An empty string means success; "JSONException" or "Exception" marks which kind of
         * failure stopped the fetch.
         */
        String Result = "";

        public LoadResult() {
        }

        @Override
        public void run() {
            handler.post(new Runnable() {
                public void run() {
                }
            });
            InputStream inputStream = null;
            try {
                String link = Configuration.BASE_URL + "api/getSchoolList";
                URL url = new URL(link);
                inputStream = httpsClients.getSSLVerifier(TuitionBeneficiaryAddFirstStep.this.getBaseContext(), url);
                // Reads the reply as ISO-8859-1 and appends its lines without their line breaks.
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                inputStream.close();
                String serverResponse = sb.toString();
                Log.e("serverResponse", "get from server: " + serverResponse);
                // Parsing into a JSONObject first means malformed text raises JSONException, which
                // is flagged apart from network or Gson failures. Gson then maps the same JSON
                // onto InstituteListDataModel.
                JSONObject jsonObject = new JSONObject(serverResponse);
                InstituteListDataModel instituteListDataModel = new Gson().fromJson(jsonObject.toString(), InstituteListDataModel.class);
                instituteList = instituteListDataModel.getData();

                Result = "";
            } catch (JSONException e) {
                Result = "JSONException";
            } catch (Exception e) {
                Result = "Exception";
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception ignored) {
                    }
                }
            }

            handler.post(new Runnable() {
                public void run() {
                    // Runs after either outcome: it writes "1" to buttonAction and restores the
                    // UI. The list is built only on success; on failure no list and no message
                    // appear.
                    storePreference.putString("buttonAction", "1");
                    InternetConnectionDetector.uiVisible(TuitionBeneficiaryAddFirstStep.this);
                    if ((!Result.equals("JSONException")) && (!Result.equals("Exception"))) {
                        initiateRecyclerView(instituteList);
                    }
                }
            });
        }
    }

    void initiateRecyclerView(List<InstituteDataModel> instituteList) {
        // An empty list leaves the RecyclerView, the empty-text view and the adapter untouched,
        // and the adapter stays unset.
        if (instituteList.size() != 0) {
            instituteEt.setFocusableInTouchMode(true);
            instituteNameTypeList.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            adapter = new InstituteListAdapter(TuitionBeneficiaryAddFirstStep.this);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(TuitionBeneficiaryAddFirstStep.this);
            instituteNameTypeList.setLayoutManager(mLayoutManager);
            instituteNameTypeList.setItemAnimator(new DefaultItemAnimator());
            instituteNameTypeList.setAdapter(adapter);
            adapter.setAccs(instituteList);
        }
    }

    /**
     * A scratch array that contains overwrites on each call.
     */
    String[] allWord;

    void filter(String text) {
        // Each school whose lowercased name matches the lowercased query is kept. If nothing
        // matches, the list is hidden and the empty-text view is shown instead.
        tempInstituteList.clear();
        for (InstituteDataModel s : instituteList) {
            if (contains(s.getSchoolName().toLowerCase(), text.toLowerCase())) {
                tempInstituteList.add(s);
            }
        }
        // refreshing recyclerview
        if (tempInstituteList.size() > 0) {
            adapter.setAccs(tempInstituteList);
            instituteNameTypeList.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        } else {
            instituteNameTypeList.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A query with no space matches when any word of the name starts with it. For "dhaka city
     * school", the query "cit" matches on "city", but "ity" does not. A query with a space needs a
     * plain substring match, so "city sch" matches. An empty query matches every name.
     */
    boolean contains(String balName, String searchQuery) {
        if (!searchQuery.contains(" ")) {
            allWord = balName.split(" ");
            for (String s : allWord) {
                if (s.startsWith(searchQuery)) {
                    return true;
                }
            }
        } else if (balName.contains(searchQuery)) {
            return true;
        }
        return false;
    }

    class InstituteListAdapter extends RecyclerView.Adapter<InstituteListAdapter.MyViewHolder> {
        Context context;
        List<InstituteDataModel> instituteInfos;

        public InstituteListAdapter(Context context) {
            this.context = context;
        }

        /**
         * Keeps the list it is given, not a copy, and then redraws every row.
         */
        public void setAccs(List<InstituteDataModel> instituteInfos) {
            this.instituteInfos = instituteInfos;
            notifyDataSetChanged();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView insName, schoolCode;
            ImageView insImg;
            RelativeLayout container;

            public MyViewHolder(View view) {
                super(view);
                insName = (TextView) view.findViewById(R.id.name);
                insImg = (ImageView) view.findViewById(R.id.img);
                container = (RelativeLayout) view.findViewById(R.id.layout);
                schoolCode = (TextView) view.findViewById(R.id.school_code);
            }
        }

        @Override
        public InstituteListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tuition_beneficiary_single_item, parent, false);
            return new InstituteListAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final InstituteListAdapter.MyViewHolder holder, int position) {
            holder.insName.setText(instituteInfos.get(position).getSchoolName());
            holder.schoolCode.setText(instituteInfos.get(position).getSchoolCode());

            // Loads the logo from BASE_URL plus "assets/uploads/files/" plus the school's image
            // name. It skips Glide's memory cache, decodes in RGB_565, and shows ic_launcher_ro if
            // loading fails.
            Glide.with(context).load(Configuration.BASE_URL + "assets/uploads/files/" + instituteInfos.get(position).getSchoolImage())
                    .skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565).error(R.drawable.ic_launcher_ro).into(holder.insImg);

            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The extras are read back from the row's TextViews, which onBindViewHolder
                    // filled for this position. TuitionBeneficiaryAdd reads them under these same
                    // keys.
                    startActivity(new Intent(context, TuitionBeneficiaryAdd.class)
                            .putExtra("school_name", holder.insName.getText().toString())
                            .putExtra("school_code", holder.schoolCode.getText().toString()));
                }
            });
        }

        @Override
        public int getItemCount() {
            // This counts the list last given through setAccs.
            return instituteInfos.size();
        }
    }

    void buttonBack() {
        ImageView Back = (ImageView) findViewById(R.id.back);
        Back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // The back image goes through onBackPressed, which this class leaves as the
                // default.
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // sessionOut is called on every resume and every user interaction.
        alert.sessionOut(getApplicationContext());
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        alert.sessionOut(getApplicationContext());
    }
}
