/*
 * Gives typed access to the views of the activity_rtp_request layout. Callers get an instance from
 * inflate, which builds the view tree, or from bind, which wraps a tree that was already inflated,
 * and then read the public final view fields directly. The concrete subclass locates the views and
 * passes them up through the protected constructor. Every static entry point ends in the data
 * binding library's inflateInternal or bind, always with this same layout resource.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.cbbl.R;

public abstract class ActivityRtpRequestBinding extends ViewDataBinding {
  @NonNull
  public final Spinner accountNoSpinner;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView balanceTV;

  @NonNull
  public final Spinner beneficiaryDropdown;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText editAccHolder;

  @NonNull
  public final EditText editTo;

  @NonNull
  public final EditText extAmount;

  @NonNull
  public final ScrollView extLayout;

  @NonNull
  public final LinearLayout extLayout2;

  @NonNull
  public final EditText extRemarks;

  @NonNull
  public final TextView textAvlBalnce;

  @NonNull
  public final TextView textProduct;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final TextView txtTitle;

  /**
   * Takes each view the subclass has already found. _localFieldCount tells the base class how many
   * observable fields it must track. The fields are final, so they are set once here and never
   * change.
   */
  protected ActivityRtpRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner accountNoSpinner, ImageView back, TextView balanceTV, Spinner beneficiaryDropdown,
      AppCompatButton btnSubmit, EditText editAccHolder, EditText editTo, EditText extAmount,
      ScrollView extLayout, LinearLayout extLayout2, EditText extRemarks, TextView textAvlBalnce,
      TextView textProduct, RelativeLayout topbar, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNoSpinner = accountNoSpinner;
    this.back = back;
    this.balanceTV = balanceTV;
    this.beneficiaryDropdown = beneficiaryDropdown;
    this.btnSubmit = btnSubmit;
    this.editAccHolder = editAccHolder;
    this.editTo = editTo;
    this.extAmount = extAmount;
    this.extLayout = extLayout;
    this.extLayout2 = extLayout2;
    this.extRemarks = extRemarks;
    this.textAvlBalnce = textAvlBalnce;
    this.textProduct = textProduct;
    this.topbar = topbar;
    this.txtTitle = txtTitle;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
   * layout parameters. The default binding component is used.
   */
  @NonNull
  public static ActivityRtpRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRtpRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; the explicit type argument
    // gives the result its type.
    return ViewDataBinding.<ActivityRtpRequestBinding>inflateInternal(inflater, R.layout.activity_rtp_request, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and gets no parent layout parameters. It
   * goes through the component overload below.
   */
  @NonNull
  public static ActivityRtpRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRtpRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null with false means the tree is built on its own and not attached anywhere.
    return ViewDataBinding.<ActivityRtpRequestBinding>inflateInternal(inflater, R.layout.activity_rtp_request, null, false, component);
  }

  /**
   * Use this for a view already inflated from activity_rtp_request, for example one set with
   * setContentView. It wraps the view using the default component.
   */
  public static ActivityRtpRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRtpRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id goes to the library's bind so it can choose the binding class for this layout;
    // the result is then cast to this type.
    return (ActivityRtpRequestBinding)bind(component, view, R.layout.activity_rtp_request);
  }
}
