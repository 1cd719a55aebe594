/*
 * Inflates R.layout.layout_map_container or wraps a view already inflated from it, binding six
 * children under a LinearLayout root: two TextViews, a RecyclerView, a ShimmerRecyclerView, a
 * Button and a SwipeableView. Both inflate overloads pass the new root to bind, which checks the
 * ids in field order and either returns a fully populated binding or throws naming the first id it
 * could not find.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import ir.nordetor.hamrazm.R;
import ir.nordetor.hamrazm.widgets.SwipeableView;

/**
 * Typed references to the views of R.layout.layout_map_container, rooted in a LinearLayout.
 */
public final class LayoutMapContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imgKarnamehPrev;

  @NonNull
  public final RecyclerView rvKarnameh;

  @NonNull
  public final TextView imgKarnamehNext;

  /**
   * The view under rv_entering must be a ShimmerRecyclerView or a subclass for bind to assign it
   * here.
   */
  @NonNull
  public final ShimmerRecyclerView rvEntering;

  @NonNull
  public final Button btnNewRequest;

  @NonNull
  public final SwipeableView swipeable;

  private LayoutMapContainerBinding(@NonNull LinearLayout rootView, @NonNull TextView imgKarnamehPrev, @NonNull RecyclerView rvKarnameh, @NonNull TextView imgKarnamehNext, @NonNull ShimmerRecyclerView rvEntering, @NonNull Button btnNewRequest, @NonNull SwipeableView swipeable) {
    this.rootView = rootView;
    this.imgKarnamehPrev = imgKarnamehPrev;
    this.rvKarnameh = rvKarnameh;
    this.imgKarnamehNext = imgKarnamehNext;
    this.rvEntering = rvEntering;
    this.btnNewRequest = btnNewRequest;
    this.swipeable = swipeable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; the parent, when given, only supplies
    // layout params until it is added below.
    View root = inflater.inflate(R.layout.layout_map_container, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapContainerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.img_karnameh_prev;
      TextView imgKarnamehPrev = ViewBindings.findChildViewById(rootView, id);
      if (imgKarnamehPrev == null) {
        break missingId;
      }

      id = R.id.rv_karnameh;
      // The declared type is checked only by the assignment: a view of another class under
      // rv_karnameh throws ClassCastException rather than breaking out.
      RecyclerView rvKarnameh = ViewBindings.findChildViewById(rootView, id);
      if (rvKarnameh == null) {
        break missingId;
      }

      id = R.id.img_karnameh_next;
      TextView imgKarnamehNext = ViewBindings.findChildViewById(rootView, id);
      if (imgKarnamehNext == null) {
        break missingId;
      }

      id = R.id.rv_entering;
      ShimmerRecyclerView rvEntering = ViewBindings.findChildViewById(rootView, id);
      if (rvEntering == null) {
        break missingId;
      }

      id = R.id.btn_new_request;
      Button btnNewRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnNewRequest == null) {
        break missingId;
      }

      id = R.id.swipeable;
      // Last lookup: reaching the constructor requires all six ids to resolve, so five found and
      // swipeable absent still throws, naming swipeable.
      SwipeableView swipeable = ViewBindings.findChildViewById(rootView, id);
      if (swipeable == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new LayoutMapContainerBinding((LinearLayout) rootView, imgKarnamehPrev, rvKarnameh, imgKarnamehNext, rvEntering, btnNewRequest, swipeable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
