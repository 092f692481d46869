/*
 * Declares the typed fields for the dialog_dispute_confirm layout under the data binding library:
 * a remarks EditText, a submit Button and a TextView. The static inflate and bind methods perform
 * no lookups themselves. They pass the layout id to ViewDataBinding, which creates the concrete
 * binding object for that layout. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views through the protected
 * constructor.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.cbbl.R;

public abstract class DialogDisputeConfirmBinding extends ViewDataBinding {
  @NonNull
  public final EditText remarksEt;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView textView10;

  /**
   * _localFieldCount is passed to ViewDataBinding to size its tracking of observed fields. The
   * subclass shown passes 0.
   */
  protected DialogDisputeConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText remarksEt, Button submitBtn, TextView textView10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remarksEt = remarksEt;
    this.submitBtn = submitBtn;
    this.textView10 = textView10;
  }

  @NonNull
  public static DialogDisputeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The non-deprecated overload forwards to the component overload, using the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDisputeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike a plain view binding, attachToParent is handed straight through to inflateInternal,
    // which inflates the layout and returns the binding registered for this layout id.
    return ViewDataBinding.<DialogDisputeConfirmBinding>inflateInternal(inflater, R.layout.dialog_dispute_confirm, parent, attachToParent, component);
  }

  @NonNull
  public static DialogDisputeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDisputeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogDisputeConfirmBinding>inflateInternal(inflater, R.layout.dialog_dispute_confirm, null, false, component);
  }

  @NonNull
  public static DialogDisputeConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDisputeConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind helper with this layout id, then casts the result to this
    // type.
    return (DialogDisputeConfirmBinding)bind(component, view, R.layout.dialog_dispute_confirm);
  }
}
