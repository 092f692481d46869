/*
 * Gives typed access to the three views of the activity_qrpayment_click layout: a FrameLayout, a
 * ProgressBar and a CodeScannerView from the imported code scanner library. inflate builds the
 * layout and passes its root to bind. bind looks each view up by id and either returns a binding
 * holding all three or throws a NullPointerException naming the first missing id.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;
import com.zenneto.cbbl.R;

public final class ActivityQrpaymentClickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ProgressBar progressBar3;

  /**
   * The view with id scannerView must be of this class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CodeScannerView scannerView;

  private ActivityQrpaymentClickBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ProgressBar progressBar3,
      @NonNull CodeScannerView scannerView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.progressBar3 = progressBar3;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrpaymentClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrpaymentClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind runs on a root that is already in parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qrpayment_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrpaymentClickBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order frameLayout, progressBar3, scannerView. The first null breaks out
    // with id still set to that view's id.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.scannerView;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout here, unlike the LinearLayout roots of the other two
      // bindings.
      return new ActivityQrpaymentClickBinding((ConstraintLayout) rootView, frameLayout,
          progressBar3, scannerView);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
