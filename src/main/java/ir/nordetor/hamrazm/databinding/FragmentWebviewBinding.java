/*
 * Gives typed access to the progress bar, web view and refresh layout of the fragment_webview
 * layout. Both inflate overloads build the tree and pass its root to bind. bind checks each
 * required child in turn and either returns a filled instance or throws, naming the first absent
 * id.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import ir.nordetor.hamrazm.R;
import ir.nordetor.hamrazm.widgets.OnlyVerticalSwipeRefreshLayout;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final OnlyVerticalSwipeRefreshLayout rootView;

  @NonNull
  public final CircularProgressBar cpr;

  /**
   * Holds the same object as rootView, because bind casts the root rather than searching for a
   * child, so this field and getRoot always return one view.
   */
  @NonNull
  public final OnlyVerticalSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final WebView webView;

  private FragmentWebviewBinding(@NonNull OnlyVerticalSwipeRefreshLayout rootView,
      @NonNull CircularProgressBar cpr, @NonNull OnlyVerticalSwipeRefreshLayout swipeRefreshLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.cpr = cpr;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public OnlyVerticalSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it supply layout params for the root, while attaching is done
    // separately below. attachToParent true needs a non-null parent, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.cpr;
      CircularProgressBar cpr = ViewBindings.findChildViewById(rootView, id);
      if (cpr == null) {
        break missingId;
      }

      // A root of any other class throws ClassCastException here, before web_view is searched.
      OnlyVerticalSwipeRefreshLayout swipeRefreshLayout = (OnlyVerticalSwipeRefreshLayout) rootView;

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentWebviewBinding((OnlyVerticalSwipeRefreshLayout) rootView, cpr,
          swipeRefreshLayout, webView);
    }
    // Example: with cpr present and web_view absent, id still holds R.id.web_view when the block
    // is left, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
