package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.nordetor.hamrazm.R;

/**
 * Typed references to the views of R.layout.widget_enter_exit_time, rooted in a EditText.
 */
public final class WidgetEnterExitTimeBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText etExitTime;

  private WidgetEnterExitTimeBinding(@NonNull EditText rootView, @NonNull EditText etExitTime) {
    this.rootView = rootView;
    this.etExitTime = etExitTime;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEnterExitTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEnterExitTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_enter_exit_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEnterExitTimeBinding bind(@NonNull View rootView) {
      EditText etExitTime = (EditText) rootView;

    return new WidgetEnterExitTimeBinding((EditText) rootView, etExitTime);
  }
}
