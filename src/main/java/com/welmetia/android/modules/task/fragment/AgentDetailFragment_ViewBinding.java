/*
 * Connects AgentDetailFragment's annotated view fields to views found by id in its layout, and
 * sends clicks on five of them to onViewClicked; unbind undoes both. Each lookup throws if the id
 * is missing or the view has another type, so the layout must hold all ten ids. unbind nulls the
 * fragment's fields first, then clears the listeners through the views this object kept.
 */
package com.welmetia.android.modules.task.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;

public class AgentDetailFragment_ViewBinding implements Unbinder {
  private AgentDetailFragment target;

  private View tvWithdrawView;

  private View tvDetailView;

  private View linearInviteView;

  private View tvAgentInfoView;

  private View linearLayoutCopyView;

  public AgentDetailFragment_ViewBinding(final AgentDetailFragment target, View source) {
    this.target = target;

    target.tvTotalmoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvTotalmoney'", RegularFontTextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balancemoney, "field 'tvBalance'", RegularFontTextView.class);
    target.tvInv = Utils.findRequiredViewAsType(source, R.id.tv_invnum, "field 'tvInv'", RegularFontTextView.class);
    // view is reused for each clickable lookup, so the same View is cast to the field type, stored
    // for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", RegularFontTextView.class);
    tvWithdrawView = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the view
    // has run, then passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textViewLink = Utils.findRequiredViewAsType(source, R.id.text_view_link, "field 'textViewLink'", RegularFontTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", RegularFontTextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linearInfoDetail = Utils.findRequiredViewAsType(source, R.id.linear_info_detail, "field 'linearInfoDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_invite, "field 'linearInvite' and method 'onViewClicked'");
    target.linearInvite = Utils.castView(view, R.id.linear_invite, "field 'linearInvite'", LinearLayout.class);
    linearInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_agentinfo has no fragment field, so it is looked up only to take a click listener and is
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_agentinfo, "method 'onViewClicked'");
    tvAgentInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_layout_copy, "method 'onViewClicked'");
    linearLayoutCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AgentDetailFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalmoney = null;
    target.tvBalance = null;
    target.tvInv = null;
    target.tvWithdraw = null;
    target.textViewLink = null;
    target.tvDetail = null;
    target.linearInfoDetail = null;
    target.linearInvite = null;

    // The click views are held by this binding, so their listeners can still be removed after the
    // fragment's fields are nulled.
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    linearInviteView.setOnClickListener(null);
    linearInviteView = null;
    tvAgentInfoView.setOnClickListener(null);
    tvAgentInfoView = null;
    linearLayoutCopyView.setOnClickListener(null);
    linearLayoutCopyView = null;
  }
}
