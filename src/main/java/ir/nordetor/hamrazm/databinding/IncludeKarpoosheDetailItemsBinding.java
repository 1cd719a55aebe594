/*
 * Gives typed access to the title and value text views of the include_karpooshe_detail_items
 * layout. It also exposes the ConstraintLayout root, again as loadFragmentHere. inflate builds the
 * tree and passes the root to bind, which casts the root and then finds the two text views below
 * it, returning a filled instance or throwing, naming the first absent id.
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

public final class IncludeKarpoosheDetailItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns it from the root cast rather than a child
   * search.
   */
  @NonNull
  public final ConstraintLayout loadFragmentHere;

  @NonNull
  public final TextView txtTitleInclude;

  @NonNull
  public final TextView txtValueInclude;

  private IncludeKarpoosheDetailItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadFragmentHere, @NonNull TextView txtTitleInclude,
      @NonNull TextView txtValueInclude) {
    this.rootView = rootView;
    this.loadFragmentHere = loadFragmentHere;
    this.txtTitleInclude = txtTitleInclude;
    this.txtValueInclude = txtValueInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeKarpoosheDetailItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeKarpoosheDetailItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root. With attachToParent true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.include_karpooshe_detail_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeKarpoosheDetailItemsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Cast first, so a root of another class throws ClassCastException before any text view is
      // looked up.
      ConstraintLayout loadFragmentHere = (ConstraintLayout) rootView;

      id = R.id.txtTitleInclude;
      TextView txtTitleInclude = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleInclude == null) {
        break missingId;
      }

      id = R.id.txtValueInclude;
      // findChildViewById casts to TextView, so a txtValueInclude view of another class throws
      // ClassCastException instead of yielding null.
      TextView txtValueInclude = ViewBindings.findChildViewById(rootView, id);
      if (txtValueInclude == null) {
        break missingId;
      }

      return new IncludeKarpoosheDetailItemsBinding((ConstraintLayout) rootView, loadFragmentHere,
          txtTitleInclude, txtValueInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
