/*
 * Gives typed access to the requests container layout: its from and to fields, the list, the
 * loading animation, the progress bar and the error text. bind looks each view up by id in turn
 * and builds the binding only when all six exist. Otherwise the first missing id is reported by
 * name.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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
 * Typed references to the views of R.layout.container_requests, rooted in a ConstraintLayout.
 */
public final class ContainerRequestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etFrom;

  @NonNull
  public final EditText etTo;

  @NonNull
  public final RecyclerView rvRequests;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final CircularProgressBar cpr;

  /**
   * The lookup result is cast to this type, so the view with id tv_error must be an
   * AppCompatTextView or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvError;

  /**
   * Only bind calls this, once every lookup has succeeded.
   */
  private ContainerRequestsBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etFrom, @NonNull EditText etTo, @NonNull RecyclerView rvRequests, @NonNull LottieAnimationView loading, @NonNull CircularProgressBar cpr, @NonNull AppCompatTextView tvError) {
    this.rootView = rootView;
    this.etFrom = etFrom;
    this.etTo = etTo;
    this.rvRequests = rvRequests;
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
  public static ContainerRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout's root, not the parent;
    // addView attaches it when asked.
    View root = inflater.inflate(R.layout.container_requests, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the main binding, this one casts the root to ConstraintLayout only after all lookups. A
   * missing view is therefore reported first, and a wrong root type fails with ClassCastException
   * at the end.
   */
  @NonNull
  public static ContainerRequestsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    // A failed lookup breaks out here with id naming the missing view.
    missingId: {
      id = R.id.et_from;
      EditText etFrom = ViewBindings.findChildViewById(rootView, id);
      if (etFrom == null) {
        break missingId;
      }

      id = R.id.et_to;
      EditText etTo = ViewBindings.findChildViewById(rootView, id);
      if (etTo == null) {
        break missingId;
      }

      id = R.id.rv_requests;
      RecyclerView rvRequests = ViewBindings.findChildViewById(rootView, id);
      if (rvRequests == null) {
        break missingId;
      }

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

      id = R.id.tv_error;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // This is reached only when all six views were found.
      return new ContainerRequestsBinding((ConstraintLayout) rootView, etFrom, etTo, rvRequests, loading, cpr, tvError);
    }
    // The message carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
