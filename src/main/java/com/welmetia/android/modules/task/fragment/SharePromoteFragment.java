/*
 * 分享推广 screen: it shows a QR code for the user's share URL, shares an invite link, saves the QR
 * image to the gallery and lets the user apply to be an agent. onBindData creates baseManager,
 * draws the QR code, requests the agent limit and formats four highlighted notices. Taps go
 * through onViewClicked to network calls on baseManager, a system share chooser, a permission
 * check or navigation. Network results come back through the AgentView callbacks onSuccessAgent,
 * onSuccessAgentLimit, onSuccessShareto and onErrorResponse, and each of them calls hideProgress.
 * Saving needs the permissions asked for in checkPermission; once they are granted,
 * onAllPermissionsGranted writes bitmapQR on an IO thread.
 */
package com.welmetia.android.modules.task.fragment;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.task.activity.TaskActivity;
import com.welmetia.android.modules.task.request.AgentLimitRequest;
import com.welmetia.android.modules.task.request.AgentRequest;
import com.welmetia.android.modules.task.request.SharetoRequest;
import com.welmetia.android.modules.task.response.AgentLimitResponse;
import com.welmetia.android.modules.task.response.AgentResponse;
import com.welmetia.android.modules.task.response.SharetoResponse;
import com.welmetia.android.modules.task.utils.ThreadPoolUtils;
import com.welmetia.android.modules.task.view.AgentView;
import com.welmetia.android.widget.RegularFontTextView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.LogUtil;
import com.lib.utils.ValidUtil;
import com.wang.avi.AVLoadingIndicatorView;
import com.lantelor.wyvisionhelper.utils.QRcodeGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 分享推广、申请代理
 */
public class SharePromoteFragment extends AppBaseFragment implements AgentView {

    /**
     * SharePromoteFragment_ViewBinding assigns these fields directly, so they must stay
     * non-private; after unbind they are null again.
     */
    @BindView(R.id.image_view_close)
    AppCompatImageView imageViewClose;
    @BindView(R.id.tv_apply)
    RegularFontTextView tvApply;
    @BindView(R.id.linear_apply)
    LinearLayout linearApply;
    @BindView(R.id.image_view_qr_code)
    AppCompatImageView imageViewQrCode;
    @BindView(R.id.linear_promote)
    LinearLayout linearPromote;
    @BindView(R.id.linear_download)
    LinearLayout linearDownload;
    @BindView(R.id.tv_share_log)
    RegularFontTextView tvShareLog;
    @BindView(R.id.linear_layout_skip_login)
    LinearLayout linearLayoutSkipLogin;
    @BindView(R.id.loading_indicator_view)
    AVLoadingIndicatorView loadingIndicatorView;
    @BindView(R.id.text_view_downloading)
    AppCompatTextView textViewDownloading;

    @BindView(R.id.text_01)
    RegularFontTextView text_01;
    @BindView(R.id.text_02)
    RegularFontTextView text_02;
    @BindView(R.id.text_03)
    RegularFontTextView text_03;
    @BindView(R.id.text_04)
    RegularFontTextView text_04;

    /**
     * Each msgNN string is both the argument placed into its matching template and the text that
     * the setMsgNN method styles bold and blue.
     */
    @BindString(R.string._t_task_share_msg01_time)
    String msg01;
    @BindString(R.string._t_task_share_msg02_time)
    String msg02;
    @BindString(R.string._t_task_share_msg03_time)
    String msg03;
    @BindString(R.string._t_task_feedback_time)
    String msg04;

    /**
     * 生成的二维码宽高
     */
    private final int width = 700;
    /**
     * Pixel width and height requested from QRcodeGenerator.createImage.
     */
    private final int height = 700;

    /**
     * 生成的二维码
     */
    private Bitmap bitmapQR;

    /**
     * Attaches an empty arguments Bundle, so the arguments exist but carry no keys.
     */
    public static SharePromoteFragment newInstance() {
        SharePromoteFragment fragment = new SharePromoteFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        // This layout must contain every id that the view binding requires, or the binding throws.
        setLayoutView(R.layout.fragment_sharepromote);
    }

