/*
 * Connects a RegularFragment to its layout. The constructor looks up views by id and stores them
 * in the fragment's fields. It gives three views debounced click listeners that all call the
 * fragment's single onViewClicked. It also fills four string fields from resources. The clickable
 * views are kept in this object's own fields so that unbind can detach their listeners later, and
 * unbind works only once per binding.
 */
package com.welmetia.android.modules.task.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

public class RegularFragment_ViewBinding implements Unbinder {
  private RegularFragment target;

  private View view7f0902a3;

  private View view7f090253;

  private View view7f090539;

  public RegularFragment_ViewBinding(final RegularFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no view with this id, and the quoted description
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.linear_apply, "field 'linearApply' and method 'onViewClicked'");
    target.linearApply = Utils.castView(view, R.id.linear_apply, "field 'linearApply'", LinearLayout.class);
    // Kept here because unbind must remove the listener; nulling the fragment's field alone would
    // leave the listener on the view.
    view7f0902a3 = view;
    // The debouncing listener drops taps that arrive while an earlier debounced click is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text_01 = Utils.findRequiredViewAsType(source, R.id.text_01, "field 'text_01'", RegularFontTextView.class);
    target.text_02 = Utils.findRequiredViewAsType(source, R.id.text_02, "field 'text_02'", RegularFontTextView.class);
    target.text_03 = Utils.findRequiredViewAsType(source, R.id.text_03, "field 'text_03'", RegularFontTextView.class);
    target.text_04 = Utils.findRequiredViewAsType(source, R.id.text_04, "field 'text_04'", RegularFontTextView.class);
    // image_view_close has no fragment field, so this reference is the only handle unbind has for
    // it.
    view = Utils.findRequiredView(source, R.id.image_view_close, "method 'onViewClicked'");
    view7f090253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
    view7f090539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These strings are read once, from the resources of the source view's context at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.msg01 = res.getString(R.string._t_task_share_msg01_time);
    target.msg02 = res.getString(R.string._t_task_share_msg02_time);
    target.msg03 = res.getString(R.string._t_task_share_msg03_time);
    target.msg04 = res.getString(R.string._t_task_feedback_time);
  }

  @Override
  public void unbind() {
    RegularFragment target = this.target;
    // target is cleared before anything else, so a second unbind fails here instead of touching
    // the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearApply = null;
    target.text_01 = null;
    target.text_02 = null;
    target.text_03 = null;
    target.text_04 = null;

    // Removing each listener stops the views from holding the old fragment through the anonymous
    // listener classes.
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    view7f090253.setOnClickListener(null);
    view7f090253 = null;
    view7f090539.setOnClickListener(null);
    view7f090539 = null;
  }
}
