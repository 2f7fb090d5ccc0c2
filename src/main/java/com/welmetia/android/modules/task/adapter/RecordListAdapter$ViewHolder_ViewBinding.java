/*
 * Connects a RecordListAdapter.ViewHolder to its row. The constructor finds the title, date and
 * time text views by id, checking each is an AppCompatTextView, and assigns them to the holder.
 * unbind() clears all three fields and the stored holder.
 */
package com.welmetia.android.modules.task.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmetia.android.R;

public class RecordListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecordListAdapter.ViewHolder target;

  public RecordListAdapter$ViewHolder_ViewBinding(RecordListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.text_view_title = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'text_view_title'", AppCompatTextView.class);
    target.text_view_date = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'text_view_date'", AppCompatTextView.class);
    target.text_view_time = Utils.findRequiredViewAsType(source, R.id.text_view_time, "field 'text_view_time'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RecordListAdapter.ViewHolder target = this.target;
    // The holder reference is dropped right after this check, so calling unbind() twice throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_view_title = null;
    target.text_view_date = null;
    target.text_view_time = null;
  }
}
