/*
 * Binds a credential row with username and password fields and a login button. inflate inflates
 * detached, attaches if asked, and calls bind. The root RelativeLayout is reachable two ways:
 * through getRoot via the private root field, and through the public rootView field. Both hold the
 * same view object, since bind passes the cast rootView for each.
 */
package com.zenneto.cbbl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.cbbl.R;

public final class RowCredentialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppCompatButton imgLogin;

  @NonNull
  public final EditText password;

  /**
   * A public field for the root layout itself; it refers to the same view as root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText username;

  private RowCredentialBinding(@NonNull RelativeLayout root, @NonNull AppCompatButton imgLogin,
      @NonNull EditText password, @NonNull RelativeLayout rootView, @NonNull EditText username) {
    this.root = root;
    this.imgLogin = imgLogin;
    this.password = password;
    this.rootView = rootView;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RowCredentialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCredentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, or addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_credential, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCredentialBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_login;
      AppCompatButton imgLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgLogin == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The root needs no lookup, so this step cannot break out. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new RowCredentialBinding((RelativeLayout) rootView, imgLogin, password, rootView_, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
