/*
 * Gives typed access to the views of the main activity layout. inflate creates the layout and
 * hands its root to bind. bind looks up every required child by id, binds the two included layouts
 * through their own binding classes, and builds the binding only when all of them were found. The
 * first missing id ends the lookup and is reported by its resource name. The root is itself the
 * drawer, so drawer and getRoot return the same DrawerLayout.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;
import ir.nordetor.hamrazm.R;

/**
 * Typed references to the views of R.layout.activity_main, rooted in a DrawerLayout.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This is not looked up by id: bind casts the root to it, so it is the same object as rootView.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imgHamburger;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView imgAction;

  @NonNull
  public final ImageView imgHint;

  @NonNull
  public final ImageView notifItems;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final TextView tvNavRequests;

  @NonNull
  public final TextView tvNavKarnameh;

  @NonNull
  public final TextView tvNavKarkard;

  @NonNull
  public final TextView tvNavCartable;

  @NonNull
  public final TextView tvNavVitrin;

  /**
   * This is the nested binding of the included map layout, not a view; its root is the view with
   * id map_container.
   */
  @NonNull
  public final LayoutMapContainerBinding mapContainer;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final CircularProgressBar cpr;

  /**
   * Like mapContainer, this is the nested binding of the included drawer layout, found under
   * layout_drawer.
   */
  @NonNull
  public final LayoutDrawerBinding layoutDrawer;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawer, @NonNull LinearLayout header, @NonNull ImageView imgHamburger, @NonNull TextView tvTitle, @NonNull ImageView imgAction, @NonNull ImageView imgHint, @NonNull ImageView notifItems, @NonNull LinearLayout actionBar, @NonNull TextView tvNavRequests, @NonNull TextView tvNavKarnameh, @NonNull TextView tvNavKarkard, @NonNull TextView tvNavCartable, @NonNull TextView tvNavVitrin, @NonNull LayoutMapContainerBinding mapContainer, @NonNull FragmentContainerView navHostFragment, @NonNull CircularProgressBar cpr, @NonNull LayoutDrawerBinding layoutDrawer) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.header = header;
    this.imgHamburger = imgHamburger;
    this.tvTitle = tvTitle;
    this.imgAction = imgAction;
    this.imgHint = imgHint;
    this.notifItems = notifItems;
    this.actionBar = actionBar;
    this.tvNavRequests = tvNavRequests;
    this.tvNavKarnameh = tvNavKarnameh;
    this.tvNavKarkard = tvNavKarkard;
    this.tvNavCartable = tvNavCartable;
    this.tvNavVitrin = tvNavVitrin;
    this.mapContainer = mapContainer;
    this.navHostFragment = navHostFragment;
    this.cpr = cpr;
    this.layoutDrawer = layoutDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root stays detached, and its layout_ attributes are not turned into
   * layout params.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a DrawerLayout, or the cast below throws ClassCastException before any child
   * is checked.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id.
    missingId: {
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.header;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_hamburger;
      ImageView imgHamburger = ViewBindings.findChildViewById(rootView, id);
      if (imgHamburger == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.img_action;
      ImageView imgAction = ViewBindings.findChildViewById(rootView, id);
      if (imgAction == null) {
        break missingId;
      }

      id = R.id.img_hint;
      ImageView imgHint = ViewBindings.findChildViewById(rootView, id);
      if (imgHint == null) {
        break missingId;
      }

      id = R.id.notif_items;
      ImageView notifItems = ViewBindings.findChildViewById(rootView, id);
      if (notifItems == null) {
        break missingId;
      }

      id = R.id.action_bar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.tv_nav_requests;
      TextView tvNavRequests = ViewBindings.findChildViewById(rootView, id);
      if (tvNavRequests == null) {
        break missingId;
      }

      id = R.id.tv_nav_karnameh;
      TextView tvNavKarnameh = ViewBindings.findChildViewById(rootView, id);
      if (tvNavKarnameh == null) {
        break missingId;
      }

      id = R.id.tv_nav_karkard;
      TextView tvNavKarkard = ViewBindings.findChildViewById(rootView, id);
      if (tvNavKarkard == null) {
        break missingId;
      }

      id = R.id.tv_nav_cartable;
      TextView tvNavCartable = ViewBindings.findChildViewById(rootView, id);
      if (tvNavCartable == null) {
        break missingId;
      }

      id = R.id.tv_nav_vitrin;
      TextView tvNavVitrin = ViewBindings.findChildViewById(rootView, id);
      if (tvNavVitrin == null) {
        break missingId;
      }

      id = R.id.map_container;
      View mapContainer_ = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer_ == null) {
        break missingId;
      }
      // The include's root is handed to the nested binding's bind, which builds that layout's
      // binding from it.
      LayoutMapContainerBinding mapContainer = LayoutMapContainerBinding.bind(mapContainer_);

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.cpr;
      CircularProgressBar cpr = ViewBindings.findChildViewById(rootView, id);
      if (cpr == null) {
        break missingId;
      }

      id = R.id.layout_drawer;
      View layoutDrawer_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawer_ == null) {
        break missingId;
      }
      LayoutDrawerBinding layoutDrawer = LayoutDrawerBinding.bind(layoutDrawer_);

      // This is reached only when all sixteen child lookups found a view.
      return new ActivityMainBinding((DrawerLayout) rootView, drawer, header, imgHamburger, tvTitle, imgAction, imgHint, notifItems, actionBar, tvNavRequests, tvNavKarnameh, tvNavKarkard, tvNavCartable, tvNavVitrin, mapContainer, navHostFragment, cpr, layoutDrawer);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, not as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
