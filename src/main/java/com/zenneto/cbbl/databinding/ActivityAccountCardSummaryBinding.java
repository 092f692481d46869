/*
 * Declares the abstract data-binding base for the activity_account_card_summary layout, exposing
 * eleven public final view references that the constructor sets once, including two ImageViews
 * (add and back) and a TextView named btnCard. Static inflate and bind factories produce
 * instances. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which alone pass
 * the layout id to ViewDataBinding. ActivityAccountCardSummaryBindingImpl resolves the views and
 * calls the constructor.
 */
package com.zenneto.cbbl.databinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.cbbl.R;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public abstract class ActivityAccountCardSummaryBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Fields are assigned only in the constructor, so the references never change for the life of
     * the binding.
     */
    public final android.widget.ImageView add;
  public final android.widget.ImageView back;
  public final TextView balance;
  public final TextView balanceUSD;
  public final TextView btnCard;
  public final ProgressBar progressBar2;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final TextView textAvlBalnce;
  public final TextView textUsdBalnce;
  public final TextView title;
  public final RelativeLayout topbar;

    /**
     * Parameter order must match the Impl subclass's casts, which pick views by slot index; that
     * subclass passes 0 for _localFieldCount.
     */
    protected ActivityAccountCardSummaryBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.ImageView add
          , android.widget.ImageView back
          , TextView balance
          , TextView balanceUSD
          , TextView btnCard
          , ProgressBar progressBar2
          , androidx.recyclerview.widget.RecyclerView recyclerView
          , TextView textAvlBalnce
          , TextView textUsdBalnce
          , TextView title
          , RelativeLayout topbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
      this.back = back;
      this.balance = balance;
      this.balanceUSD = balanceUSD;
      this.btnCard = btnCard;
      this.progressBar2 = progressBar2;
      this.recyclerView = recyclerView;
      this.textAvlBalnce = textAvlBalnce;
      this.textUsdBalnce = textUsdBalnce;
      this.title = title;
      this.topbar = topbar;
    }

    public static ActivityAccountCardSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; root and attachToRoot keep their LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAccountCardSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return ((ActivityAccountCardSummaryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_card_summary, root, attachToRoot, component));
    }
    public static ActivityAccountCardSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAccountCardSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // A null parent and false leave the returned root detached, so the caller must attach it.
        return ((ActivityAccountCardSummaryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_card_summary, null, false, component));
    }
    public static ActivityAccountCardSummaryBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAccountCardSummaryBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Wraps an existing view inflated from activity_account_card_summary instead of inflating
        // a new tree.
        return (ActivityAccountCardSummaryBinding)bind(component, view, R.layout.activity_account_card_summary);
    }
}
