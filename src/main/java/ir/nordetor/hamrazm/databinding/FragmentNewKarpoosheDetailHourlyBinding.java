/*
 * Binds the hourly detail layout. Its NestedScrollView root holds three text views, a
 * SimpleTextarea, a ConstraintLayout and five included layouts. It has the same shape as the plain
 * detail binding, except that includeFromHourToHour takes the place of includeRequestDays. inflate
 * creates the view tree and delegates to bind. bind resolves the ten required children in a fixed
 * order and wraps each include in its nested binding as soon as it is found. It then builds the
 * binding or throws a NullPointerException naming the first missing id.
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

public final class FragmentNewKarpoosheDetailHourlyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final SimpleTextarea editTextDescription;

  @NonNull
  public final IncludeKarpoosheDetailItemsBinding includeDateRequest;

  /**
   * includeFromHourToHour has the same binding type as the date, type and username rows, but it is
   * bound to the separate view found under its own id.
   */
  @NonNull
  public final IncludeKarpoosheDetailItemsBinding includeFromHourToHour;

  /**
   * The button row uses the three-button include binding.
   */
  @NonNull
  public final IncludeKarpoosheDetail3buttonsBinding includeLayoutButtons;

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
   * Private, so every instance comes through bind, which constructs one only after each child
   * lookup has returned non-null.
   */
  private FragmentNewKarpoosheDetailHourlyBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView description, @NonNull SimpleTextarea editTextDescription,
      @NonNull IncludeKarpoosheDetailItemsBinding includeDateRequest,
      @NonNull IncludeKarpoosheDetailItemsBinding includeFromHourToHour,
      @NonNull IncludeKarpoosheDetail3buttonsBinding includeLayoutButtons,
      @NonNull IncludeKarpoosheDetailItemsBinding includeRequestType,
      @NonNull IncludeKarpoosheDetailItemsBinding includeUsername,
      @NonNull ConstraintLayout loadFragmentHere, @NonNull TextView txtHardCodeDescription,
      @NonNull TextView txtTitleRequest) {
    this.rootView = rootView;
    this.description = description;
    this.editTextDescription = editTextDescription;
    this.includeDateRequest = includeDateRequest;
    this.includeFromHourToHour = includeFromHourToHour;
    this.includeLayoutButtons = includeLayoutButtons;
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
  public static FragmentNewKarpoosheDetailHourlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewKarpoosheDetailHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflates with attachToRoot false so the returned view is its own root. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_new_karpooshe_detail_hourly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewKarpoosheDetailHourlyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups stop at the first missing child. For example, if includeFromHourToHour is
    // absent, the break leaves id at R.id.includeFromHourToHour, and includeLayoutButtons and the
    // five ids after it are never checked.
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
      IncludeKarpoosheDetailItemsBinding binding_includeDateRequest = IncludeKarpoosheDetailItemsBinding.bind(includeDateRequest);

      id = R.id.includeFromHourToHour;
      View includeFromHourToHour = ViewBindings.findChildViewById(rootView, id);
      if (includeFromHourToHour == null) {
        break missingId;
      }
      // The include is wrapped directly after its lookup. An exception from the nested bind
      // surfaces before includeLayoutButtons is searched.
      IncludeKarpoosheDetailItemsBinding binding_includeFromHourToHour = IncludeKarpoosheDetailItemsBinding.bind(includeFromHourToHour);

      id = R.id.includeLayoutButtons;
      View includeLayoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutButtons == null) {
        break missingId;
      }
      IncludeKarpoosheDetail3buttonsBinding binding_includeLayoutButtons = IncludeKarpoosheDetail3buttonsBinding.bind(includeLayoutButtons);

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
      // The result is assigned to a ConstraintLayout, so a view of another type under this id
      // throws a ClassCastException rather than the missing-view message.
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

      // Construction happens only after all ten lookups succeed. The root must be a
      // NestedScrollView for the cast to pass.
      return new FragmentNewKarpoosheDetailHourlyBinding((NestedScrollView) rootView, description,
          editTextDescription, binding_includeDateRequest, binding_includeFromHourToHour,
          binding_includeLayoutButtons, binding_includeRequestType, binding_includeUsername,
          loadFragmentHere, txtHardCodeDescription, txtTitleRequest);
    }
    // Only a break reaches this point, with id holding the failed lookup. getResourceName turns
    // that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
