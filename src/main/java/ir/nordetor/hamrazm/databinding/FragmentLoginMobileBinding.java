/*
 * Holds typed references to the views of the login-mobile layout, so callers do not repeat id
 * lookups. Both inflate overloads inflate the layout and pass its root to bind. Callers that
 * already have the view tree can call bind directly. bind resolves each required child by id and
 * throws a NullPointerException naming the first one it cannot find. All fields are final, so a
 * binding keeps the views that existed when it was created.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.leandroborgesferreira.loadingbutton.customViews.CircularProgressButton;

import ir.nordetor.hamrazm.R;

public final class FragmentLoginMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressButton btnContinue;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final LinearLayout lrButton;

  @NonNull
  public final LinearLayout lrWrapper;

  private FragmentLoginMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressButton btnContinue, @NonNull EditText etMobile,
      @NonNull Guideline guidelineLeft, @NonNull LayoutErrorBinding layoutError,
      @NonNull LinearLayout lrButton, @NonNull LinearLayout lrWrapper) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etMobile = etMobile;
    this.guidelineLeft = guidelineLeft;
    this.layoutError = layoutError;
    this.lrButton = lrButton;
    this.lrWrapper = lrWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. If it attached here, inflate would return parent, and bind would
    // then receive the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.fragment_login_mobile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginMobileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block ends normally only through the return at its bottom. Any break jumps to the error
    // path with id still holding the lookup that failed. For example, if btn_continue is found but
    // et_mobile is not, the message names et_mobile, and guidelineLeft and the later ids are never
    // searched.
    missingId: {
      id = R.id.btn_continue;
      CircularProgressButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.layout_error;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      LayoutErrorBinding binding_layoutError = LayoutErrorBinding.bind(layoutError);

      id = R.id.lr_button;
      LinearLayout lrButton = ViewBindings.findChildViewById(rootView, id);
      if (lrButton == null) {
        break missingId;
      }

      id = R.id.lr_wrapper;
      LinearLayout lrWrapper = ViewBindings.findChildViewById(rootView, id);
      if (lrWrapper == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout. Any other root type
      // throws a ClassCastException here, after every lookup has succeeded.
      return new FragmentLoginMobileBinding((ConstraintLayout) rootView, btnContinue, etMobile,
          guidelineLeft, binding_layoutError, lrButton, lrWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
