/*
 * Declares the data binding type for a single biller tile: a border layout, a card image, name
 * text and an inner layout with the ID root_layout. The inflate and bind overloads route to
 * ViewDataBinding helpers keyed on single_biller_layout. Overloads without a component use
 * DataBindingUtil's default one. The concrete subclass that fills the fields is chosen by the data
 * binding library.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.cbbl.R;

public abstract class SingleBillerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout border;

  @NonNull
  public final ImageView imgCard;

  /**
   * A child with ID root_layout, separate from the binding root that ViewDataBinding holds.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView txtCardName;

  /**
   * Assigns fields from views the subclass has already located; this class does no lookups itself.
   */
  protected SingleBillerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout border, ImageView imgCard, RelativeLayout rootLayout, TextView txtCardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.imgCard = imgCard;
    this.rootLayout = rootLayout;
    this.txtCardName = txtCardName;
  }

  @NonNull
  public static SingleBillerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleBillerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed straight through; with false, the parent only supplies layout
    // params.
    return ViewDataBinding.<SingleBillerLayoutBinding>inflateInternal(inflater, R.layout.single_biller_layout, parent, attachToParent, component);
  }

  @NonNull
  public static SingleBillerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleBillerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the tile is inflated detached and without container layout params.
    return ViewDataBinding.<SingleBillerLayoutBinding>inflateInternal(inflater, R.layout.single_biller_layout, null, false, component);
  }

  public static SingleBillerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleBillerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed on this layout's ID.
    return (SingleBillerLayoutBinding)bind(component, view, R.layout.single_biller_layout);
  }
}
