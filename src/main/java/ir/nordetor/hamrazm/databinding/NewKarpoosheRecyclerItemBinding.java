/*
 * Inflates R.layout.new_karpooshe_recycler_item or wraps a view already inflated from it, binding
 * a CardView root, a nested CardView, an ImageView and two TextViews. The root fills two roles: it
 * is both rootView and the cardView field, with no lookup of its own. bind then resolves
 * colorCircle, iconImage, txtDateAndTime and txtTitle in turn, throwing with the first absent id.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.nordetor.hamrazm.R;

/**
 * Typed references to the views of R.layout.new_karpooshe_recycler_item, rooted in a CardView.
 */
public final class NewKarpoosheRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView colorCircle;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView txtDateAndTime;

  @NonNull
  public final TextView txtTitle;

  private NewKarpoosheRecyclerItemBinding(@NonNull CardView rootView, @NonNull CardView cardView, @NonNull CardView colorCircle, @NonNull ImageView iconImage, @NonNull TextView txtDateAndTime, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.colorCircle = colorCircle;
    this.iconImage = iconImage;
    this.txtDateAndTime = txtDateAndTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewKarpoosheRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewKarpoosheRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached here; addView below attaches it only on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.new_karpooshe_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewKarpoosheRecyclerItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The root is cast directly instead of searched for, so a root of another type throws
      // ClassCastException before any lookup and no id is reported.
      CardView cardView = (CardView) rootView;

      // The four lookups run in this order, so an absent colorCircle is reported even if later ids
      // are also absent.
      id = R.id.colorCircle;
      CardView colorCircle = ViewBindings.findChildViewById(rootView, id);
      if (colorCircle == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.txtDateAndTime;
      TextView txtDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateAndTime == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new NewKarpoosheRecyclerItemBinding((CardView) rootView, cardView, colorCircle, iconImage, txtDateAndTime, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
