/*
 * Hosts the sign-in entry screen: a looping local video fills the background while a hideable
 * bottom sheet holds the login or register fragment. onSetupView picks the layout and fragment
 * container, then onBindData starts the video, reads the launch flags, offers an update when
 * BaseManager reports a newer version, and builds the bottom sheet. bottomSheetBehavior is only
 * assigned at the end of onBindData, so onViewClicked and onBackPressed rely on that having run.
 * The update path runs downApkCheckPermission, then checkPermission, then onAllPermissionsGranted,
 * then download, which hands the version URL to UpdateAppService.
 */
package com.welmetia.android.modules.auth.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.welmetia.android.R;
import com.welmetia.android.app.App;
import com.welmetia.android.app.AppBaseActivity;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.auth.fragment.EmailCodeEnterFragment;
import com.welmetia.android.modules.auth.fragment.EmailCodeFragment;
import com.welmetia.android.modules.auth.fragment.LoginMainFragment;
import com.welmetia.android.modules.auth.fragment.RegisterFragment;
import com.welmetia.android.modules.main.activity.HomeActivity;
import com.welmetia.android.modules.service.UpdateAppService;
import com.welmetia.android.widget.DiyVideoView;
import com.welmetia.android.widget.carbon.widget.FrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lib.widget.SmoothNestedScrollView;

/**
 * This {@link android.app.Activity} manage the login/register fragment totally.
 */
public class AuthActivity extends AppBaseActivity {

    private boolean isLoginPage;
    /**
     * Read from the ARG_FROM_MAIN extra and passed to both fragments; when true, back always leads
     * to HomeActivity.
     */
    private boolean isFromMainPage;

    @BindView(R.id.nested_scroll_view)
    SmoothNestedScrollView nestedScrollView;

    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    @BindView(R.id.video_view)
    DiyVideoView videoView;

    /**
     * Bottom sheet holding the login/register fragments.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Sets the layout, the container that switched fragments are placed in, and slide animations
     * between fragments.
     */
    @Override
    public void onSetupView() {
        super.onSetupView();

        setLayoutView(R.layout.activity_auth);
        setFrameLayoutView(R.id.frame_layout_main);
        setEnabledSlideFragmentTransition(true);
    }

    @Override
    public void onBindData() {
        super.onBindData();

        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);

        baseManager = new BaseManager<>(this);

        playLocal();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    @Override
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                        int videoWidth = mp.getVideoWidth();
                        int videoHeight = mp.getVideoHeight();
                        DisplayMetrics metrics = App.appContext.getResources().getDisplayMetrics();
                        // Guards against a zero video height, which would make the ratio below
                        // divide by zero.
                        if (videoHeight > 0 && videoWidth > 0) {
                            int viewWidth = metrics.widthPixels;
                            // Keeps the video's aspect ratio at full screen width: a 1920x1080
                            // video on a 1080 px wide screen gives ratio 1.777…, so height is 1080
                            // / 1.777… = 607 after truncation.
                            int viewHeight = (int) (viewWidth / ((float) videoWidth / videoHeight));
                            videoView.getHolder().setFixedSize(viewWidth, viewHeight);
                            videoView.setMeasure(viewWidth, viewHeight);
                            videoView.requestLayout();
                        }
                    }
                });

                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        // The view keeps its background until the first frame renders, then turns
                        // transparent so the video shows through.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            videoView.setBackgroundColor(Color.TRANSPARENT);
                        }
                        return true;
                    }
                });
                mediaPlayer.setLooping(true); // 循环播放
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

            }
        });

        // Returning true marks the error as handled, so the player does not go on to the
        // completion listener and VideoView shows no error dialog.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return true;
            }
        });

        // With no extras at all, both flags keep their default of false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isLoginPage = bundle.getBoolean("ARG_GO_LOGIN_PAGE", false);
            isFromMainPage = bundle.getBoolean("ARG_FROM_MAIN", false);
        }
        // check the new version of the app
        if (baseManager.hasNewVersion()) {
            showUpdateRequiredDialog();
        }

        // Runs last in setup; clicks and back presses use the bottom sheet it creates.
        initViewVpn();
    }

    @OnClick({R.id.linear_layout_login,
            R.id.text_view_login,
            R.id.linear_layout_register,
            R.id.text_view_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_layout_login:
            case R.id.text_view_login:
                // Both branches expand the sheet only when it is not already expanded, then
                // replace the root fragment.
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                switchFragmentAsRoot(LoginMainFragment.newInstance(isFromMainPage));
                break;
            case R.id.linear_layout_register:
            case R.id.text_view_register:
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                switchFragmentAsRoot(RegisterFragment.newInstance(isFromMainPage));
                break;
            default:
                break;
        }
    }

    /**
     * Entry to the update flow; once storage permissions are granted the base class calls
     * onAllPermissionsGranted, which starts the download.
     */
    @Override
    public void downApkCheckPermission() {
        // check storage permission
        checkPermission();
    }

    @Override
    public void onAllPermissionsGranted(String[] permissions) {
        // download the ".apk" file from server
        download();
    }

    @Override
    public void onInitData() {
        super.onInitData();

        // Portrait is locked here so the video sizing, which is based on screen width, is not
        // recomputed by rotation.
        statusBarControl(true);
        // setting the screen full portrait and make it not change
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onBackPressed() {
        // Back handling, in priority order: from the main page go to HomeActivity; on either
        // email-code fragment use the base class handling; otherwise hide the sheet, and only a
        // back press with the sheet already hidden closes this task's activities.
        if (isFromMainPage) {
            switchToMainActivity();
        } else if (getCurrentFragment() instanceof EmailCodeEnterFragment || getCurrentFragment() instanceof EmailCodeFragment) {
            super.onBackPressed();
        } else {
            if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            } else {
                finishAffinity();
            }
        }
    }

    public void switchToMainActivity(){
        Intent intent = new Intent(AuthActivity.this, HomeActivity.class);
        // CLEAR_TOP removes any activities above an existing HomeActivity, and finish removes this
        // one, so back from home does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Check storage permission
     */
    public void checkPermission() {
        // Both storage permissions are requested together because the downloaded apk is written to
        // shared storage.
        String[] mPermissionList = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        checkPermissions(mPermissionList);
    }

    /**
     * Download the ".apk" file from server with a service
     */
    private void download() {
        // The service gets the URL as the "downLoadUrl" extra.
        String downLoadUrl = baseManager.getVersionUrl();
        Intent intent = new Intent(this, UpdateAppService.class);
        intent.putExtra("downLoadUrl", downLoadUrl);
        startService(intent);
    }

    private void initViewVpn() {
        frameLayout.setCornerRadiusWithHideBottom(getResources().getDimensionPixelSize(R.dimen._6sdp));
        bottomSheetBehavior = BottomSheetBehavior.from(nestedScrollView);
        // Peek height is given in pixels, so the collapsed sheet leaves only a 10 px strip
        // visible.
        bottomSheetBehavior.setPeekHeight(10);
        bottomSheetBehavior.setHideable(true);
        // Starts hidden; only a login or register click reveals it.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Hides the soft keyboard on every state change, so it does not stay open over a
                // collapsed or hidden sheet.
                hideKeyboard();
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
    }

    /**
     * 播放本地视频
     */
    public void playLocal() {
        // The android.resource URI resolves the raw resource by name from this app's own package.
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/raw/gemini"));
        videoView.start();
    }
}
