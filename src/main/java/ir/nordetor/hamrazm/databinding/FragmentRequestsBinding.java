/*
 * Binds the requests screen layout: a title, a full-screen button, and an included requests
 * container exposed as its own nested binding. Either inflate overload builds the tree and hands
 * it to bind. bind resolves the views in order, wraps the include root with
 * ContainerRequestsBinding.bind, and throws naming the first view that is missing.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.nordetor.hamrazm.R;

/**
 * Typed references to the views of R.layout.fragment_requests, rooted in a LinearLayout.
 */
public final class FragmentRequestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button btnFullScreen;

  /**
   * A nested binding built from the view found under containerRequests, so the container's inner
   * views are reached through it.
   */
  @NonNull
  public final ContainerRequestsBinding containerRequests;

  private FragmentRequestsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull Button btnFullScreen, @NonNull ContainerRequestsBinding containerRequests) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.btnFullScreen = btnFullScreen;
    this.containerRequests = containerRequests;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root, which bind then casts;
    // attaching is handled by hand when requested.
    View root = inflater.inflate(R.layout.fragment_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    // The order is tv_title, btn_full_screen, containerRequests, and id is refreshed before each
    // lookup. Example: if btn_full_screen is missing, id equals R.id.btn_full_screen at the break
    // and containerRequests is never searched.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btn_full_screen;
      Button btnFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreen == null) {
        break missingId;
      }

      id = R.id.containerRequests;
      // The include is found as an untyped View; its id uses a different naming style from the
      // other ids and must match the layout exactly.
      View containerRequests_ = ViewBindings.findChildViewById(rootView, id);
      if (containerRequests_ == null) {
        break missingId;
      }
      // Only the presence of the include root is checked here; resolving the views inside it is
      // done by ContainerRequestsBinding.bind.
      ContainerRequestsBinding containerRequests = ContainerRequestsBinding.bind(containerRequests_);

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentRequestsBinding((LinearLayout) rootView, tvTitle, btnFullScreen, containerRequests);
    }
    // id names the first view not found, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
