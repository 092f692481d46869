/*
 * Shows a three-column grid of six service-request options and routes each tap to its screen.
 * generateServiceReqList builds the items and registers this activity with the adapter, which
 * calls onClick with the tapped position. Three options open only when the stored cfId is not the
 * text "null" and show an alert otherwise. The back arrow and the system back key both return to
 * DashboardActivity under the same buttonAction/connectivity condition.
 */
package com.zenneto.cbbl.activity.servicerequest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.activity.servicerequest.chequerelated.StopChequeActivity;
import com.zenneto.cbbl.adapters.creditCardAdapter.CommonBillFundMFSItemListAdapter;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.interfaces.ClickListener;
import com.zenneto.cbbl.model.ModelCardList;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ClickListener so the grid adapter can report taps to onClick.
 */
public class ServiceRequestBankingActivity extends FragmentActivity implements ClickListener {
    private RecyclerView recyclerView;
    AlertDialogManager alert = new AlertDialogManager();
    SharedPreferencesClass storePreference;
    InternetConnectionDetector internetDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bankingmain_activity);
        recyclerView = findViewById(R.id.recycler_view);
        storePreference = new SharedPreferencesClass(this);
        internetDetector = new InternetConnectionDetector(ServiceRequestBankingActivity.this);
        ((TextView) findViewById(R.id.title)).setText("Service Request");
        generateServiceReqList();
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same condition as onBackPressed, and this path also calls finish(). When the
                // condition fails, the click does nothing and no toast appears.
                if (storePreference.getString("buttonAction").equals("1") || !internetDetector.isConnectedToInternet()) {
                    Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    private void generateServiceReqList() {
        recyclerView.setVisibility(View.VISIBLE);
        // The order of these arrays fixes each item's position, and onClick's case numbers depend
        // on that order.
        int[] image = {R.drawable.issue_cheque_book_128_128, R.drawable.stop_cheque_book_128_128,
                R.drawable.positive_pay_128_128, R.drawable.limit_package_change_128_128,R.drawable.request_history_128_128,R.drawable.account_certificate_home};
        String title[] = {"New Cheque Book", "Stop Cheque Request", "Positive Pay Instruction",
                "Limit Package Change","Request History","Statement & Certificate"};
        List<ModelCardList> modelCardLists = new ArrayList<>();
        // The bound 6 must equal the length of both image and title. The arrays are parallel, so
        // index i pairs an icon with its title.
        for (int i = 0; i < 6; i++) {
            ModelCardList model = new ModelCardList(image[i], title[i]);
            modelCardLists.add(model);
        }
        final CommonBillFundMFSItemListAdapter adapter = new CommonBillFundMFSItemListAdapter(this, modelCardLists);
        // Without this registration, taps on the grid would not reach onClick.
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        // With 3 columns, the 6 items fill two rows of 3.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public void onClick(View view, int position, String clickedStirng) {
        // position is the item's index in modelCardLists: 0 New Cheque Book, 1 Stop Cheque, 2
        // Positive Pay, 3 Limit Package, 4 Request History, 5 Statement. A position outside 0–5
        // does nothing.
        switch (position) {
            case 0:
                newCheque();
                break;
            case 1:
                // Stop Cheque opens directly, without the cfId check the other cheque options
                // apply.
                Intent intent1 = new Intent(ServiceRequestBankingActivity.this, StopChequeActivity.class);
                startActivity(intent1);
                break;
            case 2:
                positivePay();
                break;
            case 3:
                limit();
                break;
            case 4:
                reference();
                break;
            case 5:
                accountStatement();
                break;

        }

    }

    public void newCheque() {
        // Compares with the literal string "null", not a null reference, so a stored "null" text
        // is what marks a user without a CASA account.
        if (!storePreference.getString("cfId").equals("null")) {
            Intent chequeNewIntent = new Intent(ServiceRequestBankingActivity.this, ServiceRequestChequeNewActivity.class);
            startActivity(chequeNewIntent);
        } else {
            alert.showAlertDialog(ServiceRequestBankingActivity.this, getString(R.string.errorHeader),
                    "You have no CASA account yet. Please add your CASA account", Boolean.FALSE);
        }
    }

    public void positivePay() {
        // Same cfId gate as newCheque, leading to the positive pay screen.
        if (!storePreference.getString("cfId").equals("null")) {
            Intent chequePayIntent = new Intent(ServiceRequestBankingActivity.this, ServiceRequestChequePositivePayActivity.class);
            startActivity(chequePayIntent);
        } else {
            alert.showAlertDialog(ServiceRequestBankingActivity.this, getString(R.string.errorHeader),
                    "You have no CASA account yet. Please add your CASA account", Boolean.FALSE);
        }
    }

    public void accountStatement() {
        // Same cfId gate, leading to the statement and certificate screen.
        if (!storePreference.getString("cfId").equals("null")) {
            Intent statementIntent = new Intent(ServiceRequestBankingActivity.this, ServiceRequestStatementActivity.class);
            startActivity(statementIntent);
        } else {
            alert.showAlertDialog(ServiceRequestBankingActivity.this, getString(R.string.errorHeader),
                    "You have no CASA account yet. Please add your CASA account", Boolean.FALSE);
        }
    }

    /**
     * Opens with no cfId check.
     */
    public void limit() {
        Intent limitIntent = new Intent(ServiceRequestBankingActivity.this, ServiceRequestLimitPackageActivity.class);
        startActivity(limitIntent);
    }

    public void reference() {
        // Opens the history screen, which loads the user's past requests.
        Intent referenceIntent = new Intent(ServiceRequestBankingActivity.this, ReferenceNumberActivity.class);
        startActivity(referenceIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume and, in onUserInteraction, on every touch or key event.
        alert.sessionOut(getApplicationContext());
    }

    public void onUserInteraction() {
        super.onUserInteraction();
        alert.sessionOut(getApplicationContext());
    }

    @Override
    public void onBackPressed() {
        // Unlike a plain finish, this starts DashboardActivity first, so back always lands on the
        // dashboard. If the condition fails, the user stays and sees the toast.
        if (storePreference.getString("buttonAction").equals("1") || !internetDetector.isConnectedToInternet()) {
            Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "Please wait while content is loading", Toast.LENGTH_LONG).show();
        }
    }
}
