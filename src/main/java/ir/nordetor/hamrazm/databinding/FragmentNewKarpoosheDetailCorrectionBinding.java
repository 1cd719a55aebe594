/*
 * Binds the correction form of the detail layout. Its NestedScrollView root holds a
 * SimpleTextarea, a title TextView, a ConstraintLayout and seven included layouts. Compared with
 * the plain detail binding it has no description text views, uses a two-button include, and has
 * two includes of the recyclerview binding type. inflate creates the views and calls bind. bind
 * resolves the ten required children in order, wraps each include immediately, and throws a
 * NullPointerException naming the first missing id.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.nordetor.hamrazm.R;
import ir.nordetor.hamrazm.ui.requests.forms.widgets.SimpleTextarea;

public final class FragmentNewKarpoosheDetailCorrectionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SimpleTextarea editTextDescription;

  @NonNull
  public final IncludeKarpoosheDetailItemsBinding includeDateRequest;

  /**
   * The button row here is the two-button include binding, so it exposes a different set of views
   * from the three-button one.
   */
  @NonNull
  public final IncludeKarpoosheDetail2buttonsBinding includeLayoutButtons;

  /**
   * includeNewTaradod and includeOldTaradod share a binding type but are bound to views under
   * separate ids. Code that fills one must use the field for the include it means.
   */
  @NonNull
  public final IncludeKarpoosheDetailCorrectionRecyclerviewBinding includeNewTaradod;

  @NonNull
  public final IncludeKarpoosheDetailCorrectionRecyclerviewBinding includeOldTaradod;

  @NonNull
  public final IncludeKarpoosheDetailItemsBinding includeRequestDays;

  @NonNull
  public final IncludeKarpoosheDetailItemsBinding includeRequestType;

  @NonNull
  public final IncludeKarpoosheDetailItemsBinding includeUsername;

  @NonNull
  public final ConstraintLayout loadFragmentHere;

  @NonNull
  public final TextView txtTitleRequest;

  private FragmentNewKarpoosheDetailCorrectionBinding(@NonNull NestedScrollView rootView,
      @NonNull SimpleTextarea editTextDescription,
      @NonNull IncludeKarpoosheDetailItemsBinding includeDateRequest,
      @NonNull IncludeKarpoosheDetail2buttonsBinding includeLayoutButtons,
      @NonNull IncludeKarpoosheDetailCorrectionRecyclerviewBinding includeNewTaradod,
      @NonNull IncludeKarpoosheDetailCorrectionRecyclerviewBinding includeOldTaradod,
      @NonNull IncludeKarpoosheDetailItemsBinding includeRequestDays,
      @NonNull IncludeKarpoosheDetailItemsBinding includeRequestType,
      @NonNull IncludeKarpoosheDetailItemsBinding includeUsername,
      @NonNull ConstraintLayout loadFragmentHere, @NonNull TextView txtTitleRequest) {
    this.rootView = rootView;
    this.editTextDescription = editTextDescription;
    this.includeDateRequest = includeDateRequest;
    this.includeLayoutButtons = includeLayoutButtons;
    this.includeNewTaradod = includeNewTaradod;
    this.includeOldTaradod = includeOldTaradod;
    this.includeRequestDays = includeRequestDays;
    this.includeRequestType = includeRequestType;
    this.includeUsername = includeUsername;
    this.loadFragmentHere = loadFragmentHere;
    this.txtTitleRequest = txtTitleRequest;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewKarpoosheDetailCorrectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewKarpoosheDetailCorrectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not parent. parent must
    // be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_new_karpooshe_detail_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewKarpoosheDetailCorrectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each break leaves id at the lookup that failed. For example, if includeNewTaradod is found
    // but includeOldTaradod is not, the message names includeOldTaradod. The five ids after it
    // (includeRequestDays through txtTitleRequest) are not searched.
    missingId: {
      id = R.id.editTextDescription;
      SimpleTextarea editTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (editTextDescription == null) {
        break missingId;
      }

      id = R.id.includeDateRequest;
      View includeDateRequest = ViewBindings.findChildViewById(rootView, id);
      if (includeDateRequest == null) {
        break missingId;
      }
      IncludeKarpoosheDetailItemsBinding binding_includeDateRequest = IncludeKarpoosheDetailItemsBinding.bind(includeDateRequest);

      id = R.id.includeLayoutButtons;
      View includeLayoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutButtons == null) {
        break missingId;
      }
      IncludeKarpoosheDetail2buttonsBinding binding_includeLayoutButtons = IncludeKarpoosheDetail2buttonsBinding.bind(includeLayoutButtons);

      id = R.id.includeNewTaradod;
      View includeNewTaradod = ViewBindings.findChildViewById(rootView, id);
      if (includeNewTaradod == null) {
        break missingId;
      }
      // Each recyclerview include is wrapped as soon as it is found. An exception from that nested
      // bind propagates before the next lookup.
      IncludeKarpoosheDetailCorrectionRecyclerviewBinding binding_includeNewTaradod = IncludeKarpoosheDetailCorrectionRecyclerviewBinding.bind(includeNewTaradod);

      id = R.id.includeOldTaradod;
      View includeOldTaradod = ViewBindings.findChildViewById(rootView, id);
      if (includeOldTaradod == null) {
        break missingId;
      }
      IncludeKarpoosheDetailCorrectionRecyclerviewBinding binding_includeOldTaradod = IncludeKarpoosheDetailCorrectionRecyclerviewBinding.bind(includeOldTaradod);

      id = R.id.includeRequestDays;
      View includeRequestDays = ViewBindings.findChildViewById(rootView, id);
      if (includeRequestDays == null) {
        break missingId;
      }
      IncludeKarpoosheDetailItemsBinding binding_includeRequestDays = IncludeKarpoosheDetailItemsBinding.bind(includeRequestDays);

      id = R.id.includeRequestType;
      View includeRequestType = ViewBindings.findChildViewById(rootView, id);
      if (includeRequestType == null) {
        break missingId;
      }
      IncludeKarpoosheDetailItemsBinding binding_includeRequestType = IncludeKarpoosheDetailItemsBinding.bind(includeRequestType);

      id = R.id.includeUsername;
      View includeUsername = ViewBindings.findChildViewById(rootView, id);
      if (includeUsername == null) {
        break missingId;
      }
      IncludeKarpoosheDetailItemsBinding binding_includeUsername = IncludeKarpoosheDetailItemsBinding.bind(includeUsername);

      id = R.id.loadFragmentHere;
      // Typed as a ConstraintLayout, so a view of another type under this id throws a
      // ClassCastException instead of the missing-view error.
      ConstraintLayout loadFragmentHere = ViewBindings.findChildViewById(rootView, id);
      if (loadFragmentHere == null) {
        break missingId;
      }

      id = R.id.txtTitleRequest;
      TextView txtTitleRequest = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleRequest == null) {
        break missingId;
      }

      // Construction happens only after all ten lookups succeed. The root must be a
      // NestedScrollView for the cast to pass.
      return new FragmentNewKarpoosheDetailCorrectionBinding((NestedScrollView) rootView,
          editTextDescription, binding_includeDateRequest, binding_includeLayoutButtons,
          binding_includeNewTaradod, binding_includeOldTaradod, binding_includeRequestDays,
          binding_includeRequestType, binding_includeUsername, loadFragmentHere, txtTitleRequest);
    }
    // Reached only through a break. getResourceName converts the id kept from the failed lookup
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
