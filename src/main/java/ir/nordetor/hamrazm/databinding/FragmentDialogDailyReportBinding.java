/*
 * Binds the daily report dialog layout to typed fields: a note field, a counter text, a progress
 * bar, and close, submit and cancel controls. Either inflate overload builds the tree and then
 * calls bind. bind resolves every required view in order before constructing, so a returned
 * binding never holds a null field, and it throws on the first one absent.
 */
package ir.nordetor.hamrazm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.nordetor.hamrazm.R;

/**
 * Typed references to the views of R.layout.fragment_dialog_daily_report, rooted in a LinearLayout.
 */
public final class FragmentDialogDailyReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  /**
   * The editable note; the layout also holds tvCounter, which sits alongside it.
   */
  @NonNull
  public final EditText noteField;

  @NonNull
  public final TextView tvCounter;

  /**
   * A progress bar held with the other controls so callers can show or hide it, for example while
   * submit is pending.
   */
  @NonNull
  public final ProgressBar reportProgressbar;

  @NonNull
  public final Button submit;

  @NonNull
  public final Button cancel;

  private FragmentDialogDailyReportBinding(@NonNull LinearLayout rootView, @NonNull TextView close, @NonNull EditText noteField, @NonNull TextView tvCounter, @NonNull ProgressBar reportProgressbar, @NonNull Button submit, @NonNull Button cancel) {
    this.rootView = rootView;
    this.close = close;
    this.noteField = noteField;
    this.tvCounter = tvCounter;
    this.reportProgressbar = reportProgressbar;
    this.submit = submit;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDailyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDailyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent; attaching,
    // if asked for, is done on the next lines.
    View root = inflater.inflate(R.layout.fragment_dialog_daily_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDailyReportBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    // Six lookups run in the order close, note_field, tv_counter, report_progressbar, submit,
    // cancel, each setting id first. Example: if submit and cancel are both missing, the block
    // breaks at submit with id equal to R.id.submit, so only submit is reported and cancel is
    // never checked.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.note_field;
      EditText noteField = ViewBindings.findChildViewById(rootView, id);
      if (noteField == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.report_progressbar;
      ProgressBar reportProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (reportProgressbar == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The last lookup; once it succeeds, every field of the constructor is known to be non-null.
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentDialogDailyReportBinding((LinearLayout) rootView, close, noteField, tvCounter, reportProgressbar, submit, cancel);
    }
    // id is the first view that failed to resolve; its resource name is put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
