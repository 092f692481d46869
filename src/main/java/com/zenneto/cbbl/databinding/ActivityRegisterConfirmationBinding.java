/*
 * Gives typed access to the six views of the activity_register_confirmation layout, whose root is
 * a ConstraintLayout. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each view by id in field declaration order and either returns a fully populated binding
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class ActivityRegisterConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView esbid;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView textView4;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no field is null.
   */
  private ActivityRegisterConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull Button btnContinue, @NonNull TextView esbid,
      @NonNull TextView message, @NonNull TextView registerText, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.back = back;
    this.btnContinue = btnContinue;
    this.esbid = esbid;
    this.message = message;
    this.registerText = registerText;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is done separately so that bind receives
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_register_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first failure. For example, if both btnContinue
    // and message are missing, only btnContinue is named, because it is checked first.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.esbid;
      TextView esbid = ViewBindings.findChildViewById(rootView, id);
      if (esbid == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.registerText;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityRegisterConfirmationBinding((ConstraintLayout) rootView, back, btnContinue,
          esbid, message, registerText, textView4);
    }
    // getResourceName gives the full package:type/entry name of the id left in id, which becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
