/*
 * Inflates R.layout.update_changes_dialog_fragment or wraps a view already inflated from it,
 * binding a LinearLayout root to a RecyclerView and a Button. bind looks up
 * recycler_view_update_changes and then btn_dismiss, returning the binding only when both are
 * present and otherwise throwing with the absent id's resource name.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.nordetor.hamrazm.R;

/**
 * Typed references to the views of R.layout.update_changes_dialog_fragment, rooted in a LinearLayout.
 */
public final class UpdateChangesDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewUpdateChanges;

  @NonNull
  public final Button btnDismiss;

  private UpdateChangesDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerViewUpdateChanges, @NonNull Button btnDismiss) {
    this.rootView = rootView;
    this.recyclerViewUpdateChanges = recyclerViewUpdateChanges;
    this.btnDismiss = btnDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateChangesDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateChangesDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root while a given parent still shapes its
    // layout params.
    View root = inflater.inflate(R.layout.update_changes_dialog_fragment, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateChangesDialogFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.recycler_view_update_changes;
      RecyclerView recyclerViewUpdateChanges = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUpdateChanges == null) {
        break missingId;
      }

      // Checked second, so it is named only once recycler_view_update_changes has been found.
      id = R.id.btn_dismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new UpdateChangesDialogFragmentBinding((LinearLayout) rootView, recyclerViewUpdateChanges, btnDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
