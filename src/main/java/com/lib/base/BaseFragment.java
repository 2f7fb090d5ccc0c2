package com.lib.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.wang.avi.AVLoadingIndicatorView;

import butterknife.ButterKnife;

/**
 * Base of every screen fragment. Order: onCreate hands the arguments (when there are any) to
 * onGetBundleData; onCreateView runs onSetupView (which calls setLayoutView to inflate and bind the
 * layout inside a ScreenFrame), then onCreateProgressbar and onCreateExceptionLayout; onViewCreated
 * runs onInitData, onSetupToolbar and onBindData. Navigation works on the container this fragment
 * sits in (see FragmentStack).
 */
public abstract class BaseFragment extends Fragment {
    private static final int REQUEST_PERMISSIONS = 0x3e1;
    private LayoutInflater layoutInflater;
    private ScreenFrame screenFrame;
    private String[] requestedPermissions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            onGetBundleData(getArguments());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        screenFrame = new ScreenFrame(inflater.getContext(), v -> onClickButtonRetry(v.getTag()));
        onSetupView();
        onCreateProgressbar(screenFrame.progressBar, null);
        onCreateExceptionLayout(screenFrame.infoIcon, screenFrame.infoText, screenFrame.retryButton);
        return screenFrame;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitData();
        onSetupToolbar();
        onBindData();
    }

    public void onSetupView() {
    }

    public void onSetupToolbar() {
    }

    public void onCreateToolbar(Toolbar toolbar) {
    }

    public void onClickToolbarNavigation() {
    }

    /**
     * The base shows a ProgressBar, so the indicator view is null.
     */
    public void onCreateProgressbar(ProgressBar progressBar, AVLoadingIndicatorView avLoadingIndicatorView) {
    }

    public void onCreateExceptionLayout(ImageView infoIconImageView, TextView infoTextView, TextView errorNetworkButton) {
    }

    public void onInitData() {
    }

    public void onBindData() {
    }

    public void onGetBundleData(Bundle bundle) {
    }

    /**
     * Called with the bundle handed to clearFragmentStack or the host's onBackPressed(Bundle) when
     * this fragment is uncovered; never with null.
     */
    public void onUpdateFragment(Bundle data) {
    }

    public void onClickButtonRetry(Object tag) {
        hideExceptionLayout();
    }

    public void onAllPermissionsGranted(String[] permissions) {
    }

    public void onPermissionsGrantedFailed(String[] permissions) {
    }

    public void setLayoutView(@LayoutRes int layoutRes) {
        screenFrame.setContent(layoutInflater.inflate(layoutRes, screenFrame, false));
        ButterKnife.bind(this, screenFrame);
    }

    public void switchFragment(Fragment fragment) {
        FragmentStack.show(getParentFragmentManager(), getId(), fragment, false);
    }

    public void clearFragmentStack(Class<? extends Fragment> target, Bundle data) {
        FragmentStack.clear(getParentFragmentManager(), getId(), target, data);
    }

    public void clearFragmentStack() {
        FragmentStack.popAll(getParentFragmentManager());
    }

    /**
     * Pops this container's top fragment; on the root it is the host's back press.
     */
    public void backToPreviousFragment() {
        if (!FragmentStack.back(getParentFragmentManager(), getId(), null) && getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * The host's back press, so a host that handles back itself (for example by hiding a sheet)
     * does so for its fragments too.
     */
    public void onBackPressed() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * The fragment on top of this fragment's container, or this one when it can't be found.
     */
    public Fragment getCurrentFragment() {
        Fragment top = isAdded() ? getParentFragmentManager().findFragmentById(getId()) : null;
        return top != null ? top : this;
    }

    public Context getAppContext() {
        return getActivity() != null ? getActivity().getApplicationContext() : null;
    }

    /**
     * Renders a layout into a drawable of its measured size.
     */
    public Drawable getIconDrawable(@LayoutRes int layoutRes) {
        View view = LayoutInflater.from(requireContext()).inflate(layoutRes, null);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = Math.max(1, view.getMeasuredWidth()), height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDrawable(getResources(), bitmap);
    }

    public void showProgress() {
        if (screenFrame != null) {
            screenFrame.showProgress();
        }
    }

    public void hideProgress() {
        if (screenFrame != null) {
            screenFrame.hideProgress();
        }
    }

    public void displayToast(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showKeyboard() {
        if (getActivity() != null) {
            ScreenFrame.showKeyboard(getActivity());
        }
    }

    public void hideKeyboard() {
        if (getActivity() != null) {
            ScreenFrame.hideKeyboard(getActivity());
        }
    }

    public void showExceptionLayout(@DrawableRes int iconRes, @StringRes int textRes, boolean showRetry) {
        if (screenFrame != null) {
            screenFrame.showException(iconRes, getString(textRes), showRetry);
        }
    }

    /**
     * An error message with the retry button (which calls onClickButtonRetry).
     */
    public void showExceptionLayout(String message) {
        if (screenFrame != null) {
            screenFrame.showException(0, message, true);
        }
    }

    public void showEmptyLayout(String message) {
        if (screenFrame != null) {
            screenFrame.showException(0, message, false);
        }
    }

    public void hideExceptionLayout() {
        if (screenFrame != null) {
            screenFrame.hideException();
        }
    }

    /**
     * All granted already: onAllPermissionsGranted at once. Otherwise the missing ones are asked for
     * and the answer goes to onAllPermissionsGranted (with the permissions first asked) or to
     * onPermissionsGrantedFailed (with the refused ones).
     */
    public void checkPermissions(String[] permissions) {
        String[] missing = ScreenFrame.denied(requireContext(), permissions, null);
        if (missing.length == 0) {
            onAllPermissionsGranted(permissions);
        } else {
            requestedPermissions = permissions;
            requestPermissions(missing, REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        String[] refused = ScreenFrame.denied(requireContext(), permissions, grantResults);
        if (grantResults.length > 0 && refused.length == 0) {
            onAllPermissionsGranted(requestedPermissions);
        } else {
            onPermissionsGrantedFailed(refused.length > 0 ? refused : permissions);
        }
    }
}
