/*
 * Declares the abstract data-binding base for the activity_account_card_statement layout, holding
 * ten public final view references that the constructor sets once. Callers get instances only
 * through the static inflate and bind factories. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated component-taking overloads,
 * which alone name the layout id and hand off to ViewDataBinding. The concrete subclass in
 * ActivityAccountCardStatementBindingImpl resolves the views and passes them to the constructor.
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
public abstract class ActivityAccountCardStatementBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The view fields are set only in the constructor, so one binding instance stays tied to one
     * inflated view tree.
     */
    public final android.widget.ImageView back;
  public final TextView balance;
  public final TextView balanceUSD;
  public final ProgressBar progressBar2;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final TextView textAcc;
  public final TextView textAvlBalnce;
  public final TextView textProduct;
  public final TextView textUsdBalnce;
  public final RelativeLayout topbar;

    /**
     * The argument order here must match the casts in the Impl subclass, which picks each view
     * from its bindings array by index; that subclass passes 0 for _localFieldCount.
     */
    protected ActivityAccountCardStatementBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.ImageView back
          , TextView balance
          , TextView balanceUSD
          , ProgressBar progressBar2
          , androidx.recyclerview.widget.RecyclerView recyclerView
          , TextView textAcc
          , TextView textAvlBalnce
          , TextView textProduct
          , TextView textUsdBalnce
          , RelativeLayout topbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
      this.balance = balance;
      this.balanceUSD = balanceUSD;
      this.progressBar2 = progressBar2;
      this.recyclerView = recyclerView;
      this.textAcc = textAcc;
      this.textAvlBalnce = textAvlBalnce;
      this.textProduct = textProduct;
      this.textUsdBalnce = textUsdBalnce;
      this.topbar = topbar;
    }

    /**
     * Forwards with the default component; root and attachToRoot keep their LayoutInflater
     * meaning.
     */
    public static ActivityAccountCardStatementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAccountCardStatementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return ((ActivityAccountCardStatementBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_card_statement, root, attachToRoot, component));
    }
    public static ActivityAccountCardStatementBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAccountCardStatementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Passing a null parent and false leaves the returned root detached, so the caller must
        // place it, for example with setContentView.
        return ((ActivityAccountCardStatementBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_card_statement, null, false, component));
    }
    public static ActivityAccountCardStatementBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAccountCardStatementBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Wraps a view already inflated from activity_account_card_statement instead of inflating
        // a new tree.
        return (ActivityAccountCardStatementBinding)bind(component, view, R.layout.activity_account_card_statement);
    }
}
