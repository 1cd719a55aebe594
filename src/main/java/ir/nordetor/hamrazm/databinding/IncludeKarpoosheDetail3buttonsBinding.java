/*
 * Gives typed access to the accept, edit and reject buttons of the
 * include_karpooshe_detail_3buttons layout and to its ConstraintLayout root. inflate builds the
 * tree and hands the root to bind. bind searches below the root for the three buttons in a fixed
 * order and returns them with the root, or throws naming the first one absent.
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

public final class IncludeKarpoosheDetail3buttonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnReject;

  /**
   * Same object as rootView, because bind takes it from the root cast, not a child search.
   */
  @NonNull
  public final ConstraintLayout loadFragmentHere;

  private IncludeKarpoosheDetail3buttonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnEdit, @NonNull Button btnReject,
      @NonNull ConstraintLayout loadFragmentHere) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnEdit = btnEdit;
    this.btnReject = btnReject;
    this.loadFragmentHere = loadFragmentHere;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeKarpoosheDetail3buttonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeKarpoosheDetail3buttonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true it must be non-null,
    // because the root is then added with addView.
    View root = inflater.inflate(R.layout.include_karpooshe_detail_3buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeKarpoosheDetail3buttonsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      // Example: with btnAccept found and btnEdit and btnReject both absent, the block is left
      // here with id R.id.btnEdit, so btnReject is never searched or reported.
      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnReject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, only after all three
      // buttons were found.
      ConstraintLayout loadFragmentHere = (ConstraintLayout) rootView;

      return new IncludeKarpoosheDetail3buttonsBinding((ConstraintLayout) rootView, btnAccept,
          btnEdit, btnReject, loadFragmentHere);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
