/*
 * Binds the new-request item layout: a LinearLayout root, an icon and a title. Unlike the other
 * bindings, its root field is public. rl is the root itself rather than a looked-up child, so only
 * the icon and title ids can be reported missing.
 */
package ir.nordetor.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.nordetor.calendar.R;

/**
 * Typed references to the views of R.layout.item_new_request, rooted in a LinearLayout.
 */
public final class ItemNewRequestBinding implements ViewBinding {
  /** Public: RequestItemAdapter reads it as binding.rootView. */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvTitle;

  private ItemNewRequestBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rl, @NonNull ImageView imgIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rl = rl;
    this.imgIcon = imgIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, and attaching needs it to be non-null.
    View root = inflater.inflate(R.layout.item_new_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewRequestBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Because the root is cast instead of searched for, rl is never missing, but a root of any
      // other type throws ClassCastException here.
      LinearLayout rl = (LinearLayout) rootView;

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemNewRequestBinding((LinearLayout) rootView, rl, imgIcon, tvTitle);
    }
    // id still holds the lookup that failed, img_icon or tv_title, when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
