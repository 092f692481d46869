/*
 * Holds typed references to the ID-bearing views of the apply_activity layout, so callers read
 * fields instead of repeating lookups. Instances come only from bind, which inflate calls after
 * building the view tree. bind searches under the given root for each required ID and wraps the
 * included top_bar header in its own ToolbarHeaderLayoutBinding. It throws a NullPointerException
 * naming the first ID it cannot find. The outer LinearLayout is kept twice: once as the private
 * value behind getRoot and once as the public rootView field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class ApplyActivityBinding implements ViewBinding {
  /**
   * This is the same object as the public rootView field, because bind passes the cast root for
   * both constructor arguments.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final Spinner bankPerson;

  @NonNull
  public final EditText branch;

  @NonNull
  public final LinearLayout branchtxt;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextView callbackFor;

  @NonNull
  public final EditText contactNumber;

  @NonNull
  public final EditText customerName;

  @NonNull
  public final EditText email;

  @NonNull
  public final LinearLayout labelBankPerson;

  @NonNull
  public final TextView labelCallBackFor;

  @NonNull
  public final LinearLayout labelEmail;

  @NonNull
  public final LinearLayout labelLocationName;

  @NonNull
  public final LinearLayout labelMylocation;

  @NonNull
  public final LinearLayout labelNidPass;

  @NonNull
  public final LinearLayout labelTradeLicense;

  @NonNull
  public final LinearLayout labelTypeBusiness;

  @NonNull
  public final EditText locationName;

  @NonNull
  public final Spinner mylocation;

  @NonNull
  public final Spinner nidPass;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * This wraps the view with ID top_bar. It is separate from the RelativeLayout field topbar,
   * which bind finds through its own ID topbar.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final Spinner tradeLicense;

  @NonNull
  public final EditText typeBusiness;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind has already
   * rejected any null view before calling it.
   */
  private ApplyActivityBinding(@NonNull LinearLayout rootView_, @NonNull Spinner bankPerson,
      @NonNull EditText branch, @NonNull LinearLayout branchtxt,
      @NonNull AppCompatButton btnSubmit, @NonNull TextView callbackFor,
      @NonNull EditText contactNumber, @NonNull EditText customerName, @NonNull EditText email,
      @NonNull LinearLayout labelBankPerson, @NonNull TextView labelCallBackFor,
      @NonNull LinearLayout labelEmail, @NonNull LinearLayout labelLocationName,
      @NonNull LinearLayout labelMylocation, @NonNull LinearLayout labelNidPass,
      @NonNull LinearLayout labelTradeLicense, @NonNull LinearLayout labelTypeBusiness,
      @NonNull EditText locationName, @NonNull Spinner mylocation, @NonNull Spinner nidPass,
      @NonNull LinearLayout rootView, @NonNull ScrollView scrollView1,
      @NonNull ToolbarHeaderLayoutBinding topBar, @NonNull RelativeLayout topbar,
      @NonNull Spinner tradeLicense, @NonNull EditText typeBusiness) {
    this.rootView_ = rootView_;
    this.bankPerson = bankPerson;
    this.branch = branch;
    this.branchtxt = branchtxt;
    this.btnSubmit = btnSubmit;
    this.callbackFor = callbackFor;
    this.contactNumber = contactNumber;
    this.customerName = customerName;
    this.email = email;
    this.labelBankPerson = labelBankPerson;
    this.labelCallBackFor = labelCallBackFor;
    this.labelEmail = labelEmail;
    this.labelLocationName = labelLocationName;
    this.labelMylocation = labelMylocation;
    this.labelNidPass = labelNidPass;
    this.labelTradeLicense = labelTradeLicense;
    this.labelTypeBusiness = labelTypeBusiness;
    this.locationName = locationName;
    this.mylocation = mylocation;
    this.nidPass = nidPass;
    this.rootView = rootView;
    this.scrollView1 = scrollView1;
    this.topBar = topBar;
    this.topbar = topbar;
    this.tradeLicense = tradeLicense;
    this.typeBusiness = typeBusiness;
  }

  /**
   * Returns the outer LinearLayout of the inflated layout. It is set once in the constructor and
   * never changes for the life of the binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ApplyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the view is added through
   * parent.addView. The inflater is always told false, so parent only supplies layout params
   * during inflation. Attaching happens here, before bind runs, so if bind throws, the view is
   * already inside parent.
   */
  @NonNull
  public static ApplyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.apply_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required ID under rootView in field-name order. For example, if only email is
   * absent, the eight lookups before it succeed and the email lookup returns null. The id variable
   * still holds R.id.email at that point, so the message ends with that ID's resource name, such
   * as com.zenneto.cbbl:id/email.
   */
  @NonNull
  public static ApplyActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception below.
    int id;
    // Each step assigns id before searching, so a break always leaves id set to the view that was
    // not found.
    missingId: {
      id = R.id.bankPerson;
      Spinner bankPerson = ViewBindings.findChildViewById(rootView, id);
      if (bankPerson == null) {
        break missingId;
      }

      id = R.id.branch;
      EditText branch = ViewBindings.findChildViewById(rootView, id);
      if (branch == null) {
        break missingId;
      }

      id = R.id.branchtxt;
      LinearLayout branchtxt = ViewBindings.findChildViewById(rootView, id);
      if (branchtxt == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.callbackFor;
      TextView callbackFor = ViewBindings.findChildViewById(rootView, id);
      if (callbackFor == null) {
        break missingId;
      }

      id = R.id.contactNumber;
      EditText contactNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.customerName;
      EditText customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.labelBankPerson;
      LinearLayout labelBankPerson = ViewBindings.findChildViewById(rootView, id);
      if (labelBankPerson == null) {
        break missingId;
      }

      id = R.id.labelCallBackFor;
      TextView labelCallBackFor = ViewBindings.findChildViewById(rootView, id);
      if (labelCallBackFor == null) {
        break missingId;
      }

      id = R.id.labelEmail;
      LinearLayout labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }

      id = R.id.labelLocationName;
      LinearLayout labelLocationName = ViewBindings.findChildViewById(rootView, id);
      if (labelLocationName == null) {
        break missingId;
      }

      id = R.id.labelMylocation;
      LinearLayout labelMylocation = ViewBindings.findChildViewById(rootView, id);
      if (labelMylocation == null) {
        break missingId;
      }

      id = R.id.labelNidPass;
      LinearLayout labelNidPass = ViewBindings.findChildViewById(rootView, id);
      if (labelNidPass == null) {
        break missingId;
      }

      id = R.id.labelTradeLicense;
      LinearLayout labelTradeLicense = ViewBindings.findChildViewById(rootView, id);
      if (labelTradeLicense == null) {
        break missingId;
      }

      id = R.id.labelTypeBusiness;
      LinearLayout labelTypeBusiness = ViewBindings.findChildViewById(rootView, id);
      if (labelTypeBusiness == null) {
        break missingId;
      }

      id = R.id.locationName;
      EditText locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.mylocation;
      Spinner mylocation = ViewBindings.findChildViewById(rootView, id);
      if (mylocation == null) {
        break missingId;
      }

      id = R.id.nidPass;
      Spinner nidPass = ViewBindings.findChildViewById(rootView, id);
      if (nidPass == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a LinearLayout fails here
      // with a ClassCastException, but only after every earlier lookup has passed.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // This is kept as a plain View because it is the root of an included layout. Its own
      // children are resolved by passing it to ToolbarHeaderLayoutBinding.bind.
      View top_bar = ViewBindings.findChildViewById(rootView, id);
      if (top_bar == null) {
        break missingId;
      }
      ToolbarHeaderLayoutBinding binding_topBar = ToolbarHeaderLayoutBinding.bind(top_bar);

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tradeLicense;
      Spinner tradeLicense = ViewBindings.findChildViewById(rootView, id);
      if (tradeLicense == null) {
        break missingId;
      }

      id = R.id.typeBusiness;
      EditText typeBusiness = ViewBindings.findChildViewById(rootView, id);
      if (typeBusiness == null) {
        break missingId;
      }

      // rootLayout appears twice here, filling both the private value behind getRoot and the
      // public rootView field.
      return new ApplyActivityBinding(rootLayout, bankPerson, branch, branchtxt,
          btnSubmit, callbackFor, contactNumber, customerName, email, labelBankPerson,
          labelCallBackFor, labelEmail, labelLocationName, labelMylocation, labelNidPass,
          labelTradeLicense, labelTypeBusiness, locationName, mylocation, nidPass, rootLayout,
          scrollView1, binding_topBar, topbar, tradeLicense, typeBusiness);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
