/*
 * Gives typed access to the recyclerViewCorrection list and txtTitleInclude text view of the
 * include_karpooshe_detail_correction_recyclerview layout. inflate builds the tree and passes the
 * root to bind. bind finds both children under the root and returns them with the root cast to
 * ConstraintLayout, or throws naming the first id absent.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.nordetor.hamrazm.R;

public final class IncludeKarpoosheDetailCorrectionRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This binding sets no adapter or layout manager; it only holds the reference for the caller to
   * configure.
   */
  @NonNull
  public final RecyclerView recyclerViewCorrection;

  @NonNull
  public final TextView txtTitleInclude;

  private IncludeKarpoosheDetailCorrectionRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewCorrection, @NonNull TextView txtTitleInclude) {
    this.rootView = rootView;
    this.recyclerViewCorrection = recyclerViewCorrection;
    this.txtTitleInclude = txtTitleInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeKarpoosheDetailCorrectionRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeKarpoosheDetailCorrectionRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root. Attaching happens only in the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_karpooshe_detail_correction_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeKarpoosheDetailCorrectionRecyclerviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.recyclerViewCorrection;
      // The list is searched first, so if both children are missing only recyclerViewCorrection is
      // named.
      RecyclerView recyclerViewCorrection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCorrection == null) {
        break missingId;
      }

      id = R.id.txtTitleInclude;
      TextView txtTitleInclude = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleInclude == null) {
        break missingId;
      }

      // The root is cast only at construction, so a root of another class passes both lookups and
      // then throws ClassCastException here.
      return new IncludeKarpoosheDetailCorrectionRecyclerviewBinding((ConstraintLayout) rootView,
          recyclerViewCorrection, txtTitleInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
