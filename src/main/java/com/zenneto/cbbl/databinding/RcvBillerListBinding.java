/*
 * Declares the data binding type for a biller list row: nine child view fields, while
 * ViewDataBinding holds the row itself as its root. Every static inflate and bind ends in a
 * ViewDataBinding helper keyed on the rcv_biller_list layout, so the object returned is a concrete
 * subclass chosen by the data binding library, such as RcvBillerListBindingImpl, which fills these
 * fields. Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.cbbl.R;

public abstract class RcvBillerListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout billerDescriptionLayout;

  @NonNull
  public final ImageView billerImage;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final TextView txtAccName;

  @NonNull
  public final TextView txtAccNameLbl;

  @NonNull
  public final TextView txtAccNumber;

  @NonNull
  public final TextView txtAccNumberLbl;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtBankNameLbl;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observable
   * fields tracked for changes, and RcvBillerListBindingImpl passes zero.
   */
  protected RcvBillerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout billerDescriptionLayout, ImageView billerImage, ImageView imageDelete,
      TextView txtAccName, TextView txtAccNameLbl, TextView txtAccNumber, TextView txtAccNumberLbl,
      TextView txtBankName, TextView txtBankNameLbl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billerDescriptionLayout = billerDescriptionLayout;
    this.billerImage = billerImage;
    this.imageDelete = imageDelete;
    this.txtAccName = txtAccName;
    this.txtAccNameLbl = txtAccNameLbl;
    this.txtAccNumber = txtAccNumber;
    this.txtAccNumberLbl = txtAccNumberLbl;
    this.txtBankName = txtBankName;
    this.txtBankNameLbl = txtBankNameLbl;
  }

  @NonNull
  public static RcvBillerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvBillerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the parent only supplies layout params, and the returned
    // binding's root is the inflated row.
    return ViewDataBinding.<RcvBillerListBinding>inflateInternal(inflater, R.layout.rcv_biller_list, parent, attachToParent, component);
  }

  @NonNull
  public static RcvBillerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvBillerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no container layout params and is not attached.
    return ViewDataBinding.<RcvBillerListBinding>inflateInternal(inflater, R.layout.rcv_biller_list, null, false, component);
  }

  public static RcvBillerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RcvBillerListBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's ID; the cast holds because
    // that lookup is keyed on rcv_biller_list.
    return (RcvBillerListBinding)bind(component, view, R.layout.rcv_biller_list);
  }
}
