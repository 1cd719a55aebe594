/*
 * Inflates R.layout.widget_submit or wraps a view already inflated from it, where the root is
 * itself the Button; no child lookups are done, so bind has no missing-id path.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.nordetor.hamrazm.R;

/**
 * Typed references to the views of R.layout.widget_submit, rooted in a Button.
 */
public final class WidgetSubmitBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final Button btnSubmit;

  private WidgetSubmitBinding(@NonNull Button rootView, @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the button detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_submit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSubmitBinding bind(@NonNull View rootView) {
    // A root that is not a Button throws ClassCastException here; both fields then hold this one
    // object.
    Button btnSubmit = (Button) rootView;
    return new WidgetSubmitBinding((Button) rootView, btnSubmit);
  }
}
