/*
 * Inflates R.layout.layout_drawer or wraps a view from it, and exposes its FrameLayout root with
 * seven child views: two LinearLayouts, two ImageViews, two TextViews and a FrameLayout. bind
 * looks them up in declaration order, from drawer_parent to big_img_avatar, and stops at the first
 * absent one, throwing with its resource name. Both inflate overloads return through bind, so a
 * binding never holds a null field.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.nordetor.hamrazm.R;

/**
 * Typed references to the views of R.layout.layout_drawer, rooted in a FrameLayout.
 */
public final class LayoutDrawerBinding implements ViewBinding {
  /**
   * Held only for getRoot; bind ensures it is a FrameLayout by casting the view it receives.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout drawerParent;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final LinearLayout menuList;

  @NonNull
  public final FrameLayout bigAvatarLayout;

  @NonNull
  public final ImageView bigImgAvatar;

  private LayoutDrawerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout drawerParent, @NonNull ImageView imgAvatar, @NonNull TextView tvName, @NonNull TextView tvMobile, @NonNull LinearLayout menuList, @NonNull FrameLayout bigAvatarLayout, @NonNull ImageView bigImgAvatar) {
    this.rootView = rootView;
    this.drawerParent = drawerParent;
    this.imgAvatar = imgAvatar;
    this.tvName = tvName;
    this.tvMobile = tvMobile;
    this.menuList = menuList;
    this.bigAvatarLayout = bigAvatarLayout;
    this.bigImgAvatar = bigImgAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed on, so the returned root is the
    // FrameLayout from this layout, never the parent.
    View root = inflater.inflate(R.layout.layout_drawer, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Seven checks, each a break point: with drawer_parent present but img_avatar absent, the
      // block exits at the second check and the message names img_avatar.
      id = R.id.drawer_parent;
      LinearLayout drawerParent = ViewBindings.findChildViewById(rootView, id);
      if (drawerParent == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.menu_list;
      LinearLayout menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.big_avatar_layout;
      FrameLayout bigAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bigAvatarLayout == null) {
        break missingId;
      }

      id = R.id.big_img_avatar;
      ImageView bigImgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bigImgAvatar == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new LayoutDrawerBinding((FrameLayout) rootView, drawerParent, imgAvatar, tvName, tvMobile, menuList, bigAvatarLayout, bigImgAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the id's full resource name, so bind never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
