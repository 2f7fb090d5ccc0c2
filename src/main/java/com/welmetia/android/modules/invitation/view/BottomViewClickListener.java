/*
 * Declares four callbacks for a bottom view: copy, other, a toast message, and a picked item.
 */
package com.welmetia.android.modules.invitation.view;

public interface BottomViewClickListener {

    void onBottomClickCopy();

    void onBottomClickOther();

    void onBottomClickShowToast(String msg);

    void onBottomClickitem(String item);
}
