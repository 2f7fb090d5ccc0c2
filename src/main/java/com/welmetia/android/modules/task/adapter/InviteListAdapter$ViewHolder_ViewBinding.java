/*
 * Connects an InviteListAdapter.ViewHolder to its row. The constructor finds the name, invite time
 * and remaining-time views by id as RegularFontTextView and stores them in the holder. unbind()
 * clears those fields and its own reference to the holder.
 */
package com.welmetia.android.modules.task.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

public class InviteListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteListAdapter.ViewHolder target;

  public InviteListAdapter$ViewHolder_ViewBinding(InviteListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'textViewName'", RegularFontTextView.class);
    target.textViewInviteTime = Utils.findRequiredViewAsType(source, R.id.text_view_invitetime, "field 'textViewInviteTime'", RegularFontTextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.text_view_time, "field 'textViewTime'", RegularFontTextView.class);
  }

  @Override
  public void unbind() {
    InviteListAdapter.ViewHolder target = this.target;
    // A repeated unbind() finds target already null and throws IllegalStateException instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
    target.textViewInviteTime = null;
    target.textViewTime = null;
  }
}
