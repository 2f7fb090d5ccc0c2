/*
 * Connects TaskFeedbackFragment's annotated fields to views in the inflated layout, and routes
 * clicks on the feedback button and the close image to its onViewClicked. The constructor looks up
 * each view by id and fails if a required view is missing or of the wrong type. It keeps the two
 * clickable views so unbind() can detach their listeners. unbind() may run once; it clears the
 * fragment's fields and those listeners.
 */
package com.welmetia.android.modules.task.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RatingBarView;
import com.welmetia.android.widget.RegularFontTextView;

public class TaskFeedbackFragment_ViewBinding implements Unbinder {
  private TaskFeedbackFragment target;

  private View buttonFeedbackView;

  private View imageViewCloseView;

  public TaskFeedbackFragment_ViewBinding(final TaskFeedbackFragment target, View source) {
    this.target = target;

    target.editTextFeedback = Utils.findRequiredViewAsType(source, R.id.edit_text_feedback, "field 'editTextFeedback'", AppCompatEditText.class);
    target.textViewErrorFeedback = Utils.findRequiredViewAsType(source, R.id.text_view_error_feedback, "field 'textViewErrorFeedback'", RegularFontTextView.class);
    View view;
    // The button is both a bound field and a click source, so it is found once as a plain View,
    // then cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.button_feedback, "field 'buttonFeedback' and method 'onViewClicked'");
    target.buttonFeedback = Utils.castView(view, R.id.button_feedback, "field 'buttonFeedback'", AppCompatButton.class);
    buttonFeedbackView = view;
    // The debouncing listener ignores rapid repeat taps, which keeps a quick double tap from
    // sending feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ratingBarOverall = Utils.findRequiredViewAsType(source, R.id.rating_bar_overall, "field 'ratingBarOverall'", RatingBarView.class);
    target.ratingBarSpeed = Utils.findRequiredViewAsType(source, R.id.rating_bar_speed, "field 'ratingBarSpeed'", RatingBarView.class);
    target.ratingBarService = Utils.findRequiredViewAsType(source, R.id.rating_bar_service, "field 'ratingBarService'", RatingBarView.class);
    target.ratingBarDesign = Utils.findRequiredViewAsType(source, R.id.rating_bar_design, "field 'ratingBarDesign'", RatingBarView.class);
    view = Utils.findRequiredView(source, R.id.image_view_close, "method 'onViewClicked'");
    imageViewCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskFeedbackFragment target = this.target;
    // The first call nulls the stored reference, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextFeedback = null;
    target.textViewErrorFeedback = null;
    target.buttonFeedback = null;
    target.ratingBarOverall = null;
    target.ratingBarSpeed = null;
    target.ratingBarService = null;
    target.ratingBarDesign = null;

    // Removing the listeners drops the reference to the fragment that the anonymous listeners
    // captured.
    buttonFeedbackView.setOnClickListener(null);
    buttonFeedbackView = null;
    imageViewCloseView.setOnClickListener(null);
    imageViewCloseView = null;
  }
}
