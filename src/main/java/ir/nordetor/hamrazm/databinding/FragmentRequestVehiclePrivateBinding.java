/*
 * Wraps the fragment_request_vehicle_private layout, rooted in a NestedScrollView, in an object
 * with final references to its form widgets, a constraint Barrier and a nested
 * WidgetSubmitBinding. The two inflate methods build the tree and delegate to bind. bind checks
 * eleven ids in order and binds the widget_submit include through its own class. It then passes
 * the results to the private constructor. The first missing id stops the search and is reported in
 * a NullPointerException.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.nordetor.hamrazm.R;
import ir.nordetor.hamrazm.ui.requests.forms.widgets.DateTimePicker;
import ir.nordetor.hamrazm.ui.requests.forms.widgets.DoubleDateTimePicker;
import ir.nordetor.hamrazm.ui.requests.forms.widgets.GoogleMapView;
import ir.nordetor.hamrazm.ui.requests.forms.widgets.ImageSpinner;
import ir.nordetor.hamrazm.ui.requests.forms.widgets.NumberSpinner;
import ir.nordetor.hamrazm.ui.requests.forms.widgets.RadioGroup;
import ir.nordetor.hamrazm.ui.requests.forms.widgets.SimpleTextarea;

public final class FragmentRequestVehiclePrivateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DateTimePicker datetime;

  /**
   * A Barrier is a ConstraintLayout helper and not a visible widget, yet bind requires it like any
   * other view, so taking it out of the layout makes bind fail.
   */
  @NonNull
  public final Barrier datetimeBarrier;

  @NonNull
  public final DoubleDateTimePicker doubleDatetime;

  @NonNull
  public final GoogleMapView map;

  /**
   * Both radio group fields use the RadioGroup class from the app's widgets package, as the import
   * shows, not android.widget.RadioGroup.
   */
  @NonNull
  public final RadioGroup rgDeliveryType;

  @NonNull
  public final RadioGroup rgVehicleType;

  @NonNull
  public final NumberSpinner spinnerCompanion;

  @NonNull
  public final ImageSpinner spinnerVehicle;

  @NonNull
  public final SimpleTextarea tvDesc;

  @NonNull
  public final TextView tvModifyDesc;

  /**
   * Holds the nested binding for the submit include, whose fields resolve inside that sub-tree
   * only.
   */
  @NonNull
  public final WidgetSubmitBinding widgetSubmit;

  private FragmentRequestVehiclePrivateBinding(@NonNull NestedScrollView rootView,
      @NonNull DateTimePicker datetime, @NonNull Barrier datetimeBarrier,
      @NonNull DoubleDateTimePicker doubleDatetime, @NonNull GoogleMapView map,
      @NonNull RadioGroup rgDeliveryType, @NonNull RadioGroup rgVehicleType,
      @NonNull NumberSpinner spinnerCompanion, @NonNull ImageSpinner spinnerVehicle,
      @NonNull SimpleTextarea tvDesc, @NonNull TextView tvModifyDesc,
      @NonNull WidgetSubmitBinding widgetSubmit) {
    this.rootView = rootView;
    this.datetime = datetime;
    this.datetimeBarrier = datetimeBarrier;
    this.doubleDatetime = doubleDatetime;
    this.map = map;
    this.rgDeliveryType = rgDeliveryType;
    this.rgVehicleType = rgVehicleType;
    this.spinnerCompanion = spinnerCompanion;
    this.spinnerVehicle = spinnerVehicle;
    this.tvDesc = tvDesc;
    this.tvModifyDesc = tvModifyDesc;
    this.widgetSubmit = widgetSubmit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestVehiclePrivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is detached and has no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestVehiclePrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, if requested, happens in the next step so bind
    // still receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_request_vehicle_private, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestVehiclePrivateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow field order and stop at the first null, e.g. a layout lacking both map and
    // tv_desc reports map, since map is checked earlier.
    missingId: {
      id = R.id.datetime;
      DateTimePicker datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.datetimeBarrier;
      // Declared type Barrier means a view of another class under datetimeBarrier fails with
      // ClassCastException instead of the missing-view error.
      Barrier datetimeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (datetimeBarrier == null) {
        break missingId;
      }

      id = R.id.double_datetime;
      DoubleDateTimePicker doubleDatetime = ViewBindings.findChildViewById(rootView, id);
      if (doubleDatetime == null) {
        break missingId;
      }

      id = R.id.map;
      GoogleMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rg_delivery_type;
      RadioGroup rgDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (rgDeliveryType == null) {
        break missingId;
      }

      id = R.id.rg_vehicle_type;
      RadioGroup rgVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (rgVehicleType == null) {
        break missingId;
      }

      id = R.id.spinner_companion;
      NumberSpinner spinnerCompanion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCompanion == null) {
        break missingId;
      }

      id = R.id.spinner_vehicle;
      ImageSpinner spinnerVehicle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVehicle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      SimpleTextarea tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_modify_desc;
      TextView tvModifyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyDesc == null) {
        break missingId;
      }

      id = R.id.widget_submit;
      // The include is located as a plain View by its include id before its contents are bound.
      View widgetSubmit = ViewBindings.findChildViewById(rootView, id);
      if (widgetSubmit == null) {
        break missingId;
      }
      // Binding the include separately scopes its ids to the submit sub-tree, so they cannot
      // collide with ids elsewhere in this form.
      WidgetSubmitBinding binding_widgetSubmit = WidgetSubmitBinding.bind(widgetSubmit);

      // The cast requires the root to be a NestedScrollView; any other root type throws
      // ClassCastException even when all ids resolved.
      return new FragmentRequestVehiclePrivateBinding((NestedScrollView) rootView, datetime,
          datetimeBarrier, doubleDatetime, map, rgDeliveryType, rgVehicleType, spinnerCompanion,
          spinnerVehicle, tvDesc, tvModifyDesc, binding_widgetSubmit);
    }
    // Converts the id left by the failed step into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
