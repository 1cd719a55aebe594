/*
 * Inflates R.layout.widget_chip or wraps a view already inflated from it, binding a CardView root
 * to a LinearLayout, an ImageView and a TextView. bind resolves fr_chip, img_remove and tv in
 * turn; any absent one stops the lookups and raises a NullPointerException naming its id.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.nordetor.hamrazm.R;

/**
 * Typed references to the views of R.layout.widget_chip, rooted in a CardView.
 */
public final class WidgetChipBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout frChip;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final TextView tv;

  private WidgetChipBinding(@NonNull CardView rootView, @NonNull LinearLayout frChip, @NonNull ImageView imgRemove, @NonNull TextView tv) {
    this.rootView = rootView;
    this.frChip = frChip;
    this.imgRemove = imgRemove;
    this.tv = tv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetChipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the CardView root; the parent, if any, only
    // supplies layout params until added below.
    View root = inflater.inflate(R.layout.widget_chip, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetChipBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // With fr_chip present and img_remove absent, the block breaks at the second check and the
      // message names img_remove.
      id = R.id.fr_chip;
      LinearLayout frChip = ViewBindings.findChildViewById(rootView, id);
      if (frChip == null) {
        break missingId;
      }

      id = R.id.img_remove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root must be a CardView for this cast.
      return new WidgetChipBinding((CardView) rootView, frChip, imgRemove, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
