/*
 * Holds typed references to the views of the tuition beneficiary add layout so callers reach them
 * without repeated lookups. The inflate overloads turn the layout resource into a view tree and
 * hand its root to bind. Bind looks up each required child by id, wraps the included top bar in
 * its own binding and builds the instance. A missing child stops bind with an exception naming
 * that id.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class ActivityTuitionBeneficiaryAddBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes one LinearLayout both here and to the public rootView field,
   * so the two refer to the same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout benName;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText etBenName;

  @NonNull
  public final EditText etStudentId;

  @NonNull
  public final EditText etStudentName;

  @NonNull
  public final EditText instituteName;

  @NonNull
  public final LinearLayout institution;

  @NonNull
  public final LinearLayout name;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final LinearLayout studentName;

  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  private ActivityTuitionBeneficiaryAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout benName, @NonNull AppCompatButton btnSubmit,
      @NonNull EditText etBenName, @NonNull EditText etStudentId, @NonNull EditText etStudentName,
      @NonNull EditText instituteName, @NonNull LinearLayout institution,
      @NonNull LinearLayout name, @NonNull LinearLayout rootView_, @NonNull ScrollView scrollView1,
      @NonNull LinearLayout studentName, @NonNull ToolbarHeaderLayoutBinding topBar,
      @NonNull RelativeLayout topbar) {
    // The parameter names are crossed with the field names: the first argument fills rootView_ and
    // the tenth fills rootView. Bind passes the same view for both, so the crossing has no effect.
    this.rootView_ = rootView;
    this.benName = benName;
    this.btnSubmit = btnSubmit;
    this.etBenName = etBenName;
    this.etStudentId = etStudentId;
    this.etStudentName = etStudentName;
    this.instituteName = instituteName;
    this.institution = institution;
    this.name = name;
    this.rootView = rootView_;
    this.scrollView1 = scrollView1;
    this.studentName = studentName;
    this.topBar = topBar;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityTuitionBeneficiaryAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuitionBeneficiaryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, but the parent still shapes the
    // root's layout params. A true flag with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_tuition_beneficiary_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuitionBeneficiaryAddBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. When a lookup returns null and breaks out of this
    // block, id still holds the missing view's id, so the first absent child in this fixed order
    // is the one reported.
    missingId: {
      id = R.id.benName;
      LinearLayout benName = ViewBindings.findChildViewById(rootView, id);
      if (benName == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_ben_name;
      EditText etBenName = ViewBindings.findChildViewById(rootView, id);
      if (etBenName == null) {
        break missingId;
      }

      id = R.id.et_student_id;
      EditText etStudentId = ViewBindings.findChildViewById(rootView, id);
      if (etStudentId == null) {
        break missingId;
      }

      id = R.id.et_student_name;
      EditText etStudentName = ViewBindings.findChildViewById(rootView, id);
      if (etStudentName == null) {
        break missingId;
      }

      id = R.id.instituteName;
      EditText instituteName = ViewBindings.findChildViewById(rootView, id);
      if (instituteName == null) {
        break missingId;
      }

      id = R.id.institution;
      LinearLayout institution = ViewBindings.findChildViewById(rootView, id);
      if (institution == null) {
        break missingId;
      }

      id = R.id.name;
      LinearLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // A root of any other type fails here with a ClassCastException, not the missing-view
      // exception.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.studentName;
      LinearLayout studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      ToolbarHeaderLayoutBinding binding_topBar = ToolbarHeaderLayoutBinding.bind(topBar);

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityTuitionBeneficiaryAddBinding(rootView_, benName, btnSubmit, etBenName,
          etStudentId, etStudentName, instituteName, institution, name, rootView_, scrollView1,
          studentName, binding_topBar, topbar);
    }
    // Converts the numeric id to its resource name in package:type/entry form, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
