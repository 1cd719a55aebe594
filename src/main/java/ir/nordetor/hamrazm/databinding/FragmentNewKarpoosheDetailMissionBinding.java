/*
 * Wraps the fragment_new_karpooshe_detail_mission layout in an object whose final fields point at
 * its views, so callers reach each view without searching the tree again. Both inflate overloads
 * end in bind. bind looks up every required id under the root, wraps the seven included
 * sub-layouts in their own binding classes and passes everything to the private constructor. If
 * any id is absent, bind stops at the first missing one and throws NullPointerException with that
 * id's resource name. The root must be a NestedScrollView, because bind casts it to that type
 * before constructing.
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

/**
 * Instances come only from bind, since the constructor is private, and every field is assigned
 * once there and never changes afterwards.
 */
public final class FragmentNewKarpoosheDetailMissionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final SimpleTextarea editTextDescription;

  /**
   * Six fields share the IncludeKarpoosheDetailItemsBinding type, so each wraps its own copy of
   * that sub-layout, told apart only by the include id bind found it under; the buttons include
   * has a separate binding type.
   */
  @NonNull
  public final IncludeKarpoosheDetailItemsBinding includeDateRequest;

  @NonNull
  public final IncludeKarpoosheDetail3buttonsBinding includeLayoutButtons;

  @NonNull
  public final IncludeKarpoosheDetailItemsBinding includeRequestEndDateAndTime;

  @NonNull
  public final IncludeKarpoosheDetailItemsBinding includeRequestProvinceAndCity;

  @NonNull
  public final IncludeKarpoosheDetailItemsBinding includeRequestStartDateAndTime;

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

  private FragmentNewKarpoosheDetailMissionBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView description, @NonNull SimpleTextarea editTextDescription,
      @NonNull IncludeKarpoosheDetailItemsBinding includeDateRequest,
      @NonNull IncludeKarpoosheDetail3buttonsBinding includeLayoutButtons,
      @NonNull IncludeKarpoosheDetailItemsBinding includeRequestEndDateAndTime,
      @NonNull IncludeKarpoosheDetailItemsBinding includeRequestProvinceAndCity,
      @NonNull IncludeKarpoosheDetailItemsBinding includeRequestStartDateAndTime,
      @NonNull IncludeKarpoosheDetailItemsBinding includeRequestType,
      @NonNull IncludeKarpoosheDetailItemsBinding includeUsername,
      @NonNull ConstraintLayout loadFragmentHere, @NonNull TextView txtHardCodeDescription,
      @NonNull TextView txtTitleRequest) {
    this.rootView = rootView;
    this.description = description;
    this.editTextDescription = editTextDescription;
    this.includeDateRequest = includeDateRequest;
    this.includeLayoutButtons = includeLayoutButtons;
    this.includeRequestEndDateAndTime = includeRequestEndDateAndTime;
    this.includeRequestProvinceAndCity = includeRequestProvinceAndCity;
    this.includeRequestStartDateAndTime = includeRequestStartDateAndTime;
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
  public static FragmentNewKarpoosheDetailMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a parent and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewKarpoosheDetailMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so this method decides about attaching itself; a
    // non-null parent is still passed so LayoutInflater builds layout parameters suited to it.
    View root = inflater.inflate(R.layout.fragment_new_karpooshe_detail_mission, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewKarpoosheDetailMissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so after a break id names exactly the view that
    // failed; with several missing, the first in this order wins, e.g. if both description and
    // txtTitleRequest are absent the error names description.
    missingId: {
      id = R.id.description;
      // ViewBindings.findChildViewById skips the view it is given and searches below it, so the
      // root's own id never matches.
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
      // The include is found as a plain View by its include id, then its own binding class binds
      // the views inside it, so nested fields resolve within this sub-tree and not the whole
      // fragment.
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
      // The button row uses a different binding type from the other includes, so its fields follow
      // that sub-layout's ids.
      IncludeKarpoosheDetail3buttonsBinding binding_includeLayoutButtons = IncludeKarpoosheDetail3buttonsBinding.bind(includeLayoutButtons);

      id = R.id.includeRequestEndDateAndTime;
      View includeRequestEndDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (includeRequestEndDateAndTime == null) {
        break missingId;
      }
      IncludeKarpoosheDetailItemsBinding binding_includeRequestEndDateAndTime = IncludeKarpoosheDetailItemsBinding.bind(includeRequestEndDateAndTime);

      id = R.id.includeRequestProvinceAndCity;
      View includeRequestProvinceAndCity = ViewBindings.findChildViewById(rootView, id);
      if (includeRequestProvinceAndCity == null) {
        break missingId;
      }
      IncludeKarpoosheDetailItemsBinding binding_includeRequestProvinceAndCity = IncludeKarpoosheDetailItemsBinding.bind(includeRequestProvinceAndCity);

      id = R.id.includeRequestStartDateAndTime;
      View includeRequestStartDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (includeRequestStartDateAndTime == null) {
        break missingId;
      }
      IncludeKarpoosheDetailItemsBinding binding_includeRequestStartDateAndTime = IncludeKarpoosheDetailItemsBinding.bind(includeRequestStartDateAndTime);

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

      // This cast throws ClassCastException if the inflated root is not a NestedScrollView, even
      // when every child id was found.
      return new FragmentNewKarpoosheDetailMissionBinding((NestedScrollView) rootView, description,
          editTextDescription, binding_includeDateRequest, binding_includeLayoutButtons,
          binding_includeRequestEndDateAndTime, binding_includeRequestProvinceAndCity,
          binding_includeRequestStartDateAndTime, binding_includeRequestType,
          binding_includeUsername, loadFragmentHere, txtHardCodeDescription, txtTitleRequest);
    }
    // getResourceName gives the package-qualified name ending in id/ and the entry, for example
    // id/txtTitleRequest, so the message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so a caller catching only other exception types will
    // not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