    @Override
    public void onGetBundleData(Bundle bundle) {
        super.onGetBundleData(bundle);
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // baseManager has to exist before initData and getAgentLimit run, because both read the
        // share URL and the login token from it.
        baseManager = new BaseManager<>(getContext(), this);
        initData();
        // Shows progress; the reply arrives in onSuccessAgentLimit, or in onErrorResponse on
        // failure.
        getAgentLimit();
        setMsg01();
        setMsg02();
        setMsg03();
        setMsg04();
    }

    @OnClick({R.id.image_view_close, R.id.linear_promote, R.id.linear_download, R.id.tv_share_log, R.id.linear_apply, R.id.tv_get_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Opens a new TaskFragment through switchFragment.
            case R.id.tv_get_task:
                switchFragment(TaskFragment.newInstance());
                break;

            case R.id.image_view_close:
                onBackPressed();
                break;

            // Reachable only while linear_apply is enabled, which onSuccessAgentLimit allows once
            // totalinv reaches the limit.
            case R.id.linear_apply:
                getAgentUrl();
                break;

            case R.id.linear_promote:
                getShareto();
                break;

            // Start of the save path: checkPermission, then onAllPermissionsGranted, then
            // saveBitmap2Gallery.
            case R.id.linear_download:
                checkPermission();
                break;

        }
    }

