/*
 * Binds the daily mission form layout to typed fields so callers can use them without id lookups.
 * Either inflate overload builds the tree and passes its root to bind. bind looks up each required
 * view in a fixed order, stops at the first one missing and throws with its resource name. One of
 * those views is an included layout, whose root is wrapped in its own nested binding rather than
 * exposed as a plain view.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.nordetor.hamrazm.R;
import ir.nordetor.hamrazm.ui.requests.forms.widgets.DoubleDateTimePicker;
import ir.nordetor.hamrazm.ui.requests.forms.widgets.SimpleTextarea;

/**
 * Typed references to the views of R.layout.fragment_daily_mission, rooted in a NestedScrollView.
 */
public final class FragmentDailyMissionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DoubleDateTimePicker doubleDatetime;

  @NonNull
  public final RecyclerView rvDestinations;

  @NonNull
  public final TextView tvAddDestination;

  @NonNull
  public final SimpleTextarea tvDesc;

  /**
   * A child binding for the included submit widget, built from the view found under widget_submit,
   * so its inner views are reached through this object.
   */
  @NonNull
  public final WidgetSubmitBinding widgetSubmit;

  private FragmentDailyMissionBinding(@NonNull NestedScrollView rootView, @NonNull DoubleDateTimePicker doubleDatetime, @NonNull RecyclerView rvDestinations, @NonNull TextView tvAddDestination, @NonNull SimpleTextarea tvDesc, @NonNull WidgetSubmitBinding widgetSubmit) {
    this.rootView = rootView;
    this.doubleDatetime = doubleDatetime;
    this.rvDestinations = rvDestinations;
    this.tvAddDestination = tvAddDestination;
    this.tvDesc = tvDesc;
    this.widgetSubmit = widgetSubmit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root, not the parent, is returned and can be
    // cast in bind. Attaching, when requested, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_daily_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyMissionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    // Lookups run in the order double_datetime, rv_destinations, tv_add_destination, tv_desc,
    // widget_submit, and id is reassigned before each one, so at the break it names the first
    // missing view. Example: if only tv_desc is absent, the first three lookups succeed, id equals
    // R.id.tv_desc at the break, and the message names that resource.
    missingId: {
      id = R.id.double_datetime;
      DoubleDateTimePicker doubleDatetime = ViewBindings.findChildViewById(rootView, id);
      if (doubleDatetime == null) {
        break missingId;
      }

      id = R.id.rv_destinations;
      RecyclerView rvDestinations = ViewBindings.findChildViewById(rootView, id);
      if (rvDestinations == null) {
        break missingId;
      }

      id = R.id.tv_add_destination;
      TextView tvAddDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDestination == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      SimpleTextarea tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.widget_submit;
      // The include is fetched as a plain View because its typed children are reached through the
      // nested binding, not through this class.
      View widgetSubmit_ = ViewBindings.findChildViewById(rootView, id);
      if (widgetSubmit_ == null) {
        break missingId;
      }
      // Checks on the views inside the include are left to WidgetSubmitBinding.bind; this method
      // checks only that the include root exists.
      WidgetSubmitBinding widgetSubmit = WidgetSubmitBinding.bind(widgetSubmit_);

      // This is reached only when all five lookups returned non-null. The cast requires the layout
      // root to be a NestedScrollView.
      return new FragmentDailyMissionBinding((NestedScrollView) rootView, doubleDatetime, rvDestinations, tvAddDestination, tvDesc, widgetSubmit);
    }
    // After a break, id holds the missing view's id, which is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
