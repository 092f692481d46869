/*
 * Shows a vertical list of credit card offers for one page of the offer pager. newInstance stores
 * the category string in the arguments, and onCreate reads it back into categoryType. onCreateView
 * inflates the layout, finds the recycler view and then attaches a CreditCardOfferListAdapter, in
 * that order.
 */
package com.zenneto.cbbl.activity.cardService.old;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;
import com.zenneto.cbbl.adapters.cardService.CreditCardOfferListAdapter;

public class CardOfferLoaderFragment extends Fragment {
    /**
     * Filled in onCreate from the "category_type" argument that newInstance writes.
     */
    private String categoryType;

    RecyclerView recyclerView;
    View mView;
    CreditCardOfferListAdapter creditCardOfferListAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       mView= inflater.inflate(R.layout.fragment_card_offer_loader, container, false);
        // Must run before setOfferListAdapter, which uses the recyclerView field that initXml
        // assigns.
        initXml();
        setOfferListAdapter();
        return mView.getRootView();
    }

    private void setOfferListAdapter() {
        LinearLayoutManager layoutManager =new LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        // Fixed size lets the list skip re-measuring itself when its items change.
        recyclerView.setHasFixedSize(true);
        creditCardOfferListAdapter = new CreditCardOfferListAdapter(requireContext());
        recyclerView.setAdapter(creditCardOfferListAdapter);
    }

    private void initXml() {
        recyclerView =mView.findViewById(R.id.recycler_view);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires the fragment to be built through newInstance; without arguments getArguments()
        // returns null and this call throws.
        categoryType = getArguments().getString("category_type");

    }
    /**
     * The key "category_type" must match the one read in onCreate, or categoryType ends up null.
     */
    public static CardOfferLoaderFragment newInstance(String Category_id)
    {
        CardOfferLoaderFragment cardOfferLoaderFragment = new CardOfferLoaderFragment();

        Bundle bundle = new Bundle();

        bundle.putString("category_type", Category_id);
        cardOfferLoaderFragment.setArguments(bundle);
        return cardOfferLoaderFragment;
    }
}
