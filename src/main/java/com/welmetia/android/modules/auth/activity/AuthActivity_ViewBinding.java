/*
 * Connects AuthActivity's three view fields and four click targets to a root view and undoes this
 * in unbind. References to each clickable view are kept only so unbind can detach their listeners.
 * Every click is routed through a DebouncingOnClickListener into the single onViewClicked, which
 * tells the sources apart by view id.
 */
package com.welmetia.android.modules.auth.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welmetia.android.R;
import com.welmetia.android.widget.DiyVideoView;
import com.welmetia.android.widget.carbon.widget.FrameLayout;
import com.lib.widget.SmoothNestedScrollView;

public class AuthActivity_ViewBinding implements Unbinder {
  private AuthActivity target;

  private View linearLayoutLoginView;

  private View textViewLoginView;

  private View linearLayoutRegisterView;

  private View textViewRegisterView;

  public AuthActivity_ViewBinding(AuthActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent or the view has
    // another type, rather than leaving a null field.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", SmoothNestedScrollView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.videoView=Utils.findRequiredViewAsType(source,R.id.video_view,"field 'videoView'", DiyVideoView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.linear_layout_login, "method 'onViewClicked'");
    linearLayoutLoginView = view;
    // The debouncing listener drops a repeated click that arrives in quick succession, so one tap
    // cannot switch fragments twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_login, "method 'onViewClicked'");
    textViewLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_layout_register, "method 'onViewClicked'");
    linearLayoutRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_register, "method 'onViewClicked'");
    textViewRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AuthActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollView = null;
    target.frameLayout = null;
    target.videoView=null;

    // Removing each listener drops the anonymous listener's hold on the activity before the
    // reference is cleared.
    linearLayoutLoginView.setOnClickListener(null);
    linearLayoutLoginView = null;
    textViewLoginView.setOnClickListener(null);
    textViewLoginView = null;
    linearLayoutRegisterView.setOnClickListener(null);
    linearLayoutRegisterView = null;
    textViewRegisterView.setOnClickListener(null);
    textViewRegisterView = null;
  }
}
