/*
 * Binds the login code entry layout: a code input, a confirm button and a back control. Either
 * inflate overload builds the tree and passes its root to bind. bind requires every view to be
 * present, resolving them in order and throwing with the resource name of the first one not found.
 */
package ir.nordetor.hamrazm.databinding;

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

import ir.nordetor.hamrazm.R;

/**
 * Typed references to the views of R.layout.fragment_login_code, rooted in a LinearLayout.
 */
public final class FragmentLoginCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, not a Button, so that is the type of the view found under btn_back.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etCode;

  private FragmentLoginCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack, @NonNull Button btnConfirm, @NonNull EditText etCode) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.etCode = etCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root for bind; when attachToParent is true the root is
    // added to parent afterwards.
    View root = inflater.inflate(R.layout.fragment_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginCodeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    // Lookups run btn_back, btn_confirm, et_code, and id is set before each, so a break leaves it
    // pointing at the first absent view. Example: a layout lacking only et_code passes the first
    // two checks, and the exception names et_code.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // This is reached only when all three views were found. The layout root must be a
      // LinearLayout for the cast.
      return new FragmentLoginCodeBinding((LinearLayout) rootView, btnBack, btnConfirm, etCode);
    }
    // The missing id is turned into its resource name so the exception says which view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
