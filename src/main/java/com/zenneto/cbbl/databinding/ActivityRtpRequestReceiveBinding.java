/*
 * Gives typed access to the activity_rtp_request_receive layout. Besides plain views it exposes
 * three nested bindings, topBar, otpLayout2 and pinChannel, and through their own fields callers
 * reach the views inside those included layouts. Instances come only from inflate or bind, and
 * every path passes this layout's resource id to the library. The subclass finds the views and
 * nested bindings and hands them to the protected constructor, which stores them once in final
 * fields.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;

public abstract class ActivityRtpRequestReceiveBinding extends ViewDataBinding {
  @NonNull
  public final Spinner accountNoSpinner;

  @NonNull
  public final TextView balanceTV;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText editAccHolder;

  @NonNull
  public final EditText editTo;

  @NonNull
  public final EditText etNarration;

  @NonNull
  public final EditText extAmount;

  @NonNull
  public final View horizontalView;

  /**
   * Lies outside transferLayout in the view list, next to the recycler and recent-contact views.
   */
  @NonNull
  public final LinearLayout layRequestList;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout otpLayout;

  /**
   * A nested binding object, not a view; the LinearLayout with a similar name is otpLayout.
   */
  @NonNull
  public final IncludeOtpLayoutBinding otpLayout2;

  /**
   * Also a nested binding; the LinearLayout it sits beside in the field list is pinLayout.
   */
  @NonNull
  public final IncludePinLayoutBinding pinChannel;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final RecyclerView recycleViewRtpList;

  @NonNull
  public final TextView textAvlBalnce;

  /**
   * Differs from topbar only in case. This one is the nested binding for the toolbar header, while
   * topbar is a RelativeLayout, so mixing them up still compiles only where the types happen to
   * fit.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final ScrollView transferLayout;

  @NonNull
  public final TextView txtRecentContact;

  /**
   * The subclass passes its local field count and every view or nested binding in declaration
   * order. Each value is stored as given; nothing is checked for null here.
   */
  protected ActivityRtpRequestReceiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Spinner accountNoSpinner, TextView balanceTV,
      AppCompatButton btnSubmit, EditText editAccHolder, EditText editTo, EditText etNarration,
      EditText extAmount, View horizontalView, LinearLayout layRequestList,
      LinearLayout layoutTop, LinearLayout otpLayout, IncludeOtpLayoutBinding otpLayout2,
      IncludePinLayoutBinding pinChannel, LinearLayout pinLayout, RecyclerView recycleViewRtpList,
      TextView textAvlBalnce, ToolbarHeaderLayoutBinding topBar, RelativeLayout topbar,
      ScrollView transferLayout, TextView txtRecentContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNoSpinner = accountNoSpinner;
    this.balanceTV = balanceTV;
    this.btnSubmit = btnSubmit;
    this.editAccHolder = editAccHolder;
    this.editTo = editTo;
    this.etNarration = etNarration;
    this.extAmount = extAmount;
    this.horizontalView = horizontalView;
    this.layRequestList = layRequestList;
    this.layoutTop = layoutTop;
    this.otpLayout = otpLayout;
    this.otpLayout2 = otpLayout2;
    this.pinChannel = pinChannel;
    this.pinLayout = pinLayout;
    this.recycleViewRtpList = recycleViewRtpList;
    this.textAvlBalnce = textAvlBalnce;
    this.topBar = topBar;
    this.topbar = topbar;
    this.transferLayout = transferLayout;
    this.txtRecentContact = txtRecentContact;
  }

  @NonNull
  public static ActivityRtpRequestReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot follow the usual LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRtpRequestReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_rtp_request_receive and returns its binding, typed through the explicit
    // type argument.
    return ViewDataBinding.<ActivityRtpRequestReceiveBinding>inflateInternal(inflater, R.layout.activity_rtp_request_receive, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRtpRequestReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRtpRequestReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means no layout parameters come from a parent.
    return ViewDataBinding.<ActivityRtpRequestReceiveBinding>inflateInternal(inflater, R.layout.activity_rtp_request_receive, null, false, component);
  }

  public static ActivityRtpRequestReceiveBinding bind(@NonNull View view) {
    // Wraps an existing view tree from this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRtpRequestReceiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library choose the matching binding class before the cast.
    return (ActivityRtpRequestReceiveBinding)bind(component, view, R.layout.activity_rtp_request_receive);
  }
}
