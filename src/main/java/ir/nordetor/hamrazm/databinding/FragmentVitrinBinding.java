/*
 * Binds the showcase screen layout: a banner image, a Slider from the banner slider library and a
 * list of slides. Either inflate overload builds the tree and passes the root to bind. bind
 * requires all three views, checking them in order and throwing with the name of the first one
 * missing.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.nordetor.bannerslider.Slider;
import ir.nordetor.hamrazm.R;

/**
 * Typed references to the views of R.layout.fragment_vitrin, rooted in a NestedScrollView.
 */
public final class FragmentVitrinBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView banner;

  /**
   * Typed as the library's Slider, so the view under the slider id must be that class, or one
   * derived from it.
   */
  @NonNull
  public final Slider slider;

  @NonNull
  public final RecyclerView rvSlides;

  private FragmentVitrinBinding(@NonNull NestedScrollView rootView, @NonNull ImageView banner, @NonNull Slider slider, @NonNull RecyclerView rvSlides) {
    this.rootView = rootView;
    this.banner = banner;
    this.slider = slider;
    this.rvSlides = rvSlides;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVitrinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVitrinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets bind receive the layout's root NestedScrollView; attaching is done
    // by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vitrin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVitrinBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    // The order is banner, slider, rv_slides, with id set before each lookup. Example: if banner
    // is missing, the block exits at once and the exception names banner even if the other two are
    // missing as well.
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.rv_slides;
      RecyclerView rvSlides = ViewBindings.findChildViewById(rootView, id);
      if (rvSlides == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeeded. The root must be a NestedScrollView
      // for the cast.
      return new FragmentVitrinBinding((NestedScrollView) rootView, banner, slider, rvSlides);
    }
    // The id left by the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
