/*
 * Inflates R.layout.widget_swipeable or wraps a view already inflated from it, binding a
 * FrameLayout root to a TextView and a nested FrameLayout. bind resolves tv_swipe before
 * sliding_button_fr and returns the binding only when both are found, otherwise throwing with the
 * first absent id's resource name.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.nordetor.hamrazm.R;

/**
 * Typed references to the views of R.layout.widget_swipeable, rooted in a FrameLayout.
 */
public final class WidgetSwipeableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvSwipe;

  @NonNull
  public final FrameLayout slidingButtonFr;

  private WidgetSwipeableBinding(@NonNull FrameLayout rootView, @NonNull TextView tvSwipe, @NonNull FrameLayout slidingButtonFr) {
    this.rootView = rootView;
    this.tvSwipe = tvSwipe;
    this.slidingButtonFr = slidingButtonFr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSwipeableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSwipeableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own FrameLayout root; attaching is done below on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_swipeable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSwipeableBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tv_swipe;
      TextView tvSwipe = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipe == null) {
        break missingId;
      }

      // Reached only when tv_swipe was found; if sliding_button_fr is absent the message names it.
      id = R.id.sliding_button_fr;
      FrameLayout slidingButtonFr = ViewBindings.findChildViewById(rootView, id);
      if (slidingButtonFr == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new WidgetSwipeableBinding((FrameLayout) rootView, tvSwipe, slidingButtonFr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
