/*
 * Gives typed access to the start and end time text views of the
 * include_karpooshe_detail_correction_recyclerview_items layout. It also exposes the
 * ConstraintLayout root, again as loadFragmentHere. inflate builds the tree and passes the root to
 * bind, which casts the root first and then finds both text views below it, returning them or
 * throwing, naming the first absent id.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.nordetor.hamrazm.R;

public final class IncludeKarpoosheDetailCorrectionRecyclerviewItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot, and it is never searched for among the children.
   */
  @NonNull
  public final ConstraintLayout loadFragmentHere;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtStartTime;

  private IncludeKarpoosheDetailCorrectionRecyclerviewItemsBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout loadFragmentHere,
      @NonNull TextView txtEndTime, @NonNull TextView txtStartTime) {
    this.rootView = rootView;
    this.loadFragmentHere = loadFragmentHere;
    this.txtEndTime = txtEndTime;
    this.txtStartTime = txtStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeKarpoosheDetailCorrectionRecyclerviewItemsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeKarpoosheDetailCorrectionRecyclerviewItemsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true needs a non-null parent, since
    // the root is then added with addView.
    View root = inflater.inflate(R.layout.include_karpooshe_detail_correction_recyclerview_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeKarpoosheDetailCorrectionRecyclerviewItemsBinding bind(
      @NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong class throws ClassCastException
      // before either text view is searched.
      ConstraintLayout loadFragmentHere = (ConstraintLayout) rootView;

      id = R.id.txtEndTime;
      // txtEndTime is checked before txtStartTime, so if both are missing the message names
      // txtEndTime.
      TextView txtEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtEndTime == null) {
        break missingId;
      }

      id = R.id.txtStartTime;
      TextView txtStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTime == null) {
        break missingId;
      }

      return new IncludeKarpoosheDetailCorrectionRecyclerviewItemsBinding((ConstraintLayout) rootView,
          loadFragmentHere, txtEndTime, txtStartTime);
    }
    // Example: with txtEndTime found and txtStartTime absent, id is R.id.txtStartTime at the
    // break, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
