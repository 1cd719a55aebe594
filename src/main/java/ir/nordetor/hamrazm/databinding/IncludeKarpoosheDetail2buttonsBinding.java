/*
 * Gives typed access to the accept and reject buttons of the include_karpooshe_detail_2buttons
 * layout and to its ConstraintLayout root. inflate builds the tree and passes the root to bind,
 * which finds both buttons under the root and returns them, or throws naming the first one absent.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.nordetor.hamrazm.R;

public final class IncludeKarpoosheDetail2buttonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnReject;

  /**
   * Holds the root itself, the same object getRoot returns, and is never looked up as a child.
   */
  @NonNull
  public final ConstraintLayout loadFragmentHere;

  private IncludeKarpoosheDetail2buttonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnReject,
      @NonNull ConstraintLayout loadFragmentHere) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.loadFragmentHere = loadFragmentHere;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeKarpoosheDetail2buttonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeKarpoosheDetail2buttonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. attachToParent true needs a non-null parent,
    // since addView is called on it below.
    View root = inflater.inflate(R.layout.include_karpooshe_detail_2buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeKarpoosheDetail2buttonsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btnAccept;
      // btnAccept is searched first, so when both buttons are missing the message names btnAccept.
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnReject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      // Cast after both buttons are found, so a root of another class throws ClassCastException
      // here instead of the missing-view error.
      ConstraintLayout loadFragmentHere = (ConstraintLayout) rootView;

      return new IncludeKarpoosheDetail2buttonsBinding((ConstraintLayout) rootView, btnAccept,
          btnReject, loadFragmentHere);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
