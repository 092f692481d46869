/*
 * Declares the abstract data-binding class for the beneficiary_add layout, holding one final,
 * non-null field per view with an id plus a nested ToolbarHeaderLayoutBinding for the included
 * toolbar. The protected constructor receives every view already resolved and only stores them,
 * handing the root and the local observable field count to ViewDataBinding. The static inflate and
 * bind overloads are the entry points. Each ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.beneficiary_add, which produce the concrete subclass that
 * fills these fields. Code holding the binding then reaches the form's spinners, radio buttons,
 * text inputs and submit buttons through the public fields instead of findViewById.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.cbbl.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BeneficiaryAddBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountType;

  @NonNull
  public final TextView bName;

  @NonNull
  public final Spinner bankName;

  @NonNull
  public final Spinner bankNameSpinner;

  @NonNull
  public final TextView bankNameTxt;

  @NonNull
  public final RadioButton beftnRadioButton;

  @NonNull
  public final Spinner branchName;

  @NonNull
  public final TextView branchName1;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatButton btnSubmit1;

  @NonNull
  public final AppCompatButton btnSubmit2;

  @NonNull
  public final TextView disName;

  @NonNull
  public final Spinner districtName;

  /**
   * Unlike the other text inputs, which are typed as plain EditText, this one is typed as
   * TextInputEditText, so Material-specific methods are available on it without a cast.
   */
  @NonNull
  public final TextInputEditText editAccNo;

  @NonNull
  public final TextInputLayout edtAccInpLay;

  @NonNull
  public final EditText etAccName;

  @NonNull
  public final TextInputLayout etAccNameInpLay;

  @NonNull
  public final LinearLayout etAccNameLayout;

  @NonNull
  public final EditText etAccNumberNpsb;

  @NonNull
  public final TextInputLayout etAccNumberNpsbInpLay;

  @NonNull
  public final LinearLayout etAccNumberNpsbLayout;

  @NonNull
  public final EditText etBeneficiaryName;

  @NonNull
  public final TextInputLayout etBeneficiaryNameInpLay;

  @NonNull
  public final LinearLayout etBeneficiaryNameLayout;

  @NonNull
  public final RadioGroup fundBeneficiaryAddTransactionMode;

  @NonNull
  public final LinearLayout layoutBankName;

  @NonNull
  public final LinearLayout layoutBankNameSpinner;

  @NonNull
  public final LinearLayout layoutBeneficiaryType;

  @NonNull
  public final LinearLayout layoutBranchName;

  @NonNull
  public final LinearLayout layoutDistrictName;

  @NonNull
  public final LinearLayout layoutPickAccountType1;

  @NonNull
  public final LinearLayout layoutTypeSpinner;

  @NonNull
  public final EditText mobileNumber;

  @NonNull
  public final TextInputLayout mobileNumberInpLay;

  @NonNull
  public final LinearLayout mobileNumberLayout;

  @NonNull
  public final Spinner pickAccountType;

  @NonNull
  public final Spinner pickAccountType1;

  @NonNull
  public final EditText rcvrName;

  @NonNull
  public final TextInputLayout revrNameInpLay;

  @NonNull
  public final LinearLayout revrNameLayout;

  /**
   * The outermost LinearLayout of the layout; the concrete subclass fills it from slot 0 of its
   * bindings array, the same view that ViewDataBinding.getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText routingNo;

  @NonNull
  public final TextInputLayout routingNoInpLay;

  @NonNull
  public final LinearLayout routingNoLayout;

  @NonNull
  public final RadioButton rtgsRadioButton;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final LinearLayout spinnerBenetypeLayout;

  @NonNull
  public final EditText templateName;

  @NonNull
  public final TextInputLayout templateNameInputLay;

  @NonNull
  public final TextView textView3;

  /**
   * A nested binding for the included toolbar_header_layout, not a view; its own fields give
   * access to the toolbar's views, and it is rebound together with this binding.
   */
  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  /**
   * Differs from topBar only by letter case: this is the RelativeLayout that holds the include,
   * while topBar is the binding for the included layout itself.
   */
  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final LinearLayout transactionModeLayout;

  @NonNull
  public final TextView txtAccountValidUserName;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final TextView typeTxt;

  /**
   * Only stores the views it is given; the parameter order must match the order in which
   * BeneficiaryAddBindingImpl casts its bindings array entries, or views land in the wrong fields,
   * or a cast fails. _localFieldCount is the number of observable local fields the base class
   * tracks, which the subclass sets to 1 for topBar.
   */
  protected BeneficiaryAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountType, TextView bName, Spinner bankName, Spinner bankNameSpinner,
      TextView bankNameTxt, RadioButton beftnRadioButton, Spinner branchName, TextView branchName1,
      AppCompatButton btnSubmit, AppCompatButton btnSubmit1, AppCompatButton btnSubmit2,
      TextView disName, Spinner districtName, TextInputEditText editAccNo,
      TextInputLayout edtAccInpLay, EditText etAccName, TextInputLayout etAccNameInpLay,
      LinearLayout etAccNameLayout, EditText etAccNumberNpsb, TextInputLayout etAccNumberNpsbInpLay,
      LinearLayout etAccNumberNpsbLayout, EditText etBeneficiaryName,
      TextInputLayout etBeneficiaryNameInpLay, LinearLayout etBeneficiaryNameLayout,
      RadioGroup fundBeneficiaryAddTransactionMode, LinearLayout layoutBankName,
      LinearLayout layoutBankNameSpinner, LinearLayout layoutBeneficiaryType,
      LinearLayout layoutBranchName, LinearLayout layoutDistrictName,
      LinearLayout layoutPickAccountType1, LinearLayout layoutTypeSpinner, EditText mobileNumber,
      TextInputLayout mobileNumberInpLay, LinearLayout mobileNumberLayout,
      Spinner pickAccountType, Spinner pickAccountType1, EditText rcvrName,
      TextInputLayout revrNameInpLay, LinearLayout revrNameLayout, LinearLayout rootView,
      EditText routingNo, TextInputLayout routingNoInpLay, LinearLayout routingNoLayout,
      RadioButton rtgsRadioButton, ScrollView scrollView1, LinearLayout spinnerBenetypeLayout,
      EditText templateName, TextInputLayout templateNameInputLay, TextView textView3,
      ToolbarHeaderLayoutBinding topBar, RelativeLayout topbar, LinearLayout transactionModeLayout,
      TextView txtAccountValidUserName, Spinner typeSpinner, TextView typeTxt) {
    // Must run first; ViewDataBinding records the root view and sizes its table of observed local
    // fields from _localFieldCount before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountType = accountType;
    this.bName = bName;
    this.bankName = bankName;
    this.bankNameSpinner = bankNameSpinner;
    this.bankNameTxt = bankNameTxt;
    this.beftnRadioButton = beftnRadioButton;
    this.branchName = branchName;
    this.branchName1 = branchName1;
    this.btnSubmit = btnSubmit;
    this.btnSubmit1 = btnSubmit1;
    this.btnSubmit2 = btnSubmit2;
    this.disName = disName;
    this.districtName = districtName;
    this.editAccNo = editAccNo;
    this.edtAccInpLay = edtAccInpLay;
    this.etAccName = etAccName;
    this.etAccNameInpLay = etAccNameInpLay;
    this.etAccNameLayout = etAccNameLayout;
    this.etAccNumberNpsb = etAccNumberNpsb;
    this.etAccNumberNpsbInpLay = etAccNumberNpsbInpLay;
    this.etAccNumberNpsbLayout = etAccNumberNpsbLayout;
    this.etBeneficiaryName = etBeneficiaryName;
    this.etBeneficiaryNameInpLay = etBeneficiaryNameInpLay;
    this.etBeneficiaryNameLayout = etBeneficiaryNameLayout;
    this.fundBeneficiaryAddTransactionMode = fundBeneficiaryAddTransactionMode;
    this.layoutBankName = layoutBankName;
    this.layoutBankNameSpinner = layoutBankNameSpinner;
    this.layoutBeneficiaryType = layoutBeneficiaryType;
    this.layoutBranchName = layoutBranchName;
    this.layoutDistrictName = layoutDistrictName;
    this.layoutPickAccountType1 = layoutPickAccountType1;
    this.layoutTypeSpinner = layoutTypeSpinner;
    this.mobileNumber = mobileNumber;
    this.mobileNumberInpLay = mobileNumberInpLay;
    this.mobileNumberLayout = mobileNumberLayout;
    this.pickAccountType = pickAccountType;
    this.pickAccountType1 = pickAccountType1;
    this.rcvrName = rcvrName;
    this.revrNameInpLay = revrNameInpLay;
    this.revrNameLayout = revrNameLayout;
    this.rootView = rootView;
    this.routingNo = routingNo;
    this.routingNoInpLay = routingNoInpLay;
    this.routingNoLayout = routingNoLayout;
    this.rtgsRadioButton = rtgsRadioButton;
    this.scrollView1 = scrollView1;
    this.spinnerBenetypeLayout = spinnerBenetypeLayout;
    this.templateName = templateName;
    this.templateNameInputLay = templateNameInputLay;
    this.textView3 = textView3;
    this.topBar = topBar;
    this.topbar = topbar;
    this.transactionModeLayout = transactionModeLayout;
    this.txtAccountValidUserName = txtAccountValidUserName;
    this.typeSpinner = typeSpinner;
    this.typeTxt = typeTxt;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app registered one. When
   * attachToRoot is true, the inflated layout is added to root. With a null root, nothing is
   * attached.
   */
  @NonNull
  public static BeneficiaryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component. inflateInternal inflates
   * R.layout.beneficiary_add and binds it in one step, returning the concrete subclass typed as
   * this class.
   */
  @Deprecated
  @NonNull
  public static BeneficiaryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BeneficiaryAddBinding>inflateInternal(inflater, R.layout.beneficiary_add, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static BeneficiaryAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeneficiaryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the inflated tree is never attached; the caller must add
    // getRoot to a parent itself.
    return ViewDataBinding.<BeneficiaryAddBinding>inflateInternal(inflater, R.layout.beneficiary_add, null, false, component);
  }

  /**
   * The view must be the root of an already inflated beneficiary_add layout; otherwise the base
   * class cannot match it to this binding.
   */
  @NonNull
  public static BeneficiaryAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeneficiaryAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected static ViewDataBinding.bind returns a ViewDataBinding, so the cast is needed;
    // it holds because the layout id selects this binding type.
    return (BeneficiaryAddBinding)bind(component, view, R.layout.beneficiary_add);
  }
}
