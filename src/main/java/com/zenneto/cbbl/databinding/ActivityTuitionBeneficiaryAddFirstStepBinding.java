/*
 * Binds the views of the first step of adding a tuition beneficiary, which has an institute entry
 * field, an institute list and an empty-state text. The inflate overloads create the view tree and
 * pass its root to bind. Bind finds every required child by id in a fixed order, binds the
 * included top bar through its own binding class and calls the private constructor. If a child is
 * absent, bind throws at once and names the missing id. The class sets no adapter, text or
 * visibility; it only holds the references.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class ActivityTuitionBeneficiaryAddFirstStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout dummy1;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final EditText instituteEt;

  @NonNull
  public final RecyclerView instituteList;

  @NonNull
  public final LinearLayout institution;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final RelativeLayout topbar;

  private ActivityTuitionBeneficiaryAddFirstStepBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dummy1, @NonNull TextView emptyText, @NonNull EditText instituteEt,
      @NonNull RecyclerView instituteList, @NonNull LinearLayout institution,
      @NonNull LinearLayout rootView_, @NonNull ScrollView scrollView1,
      @NonNull ToolbarHeaderLayoutBinding topBar, @NonNull RelativeLayout topbar) {
    // The first argument fills rootView_ and the seventh fills rootView. Bind passes the same
    // LinearLayout for both, so getRoot and the public field agree.
    this.rootView_ = rootView;
    this.dummy1 = dummy1;
    this.emptyText = emptyText;
    this.instituteEt = instituteEt;
    this.instituteList = instituteList;
    this.institution = institution;
    this.rootView = rootView_;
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
  public static ActivityTuitionBeneficiaryAddFirstStepBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTuitionBeneficiaryAddFirstStepBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the parent only supplies layout params, and attaching happens
    // below. Passing true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_tuition_beneficiary_add_first_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuitionBeneficiaryAddFirstStepBinding bind(@NonNull View rootView) {
    int id;
    // Id is assigned before each lookup, so a null result breaks out with id naming that view for
    // the exception after the block.
    missingId: {
      id = R.id.dummy1;
      LinearLayout dummy1 = ViewBindings.findChildViewById(rootView, id);
      if (dummy1 == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.instituteEt;
      EditText instituteEt = ViewBindings.findChildViewById(rootView, id);
      if (instituteEt == null) {
        break missingId;
      }

      id = R.id.instituteList;
      RecyclerView instituteList = ViewBindings.findChildViewById(rootView, id);
      if (instituteList == null) {
        break missingId;
      }

      id = R.id.institution;
      LinearLayout institution = ViewBindings.findChildViewById(rootView, id);
      if (institution == null) {
        break missingId;
      }

      // No lookup is needed for the root itself; a non-LinearLayout root ends bind with a
      // ClassCastException.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The view found under top_bar is the root of the included header, which gets its own
      // binding object here.
      ToolbarHeaderLayoutBinding binding_topBar = ToolbarHeaderLayoutBinding.bind(topBar);

      id = R.id.topbar;
      RelativeLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityTuitionBeneficiaryAddFirstStepBinding(rootView_, dummy1, emptyText,
          instituteEt, instituteList, institution, rootView_, scrollView1, binding_topBar, topbar);
    }
    // getResourceName turns the id into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
