/*
 * Binds the day-details bottom sheet, whose root is a CoordinatorLayout, to six required children:
 * the sheet view, the date text, the imgClose text, a details block, a request list container and
 * the time-correction text. It can be inflated alone, or bound on an already inflated include as
 * OverviewLayoutBinding does. Either way, bind searches below the given root and throws
 * NullPointerException naming the first id it cannot find.
 */
package ir.nordetor.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.nordetor.calendar.R;

/**
 * Typed references to the views of R.layout.overview_bottom_sheet, rooted in a CoordinatorLayout.
 */
public final class OverviewBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View bottomSheet;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView imgClose;

  @NonNull
  public final ConstraintLayout clDetails2;

  @NonNull
  public final LinearLayout llRequestDetails;

  @NonNull
  public final TextView tvTimeCorrection;

  private OverviewBottomSheetBinding(@NonNull CoordinatorLayout rootView, @NonNull View bottomSheet, @NonNull TextView tvDate, @NonNull TextView imgClose, @NonNull ConstraintLayout clDetails2, @NonNull LinearLayout llRequestDetails, @NonNull TextView tvTimeCorrection) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.tvDate = tvDate;
    this.imgClose = imgClose;
    this.clDetails2 = clDetails2;
    this.llRequestDetails = llRequestDetails;
    this.tvTimeCorrection = tvTimeCorrection;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The CoordinatorLayout itself; DayClickListener shows the sheet by making this root visible.
    return rootView;
  }

  @NonNull
  public static OverviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverviewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.overview_bottom_sheet, parent, false);
    // attachToParent needs a non-null parent; the parent also supplies layout params during
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverviewBottomSheetBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Children are looked up in declaration order, so the first missing one in that order is the
      // one reported.
      id = R.id.bottom_sheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.img_close;
      TextView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.cl_details2;
      ConstraintLayout clDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (clDetails2 == null) {
        break missingId;
      }

      id = R.id.ll_request_details;
      LinearLayout llRequestDetails = ViewBindings.findChildViewById(rootView, id);
      if (llRequestDetails == null) {
        break missingId;
      }

      id = R.id.tv_time_correction;
      TextView tvTimeCorrection = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCorrection == null) {
        break missingId;
      }

      // Reached only when all six children exist. The root must still be a CoordinatorLayout, or
      // the cast throws ClassCastException.
      return new OverviewBottomSheetBinding((CoordinatorLayout) rootView, bottomSheet, tvDate, imgClose, clDetails2, llRequestDetails, tvTimeCorrection);
    }
    // The message carries the failing id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
