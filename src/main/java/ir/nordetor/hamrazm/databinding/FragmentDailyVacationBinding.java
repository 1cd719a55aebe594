/*
 * Binds the daily vacation form layout to typed fields: a date-time picker, a description area and
 * a nested binding for an included submit widget. Either inflate overload builds the tree and
 * hands its root to bind. bind checks each required view in order and throws on the first one
 * absent.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.nordetor.hamrazm.R;
import ir.nordetor.hamrazm.ui.requests.forms.widgets.DoubleDateTimePicker;
import ir.nordetor.hamrazm.ui.requests.forms.widgets.SimpleTextarea;

/**
 * Typed references to the views of R.layout.fragment_daily_vacation, rooted in a NestedScrollView.
 */
public final class FragmentDailyVacationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DoubleDateTimePicker doubleDatetime;

  @NonNull
  public final SimpleTextarea tvDesc;

  /**
   * A nested binding built from the include root found under widget_submit; its own views are
   * resolved by WidgetSubmitBinding.bind.
   */
  @NonNull
  public final WidgetSubmitBinding widgetSubmit;

  private FragmentDailyVacationBinding(@NonNull NestedScrollView rootView, @NonNull DoubleDateTimePicker doubleDatetime, @NonNull SimpleTextarea tvDesc, @NonNull WidgetSubmitBinding widgetSubmit) {
    this.rootView = rootView;
    this.doubleDatetime = doubleDatetime;
    this.tvDesc = tvDesc;
    this.widgetSubmit = widgetSubmit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyVacationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyVacationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind receives the layout's own root; the optional
    // attach happens afterwards by hand.
    View root = inflater.inflate(R.layout.fragment_daily_vacation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyVacationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    // The order is double_datetime, tv_desc, widget_submit. Because id is updated before each
    // lookup, a break leaves it naming the first view not found. Example: if double_datetime is
    // missing, the block exits at once with id equal to R.id.double_datetime, and the later views
    // are never looked up.
    missingId: {
      id = R.id.double_datetime;
      DoubleDateTimePicker doubleDatetime = ViewBindings.findChildViewById(rootView, id);
      if (doubleDatetime == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      SimpleTextarea tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.widget_submit;
      // The include root is taken as a plain View and passed on whole; its inner views are not
      // typed here.
      View widgetSubmit_ = ViewBindings.findChildViewById(rootView, id);
      if (widgetSubmit_ == null) {
        break missingId;
      }
      WidgetSubmitBinding widgetSubmit = WidgetSubmitBinding.bind(widgetSubmit_);

      // The cast requires the layout root to be a NestedScrollView, or a ClassCastException is
      // thrown.
      return new FragmentDailyVacationBinding((NestedScrollView) rootView, doubleDatetime, tvDesc, widgetSubmit);
    }
    // Reached only via break; the missing id is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
