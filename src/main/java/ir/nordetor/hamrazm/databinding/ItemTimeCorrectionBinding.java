/*
 * Inflates R.layout.item_time_correction or wraps a view already inflated from it, giving typed
 * access to two EditTexts and a TextView under a LinearLayout root. Each inflate path hands the
 * root to bind, which resolves et_enter_time, et_exit_time and img_delete in turn and builds the
 * binding only if all three exist.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.nordetor.hamrazm.R;

/**
 * Typed references to the views of R.layout.item_time_correction, rooted in a LinearLayout.
 */
public final class ItemTimeCorrectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEnterTime;

  @NonNull
  public final EditText etExitTime;

  @NonNull
  public final TextView imgDelete;

  private ItemTimeCorrectionBinding(@NonNull LinearLayout rootView, @NonNull EditText etEnterTime, @NonNull EditText etExitTime, @NonNull TextView imgDelete) {
    this.rootView = rootView;
    this.etEnterTime = etEnterTime;
    this.etExitTime = etExitTime;
    this.imgDelete = imgDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent passed as false, inflate returns the item root itself, so bind receives
    // the LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.item_time_correction, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeCorrectionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.et_enter_time;
      EditText etEnterTime = ViewBindings.findChildViewById(rootView, id);
      if (etEnterTime == null) {
        break missingId;
      }

      id = R.id.et_exit_time;
      EditText etExitTime = ViewBindings.findChildViewById(rootView, id);
      if (etExitTime == null) {
        break missingId;
      }

      id = R.id.img_delete;
      // The view under img_delete is typed as TextView; a view of an unrelated class there throws
      // ClassCastException on this assignment instead of breaking out.
      TextView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      return new ItemTimeCorrectionBinding((LinearLayout) rootView, etEnterTime, etExitTime, imgDelete);
    }
    // Only the first absent id is named; getResourceName yields a full name ending in id/ plus the
    // entry, such as id/et_exit_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
