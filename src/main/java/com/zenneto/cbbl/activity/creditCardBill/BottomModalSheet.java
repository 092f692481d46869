/*
 * Shows a bottom sheet where the user picks a card type, and sends the choice back to the hosting
 * activity. onAttach casts the host context to the nested listener interface and stores it. The
 * framework calls onAttach before onCreateView, so the listener is set before any row's click
 * handler can run. Each row click sends a display label, a drawable resource id and a type key to
 * the listener, then dismisses the sheet.
 */
package com.zenneto.cbbl.activity.creditCardBill;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.cbbl.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomModalSheet extends BottomSheetDialogFragment {


    /**
     * Taken from the host context in onAttach; the click handlers call it without a null check.
     */
    private BottomSheetListener mListener;


    LinearLayout artlLay,blnkLay,gpLay,robiLay,tltkLay,talkLay,cbblCardLay;
    boolean isOperator;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to the container itself.
        View v=inflater.inflate(R.layout.card_layout,container,false);

        artlLay= v.findViewById(R.id.airtelLay);
        blnkLay= v.findViewById(R.id.banglalinkLay);
        gpLay= v.findViewById(R.id.gpLay);
        robiLay= v.findViewById(R.id.robiLay);
        tltkLay= v.findViewById(R.id.teletalkLay);
        talkLay= v.findViewById(R.id.talkLay);
        cbblCardLay= v.findViewById(R.id.cbblCardLay);


        // Each row is bound here by view id to one fixed card type, so the reported type comes
        // from this mapping and not from the id name; this row reports VISA with the key visa.
        artlLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onButtonClicked("VISA", R.drawable.card_visa_light,"visa");
                dismiss();
            }
        });

        blnkLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onButtonClicked("Master Card", R.drawable.card_master_light,"master_card");
                dismiss();
            }
        });

        robiLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onButtonClicked("Amex", R.drawable.card_amex_light,"amex");
                dismiss();
            }
        });

        talkLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onButtonClicked("Diners Club", R.drawable.card_dinners_club_light,"diners_club");
                dismiss();
            }
        });

        tltkLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onButtonClicked("UnionPay", R.drawable.card_union_pay_light,"union_pay");
                dismiss();
            }
        });

        gpLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onButtonClicked("JCB", R.drawable.card_jcb_light,"jcb");
                dismiss();
            }
        });

        cbblCardLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bank's own card sends the bank logo as its drawable and
                // own_bank_card_payment as its type key.
                mListener.onButtonClicked("CBBPLC Card", R.drawable.cbbl_logo,"own_bank_card_payment");
                dismiss();
            }
        });


        return v;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any host that does not implement BottomSheetListener fails here on attach, with a
        // message that names the host.
        try {
            mListener= (BottomSheetListener) context;
        } catch (ClassCastException e){
            throw new ClassCastException(context.toString()
                + " must implement BottomSheetListener");
        }
    }

    /**
     * The host implements this interface. The text argument is the display label, operatorRes is a
     * drawable resource id, and CardType is the type key.
     */
    public interface BottomSheetListener{
        void onButtonClicked(String text, int operatorRes,String CardType);
    }
}
