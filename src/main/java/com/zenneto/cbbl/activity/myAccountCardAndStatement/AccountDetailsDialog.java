/*
 * Shows label/value rows in a near full-screen dialog through AccountDetailsLedgerAdapter. It
 * keeps the caller's list object, not a copy, and binds it in onCreate after initXml has looked up
 * the views; both the close icon and the confirm button only dismiss it.
 */
package com.zenneto.cbbl.activity.myAccountCardAndStatement;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.adapters.accountDetails.AccountDetailsLedgerAdapter;
import com.zenneto.cbbl.model.LabelValuePairModel;

import java.util.ArrayList;

public class AccountDetailsDialog extends Dialog {

    TextView txtAccNo , txtAccStatus , txtAccTitle , txtAcchldrNm;
    Button btn_confirm;
    CardView crdAccStatus;
    RecyclerView mRecyclerView;
    ImageView closeBtn;
    Context context;
    ArrayList<LabelValuePairModel> nameValuePairArrayList;

    public AccountDetailsDialog(@NonNull Context context, @NonNull ArrayList<LabelValuePairModel> nameValuePairArrayList) {
        super(context);
        this.context = context;
        this.nameValuePairArrayList = nameValuePairArrayList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_account_details);

        // Sizes the window to 98% of the screen in each direction, truncated to whole pixels: 1080
        // px wide gives (int) 1058.4 = 1058 px.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.98);
        int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.98);
        getWindow().setLayout(width, height);
        // Replaces the default dialog background with a transparent one.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Must run before the listeners and adapter below, which use the views it finds.
        initXml();
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        setUserBasicAccInfo();
        setDetailsAdapter();
    }

    private void setUserBasicAccInfo() {

    }

    private void setDetailsAdapter() {
        // Binds the list as given, so its rows appear in the order the caller added them.
        AccountDetailsLedgerAdapter adapter = new AccountDetailsLedgerAdapter(context, nameValuePairArrayList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    private void initXml() {
        mRecyclerView = findViewById(R.id.recycler_view);
        closeBtn = findViewById(R.id.close);

        btn_confirm = findViewById(R.id.btn_confirm);
        crdAccStatus = findViewById(R.id.crd_acc_status);

        txtAccTitle = findViewById(R.id.txt_acc_title);
        txtAcchldrNm = findViewById(R.id.txt_acc_lbl);
        txtAccNo = findViewById(R.id.txt_acc_no);

        txtAccStatus = findViewById(R.id.txt_acc_status);
    }
}
