/*
 * Shows a three-tile benefits menu and routes each tile tap to ProductsCategoryActivity with a
 * category key. onCreate binds the layout, then initialize creates the preference store and the
 * connectivity checker that onClick later relies on. setPopulateList builds the tiles and
 * registers this activity as the adapter's ClickListener, so the adapter's position is what
 * onClick switches on. Back, from either the top bar or the system, opens DashboardActivity with
 * the home menu item selected.
 */
package com.zenneto.cbbl.offline;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.activity.DashboardActivity;
import com.zenneto.cbbl.adapters.creditCardAdapter.CommonBillFundMFSItemListAdapter;
import com.zenneto.cbbl.configurationAndSettings.AlertDialogManager;
import com.zenneto.cbbl.configurationAndSettings.InternetConnectionDetector;
import com.zenneto.cbbl.configurationAndSettings.SharedPreferencesClass;
import com.zenneto.cbbl.configurationAndSettings.StaticVariable;
import com.zenneto.cbbl.databinding.ActivityOfflineBenefitsBinding;
import com.zenneto.cbbl.interfaces.ClickListener;
import com.zenneto.cbbl.model.ModelCardList;
import com.zenneto.cbbl.offline.product.ProductsCategoryActivity;

import java.util.ArrayList;
import java.util.List;

public class OfflineBenefitsActivity extends AppCompatActivity implements ClickListener {

    ActivityOfflineBenefitsBinding mBinding;
    InternetConnectionDetector internetDetector;
    SharedPreferencesClass storePreference;
    AlertDialogManager alert = new AlertDialogManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(OfflineBenefitsActivity.this, R.layout.activity_offline_benefits);
        initialize();
        backButton();
        setPopulateList();
    }

    /**
     * Must run before any tap can arrive, since onClick dereferences both storePreference and
     * internetDetector.
     */
    private void initialize() {
        storePreference = new SharedPreferencesClass(OfflineBenefitsActivity.this);
        this.internetDetector = new InternetConnectionDetector(OfflineBenefitsActivity.this);
        mBinding.topBar.title.setText("Benefit");
    }

    private void setPopulateList() {
        // Both arrays are read by the same index, so each needs at least three entries for the
        // loop below. The tile order here fixes the positions onClick tests: 0 is community
        // product, 1 is discount partner and 2 is quick buy.
        int[] images = {R.drawable.offer_icon, R.drawable.offer_icon, R.drawable.offer_icon};
        String[] imageName = {"Community Product", "Discount Partner", "Quick Buy (EMI) Partner"};
        List<ModelCardList> creditList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            creditList.add(new ModelCardList(images[i], imageName[i]));
        }
        CommonBillFundMFSItemListAdapter adapter = new CommonBillFundMFSItemListAdapter(OfflineBenefitsActivity.this, creditList);
        adapter.setClickListener(this);
        mBinding.recyclerView.setAdapter(adapter);
        // With three columns and three items, every tile sits on a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(OfflineBenefitsActivity.this, 3);
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
    }

    private void backButton() {
        mBinding.topBar.back.setOnClickListener(v ->
                onBackPressed()
        );
    }

    @Override
    public void onClick(View view, int position, String value) {
        // The checks run in order. Without a connection an error is shown and nothing opens.
        // Otherwise the stored "cfId" must not be the literal text "null"; if it is, the error
        // built from the nocasaaccount string is shown instead.
        if (!internetDetector.isConnectedToInternet()) {
            alert.showAlertDialog(OfflineBenefitsActivity.this, "Internet Connection Error",
                    "Please connect to Internet", false);
        } else if (!storePreference.getString("cfId").equals("null")) {

            // Selects home in the bottom menu before leaving, the same value onBackPressed sets.
            StaticVariable.SELECTED_ITEM_BOTTOM_MENU = R.id.home;
            if (position == 0) {
                Bundle bundle = new Bundle();
                // The three branches differ only in the categoryType value, and fromIntent is
                // always 0. A position outside 0 to 2 starts nothing.
                bundle.putString("categoryType", "product");
                bundle.putInt("fromIntent", 0);
                Intent intent = new Intent(OfflineBenefitsActivity.this, ProductsCategoryActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }


            if (position == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("categoryType", "discountPartners");
                bundle.putInt("fromIntent", 0);
                Intent intent = new Intent(OfflineBenefitsActivity.this, ProductsCategoryActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            if (position == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("categoryType", "zipPartners");
                bundle.putInt("fromIntent", 0);
                Intent intent = new Intent(OfflineBenefitsActivity.this, ProductsCategoryActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else {
            alert.showAlertDialog(OfflineBenefitsActivity.this, getString(R.string.errorHeader), getString(R.string.nocasaaccount), false);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the dashboard is opened explicitly, so back
        // leads there rather than to the previous screen in the stack.
        super.onBackPressed();
        StaticVariable.SELECTED_ITEM_BOTTOM_MENU = R.id.home;
        Intent intent = new Intent(OfflineBenefitsActivity.this, DashboardActivity.class);
        startActivity(intent);
        finish();
    }
}
