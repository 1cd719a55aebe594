/*
 * Binds one destination selection row: province and city inputs plus a dismiss control. Either
 * inflate overload builds the row and hands its root to bind. bind resolves the three views in
 * order and throws naming the first one missing, so each returned binding has all fields set.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.nordetor.hamrazm.R;

/**
 * Typed references to the views of R.layout.item_destination_selection, rooted in a LinearLayout.
 */
public final class ItemDestinationSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etProvince;

  @NonNull
  public final EditText etCity;

  /**
   * Declared as a TextView despite its name, so the view under img_dismiss is expected to be a
   * TextView.
   */
  @NonNull
  public final TextView imgDismiss;

  private ItemDestinationSelectionBinding(@NonNull LinearLayout rootView, @NonNull EditText etProvince, @NonNull EditText etCity, @NonNull TextView imgDismiss) {
    this.rootView = rootView;
    this.etProvince = etProvince;
    this.etCity = etCity;
    this.imgDismiss = imgDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDestinationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDestinationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the row receives the parent's layout params without
    // being added to it. This is the usual case when an adapter creates rows.
    View root = inflater.inflate(R.layout.item_destination_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDestinationSelectionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    // The lookup order is et_province, et_city, img_dismiss. id is updated before each lookup, so
    // it names the first view not found. Example: a row layout without et_city fails at the second
    // check, and the message names et_city.
    missingId: {
      id = R.id.et_province;
      EditText etProvince = ViewBindings.findChildViewById(rootView, id);
      if (etProvince == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.img_dismiss;
      TextView imgDismiss = ViewBindings.findChildViewById(rootView, id);
      if (imgDismiss == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout.
      return new ItemDestinationSelectionBinding((LinearLayout) rootView, etProvince, etCity, imgDismiss);
    }
    // Reached only by break; the missing id's resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
