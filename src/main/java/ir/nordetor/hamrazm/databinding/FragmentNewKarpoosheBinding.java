/*
 * Binds a layout whose only required child is a RecyclerView. inflate builds the view and hands
 * its root to bind. bind returns a binding that holds the root and the list, or throws a
 * NullPointerException naming the id when the RecyclerView is absent.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.nordetor.hamrazm.R;

public final class FragmentNewKarpoosheBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerKarpooshe;

  private FragmentNewKarpoosheBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerKarpooshe) {
    this.rootView = rootView;
    this.recyclerKarpooshe = recyclerKarpooshe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewKarpoosheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewKarpoosheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_karpooshe, parent, false);
    // Attaching is a separate step after inflation, so bind always receives this layout's root.
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewKarpoosheBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerKarpooshe;
      RecyclerView recyclerKarpooshe = ViewBindings.findChildViewById(rootView, id);
      if (recyclerKarpooshe == null) {
        break missingId;
      }

      // With a single guarded lookup, finding the RecyclerView always leads here. The cast still
      // requires the root to be a ConstraintLayout.
      return new FragmentNewKarpoosheBinding((ConstraintLayout) rootView, recyclerKarpooshe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
