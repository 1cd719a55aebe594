/*
 * Gives typed, non-null access to the four child views of the day layout and its LinearLayout
 * root. inflate creates the view without attaching it, adds it to parent only when attachToParent
 * is set, then hands it to bind. bind looks each child up by id and throws NullPointerException
 * naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.nordetor.calendar.R;

/**
 * Typed references to the views of R.layout.day_layout, rooted in a LinearLayout.
 */
public final class DayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final View imgDotbad;

  @NonNull
  public final View endSeparate;

  private DayLayoutBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull TextView tvDay, @NonNull View imgDotbad, @NonNull View endSeparate) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvDay = tvDay;
    this.imgDotbad = imgDotbad;
    this.endSeparate = endSeparate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params.
    // attachToParent then needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    // Lookups run in field order, so when several views are missing the earliest one is reported.
    missingId: {
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.img_dotbad;
      View imgDotbad = ViewBindings.findChildViewById(rootView, id);
      if (imgDotbad == null) {
        break missingId;
      }

      id = R.id.end_separate;
      View endSeparate = ViewBindings.findChildViewById(rootView, id);
      if (endSeparate == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new DayLayoutBinding((LinearLayout) rootView, clRoot, tvDay, imgDotbad, endSeparate);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
