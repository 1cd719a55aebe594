/*
 * Holds typed references to the views of the update dialog layout, so callers do not repeat id
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * the one required text view under that root and, if it is absent, throws with the view's resource
 * name.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.nordetor.hamrazm.R;

/**
 * Typed references to the views of R.layout.dialog_update, rooted in a LinearLayout.
 */
public final class DialogUpdateBinding implements ViewBinding {
  /**
   * The layout's own top view, never a parent container; getRoot returns it so callers can place
   * the tree wherever they need it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textUpdate;

  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView textUpdate) {
    this.rootView = rootView;
    this.textUpdate = textUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps the parent's layout
    // params. It also makes the layout's own root come back, not the parent, which is what bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.text_update;
      TextView textUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textUpdate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogUpdateBinding((LinearLayout) rootView, textUpdate);
    }
    // This is reached only through the break, so id still holds the id that was not found; its
    // resource name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
