/*
 * Binds the password change layout's views to typed fields. Inflation and binding follow the same
 * pattern as the other ViewBinding classes here: inflate always finishes in bind. bind checks
 * seven child ids in order, wraps the top_bar include in ToolbarHeaderLayoutBinding, and casts the
 * root to LinearLayout. A missing id stops bind with a NullPointerException naming that id.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

/**
 * All fields are final and non-null once bind returns, so the activity can use them without null
 * checks.
 */
public final class ActivityPasswordChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final EditText currentPassword;

  @NonNull
  public final LinearLayout login;

  @NonNull
  public final EditText newPassword;

  /**
   * Same object as rootView_ and what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarHeaderLayoutBinding topBar;

  @NonNull
  public final TextView txtPassPolicy;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityPasswordChangeBinding(@NonNull LinearLayout rootView_, @NonNull Button btnSubmit,
      @NonNull EditText confirmPassword, @NonNull EditText currentPassword,
      @NonNull LinearLayout login, @NonNull EditText newPassword, @NonNull LinearLayout rootView,
      @NonNull ToolbarHeaderLayoutBinding topBar, @NonNull TextView txtPassPolicy) {
    this.rootView_ = rootView_;
    this.btnSubmit = btnSubmit;
    this.confirmPassword = confirmPassword;
    this.currentPassword = currentPassword;
    this.login = login;
    this.newPassword = newPassword;
    this.rootView = rootView;
    this.topBar = topBar;
    this.txtPassPolicy = txtPassPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds manually, so the parent only supplies layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_password_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordChangeBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the return and reaches the exception code, with id
    // still holding the failing lookup.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.confirmPassword;
      EditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.currentPassword;
      EditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.login;
      LinearLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.newPassword;
      EditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      // Casts the root itself; a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The nested bind resolves the header's own views, so a problem inside the included layout
      // surfaces from that call.
      ToolbarHeaderLayoutBinding binding_topBar = ToolbarHeaderLayoutBinding.bind(topBar);

      id = R.id.txt_pass_policy;
      TextView txtPassPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPassPolicy == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the public field.
      return new ActivityPasswordChangeBinding((LinearLayout) rootView, btnSubmit, confirmPassword,
          currentPassword, login, newPassword, rootView1, binding_topBar, txtPassPolicy);
    }
    // Converts the failing numeric id to its resource name so the message names the view, e.g. the
    // txt_pass_policy id if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
