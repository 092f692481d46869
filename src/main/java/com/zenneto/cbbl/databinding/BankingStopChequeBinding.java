/*
 * Gives typed access to the views of the banking_stop_cheque layout, including the account
 * spinner, two text fields, a submit button and the included header. Callers get an instance from
 * either inflate overload or from bind on a view they already have. bind checks each required
 * child in turn and constructs the object only if all of them are present. Otherwise it throws a
 * NullPointerException with that child's resource name.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

/**
 * Binding class for the Banking Stop Cheque layout.
 */
public final class BankingStopChequeBinding implements ViewBinding {
  /**
   * Returned by getRoot(); holds the same LinearLayout as the public rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final Spinner accountNo;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText chequeno;

  @NonNull
  public final EditText narration;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * Binding for the header included under id top_bar, unrelated to the topbar RelativeLayout
   * field.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  private BankingStopChequeBinding(@NonNull LinearLayout rootView_, @NonNull Spinner accountNo,
      @NonNull AppCompatButton btnSubmit, @NonNull EditText chequeno, @NonNull EditText narration,
      @NonNull LinearLayout rootView, @NonNull ScrollView scrollView1,
      @NonNull ToolbarHeaderLayoutBinding topBar, @NonNull RelativeLayout topbar) {
    this.rootView_ = rootView_;
    this.accountNo = accountNo;
    this.btnSubmit = btnSubmit;
    this.chequeno = chequeno;
    this.narration = narration;
    this.rootView = rootView;
    this.scrollView1 = scrollView1;
    this.topBar = topBar;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static BankingStopChequeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankingStopChequeBinding inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. When attachToParent is true, addView
    // attaches the view and parent must not be null.
    View root = inflater.inflate(R.layout.banking_stop_cheque, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankingStopChequeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // The first child that cannot be found ends the block, leaving id set to that child's resource
    // id.
    missingId: {
      id = R.id.accountNo;
      Spinner accountNo = ViewBindings.findChildViewById(rootView, id);
      if (accountNo == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.chequeno;
      EditText chequeno = ViewBindings.findChildViewById(rootView, id);
      if (chequeno == null) {
        break missingId;
      }

      id = R.id.narration;
      EditText narration = ViewBindings.findChildViewById(rootView, id);
      if (narration == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the lookup only covers its descendants; a
      // root of another type throws ClassCastException.
      LinearLayout rootView_root = (LinearLayout) rootView;

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Exceptions from the header's bind pass straight through this method.
      ToolbarHeaderLayoutBinding binding_topBar = ToolbarHeaderLayoutBinding.bind(topbar);

      id = R.id.topbar;
      RelativeLayout topbar_ = ViewBindings.findChildViewById(rootView, id);
      if (topbar_ == null) {
        break missingId;
      }

      // rootView_root fills both the private root and the public rootView.
      return new BankingStopChequeBinding(rootView_root, accountNo, btnSubmit, chequeno, narration,
          rootView_root, scrollView1, binding_topBar, topbar_);
    }
    // id still holds the value assigned just before the failed lookup, which is why each step sets
    // id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
