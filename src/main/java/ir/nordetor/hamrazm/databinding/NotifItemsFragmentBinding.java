/*
 * Inflates R.layout.notif_items_fragment or wraps a view already inflated from it, binding a
 * ConstraintLayout root and four children: a RecyclerView, a LottieAnimationView, a
 * CircularProgressBar and an AppCompatTextView. bind resolves rv_notif, loading, cpr and tv_error
 * in that order; all four must exist, else it throws naming the first absent id, and both inflate
 * overloads end in bind.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import fr.castorflex.android.circularprogressbar.CircularProgressBar;
import ir.nordetor.hamrazm.R;

/**
 * Typed references to the views of R.layout.notif_items_fragment, rooted in a ConstraintLayout.
 */
public final class NotifItemsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvNotif;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final CircularProgressBar cpr;

  @NonNull
  public final AppCompatTextView tvError;

  private NotifItemsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvNotif, @NonNull LottieAnimationView loading, @NonNull CircularProgressBar cpr, @NonNull AppCompatTextView tvError) {
    this.rootView = rootView;
    this.rvNotif = rvNotif;
    this.loading = loading;
    this.cpr = cpr;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifItemsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifItemsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the ConstraintLayout root rather than the parent; attaching, when
    // wanted, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.notif_items_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifItemsFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.rv_notif;
      RecyclerView rvNotif = ViewBindings.findChildViewById(rootView, id);
      if (rvNotif == null) {
        break missingId;
      }

      // Each lookup's result is assigned to its declared library type, so a view of another class
      // under that id throws ClassCastException instead of breaking out.
      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.cpr;
      CircularProgressBar cpr = ViewBindings.findChildViewById(rootView, id);
      if (cpr == null) {
        break missingId;
      }

      // Checked last: a layout lacking only tv_error still fails, and the message names tv_error.
      id = R.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new NotifItemsFragmentBinding((ConstraintLayout) rootView, rvNotif, loading, cpr, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
