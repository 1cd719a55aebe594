/*
 * Binds the scorecard layout, whose whole tree is one OverviewCalendar view, so there are no child
 * views to look up and bind only casts the root.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.nordetor.calendar.ui.overview.OverviewCalendar;
import ir.nordetor.hamrazm.R;

/**
 * Typed references to the views of R.layout.fragment_karnameh, rooted in a OverviewCalendar.
 */
public final class FragmentKarnamehBinding implements ViewBinding {
  /**
   * The only field; the layout exposes no child views with ids to bind.
   */
  @NonNull
  private final OverviewCalendar rootView;

  private FragmentKarnamehBinding(@NonNull OverviewCalendar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OverviewCalendar getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKarnamehBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKarnamehBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that the calendar view itself, not the parent, reaches
    // bind.
    View root = inflater.inflate(R.layout.fragment_karnameh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKarnamehBinding bind(@NonNull View rootView) {
    // No lookup can fail here. The one requirement is that the layout root is an OverviewCalendar;
    // otherwise the cast throws ClassCastException.
    return new FragmentKarnamehBinding((OverviewCalendar) rootView);
  }
}
