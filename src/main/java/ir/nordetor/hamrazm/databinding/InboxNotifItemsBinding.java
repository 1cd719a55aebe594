/*
 * Gives typed access to the ten views of one inbox_notif_items entry: an arrow, two containers, an
 * image, a plain View, four text views and the card root itself. inflate builds the tree from the
 * layout and passes its root to bind. bind looks the children up one by one in a fixed order,
 * stopping at the first absent id and reporting it. The parentItems field and getRoot both return
 * the root card, which bind casts directly since it is not a child of itself.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

import ir.nordetor.hamrazm.R;

public final class InboxNotifItemsBinding implements ViewBinding {
  @NonNull
  private final CircularRevealCardView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final CardView expandable;

  @NonNull
  public final AppCompatImageView imgNotif;

  /**
   * Same object as rootView, because bind assigns it from the root cast, not from a lookup.
   */
  @NonNull
  public final CircularRevealCardView parentItems;

  /**
   * Typed as a plain View, so any view class carrying the rightView id is accepted.
   */
  @NonNull
  public final View rightView;

  @NonNull
  public final TextView separateView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private InboxNotifItemsBinding(@NonNull CircularRevealCardView rootView, @NonNull ImageView arrow,
      @NonNull ConstraintLayout constraintLayout2, @NonNull CardView expandable,
      @NonNull AppCompatImageView imgNotif, @NonNull CircularRevealCardView parentItems,
      @NonNull View rightView, @NonNull TextView separateView, @NonNull TextView tvDate,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.constraintLayout2 = constraintLayout2;
    this.expandable = expandable;
    this.imgNotif = imgNotif;
    this.parentItems = parentItems;
    this.rightView = rightView;
    this.separateView = separateView;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CircularRevealCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InboxNotifItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InboxNotifItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the card. With attachToParent true the card is added
    // through addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.inbox_notif_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxNotifItemsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in field order, so if both arrow and tv_title are missing, the block is left
      // at arrow and only arrow is named.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.expandable;
      CardView expandable = ViewBindings.findChildViewById(rootView, id);
      if (expandable == null) {
        break missingId;
      }

      id = R.id.img_notif;
      AppCompatImageView imgNotif = ViewBindings.findChildViewById(rootView, id);
      if (imgNotif == null) {
        break missingId;
      }

      // The card root is cast in the middle of the lookups. A root of another class throws
      // ClassCastException after the first four children were found but before rightView is
      // searched.
      CircularRevealCardView parentItems = (CircularRevealCardView) rootView;

      id = R.id.rightView;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.separateView;
      TextView separateView = ViewBindings.findChildViewById(rootView, id);
      if (separateView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine child lookups returned non-null, so every field of the new
      // instance is set.
      return new InboxNotifItemsBinding((CircularRevealCardView) rootView, arrow, constraintLayout2,
          expandable, imgNotif, parentItems, rightView, separateView, tvDate, tvDescription,
          tvTitle);
    }
    // Example: with every child found except tv_description, id holds R.id.tv_description here and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
