/*
 * Connects a TaskListAdapter.ViewHolder to its row. The constructor finds the icon image, the
 * content, progress and time text views, and the status button by id, checking each against its
 * expected class, and assigns them to the holder. unbind() clears all five fields and the stored
 * holder, after which the holder no longer references the row's views.
 */
package com.welmetia.android.modules.task.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

public class TaskListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskListAdapter.ViewHolder target;

  public TaskListAdapter$ViewHolder_ViewBinding(TaskListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img_sign = Utils.findRequiredViewAsType(source, R.id.img_sign, "field 'img_sign'", AppCompatImageView.class);
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.text_view_content, "field 'textViewContent'", RegularFontTextView.class);
    target.textViewPro = Utils.findRequiredViewAsType(source, R.id.text_view_pro, "field 'textViewPro'", RegularFontTextView.class);
    target.text_view_time = Utils.findRequiredViewAsType(source, R.id.text_view_time, "field 'text_view_time'", RegularFontTextView.class);
    target.butStatus = Utils.findRequiredViewAsType(source, R.id.but_status, "field 'butStatus'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    TaskListAdapter.ViewHolder target = this.target;
    // Since target is nulled just below, a second unbind() call throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_sign = null;
    target.textViewContent = null;
    target.textViewPro = null;
    target.text_view_time = null;
    target.butStatus = null;
  }
}
