/*
 * Attaches TaskFragment's annotated view fields to the inflated layout and wires four views to its
 * onViewClicked: the sign text, the close image, the record text and text_view_regul. The
 * constructor looks each view up by id and fails if one is missing or of the wrong type. The four
 * clickable views are kept in fields so unbind() can remove their listeners. unbind() works once
 * and throws if called again.
 */
package com.welmetia.android.modules.task.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.modules.task.signdate.SignDate;
import com.welmetia.android.widget.RegularFontTextView;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  private View tvSignView;

  private View imageViewCloseView;

  private View textViewRegulView;

  private View textViewRecordView;

  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    this.target = target;

    target.signDate = Utils.findRequiredViewAsType(source, R.id.signDate, "field 'signDate'", SignDate.class);
    target.tvSignDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'tvSignDay'", RegularFontTextView.class);
    View view;
    // tv_sign is both a field and a click source, so it is found as a View, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", RegularFontTextView.class);
    tvSignView = view;
    // Each click goes through a debouncing listener, so rapid repeat taps are ignored. The view id
    // then picks the branch in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerTaskList = Utils.findRequiredViewAsType(source, R.id.recycler_task_list, "field 'recyclerTaskList'", RecyclerView.class);
    target.textViewExpireDate = Utils.findRequiredViewAsType(source, R.id.text_view_expire_date, "field 'textViewExpireDate'", RegularFontTextView.class);
    view = Utils.findRequiredView(source, R.id.image_view_close, "method 'onViewClicked'");
    imageViewCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_record, "method 'onViewClicked'");
    textViewRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_regul, "method 'onViewClicked'");
    textViewRegulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskFragment target = this.target;
    // Clearing target before the rest means a second call reaches this check and throws instead of
    // touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signDate = null;
    target.tvSignDay = null;
    target.tvSign = null;
    target.recyclerTaskList = null;
    target.textViewExpireDate = null;

    // Detaching the listeners drops the fragment reference that each anonymous listener captured
    // from the constructor.
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    imageViewCloseView.setOnClickListener(null);
    imageViewCloseView = null;
    textViewRegulView.setOnClickListener(null);
    textViewRegulView = null;
    textViewRecordView.setOnClickListener(null);
    textViewRecordView = null;
  }
}
