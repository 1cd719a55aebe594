/*
 * Gives typed access to the cancel button, centre guideline and rv_colors list of the
 * hint_timeline_dialog layout. inflate builds the tree and hands its root to bind. bind searches
 * below the root for the three children in a fixed order and either returns them with the
 * LinearLayout root or throws, naming the first absent one.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.nordetor.hamrazm.R;

public final class HintTimelineDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Guideline guidelineCenter;

  /**
   * This binding sets no adapter or layout manager on the list; it only holds the reference.
   */
  @NonNull
  public final RecyclerView rvColors;

  private HintTimelineDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Guideline guidelineCenter, @NonNull RecyclerView rvColors) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.guidelineCenter = guidelineCenter;
    this.rvColors = rvColors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintTimelineDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintTimelineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, so it happens only through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hint_timeline_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintTimelineDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.rv_colors;
      // findChildViewById casts its result to the target type, so a view with id rv_colors that is
      // not a RecyclerView throws ClassCastException rather than returning null.
      RecyclerView rvColors = ViewBindings.findChildViewById(rootView, id);
      if (rvColors == null) {
        break missingId;
      }

      return new HintTimelineDialogBinding((LinearLayout) rootView, btnCancel, guidelineCenter,
          rvColors);
    }
    // Example: with btn_cancel and guidelineCenter found but rv_colors absent, id is
    // R.id.rv_colors at the break, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
