/*
 * Binds the name text, icon and top view fields of a MenuListAdapter.ViewHolderItem to child views
 * of one menu row, and nulls them again in unbind.
 */
package com.welmetia.android.modules.main.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

public class MenuListAdapter$ViewHolderItem_ViewBinding implements Unbinder {
  private MenuListAdapter.ViewHolderItem target;

  public MenuListAdapter$ViewHolderItem_ViewBinding(MenuListAdapter.ViewHolderItem target,
      View source) {
    this.target = target;

    target.textViewMenuName = Utils.findRequiredViewAsType(source, R.id.text_view_menu_name, "field 'textViewMenuName'", RegularFontTextView.class);
    target.imageViewMenu = Utils.findRequiredViewAsType(source, R.id.image_view_menu, "field 'imageViewMenu'", AppCompatImageView.class);
    // findRequiredView does no class check, so any view with the view_top id is accepted.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
  }

  @Override
  public void unbind() {
    MenuListAdapter.ViewHolderItem target = this.target;
    // unbind works only once: the first call clears target, and any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewMenuName = null;
    target.imageViewMenu = null;
    target.viewTop = null;
  }
}
