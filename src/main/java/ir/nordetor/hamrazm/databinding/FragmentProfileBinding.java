/*
 * Wraps the fragment_profile layout, whose root is a ConstraintLayout, in an object holding final
 * references to ten of its views. The inflate overloads build the view tree and call bind. bind
 * resolves each id under the root in a fixed order and passes the results to the private
 * constructor. A missing id ends the lookup at that point and raises NullPointerException naming
 * it, so no binding is ever returned with only some fields filled.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.nordetor.hamrazm.R;
import ir.nordetor.hamrazm.widgets.CircleImageView;

/**
 * Every field is public, final and set once by the private constructor; there are no include
 * layouts here, so each field is a view found directly under the root.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final AppCompatButton btnSuggestionEdit;

  @NonNull
  public final EditText etSuggestion;

  @NonNull
  public final CircleImageView imgUser;

  /**
   * Typed as plain View, so bind accepts any view class placed under the overlay id.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final AppCompatTextView tvSuggestionRemainingCharacters;

  @NonNull
  public final AppCompatTextView tvSuggestionTitle;

  @NonNull
  public final AppCompatTextView tvUsername;

  @NonNull
  public final AppCompatTextView tvVersion;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull AppCompatButton btnLogout, @NonNull AppCompatButton btnSuggestionEdit,
      @NonNull EditText etSuggestion, @NonNull CircleImageView imgUser, @NonNull View overlay,
      @NonNull AppCompatTextView tvSuggestionRemainingCharacters,
      @NonNull AppCompatTextView tvSuggestionTitle, @NonNull AppCompatTextView tvUsername,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnLogout = btnLogout;
    this.btnSuggestionEdit = btnSuggestionEdit;
    this.etSuggestion = etSuggestion;
    this.imgUser = imgUser;
    this.overlay = overlay;
    this.tvSuggestionRemainingCharacters = tvSuggestionRemainingCharacters;
    this.tvSuggestionTitle = tvSuggestionTitle;
    this.tvUsername = tvUsername;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested; the parent only supplies layout
    // parameters until the addView below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so if et_suggestion is the only missing view, lookups stop
    // there and the message names et_suggestion, not a later id.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      AppCompatButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_suggestion_edit;
      AppCompatButton btnSuggestionEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnSuggestionEdit == null) {
        break missingId;
      }

      id = R.id.et_suggestion;
      EditText etSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (etSuggestion == null) {
        break missingId;
      }

      id = R.id.img_user;
      // The generic lookup takes its type from the variable, so a view of another class under
      // img_user fails with ClassCastException here rather than with the missing-view error.
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.tv_suggestion_remaining_characters;
      AppCompatTextView tvSuggestionRemainingCharacters = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionRemainingCharacters == null) {
        break missingId;
      }

      id = R.id.tv_suggestion_title;
      AppCompatTextView tvSuggestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new FragmentProfileBinding((ConstraintLayout) rootView, bg, btnLogout,
          btnSuggestionEdit, etSuggestion, imgUser, overlay, tvSuggestionRemainingCharacters,
          tvSuggestionTitle, tvUsername, tvVersion);
    }
    // Runs only after a break, turning the failing integer id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
