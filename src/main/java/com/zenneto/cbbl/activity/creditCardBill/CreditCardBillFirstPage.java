/*
 * Shows a six-tile card bill menu and sends each tap to a payment screen, to one of two choice
 * dialogs, or nowhere. Image ids and labels are paired by index into ModelCardList items, which
 * CommonBillFundMFSItemListAdapter lays out in three columns. The activity registers itself as the
 * adapter's ClickListener, so the tapped position picks the action in onClick. The two dialog
 * methods share one layout and the dialog field. The header arrow and the system back key both go
 * to the dashboard and finish this page, and sessionOut runs on create, on resume and on each user
 * interaction.
 */
package com.zenneto.cbbl.activity.creditCardBill;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.activity.fundtransfer.FundBeneficiaryDeleteActivity;
import com.zenneto.cbbl.activity.history.fundtransfer.FundTransferHistoryActivity;
import com.zenneto.cbbl.adapters.creditCardAdapter.CommonBillFundMFSItemListAdapter;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.UserSingleTonDatabase;
import com.zenneto.cbbl.interfaces.ClickListener;
import com.zenneto.cbbl.model.ModelCardList;

import java.util.ArrayList;
import java.util.List;

public class CreditCardBillFirstPage extends AppCompatActivity implements ClickListener {

