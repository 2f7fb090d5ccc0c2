/*
 * Shows the servers of one nation, each row with a name, a load percentage drawn on a ring, and a
 * ping label colored by latency and by whether the user's VIP level reaches the server's level.
 * When a row has an address but no ping yet, bindView starts a PingRunnable on AsyncTask's shared
 * thread pool. Its success callback runs on the UI thread, stores the ping in the model and
 * recolors the label through checkPing. Paging requests and row taps go to the OnClickListener,
 * and getRamdomItem picks a random server the user's level allows.
 */
package com.welmetia.android.modules.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welmetia.android.R;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.main.model.NationalChildVPNModel;
import com.welmetia.android.widget.RegularFontTextView;
import com.welmetia.android.widget.RingProgressView;
import com.welmetia.android.widget.ping.PingRunnable;
import com.lib.utils.LogUtil;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;
import com.lib.widget.VerticalLoadMoreRecyclerViewAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class NationalChildVpnAdapter extends VerticalLoadMoreRecyclerViewAdapter<NationalChildVPNModel> {

    private final OnClickListener onClickListener;
    /**
     * Gives the user's VIP level, which is compared with each server's vlevel when coloring rows
     * and when picking a random server.
     */
    private final BaseManager baseManager;

    public NationalChildVpnAdapter(Context context, BaseManager baseManager, OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
        this.baseManager = baseManager;
    }

    @Override
    public void loadMoreItems() {
        // Paging is passed on to the listener; with no listener, load-more and retry do nothing.
        if (onClickListener != null) {
            onClickListener.loadMoreItems();
        }
    }

    @Override
    public void retryItems() {
        if (onClickListener != null) {
            onClickListener.retryItems();
        }
    }

    /**
     * Create Views
     */
    @Override
    public RecyclerView.ViewHolder createView(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_national_child_vpn, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Bind Views
     */
    @Override
    public void bindView(RecyclerView.ViewHolder holder, NationalChildVPNModel object, final int position) {
        if (holder instanceof ViewHolder && !ValidUtil.isEmpty(object)) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final NationalChildVPNModel item = object;
            viewHolder.textViewVpnName.setText(item.getNationName());
            // The load string is parsed to a double and then rounded by the "#" pattern, which
            // uses DecimalFormat's default HALF_EVEN mode: "42.5" gives "42" and "43.5" gives
            // "44". That one string feeds both the ring and the "%" label.
            double nationNum = ParseUtil.parseDouble(item.getBusybusy());
            DecimalFormat df1 = new DecimalFormat("#");
            String result = df1.format(nationNum);
            viewHolder.progressBar.setCurrentProgress(Integer.parseInt(result));
            viewHolder.textViewNum.setText(result + "%");

            // A server at vlevel 1 or below shows a dark gray name. Above that, the name is green
            // when the user's VIP level is at least vlevel and gray otherwise. For example, vlevel
            // 3 with VIP 2 gives gray.
            int vlevel = ParseUtil.parseInt(item.getVlevel());
            if (vlevel <= 1) {
                viewHolder.textViewVpnName.setTextColor(ContextCompat.getColor(context, R.color.color_app_gray_dark));
            } else {
                if (baseManager.getUserMemberVip() >= vlevel) {
                    viewHolder.textViewVpnName.setTextColor(ContextCompat.getColor(context, R.color.color_app_green));
                } else {
                    viewHolder.textViewVpnName.setTextColor(ContextCompat.getColor(context, R.color.color_gray));
                }
            }

            // Draws the cached ping first, so a new row whose ping is 0 shows the timeout text
            // until a measurement arrives.
            checkPing(item, item.getVpnPing(), viewHolder.textViewVpnPing);
            // Tagging the label with its item lets the async callback check whether this holder
            // still shows the same row.
            viewHolder.textViewVpnPing.setTag(item);
            if (!ValidUtil.isEmpty(item.getNationIpAddress())) {
                // A ping is measured only when none is stored: zero or less counts as unmeasured.
                // Once a positive value is stored, later binds reuse it without pinging again.
                if (item.getVpnPing() <= 0) {

                    final Runnable runnable = new PingRunnable(item.getNationIpAddress(), context, getItemCount(), new PingRunnable.OnPingListener() {
                        @Override
                        public void onPingSuccess(long ping) {

                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The value is stored in the model even if the holder has
                                    // moved on, so the item shows it the next time it is bound.
                                    item.setVpnPing((int) ping);
                                    // The holder may show another row by now.
                                    if (viewHolder.textViewVpnPing.getTag() == item)
                                        checkPing(item, item.getVpnPing(), viewHolder.textViewVpnPing);
                                }
                            });
                        }

                        @Override
                        public void onPingError(long ping) {
                        }
                    });
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(runnable);
                }
            } else {
                // With no address the label is painted white; checkPing has already written its
                // text above.
                viewHolder.textViewVpnPing.setTextColor(ContextCompat.getColor(context, R.color.color_white));
            }

            // Logs the stored ping as it is at bind time, before any measurement started here has
            // finished.
            LogUtil.logError("ping", "before a -" + item.getVpnPing());

            viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null) {
                        // Uses the position captured in this closure at bind time, not the
                        // holder's current adapter position.
                        onClickListener.onClickVpnModel(item, position);
                    }
                }
            });
        }
    }

    /**
     * Colors and writes the ping label. A server above vlevel 1 that the user's VIP level does not
     * reach is gray whatever its latency. Otherwise up to 300 ms is green, up to 800 is orange and
     * anything higher is red. A result of 0 or less then turns the label white and shows the
     * timeout string. For example, 450 ms on a vlevel 1 server gives orange with "450" in the ms
     * template.
     */
    private void checkPing(NationalChildVPNModel item, int result, RegularFontTextView textViewVpnPing) {
        int vipType = baseManager.getUserMemberVip();

        int vTest = ParseUtil.parseInt(item.getVlevel());
        if (vTest <= 1) {
            if (result <= 300) {
                textViewVpnPing.setTextColor(ContextCompat.getColor(context, R.color.color_green_A400));
            } else if (result <= 800) {
                textViewVpnPing.setTextColor(ContextCompat.getColor(context, R.color.color_orange_A400));
            } else {
                textViewVpnPing.setTextColor(ContextCompat.getColor(context, R.color.color_red_A400));
            }
        } else {
            if (vipType < vTest) {
                textViewVpnPing.setTextColor(ContextCompat.getColor(context, R.color.color_gray));
            } else {
                if (result <= 300) {
                    textViewVpnPing.setTextColor(ContextCompat.getColor(context, R.color.color_green_A400));
                } else if (result <= 800) {
                    textViewVpnPing.setTextColor(ContextCompat.getColor(context, R.color.color_orange_A400));
                } else {
                    textViewVpnPing.setTextColor(ContextCompat.getColor(context, R.color.color_red_A400));
                }

            }
        }


        if (result <= 0) {
            textViewVpnPing.setTextColor(ContextCompat.getColor(context, R.color.color_white));
            textViewVpnPing.setText(context.getString(R.string.__t_vpn_location_vpn_time_out));
        } else {
            textViewVpnPing.setText(context.getString(R.string.__t_vpn_location_vpn_location_ms, String.valueOf(result)));
        }

    }

    public NationalChildVPNModel getRamdomItem() {
        List<NationalChildVPNModel> tmpList = new ArrayList<>();
        tmpList.clear();
        // Works on a copy, so removing candidates never changes the adapter's own list.
        tmpList.addAll(list);

        int userVip = baseManager.getUserMemberVip();
        // Drops servers whose vlevel is above the user's VIP level. Entries with country code
        // "game" stay whatever their level, and so do entries ValidUtil reports as empty.
        for (Iterator<NationalChildVPNModel> iter = tmpList.iterator(); iter.hasNext(); ) {
            NationalChildVPNModel element = iter.next();
            if (!ValidUtil.isEmpty(element)) {
                int vlevel = ParseUtil.parseInt(element.getVlevel());
                if (element.getCountryCode().equalsIgnoreCase("game")) {//游戏加速特殊处理
                } else {
                    if (userVip < vlevel) {
                        iter.remove();
                    }
                }
            }
        }

        // Returns null when no candidate remains, so callers must handle null.
        if(!ValidUtil.isEmpty(tmpList)){
            // Picks one remaining server uniformly, using a new Random on each call.
            int random = new Random().nextInt(tmpList.size());
            return tmpList.get(random);
        }

        return null;
    }

    public interface OnClickListener {
        void onClickVpnModel(NationalChildVPNModel item, int position);

        void loadMoreItems();

        void retryItems();
    }

    /**
     * Its click handler does nothing; taps are handled by the listener that bindView sets on
     * linearLayout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.text_view_vpn_name)
        RegularFontTextView textViewVpnName;
        @BindView(R.id.text_view_vpn_ping)
        RegularFontTextView textViewVpnPing;
        @BindView(R.id.linear_layout)
        LinearLayout linearLayout;
        @BindView(R.id.progress_bar)
        RingProgressView progressBar;
        @BindView(R.id.text_view_num)
        RegularFontTextView textViewNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }

}
