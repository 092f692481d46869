/*
 * Declares the typed view fields and factory methods for the statement-certificate download
 * screen, on top of ViewDataBinding rather than plain id lookups. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_statement_certificate_download, and both
 * bind overloads go through the base class's bind with the same layout id. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent(). The class is abstract, so the
 * object returned is a subclass instance that has already located the views and passed them to the
 * protected constructor.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.cbbl.R;

public abstract class ActivityStatementCertificateDownloadBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final RadioGroup currencyRadioGroup;

  @NonNull
  public final EditText fromDate;

  @NonNull
  public final LinearLayout layCurrency;

  @NonNull
  public final LinearLayout layFromDate;

  @NonNull
  public final ScrollView layRequestList;

  @NonNull
  public final LinearLayout layToDate;

  @NonNull
  public final LinearLayout layoutHelpNote;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RadioButton radioBDT;

  @NonNull
  public final RadioButton radioUSD;

  @NonNull
  public final Spinner spinnerFromAcc;

  @NonNull
  public final EditText toDate;

  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  /**
   * _localFieldCount tells the base class how many observed local fields the subclass tracks; the
   * views are stored unchanged in the matching final fields.
   */
  protected ActivityStatementCertificateDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSubmit, RadioGroup currencyRadioGroup,
      EditText fromDate, LinearLayout layCurrency, LinearLayout layFromDate,
      ScrollView layRequestList, LinearLayout layToDate, LinearLayout layoutHelpNote,
      LinearLayout layoutTop, RadioButton radioBDT, RadioButton radioUSD, Spinner spinnerFromAcc,
      EditText toDate, ToolbarHeaderLayoutBinding topBar, RelativeLayout topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.currencyRadioGroup = currencyRadioGroup;
    this.fromDate = fromDate;
    this.layCurrency = layCurrency;
    this.layFromDate = layFromDate;
    this.layRequestList = layRequestList;
    this.layToDate = layToDate;
    this.layoutHelpNote = layoutHelpNote;
    this.layoutTop = layoutTop;
    this.radioBDT = radioBDT;
    this.radioUSD = radioUSD;
    this.spinnerFromAcc = spinnerFromAcc;
    this.toDate = toDate;
    this.topBar = topBar;
    this.topbar = topbar;
  }

  @NonNull
  public static ActivityStatementCertificateDownloadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so this overload behaves like the deprecated one below
    // with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStatementCertificateDownloadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot have the same meaning as in LayoutInflater.inflate, and the layout id
    // decides which binding class is built for the inflated tree.
    return ViewDataBinding.<ActivityStatementCertificateDownloadBinding>inflateInternal(inflater, R.layout.activity_statement_certificate_download, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStatementCertificateDownloadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, leaving placement of getRoot() to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStatementCertificateDownloadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityStatementCertificateDownloadBinding>inflateInternal(inflater, R.layout.activity_statement_certificate_download, null, false, component);
  }

  public static ActivityStatementCertificateDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStatementCertificateDownloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets data binding match the view to this layout's binding class, and the
    // result is cast to the abstract type.
    return (ActivityStatementCertificateDownloadBinding)bind(component, view, R.layout.activity_statement_certificate_download);
  }
}
