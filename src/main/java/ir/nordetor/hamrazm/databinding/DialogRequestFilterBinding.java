/*
 * Gives typed access to the request filter dialog's layout: two radio groups and a radio button.
 * inflate hands the unattached root to bind. bind finds the three views by id and builds the
 * binding only if all of them exist; otherwise it reports the first missing id by name.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.nordetor.hamrazm.R;
import ir.nordetor.hamrazm.ui.requests.forms.widgets.RadioGroup;

/**
 * Typed references to the views of R.layout.dialog_request_filter, rooted in a ConstraintLayout.
 */
public final class DialogRequestFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * RadioGroup here is the app's own widget from ui.requests.forms.widgets, not
   * android.widget.RadioGroup.
   */
  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RadioGroup rgStatus;

  @NonNull
  public final RadioButton cbRequestVehicle;

  /**
   * Only bind calls this.
   */
  private DialogRequestFilterBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup rgType, @NonNull RadioGroup rgStatus, @NonNull RadioButton cbRequestVehicle) {
    this.rootView = rootView;
    this.rgType = rgType;
    this.rgStatus = rgStatus;
    this.cbRequestVehicle = cbRequestVehicle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout's own root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_request_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout.
   */
  @NonNull
  public static DialogRequestFilterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    // A failed lookup leaves id at the missing view's id and breaks out.
    missingId: {
      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.rg_status;
      RadioGroup rgStatus = ViewBindings.findChildViewById(rootView, id);
      if (rgStatus == null) {
        break missingId;
      }

      id = R.id.cb_request_vehicle;
      RadioButton cbRequestVehicle = ViewBindings.findChildViewById(rootView, id);
      if (cbRequestVehicle == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups have succeeded.
      return new DialogRequestFilterBinding((ConstraintLayout) rootView, rgType, rgStatus, cbRequestVehicle);
    }
    // A missing view fails with a NullPointerException that names the resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
