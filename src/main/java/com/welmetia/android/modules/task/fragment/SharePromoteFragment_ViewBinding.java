/*
 * Connects a SharePromoteFragment to the layout it sets in onSetupView. The constructor fills the
 * fragment's fourteen view fields and reads its four message strings from resources. It gives six
 * views debounced click listeners that all call onViewClicked, and the fragment's switch decides
 * what each tap does. Those six views are also kept here so unbind can detach their listeners, and
 * a second unbind call throws IllegalStateException.
 */
package com.welmetia.android.modules.task.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.RegularFontTextView;
import com.wang.avi.AVLoadingIndicatorView;

public class SharePromoteFragment_ViewBinding implements Unbinder {
  private SharePromoteFragment target;

  private View view7f090253;

  private View view7f0902a3;

  private View view7f0902da;

  private View view7f0902a4;

  private View view7f090547;

  private View view7f090541;

  public SharePromoteFragment_ViewBinding(final SharePromoteFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast to the field's type, then
    // gets its listener.
    view = Utils.findRequiredView(source, R.id.image_view_close, "field 'imageViewClose' and method 'onViewClicked'");
    target.imageViewClose = Utils.castView(view, R.id.image_view_close, "field 'imageViewClose'", AppCompatImageView.class);
    view7f090253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_apply is bound only as a field and gets no listener; taps land on the enclosing
    // linear_apply, whose listener is set next.
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", RegularFontTextView.class);
    view = Utils.findRequiredView(source, R.id.linear_apply, "field 'linearApply' and method 'onViewClicked'");
    target.linearApply = Utils.castView(view, R.id.linear_apply, "field 'linearApply'", LinearLayout.class);
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageViewQrCode = Utils.findRequiredViewAsType(source, R.id.image_view_qr_code, "field 'imageViewQrCode'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_promote, "field 'linearPromote' and method 'onViewClicked'");
    target.linearPromote = Utils.castView(view, R.id.linear_promote, "field 'linearPromote'", LinearLayout.class);
    view7f0902da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_download, "field 'linearDownload' and method 'onViewClicked'");
    target.linearDownload = Utils.castView(view, R.id.linear_download, "field 'linearDownload'", LinearLayout.class);
    view7f0902a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_share_log gets a listener, but onViewClicked has no case for its id.
    view = Utils.findRequiredView(source, R.id.tv_share_log, "field 'tvShareLog' and method 'onViewClicked'");
    target.tvShareLog = Utils.castView(view, R.id.tv_share_log, "field 'tvShareLog'", RegularFontTextView.class);
    view7f090547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listeners, only the null checks and type casts from
    // findRequiredViewAsType.
    target.linearLayoutSkipLogin = Utils.findRequiredViewAsType(source, R.id.linear_layout_skip_login, "field 'linearLayoutSkipLogin'", LinearLayout.class);
    target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.loading_indicator_view, "field 'loadingIndicatorView'", AVLoadingIndicatorView.class);
    target.textViewDownloading = Utils.findRequiredViewAsType(source, R.id.text_view_downloading, "field 'textViewDownloading'", AppCompatTextView.class);
    target.text_01 = Utils.findRequiredViewAsType(source, R.id.text_01, "field 'text_01'", RegularFontTextView.class);
    target.text_02 = Utils.findRequiredViewAsType(source, R.id.text_02, "field 'text_02'", RegularFontTextView.class);
    target.text_03 = Utils.findRequiredViewAsType(source, R.id.text_03, "field 'text_03'", RegularFontTextView.class);
    target.text_04 = Utils.findRequiredViewAsType(source, R.id.text_04, "field 'text_04'", RegularFontTextView.class);
    // tv_get_task has no fragment field; this stored reference is what unbind uses to remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_get_task, "method 'onViewClicked'");
    view7f090541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The strings come from the source view's context, so they match that context's resources at
    // bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.msg01 = res.getString(R.string._t_task_share_msg01_time);
    target.msg02 = res.getString(R.string._t_task_share_msg02_time);
    target.msg03 = res.getString(R.string._t_task_share_msg03_time);
    target.msg04 = res.getString(R.string._t_task_feedback_time);
  }

  @Override
  public void unbind() {
    SharePromoteFragment target = this.target;
    // target is cleared first, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewClose = null;
    target.tvApply = null;
    target.linearApply = null;
    target.imageViewQrCode = null;
    target.linearPromote = null;
    target.linearDownload = null;
    target.tvShareLog = null;
    target.linearLayoutSkipLogin = null;
    target.loadingIndicatorView = null;
    target.textViewDownloading = null;
    target.text_01 = null;
    target.text_02 = null;
    target.text_03 = null;
    target.text_04 = null;

    // Each listener holds the fragment, so removing it lets the fragment be released while the
    // views still exist.
    view7f090253.setOnClickListener(null);
    view7f090253 = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    view7f0902da.setOnClickListener(null);
    view7f0902da = null;
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f090547.setOnClickListener(null);
    view7f090547 = null;
    view7f090541.setOnClickListener(null);
    view7f090541 = null;
  }
}