    /**
     * Going back clears the fragment stack down to TaskFragment and hands it ARG_TASK_GET_STATUS
     * set to true.
     */
    @Override
    public void backToPreviousFragment() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("ARG_TASK_GET_STATUS", true);
        clearFragmentStack(TaskFragment.class, bundle);
    }

    /**
     * 调用onAllPermissionsGranted() 接收成功返回的权限数据，执行权限获取成功的逻辑
     *
     * @param permissions 已获取到的权限
     */
    @Override
    public void onAllPermissionsGranted(String[] permissions) {
        // Saves the bitmap that generateQrCode stored during onBindData.
        saveBitmap2Gallery(bitmapQR);
    }

    @Override
    public void onSuccessAgent(AgentResponse agentResponse) {
        hideProgress();
        // An empty URL only hides the progress and opens nothing.
        if (!ValidUtil.isEmpty(agentResponse.getUrl()))
            openBrowser(agentResponse.getUrl());
    }

    @Override
    public void onSuccessAgent2(AgentResponse agentResponse) {

    }

    @Override
    public void onSuccessShareto(SharetoResponse sharetoResponse) {
        hideProgress();
    }

    @Override
    public void onSuccessAgentLimit(AgentLimitResponse agentLimitResponse) {
        hideProgress();
        if (!ValidUtil.isEmpty(agentLimitResponse)) {
            // Agents see the _t_task_is_agent label. Everyone else sees a count: for example,
            // totalinv "3" and limit "5" put "3/5" into _t_task_apply.
            if (baseManager.IsfreeForever()) {
                tvApply.setText(getString(R.string._t_task_is_agent));
            } else {
                tvApply.setText(getString(R.string._t_task_apply, agentLimitResponse.getTotalinv() + "/" + agentLimitResponse.getLimit()));
            }

            // Compares the two values as integers. Totalinv "5" with limit "5" enables the button
            // on the dark blue background, while "3" with "5" disables it on gray. A value that is
            // not numeric makes Integer.parseInt throw NumberFormatException.
            if (Integer.parseInt(agentLimitResponse.getTotalinv()) >= Integer.parseInt(agentLimitResponse.getLimit())) {
                linearApply.setBackgroundDrawable(getContext().getDrawable(R.drawable.ripple_bg_rounded_blue_dark));
                linearApply.setEnabled(true);
            } else {
                linearApply.setBackgroundDrawable(getContext().getDrawable(R.drawable.ripple_bg_rounded_gray));
                linearApply.setEnabled(false);
            }
        }
    }

    @Override
    public void onErrorResponse(RetrofitError retrofitError) {
        hideProgress();
        // Only failures of the /mission/becomeagent request, matched case-insensitively, show a
        // dialog; other errors just hide the progress.
        if (retrofitError.getUrl().equalsIgnoreCase("/mission/becomeagent")) {
            showOneButtonsDialog(retrofitError.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissTwoButtonsDialog();
                }
            }, false);
        }
    }

    /**
     * The reply goes to onSuccessAgent, which opens the returned URL in a browser.
     */
    public void getAgentUrl() {
        showProgress();
        baseManager.getAgentUrl(new AgentRequest.Builder()
                .context(getContext())
                .token(baseManager.getLoginToken())
                .build());
    }

    public void getAgentLimit() {
        showProgress();
        baseManager.getAgentLimit(new AgentLimitRequest.Builder()
                .context(getContext())
                .token(baseManager.getLoginToken())
                .build());
    }

    /**
     * Shares the invite URL as plain text through a system chooser.
     */
    public void getShareto() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, baseManager.getUserInviteUrl());
        getContext().startActivity(Intent.createChooser(shareIntent, getContext().getString(R.string.__t_invitation_share_to)));
        // startActivity returns at once, so this "other" share report is sent whether or not the
        // user finishes sharing.
        baseManager.getShareto(new SharetoRequest.Builder()
                .context(getContext())
                .shareto("other")
                .token(baseManager.getLoginToken())
                .build());
    }

    public void openBrowser(String url) {
        // If no app can handle the view intent for this URI, startActivity throws
        // ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void initData() {
        tvShareLog.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The QR code encodes getUserShareUrl, while getShareto sends getUserInviteUrl.
        generateQrCode(baseManager.getUserShareUrl());
    }

    private void generateQrCode(String content) {
        try {
            // The launcher icon is decoded and passed as the fourth argument. Any exception is
            // printed and leaves bitmapQR and the image view unchanged.
            Bitmap bitmap = QRcodeGenerator.createImage(content, width, height,
                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            bitmapQR = bitmap;
            imageViewQrCode.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 选择权限
     */
    public void checkPermission() {
        // checkPermissions asks for both storage permissions, and its success path is
        // onAllPermissionsGranted.
        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        checkPermissions(permissions);
    }

    /**
     * 保存二维码图片到相册，Android Q 前后分别处理
     *
     * @param bitmap 图片位图
     */
    private void saveBitmap2Gallery(final Bitmap bitmap) {
        // doInBackground runs on ThreadPoolUtils' IO pool and returns the saved image's content
        // URI as a string, or null. onSuccess turns a non-empty result into the success toast and
        // null into the fail toast.
        ThreadPoolUtils.executeByIo(new ThreadPoolUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // The millisecond timestamp keeps file names distinct across repeated saves.
                String fileName = "image_qr_" + System.currentTimeMillis() + ".jpg";
                // Below Android Q the JPEG is written straight to a file and then registered with
                // MediaStore. From Q on, a MediaStore row is inserted first and then filled
                // through a stream.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    //Android Q以前的保存逻辑
                    String path = Environment.getExternalStorageDirectory().getPath() + "/liebao/";
                    LogUtil.logError("filePath", "filePath-" + path);
                    File file = new File(path);
                    // mkdirs creates the whole folder path, including missing parents.
                    if (!file.exists()) {
                        file.delete();
                        file.mkdirs();
                    }
                    FileOutputStream fos = null;
                    File appDir;
                    try {
                        appDir = new File(path + fileName);
                        fos = new FileOutputStream(appDir.toString());
                        // Writes the JPEG at quality 100.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    } finally {
                        if (fos != null) {
                            fos.close();
                        }
                    }
                    ContentValues values = new ContentValues();
                    // The DATA column points MediaStore at the file just written, so the gallery
                    // can list it.
                    values.put(MediaStore.Images.Media.DATA, appDir.getAbsolutePath());
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    Uri uri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    // Asks the media scanner to scan the inserted URI.
                    Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scannerIntent.setData(uri);
                    getContext().sendBroadcast(scannerIntent);
                    return uri.toString();
                } else {
                    //Android Q的保存逻辑
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
                    values.put(MediaStore.Images.ImageColumns.DESCRIPTION, fileName);
                    values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
                    // The insert creates the gallery entry before any bytes are written; the
                    // stream below then fills it.
                    Uri external = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    OutputStream outputStream = null;
                    try {
                        outputStream = getContext().getContentResolver().openOutputStream(external);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.close();
                        return external.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (outputStream != null) outputStream.close();
                        // On failure the inserted row is deleted, so no empty entry is left in the
                        // gallery.
                        if (external != null) getContext().getContentResolver().delete(external, null, null);
                        return null;
                    }
                }
            }

            @Override
            public void onSuccess(Object result) {
                // Any non-empty result counts as a successful save.
                if (!ValidUtil.isEmpty(result))
                    Toast.makeText(getContext(), getContext().getString(R.string._t_task_download_success), Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(getContext(), getContext().getString(R.string._t_task_download_fail), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFail(Throwable t) {
                Toast.makeText(getContext(), getContext().getString(R.string._t_task_download_fail), Toast.LENGTH_LONG).show();
            }
        });
    }

    public void switchToTaskFragment() {
        Intent intent = new Intent(getContext(), TaskActivity.class);
        // With CLEAR_TOP, any activities above an existing TaskActivity in its task are finished,
        // and NEW_TASK lets the start work from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Formats _t_task_share_msg01 with msg01 and styles its first occurrence bold and blue. For
     * example, "Done in %1$s" with "3 days" gives "Done in 3 days", start 8 and end 14. If msg01
     * is not found, indexOf returns -1 and setSpan throws.
     */
    private void setMsg01() {
        String message = getContext().getString(R.string._t_task_share_msg01, msg01);
        SpannableString spStr = new SpannableString(message);
        int indexStart = spStr.toString().indexOf(msg01);
        int indexEnd = indexStart + msg01.length();
        spStr.setSpan(new StyleSpan(Typeface.BOLD), indexStart, indexEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_app_blue_dark2)), indexStart, indexEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        text_01.setText(spStr);
        text_01.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Same pattern as setMsg01, using _t_task_share_msg02 and msg02 on text_02.
     */
    private void setMsg02() {
        String message = getContext().getString(R.string._t_task_share_msg02, msg02);
        SpannableString spStr = new SpannableString(message);
        int indexStart = spStr.toString().indexOf(msg02);
        int indexEnd = indexStart + msg02.length();
        spStr.setSpan(new StyleSpan(Typeface.BOLD), indexStart, indexEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_app_blue_dark2)), indexStart, indexEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        text_02.setText(spStr);
        text_02.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Same pattern as setMsg01, using _t_task_share_msg03 and msg03 on text_03.
     */
    private void setMsg03() {
        String message = getContext().getString(R.string._t_task_share_msg03, msg03);
        SpannableString spStr = new SpannableString(message);
        int indexStart = spStr.toString().indexOf(msg03);
        int indexEnd = indexStart + msg03.length();
        spStr.setSpan(new StyleSpan(Typeface.BOLD), indexStart, indexEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_app_blue_dark2)), indexStart, indexEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        text_03.setText(spStr);
        text_03.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Same pattern as setMsg01, but the template is _t_task_feedback, filled with msg04 on
     * text_04.
     */
    private void setMsg04() {
        String message = getContext().getString(R.string._t_task_feedback, msg04);
        SpannableString spStr = new SpannableString(message);
        int indexStart = spStr.toString().indexOf(msg04);
        int indexEnd = indexStart + msg04.length();
        spStr.setSpan(new StyleSpan(Typeface.BOLD), indexStart, indexEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_app_blue_dark2)), indexStart, indexEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        text_04.setText(spStr);
        text_04.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
