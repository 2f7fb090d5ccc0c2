/*
 * Binds the three view fields of an IntelligentListAdapter.ViewHolder (app icon, checkbox and
 * label) to the matching child views of one row, and clears them again in unbind. The constructor
 * fills the fields. unbind may then run only once.
 */
package com.welmetia.android.modules.main.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmetia.android.R;

public class IntelligentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntelligentListAdapter.ViewHolder target;

  public IntelligentListAdapter$ViewHolder_ViewBinding(IntelligentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the row has no view with this id, or if the view is of
    // another class, and its message names the field.
    target.imageViewApp = Utils.findRequiredViewAsType(source, R.id.itemicon, "field 'imageViewApp'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.textViewApp = Utils.findRequiredViewAsType(source, R.id.text_view_app, "field 'textViewApp'", TextView.class);
  }

  @Override
  public void unbind() {
    IntelligentListAdapter.ViewHolder target = this.target;
    // Reading target into a local and then clearing it makes any second unbind throw instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewApp = null;
    target.checkBox = null;
    target.textViewApp = null;
  }
}
