/*
 * Connects a SocialDetailFragment to its inflated view. The constructor looks up the four required
 * views by id and stores them in the fragment's fields. It also sets debounced click listeners on
 * the status text and the close image, and both listeners forward to onViewClicked. unbind
 * reverses this by clearing the fields and the listeners.
 */
package com.welmetia.android.modules.social.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

public class SocialDetailFragment_ViewBinding implements Unbinder {
  private SocialDetailFragment target;

  private View textViewStatusView;

  private View imageViewCloseView;

  public SocialDetailFragment_ViewBinding(final SocialDetailFragment target, View source) {
    this.target = target;

    View view;
    target.imageViewSocial = Utils.findRequiredViewAsType(source, R.id.image_view_social, "field 'imageViewSocial'", AppCompatImageView.class);
    target.textViewSocial = Utils.findRequiredViewAsType(source, R.id.text_view_social, "field 'textViewSocial'", RegularFontTextView.class);
    // The status text is both a bound field and a click target, so it is found once, cast into the
    // field and kept for unbind to detach.
    view = Utils.findRequiredView(source, R.id.text_view_status, "field 'textViewStatus' and method 'onViewClicked'");
    target.textViewStatus = Utils.castView(view, R.id.text_view_status, "field 'textViewStatus'", RegularFontTextView.class);
    textViewStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", RegularFontTextView.class);
    // The close image has no field; only its reference is kept so that unbind can remove its
    // listener.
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
    SocialDetailFragment target = this.target;
    // A null target means unbind already ran, so a second call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewSocial = null;
    target.textViewSocial = null;
    target.textViewStatus = null;
    target.textViewTitle = null;

    textViewStatusView.setOnClickListener(null);
    textViewStatusView = null;
    imageViewCloseView.setOnClickListener(null);
    imageViewCloseView = null;
  }
}
