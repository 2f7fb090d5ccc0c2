/*
 * Connects a PersonInfoFragment to its inflated layout. The constructor stores the version label
 * in target.textViewVersion and puts a debouncing click listener on ten rows, each of which
 * forwards to target.onViewClicked. Each row is also kept in a field so that unbind can detach its
 * listener. unbind clears every listener and reference and may run only once; a second call throws
 * IllegalStateException.
 */
package com.welmetia.android.modules.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

public class PersonInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also marks the binding as already cleared.
   */
  private PersonInfoFragment target;

  /**
   * This and the nine fields below hold the clickable rows, so that unbind can remove their
   * listeners without looking them up again.
   */
  private View view7f0903c9;

  private View view7f0903ab;

  private View view7f0903d2;

  private View view7f0903ca;

  private View view7f0903c0;

  private View view7f0903b3;

  private View view7f0903cb;

  private View view7f0903c2;

  private View view7f0903d3;

  private View view7f0903b8;

  @UiThread
  public PersonInfoFragment_ViewBinding(final PersonInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is absent from
    // source, so a layout lacking the label cannot bind silently.
    target.textViewVersion = Utils.findRequiredViewAsType(source, R.id.text_view_version, "field 'textViewVersion'", RegularFontTextView.class);
    view = Utils.findRequiredView(source, R.id.relative_layout_setting, "method 'onViewClicked'");
    view7f0903c9 = view;
    // DebouncingOnClickListener ignores clicks that arrive before an earlier click has been
    // handled, so a fast double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All ten rows call the same method, which tells them apart by view id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_account, "method 'onViewClicked'");
    view7f0903ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_vip, "method 'onViewClicked'");
    view7f0903d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_share, "method 'onViewClicked'");
    view7f0903ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_purchase, "method 'onViewClicked'");
    view7f0903c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_contact, "method 'onViewClicked'");
    view7f0903b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_signout, "method 'onViewClicked'");
    view7f0903cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_redeem, "method 'onViewClicked'");
    view7f0903c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_web, "method 'onViewClicked'");
    view7f0903d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_layout_gemini, "method 'onViewClicked'");
    view7f0903b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoFragment target = this.target;
    // Guards against a second unbind, where the view fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's reference so it no longer holds a view from the destroyed layout.
    target.textViewVersion = null;

    // Removing each listener drops the anonymous class's reference to the fragment held by the
    // row.
    view7f0903c9.setOnClickListener(null);
    view7f0903c9 = null;
    view7f0903ab.setOnClickListener(null);
    view7f0903ab = null;
    view7f0903d2.setOnClickListener(null);
    view7f0903d2 = null;
    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
    view7f0903c0.setOnClickListener(null);
    view7f0903c0 = null;
    view7f0903b3.setOnClickListener(null);
    view7f0903b3 = null;
    view7f0903cb.setOnClickListener(null);
    view7f0903cb = null;
    view7f0903c2.setOnClickListener(null);
    view7f0903c2 = null;
    view7f0903d3.setOnClickListener(null);
    view7f0903d3 = null;
    view7f0903b8.setOnClickListener(null);
    view7f0903b8 = null;
  }
}
