/*
 * Binds the overview screen: a LinearLayout root with a title, a left image, a loading bar, the
 * days container and an included bottom sheet. bind finds the four plain children, then finds the
 * include as a View and binds it with OverviewBottomSheetBinding.bind, so bs gives typed access to
 * the sheet's own children. Any view missing here throws NullPointerException with its id.
 */
package ir.nordetor.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.nordetor.calendar.R;

/**
 * Typed references to the views of R.layout.overview_layout, rooted in a LinearLayout.
 */
public final class OverviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final LinearLayout llDays;

  /**
   * A nested binding whose root is the included view found under R.id.bs.
   */
  @NonNull
  public final OverviewBottomSheetBinding bs;

  private OverviewLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView imgLeft, @NonNull ProgressBar pbLoading, @NonNull LinearLayout llDays, @NonNull OverviewBottomSheetBinding bs) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.imgLeft = imgLeft;
    this.pbLoading = pbLoading;
    this.llDays = llDays;
    this.bs = bs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.overview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverviewLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.ll_days;
      LinearLayout llDays = ViewBindings.findChildViewById(rootView, id);
      if (llDays == null) {
        break missingId;
      }

      id = R.id.bs;
      // The include is located by its own id here; its children are searched only inside it, by
      // the nested bind.
      View bs_ = ViewBindings.findChildViewById(rootView, id);
      if (bs_ == null) {
        break missingId;
      }
      // If a view inside the sheet is missing, this call throws its own NullPointerException
      // naming that child's id, which passes straight out rather than through missingId.
      OverviewBottomSheetBinding bs = OverviewBottomSheetBinding.bind(bs_);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new OverviewLayoutBinding((LinearLayout) rootView, tvTitle, imgLeft, pbLoading, llDays, bs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
