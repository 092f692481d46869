/*
 * Gives typed access to the views of the activity_qrpayment_scan layout, including a WebView and
 * an included toolbar layout bound through ToolbarHeaderLayoutBinding. inflate creates the tree
 * and passes its root to bind. bind looks up each id in turn and wraps the included toolbar. It
 * then returns the filled binding, or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class ActivityQrpaymentScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHistory;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView imageView5;

  /**
   * Field for the id top_bar, a nested binding for an included layout. It is separate from topbar
   * below, a RelativeLayout whose id differs only by the underscore.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  /**
   * Field for the id topbar. Its name differs from topBar only in case, so mixing up the two still
   * compiles.
   */
  @NonNull
  public final RelativeLayout topbar;

  /**
   * The view with id txt_demo must be a WebView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final WebView txtDemo;

  private ActivityQrpaymentScanBinding(@NonNull LinearLayout rootView, @NonNull Button btnHistory,
      @NonNull Button btnSubmit, @NonNull ImageView imageView5,
      @NonNull ToolbarHeaderLayoutBinding topBar, @NonNull RelativeLayout topbar,
      @NonNull WebView txtDemo) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.btnSubmit = btnSubmit;
    this.imageView5 = imageView5;
    this.topBar = topBar;
    this.topbar = topbar;
    this.txtDemo = txtDemo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrpaymentScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrpaymentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches on the next lines, so a root added to
    // parent stays there if bind throws.
    View root = inflater.inflate(R.layout.activity_qrpayment_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrpaymentScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow case-sensitive alphabetical field order, so top_bar (field topBar) is checked
    // before topbar, and a missing view is reported in that order.
    missingId: {
      id = R.id.btnHistory;
      Button btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Exceptions from ToolbarHeaderLayoutBinding.bind propagate unchanged and skip the later
      // lookups and the throw below.
      ToolbarHeaderLayoutBinding binding_topBar = ToolbarHeaderLayoutBinding.bind(topBar);

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txt_demo;
      WebView txtDemo = ViewBindings.findChildViewById(rootView, id);
      if (txtDemo == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityQrpaymentScanBinding((LinearLayout) rootView, btnHistory, btnSubmit,
          imageView5, binding_topBar, topbar, txtDemo);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
