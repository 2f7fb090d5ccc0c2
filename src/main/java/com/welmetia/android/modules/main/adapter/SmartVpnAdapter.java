package com.welmetia.android.modules.main.adapter;

import android.content.Context;

import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.main.model.NationalChildVPNModel;

/**
 * The "smart" (fastest) node list of the location picker. Rows are drawn exactly like the child
 * node list; a tap goes to onClickSmartVpnModel, and the list has no paging.
 */
public class SmartVpnAdapter extends NationalChildVpnAdapter {

    public SmartVpnAdapter(Context context, BaseManager baseManager, final OnClickListener onClickListener) {
        super(context, baseManager, new NationalChildVpnAdapter.OnClickListener() {
            @Override
            public void onClickVpnModel(NationalChildVPNModel item, int position) {
                if (onClickListener != null) {
                    onClickListener.onClickSmartVpnModel(item, position);
                }
            }

            @Override
            public void loadMoreItems() {
            }

            @Override
            public void retryItems() {
            }
        });
    }

    public interface OnClickListener {
        void onClickSmartVpnModel(NationalChildVPNModel item, int position);
    }
}
