/*
 * Binds the detail layout. Its NestedScrollView root holds three text views, a SimpleTextarea, a
 * ConstraintLayout and five included layouts, and each include is wrapped in its own nested
 * binding. inflate creates the view tree and delegates to bind. bind looks up the ten required
 * children in a fixed order and wraps each include as soon as it is found. It then either builds
 * the binding or throws a NullPointerException naming the first missing id. Four fields share the
 * IncludeKarpoosheDetailItemsBinding type but are bound to views found under different ids.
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

public final class FragmentNewKarpoosheDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final SimpleTextarea editTextDescription;

  @NonNull
  public final IncludeKarpoosheDetailItemsBinding includeDateRequest;

  /**
   * This screen uses the three-button include binding for its button row.
   */
  @NonNull
  public final IncludeKarpoosheDetail3buttonsBinding includeLayoutButtons;

  @NonNull
  public final IncludeKarpoosheDetailItemsBinding includeRequestDays;

  @NonNull
  public final IncludeKarpoosheDetailItemsBinding includeRequestType;

  @NonNull
  public final IncludeKarpoosheDetailItemsBinding includeUsername;

  @NonNull
  public final ConstraintLayout loadFragmentHere;

  @NonNull
  public final TextView txtHardCodeDescription;

  @NonNull
  public final TextView txtTitleRequest;

  /**
   * Instances come only from bind, which passes values here only after every lookup has returned
   * non-null.
   */
  private FragmentNewKarpoosheDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView description, @NonNull SimpleTextarea editTextDescription,
      @NonNull IncludeKarpoosheDetailItemsBinding includeDateRequest,
      @NonNull IncludeKarpoosheDetail3buttonsBinding includeLayoutButtons,
      @NonNull IncludeKarpoosheDetailItemsBinding includeRequestDays,
      @NonNull IncludeKarpoosheDetailItemsBinding includeRequestType,
      @NonNull IncludeKarpoosheDetailItemsBinding includeUsername,
      @NonNull ConstraintLayout loadFragmentHere, @NonNull TextView txtHardCodeDescription,
      @NonNull TextView txtTitleRequest) {
    this.rootView = rootView;
    this.description = description;
    this.editTextDescription = editTextDescription;
    this.includeDateRequest = includeDateRequest;
    this.includeLayoutButtons = includeLayoutButtons;
    this.includeRequestDays = includeRequestDays;
    this.includeRequestType = includeRequestType;
    this.includeUsername = includeUsername;
    this.loadFragmentHere = loadFragmentHere;
    this.txtHardCodeDescription = txtHardCodeDescription;
    this.txtTitleRequest = txtTitleRequest;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewKarpoosheDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewKarpoosheDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs.
    // The addView call below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_karpooshe_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewKarpoosheDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the same order as the constructor parameters. For example, if description and
    // editTextDescription exist but includeDateRequest does not, the break fires with id set to
    // R.id.includeDateRequest, and the remaining seven ids are never searched.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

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
      // The include is wrapped right after its lookup. An exception from the nested bind therefore
      // propagates before any later child is searched.
      IncludeKarpoosheDetailItemsBinding binding_includeDateRequest = IncludeKarpoosheDetailItemsBinding.bind(includeDateRequest);

      id = R.id.includeLayoutButtons;
      View includeLayoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutButtons == null) {
        break missingId;
      }
      IncludeKarpoosheDetail3buttonsBinding binding_includeLayoutButtons = IncludeKarpoosheDetail3buttonsBinding.bind(includeLayoutButtons);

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
      // The result is assigned to a ConstraintLayout. A view of another type under this id fails
      // with a ClassCastException rather than with the missing-view message.
      ConstraintLayout loadFragmentHere = ViewBindings.findChildViewById(rootView, id);
      if (loadFragmentHere == null) {
        break missingId;
      }

      id = R.id.txtHardCodeDescription;
      TextView txtHardCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtHardCodeDescription == null) {
        break missingId;
      }

      id = R.id.txtTitleRequest;
      TextView txtTitleRequest = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleRequest == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws after all ten lookups have
      // succeeded.
      return new FragmentNewKarpoosheDetailBinding((NestedScrollView) rootView, description,
          editTextDescription, binding_includeDateRequest, binding_includeLayoutButtons,
          binding_includeRequestDays, binding_includeRequestType, binding_includeUsername,
          loadFragmentHere, txtHardCodeDescription, txtTitleRequest);
    }
    // Only a break reaches this point. getResourceName turns the numeric id into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
