/*
 * Gives typed access to the activity_rtp_request_sent layout: a toolbar header binding, the
 * request list container, its recycler and the recent-contact views. Callers obtain it through
 * inflate or bind, which always pass this layout's resource id to the library. The subclass fills
 * the final fields once through the protected constructor.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.cbbl.R;

public abstract class ActivityRtpRequestSentBinding extends ViewDataBinding {
  @NonNull
  public final View horizontalView;

  @NonNull
  public final LinearLayout layRequestList;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RecyclerView recycleViewRtpList;

  /**
   * Nested binding for the included toolbar header; topbar, which differs only in case, is the
   * RelativeLayout.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final TextView txtRecentContact;

  /**
   * Stores the subclass-supplied views and nested binding in declaration order; _localFieldCount
   * is passed to the base class for observation.
   */
  protected ActivityRtpRequestSentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View horizontalView, LinearLayout layRequestList,
      LinearLayout layoutTop, RecyclerView recycleViewRtpList, ToolbarHeaderLayoutBinding topBar,
      RelativeLayout topbar, TextView txtRecentContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalView = horizontalView;
    this.layRequestList = layRequestList;
    this.layoutTop = layoutTop;
    this.recycleViewRtpList = recycleViewRtpList;
    this.topBar = topBar;
    this.topbar = topbar;
    this.txtRecentContact = txtRecentContact;
  }

  @NonNull
  public static ActivityRtpRequestSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRtpRequestSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_rtp_request_sent and returns its binding, typed through the explicit type
    // argument.
    return ViewDataBinding.<ActivityRtpRequestSentBinding>inflateInternal(inflater, R.layout.activity_rtp_request_sent, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRtpRequestSentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRtpRequestSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRtpRequestSentBinding>inflateInternal(inflater, R.layout.activity_rtp_request_sent, null, false, component);
  }

  public static ActivityRtpRequestSentBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRtpRequestSentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library choose the matching binding class before the cast.
    return (ActivityRtpRequestSentBinding)bind(component, view, R.layout.activity_rtp_request_sent);
  }
}