    private RecyclerView recyclerView;
    InternetConnectionDetector internetDetector;
    SharedPreferencesClass storePreference;
    UserSingleTonDatabase database;
    /**
     * Holds whichever selection dialog was shown last; the button listeners inside both dialogs
     * dismiss it through this field rather than through a local reference.
     */
    AlertDialog dialog;
    AlertDialogManager alert = new AlertDialogManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bankingmain_activity);
        // initializeComponemt assigns recyclerView, so it must run before populateList, which
        // dereferences that field.
        initializeComponemt();
        backButton();
        populateList();
    }

    //Making the objects of the classes
    public void initializeComponemt() {
        database = UserSingleTonDatabase.getInstance();
        //check the session expire
        alert.sessionOut(getApplicationContext());

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        internetDetector = new InternetConnectionDetector(this);
        storePreference = new SharedPreferencesClass(this);
        setHeaderTitle();
    }

    //Setting header title
    private void setHeaderTitle() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("Card Bill Payment");
    }

    // adding back button
    public void backButton() {
        ImageView backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
    }

    public void populateList() {
        recyclerView.setVisibility(View.VISIBLE);
        // Index i of this array pairs with index i of the name array, and that index becomes the
        // grid position handled in onClick; for example, index 4 is the "View Credit\nCard Biller"
        // tile, which opens the beneficiary dialog.
        int[] listItemImageList = {R.drawable.credit_card_transfer_own, R.drawable.cbbl_logo,
                R.drawable.credit_card_transfer, R.drawable.credit_card_benficiary_add,
                R.drawable.credit_card_beneficiary_view, R.drawable.tuition_payment_history};

        String[] listItemNameList = {"Own Card\nBill Payment", "CBBPLC Card\nPayment", "Other Credit Card\nBill Payment",
                "Add Credit\nCard Biller", "View Credit\nCard Biller", "Credit Card\nPayment History"};

        List<ModelCardList> cardList = new ArrayList<>();
        // The bound of 6 matches both array lengths; a new tile needs an entry in both arrays and
        // a larger bound, otherwise it is dropped or the loop indexes past an array.
        for (int i = 0; i < 6; i++) {
            ModelCardList list = new ModelCardList(listItemImageList[i], listItemNameList[i]);
            cardList.add(list);
        }

        //Fill the adapter's data into recyclerview a grid form
        CommonBillFundMFSItemListAdapter adapter = new CommonBillFundMFSItemListAdapter(this, cardList);
        // Without this registration, taps on the tiles would not reach onClick below.
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        // With three columns the six tiles fill two rows: positions 0 to 2 in the first, 3 to 5 in
        // the second.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onClick(View view, int position, String imageData) {
        if (position == 0) {
            Intent intent = new Intent(this, OwnCreditCardBillPayment.class);
            intent.putExtra("paymentType", "own_acc_card");
            startActivity(intent);
        }
        if (position == 1) {
            startActivity(new Intent(this, OwnBankCardBillPayment.class));
        }
        if (position == 2) {
            startActivity(new Intent(this, CreditCardList.class));
        }
        if (position == 3) {
            startActivity(new Intent(this, CreditCardBeneficiaryAdd.class));
        }
        if (position == 4) {
            OwnOtherBeneficiaryTypeSelection();
        }

        if (position == 5) {
            OwnOtherSelectionDialog();
        }
    }


    /**
     * Builds the history choice for position 5. It forces layout_own_bank visible, which the
     * beneficiary dialog does not do, and gives each of the three choices a different
     * fundTransferType string for FundTransferHistoryActivity.
     */
    public void OwnOtherSelectionDialog() {
        LayoutInflater layoutInflaterAndroid = getLayoutInflater();
        View promptView = layoutInflaterAndroid.inflate(R.layout.action_dialog_own_other_card, null, false);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // A non-cancelable dialog ignores the back key and outside taps, so the close button is
        // the only way to leave without picking an option.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setView(promptView);
        dialog = alertDialogBuilder.show();

        ConstraintLayout constraintLayout = promptView.findViewById(R.id.layout_own_bank);
        constraintLayout.setVisibility(View.VISIBLE);
        // The window background is replaced after show(), once the dialog exists, with the color
        // resource trans.
        dialog.getWindow().setBackgroundDrawableResource(R.color.trans);

        ImageView cbbl = promptView.findViewById(R.id.imageView3);
        cbbl.setImageResource(R.drawable.cbbl_logo);

        promptView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        promptView.findViewById(R.id.account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the history screen opens; this page is not
                // finished, so returning from history lands here again.
                dialog.dismiss();
                startActivity(new Intent(CreditCardBillFirstPage.this, FundTransferHistoryActivity.class).putExtra("fundTransferType", "Own Credit Card Bill Payment"));

            }
        });

        promptView.findViewById(R.id.layout_own_bank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(CreditCardBillFirstPage.this, FundTransferHistoryActivity.class).putExtra("fundTransferType", "CBBPLC Card Payment"));
            }
        });

        promptView.findViewById(R.id.credit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(CreditCardBillFirstPage.this, FundTransferHistoryActivity.class).putExtra("fundTransferType", "Card Bill Payment"));
            }
        });

    }

    /**
     * Builds the beneficiary choice for position 4 from the same layout as the history dialog,
     * relabelling two texts. Both choices open FundBeneficiaryDeleteActivity, told apart only by
     * which boolean extra is set: OWN_CARD_BEN or CARD_BEN. No listener is set on layout_own_bank
     * here.
     */
    public void OwnOtherBeneficiaryTypeSelection() {
        LayoutInflater layoutInflaterAndroid = getLayoutInflater();
        View promptView = layoutInflaterAndroid.inflate(R.layout.action_dialog_own_other_card, null, false);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setView(promptView);
        dialog = alertDialogBuilder.show();

        TextView txtOwn = promptView.findViewById(R.id.registerAccountText);
        ImageView cbbl = promptView.findViewById(R.id.imageView1);
        TextView txtOwnOther = promptView.findViewById(R.id.registerCardText);
        txtOwnOther.setText("Other Bank Credit Card Beneficiary");
        txtOwn.setText("Own Bank Card Beneficiary");
        cbbl.setImageResource(R.drawable.cbbl_logo);
        dialog.getWindow().setBackgroundDrawableResource(R.color.trans);

        promptView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        promptView.findViewById(R.id.account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(CreditCardBillFirstPage.this, FundBeneficiaryDeleteActivity.class).putExtra("OWN_CARD_BEN", true));
            }
        });

        promptView.findViewById(R.id.credit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(CreditCardBillFirstPage.this, FundBeneficiaryDeleteActivity.class).putExtra("CARD_BEN", true));
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again whenever the page returns to the foreground, not only on first creation.
        alert.sessionOut(getApplicationContext());
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Called by the framework for each touch, key or trackball event on this activity, so
        // every interaction triggers sessionOut.
        alert.sessionOut(getApplicationContext());
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Shared by the header arrow and the system back key: opens the dashboard with EXIT set to
     * true, then finishes this page so it is removed from the back stack.
     */
    private void goBack() {
        startActivity(new Intent(this, DashboardActivity.class).putExtra("EXIT", true));
        finish();
    }
}
