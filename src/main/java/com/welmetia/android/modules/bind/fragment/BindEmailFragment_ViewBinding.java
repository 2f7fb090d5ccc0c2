/*
 * Connects BindEmailFragment's annotated fields to the views of its inflated layout and routes
 * taps on four views to onViewClicked. The constructor looks each view up by id inside the source
 * view, failing if a required view is missing or of the wrong type. It keeps the four clickable
 * views in its own fields so unbind can detach their listeners later. unbind may run only once: it
 * clears the fragment's view fields and the listeners, and a second call throws.
 */
package com.welmetia.android.modules.bind.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.BoldFontTextView;
import com.welmetia.android.widget.RegularFontTextView;

public class BindEmailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a repeated unbind is detected.
   */
  private BindEmailFragment target;

  private View editTextViewEmailView;
  private View buttonConfirmView;
  private View textViewSkipView;
  private View relativeLayoutCloseView;

  public BindEmailFragment_ViewBinding(final BindEmailFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field, so a missing or mistyped view produces an error
    // naming the failed binding.
    target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'imageViewClose'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.edit_text_view_email, "field 'editTextViewEmail' and method 'onViewClicked'");
    target.editTextViewEmail = Utils.castView(view, R.id.edit_text_view_email, "field 'editTextViewEmail'", AppCompatEditText.class);
    editTextViewEmailView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap on confirm does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewErrorEmail = Utils.findRequiredViewAsType(source, R.id.text_view_error_email, "field 'textViewErrorEmail'", RegularFontTextView.class);
    view = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm' and method 'onViewClicked'");
    target.buttonConfirm = Utils.castView(view, R.id.button_confirm, "field 'buttonConfirm'", AppCompatButton.class);
    buttonConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_skip, "field 'textViewSkip' and method 'onViewClicked'");
    target.textViewSkip = Utils.castView(view, R.id.text_view_skip, "field 'textViewSkip'", RegularFontTextView.class);
    textViewSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewDisplay = Utils.findRequiredViewAsType(source, R.id.text_view_display, "field 'textViewDisplay'", BoldFontTextView.class);
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.text_view_content, "field 'textViewContent'", RegularFontTextView.class);
    target.textViewDes = Utils.findRequiredViewAsType(source, R.id.text_view_des, "field 'textViewDes'", RegularFontTextView.class);
    // The close container has no fragment field and is bound only for its click; imageViewClose
    // gets no listener, so closing works through this container.
    view = Utils.findRequiredView(source, R.id.relative_layout_close, "method 'onViewClicked'");
    relativeLayoutCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindEmailFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewClose = null;
    target.editTextViewEmail = null;
    target.textViewErrorEmail = null;
    target.buttonConfirm = null;
    target.textViewSkip = null;
    target.textViewDisplay = null;
    target.textViewContent = null;
    target.textViewDes = null;

    // Removing the listeners stops these views from holding on to the fragment after unbind.
    editTextViewEmailView.setOnClickListener(null);
    editTextViewEmailView = null;
    buttonConfirmView.setOnClickListener(null);
    buttonConfirmView = null;
    textViewSkipView.setOnClickListener(null);
    textViewSkipView = null;
    relativeLayoutCloseView.setOnClickListener(null);
    relativeLayoutCloseView = null;
  }
}
