/*
 * Connects an AgentListAdapter.ViewHolder to its row. The constructor looks up the member name,
 * register date and come-from text views by id and stores them in the holder's fields. unbind()
 * nulls those fields so the holder no longer references the views.
 */
package com.welmetia.android.modules.task.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmetia.android.R;

public class AgentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AgentListAdapter.ViewHolder target;

  public AgentListAdapter$ViewHolder_ViewBinding(AgentListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field description is what findRequiredViewAsType puts in its error when the id is
    // missing or the view has another type.
    target.textViewMemberName = Utils.findRequiredViewAsType(source, R.id.text_view_member_name, "field 'textViewMemberName'", AppCompatTextView.class);
    target.textViewRegisterDate = Utils.findRequiredViewAsType(source, R.id.text_view_register_date, "field 'textViewRegisterDate'", AppCompatTextView.class);
    target.textViewFrom = Utils.findRequiredViewAsType(source, R.id.text_view_come_from, "field 'textViewFrom'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AgentListAdapter.ViewHolder target = this.target;
    // Because target is cleared on the next line, a second unbind() call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewMemberName = null;
    target.textViewRegisterDate = null;
    target.textViewFrom = null;
  }
}
