/*
 * Binds the time correction form layout to typed fields, including a custom enter and exit time
 * widget, a list of times and a nested submit widget binding. Either inflate overload builds the
 * tree and passes its root to bind. bind looks up the required views in a fixed order and throws
 * on the first missing one with its resource name, so any returned binding has every field set.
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
import ir.nordetor.hamrazm.ui.requests.forms.widgets.EnterExitTime;
import ir.nordetor.hamrazm.ui.requests.forms.widgets.SimpleTextarea;

/**
 * Typed references to the views of R.layout.fragment_time_correction, rooted in a NestedScrollView.
 */
public final class FragmentTimeCorrectionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final RecyclerView rvTimes;

  /**
   * The enter and exit time widget, declared as EnterExitTime, so the view found under
   * enter_exit_time must be of that class.
   */
  @NonNull
  public final EnterExitTime enterExitTime;

  @NonNull
  public final TextView tvAddRow;

  @NonNull
  public final SimpleTextarea tvDesc;

  /**
   * A nested binding for the included submit widget, built from its root view.
   */
  @NonNull
  public final WidgetSubmitBinding widgetSubmit;

  private FragmentTimeCorrectionBinding(@NonNull NestedScrollView rootView, @NonNull TextView tvDate, @NonNull RecyclerView rvTimes, @NonNull EnterExitTime enterExitTime, @NonNull TextView tvAddRow, @NonNull SimpleTextarea tvDesc, @NonNull WidgetSubmitBinding widgetSubmit) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.rvTimes = rvTimes;
    this.enterExitTime = enterExitTime;
    this.tvAddRow = tvAddRow;
    this.tvDesc = tvDesc;
    this.widgetSubmit = widgetSubmit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated detached so bind gets this layout's root; the parent is only
    // attached to afterwards, and only when requested.
    View root = inflater.inflate(R.layout.fragment_time_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeCorrectionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    // Six lookups run in order: tv_date, rv_times, enter_exit_time, tv_add_row, tv_desc,
    // widget_submit. Each assigns id first. Example: if the layout has no tv_add_row, the first
    // three succeed, the break leaves id equal to R.id.tv_add_row, and tv_desc and widget_submit
    // are never looked up.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.rv_times;
      RecyclerView rvTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvTimes == null) {
        break missingId;
      }

      id = R.id.enter_exit_time;
      EnterExitTime enterExitTime = ViewBindings.findChildViewById(rootView, id);
      if (enterExitTime == null) {
        break missingId;
      }

      id = R.id.tv_add_row;
      TextView tvAddRow = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRow == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      SimpleTextarea tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.widget_submit;
      // The include root is taken untyped; its inner views are resolved by the nested binding on
      // the following lines.
      View widgetSubmit_ = ViewBindings.findChildViewById(rootView, id);
      if (widgetSubmit_ == null) {
        break missingId;
      }
      // This method checks only the include root; checks on the views inside it belong to
      // WidgetSubmitBinding.bind.
      WidgetSubmitBinding widgetSubmit = WidgetSubmitBinding.bind(widgetSubmit_);

      // The cast requires the layout root to be a NestedScrollView.
      return new FragmentTimeCorrectionBinding((NestedScrollView) rootView, tvDate, rvTimes, enterExitTime, tvAddRow, tvDesc, widgetSubmit);
    }
    // The first id that failed to resolve becomes a resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
