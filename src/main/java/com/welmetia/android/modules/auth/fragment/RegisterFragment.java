/*
 * Runs the account sign-up screen. It reads the username, email, password, confirmation, invite
 * code and the code shown in the image, checks them in a fixed order, and sends a register request
 * through BaseManager. It also offers Google, Facebook, Twitter and Telegram sign-in. Each of
 * these gets an id and a name from its provider and ends in initSignOther, which sends one
 * loginOther request. The server replies come back through the LoginMainView callbacks, and the
 * afterSkip flag decides which host activity is reloaded or switched. External sign-in screens
 * report back through onActivityResult, which passes each result to the matching flow.
 */
package com.welmetia.android.modules.auth.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.welmetia.android.R;
import com.welmetia.android.app.AppBaseFragment;
import com.welmetia.android.manager.BaseManager;
import com.welmetia.android.modules.auth.activity.AuthActivity;
import com.welmetia.android.modules.auth.activity.TelegramActivity;
import com.welmetia.android.modules.auth.request.CreateAccountRequest;
import com.welmetia.android.modules.auth.request.GetTelegramRequest;
import com.welmetia.android.modules.auth.request.LoginOtherRequest;
import com.welmetia.android.modules.auth.response.CreateAccountResponse;
import com.welmetia.android.modules.auth.response.GetTelegramResponse;
import com.welmetia.android.modules.auth.response.LoginResponse;
import com.welmetia.android.modules.auth.view.LoginMainView;
import com.welmetia.android.modules.help.activity.WebViewActivity;
import com.welmetia.android.modules.main.activity.HomeActivity;
import com.welmetia.android.modules.main.activity.SettingActivity;
import com.welmetia.android.util.AppValidUtil;
import com.welmetia.android.util.CodeUtils;
import com.welmetia.android.util.SystemUtil;
import com.welmetia.android.widget.RegularFontTextView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.LogUtil;
import com.lib.utils.ValidUtil;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.core.services.AccountService;

import java.util.Arrays;

import org.json.JSONException;

import retrofit2.Call;

/**
 * Registered as the view of its own BaseManager, so the register, social-login and Telegram
 * replies from that manager arrive at the onSuccess and onError methods below.
 */
public class RegisterFragment extends AppBaseFragment implements LoginMainView {
    /**
     * Copied from the fragment arguments in onGetBundleData. When true, a successful login or
     * sign-up may reload HomeActivity or SettingActivity. When false, only an AuthActivity host is
     * switched to the main screen.
     */
    private boolean afterSkip;
    @BindView(R.id.image_view_close)
    AppCompatImageView imageViewClose;
    @BindView(R.id.edit_text_view_sign_username)
    AppCompatEditText editTextViewSignUsername;
    @BindView(R.id.edit_text_view_sign_email)
    AppCompatEditText editTextViewSignEmail;
    @BindView(R.id.edit_text_view_sign_password)
    AppCompatEditText editTextViewSignPassword;
    @BindView(R.id.edit_text_view_sign_confirm_password)
    AppCompatEditText editTextViewSignConfirmPassword;
    @BindView(R.id.edit_text_view_invite_code)
    AppCompatEditText editTextViewInviteCode;
    @BindView(R.id.button_register)
    AppCompatButton buttonRegister;
    @BindString(R.string.__t_register_privacy_policy)
    String strPrivacyPolicy;
    @BindString(R.string.__t_register_user_agreement)
    String strUserAgreement;
    @BindString(R.string.__t_auth_sign_in_email_option)
    String strOptional;
    @BindView(R.id.text_view_tnc)
    RegularFontTextView textViewTnc;

    @BindView(R.id.edit_text_view_code)
    AppCompatEditText editTextViewCode;

    /**
     * Shows the image made by codeUtils. Tapping it calls initBitmap, which draws a new image, and
     * the text in editTextViewCode is later checked against codeUtils.getCode().
     */
    @BindView(R.id.image_anquan)
    AppCompatImageView imageAnquan;
    /**
     * Set from CodeUtils.getInstance() in onBindData. That must happen before initBitmap runs,
     * because initBitmap uses this field.
     */
    private CodeUtils codeUtils;

    /**
     * These six fields hold a copy of the form contents, taken each time initCreateAccount runs.
     * They are not kept in sync with the edit texts between submits.
     */
    String userName;
    String email;
    String password;
    String confirmPassword;
    String inviteCode;
    String code;

    /**
     * Facebook login state. callbackManager must receive every activity result, which
     * onActivityResult does. The tracker starts the profile lookup once the current token changes.
     */
    CallbackManager callbackManager;
    AccessTokenTracker accessTokenTracker;
    AccessToken accessToken;

    GoogleSignInClient mGoogleSignInClient;

    /**
     * Request codes that onActivityResult compares against to tell a Google sign-in result from a
     * return from TelegramActivity.
     */
    int RC_SIGN_IN = 10210;
    int TELEGRAM_LOGIN = 102334;


    /**
     * Link span for the user agreement words in the terms text. A tap hides the keyboard and opens
     * the web page with the type key shown.
     */
    private final ClickableSpan clickableSpanUserAgreement = new ClickableSpanMain() {
        @Override
        public void onClick(@NonNull View widget) {
            hideKeyboard();
            switchWebFragment("ARG_WEB_TYPE_AFREEMENT");
        }
    };
    private final ClickableSpan clickableSpanPrivacyPolicy = new ClickableSpanMain() {
        @Override
        public void onClick(@NonNull View widget) {
            hideKeyboard();
            switchWebFragment("ARG_WEB_TYPE_POLITY");
        }
    };

    /**
     * Base for both link spans. It draws an underline on a clear background and leaves the text
     * colour alone, so the ForegroundColorSpan set in setAgreementText decides the colour. Its own
     * onClick does nothing, so each link overrides it.
     */
    private class ClickableSpanMain extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.bgColor = Color.TRANSPARENT;
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(@NonNull View widget) {

        }

    }

    /**
     * Stores isSkip under ARG_REGISTER_AFTER_SKIP; onGetBundleData reads the same key back into
     * afterSkip.
     */
    public static RegisterFragment newInstance(boolean isSkip) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        args.putBoolean("ARG_REGISTER_AFTER_SKIP", isSkip);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_register);
    }

    @Override
    public void onGetBundleData(Bundle bundle) {
        super.onGetBundleData(bundle);
        // Bundle.getBoolean returns false when the key is missing, so a fragment built without
        // newInstance behaves as not after skip.
        afterSkip = bundle.getBoolean("ARG_REGISTER_AFTER_SKIP");
    }

    /**
     * Sets up the three social sign-in clients first, then baseManager, which the invite-code
     * lookup below needs. codeUtils is set last, just before the first image is drawn.
     */
    @Override
    public void onBindData() {
        super.onBindData();

        initFacebook();
        initGoogle();
        initTwitter();

        baseManager = new BaseManager<>(getContext(), this);
        setAgreementText(strPrivacyPolicy, strUserAgreement, textViewTnc);

        setHintTextSize(R.string.__t_auth_sign_in_email, strOptional, editTextViewSignEmail);
        setHintTextSize(R.string.__t_auth_sign_invite, strOptional, editTextViewInviteCode);

        // A stored invite code is filled in and the field is locked against focus and edits, so
        // sign-up sends that code. initSignOther reads the same stored code on its own, whatever
        // the field shows.
        String savedInviteCode = baseManager.getInviteCode();
        if (!ValidUtil.isEmpty(savedInviteCode)) {
            editTextViewInviteCode.setText(savedInviteCode);
            editTextViewInviteCode.setFocusable(false);
            editTextViewInviteCode.setEnabled(false);
            editTextViewInviteCode.setFocusableInTouchMode(false);
        }

        codeUtils = CodeUtils.getInstance();
        initBitmap();
    }


    /**
     * Hides the progress, revokes the Google grant and cancels any Twitter authorization, then
     * logs a login event. With afterSkip set, Home and Setting hosts reload and an Auth host
     * switches to the main screen. Without it, only an Auth host is switched, and other hosts are
     * left as they are.
     */
    @Override
    public void onSuccessLogin(LoginResponse response) {
        hideProgress();
        mGoogleSignInClient.revokeAccess();
        twitterAuthClient.cancelAuthorize();
        firebaseLogEvent("CHT_LOGIN");
        if (afterSkip) {
            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).reloadMainActivity();
            } else if (getActivity() instanceof SettingActivity) {
                ((SettingActivity) getActivity()).reloadMainActivity();
            } else if (getActivity() instanceof AuthActivity) {
                ((AuthActivity) getActivity()).switchToMainActivity();
            }
        } else {
            if (getActivity() instanceof AuthActivity) {
                ((AuthActivity) getActivity()).switchToMainActivity();
            }
        }
    }

    /**
     * Does the same clean-up and routing as onSuccessLogin but logs a register event. The host
     * checks come in a different order, but each host type matches only one branch, so the outcome
     * is the same.
     */
    @Override
    public void onSuccessCreateAccount(CreateAccountResponse response) {
        firebaseLogEvent("CHT_REGISTER");
        mGoogleSignInClient.revokeAccess();
        twitterAuthClient.cancelAuthorize();
        hideProgress();
        if (afterSkip) {
            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).reloadMainActivity();
            } else if (getActivity() instanceof AuthActivity) {
                ((AuthActivity) getActivity()).switchToMainActivity();
            } else if (getActivity() instanceof SettingActivity) {
                ((SettingActivity) getActivity()).reloadMainActivity();
            }
        } else {
            if (getActivity() instanceof AuthActivity) {
                ((AuthActivity) getActivity()).switchToMainActivity();
            }
        }
    }

    /**
     * Opens TelegramActivity for a result with the URL from the server. The return is handled
     * under TELEGRAM_LOGIN in onActivityResult. An empty URL shows the failure toast instead.
     */
    @Override
    public void onSuccessGetTelegram(GetTelegramResponse response) {
        hideProgress();
        if (!ValidUtil.isEmpty(response.getUrl())) {
            Intent intentTelegram = new Intent(getActivity(), TelegramActivity.class);
            intentTelegram.putExtra("ARG_TELEGRAM_URL", response.getUrl());
            startActivityForResult(intentTelegram, TELEGRAM_LOGIN);
        } else {
            displayToast(getString(R.string.__t_media_fail));
        }
    }

    /**
     * One case gets its own handling: status 3002 from /user/login_other. Its dialog button saves
     * the text of the username field, not the social name, to baseManager and moves to
     * LoginlistFragment. Every other error shows its message in a plain dialog.
     */
    @Override
    public void onErrorResponse(RetrofitError e) {
        hideProgress();
        if (e.getUrl().equalsIgnoreCase("/user/login_other") && e.getStatusCode().equalsIgnoreCase("3002")) {
            showOneButtonsDialog(e.getMessage(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String username = editTextViewSignUsername.getText().toString();
                    dismissTwoButtonsDialog();
                    baseManager.setUserName(username);
                    switchFragment(LoginlistFragment.newInstance());
                }
            });
        } else {
            showOneButtonsDialog(e.getMessage());
        }
    }

    /**
     * Dispatches every bound click. The edit-text cases request focus and show the keyboard, and
     * the image case draws a new code image.
     */
    @OnClick({R.id.button_register, R.id.image_view_close, R.id.relative_layout_login, R.id.edit_text_view_sign_username,
            R.id.edit_text_view_sign_password, R.id.edit_text_view_sign_confirm_password,
            R.id.edit_text_view_invite_code, R.id.image_google, R.id.image_facebook, R.id.image_telegram,
            R.id.image_twiter,R.id.image_anquan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_register:
                initCreateAccount();
                break;
            case R.id.image_view_close:
                hideKeyboard();
                if (getActivity() instanceof AuthActivity) {
                    ((AuthActivity) getActivity()).onBackPressed();
                }
                break;
            case R.id.relative_layout_login:
                hideKeyboard();
                switchFragment(LoginMainFragment.newInstance(false));
                break;
            case R.id.edit_text_view_sign_username:
                editTextViewSignUsername.requestFocus();
                showKeyboard();
                break;
            case R.id.edit_text_view_sign_password:
                editTextViewSignPassword.requestFocus();
                showKeyboard();
                break;
            case R.id.edit_text_view_sign_confirm_password:
                editTextViewSignConfirmPassword.requestFocus();
                showKeyboard();
                break;
            case R.id.edit_text_view_invite_code:
                editTextViewInviteCode.requestFocus();
                showKeyboard();
                break;
            case R.id.image_google:
                googleSignIn();
                break;
            case R.id.image_facebook:
                facebookSignIn();
                break;
            case R.id.image_telegram:
                getTelegram();
                break;
            case R.id.image_twiter:
                signInTwitter();
                break;
            case R.id.image_anquan:
                initBitmap();
                break;
        }
    }

    /**
     * Every result goes first to the Facebook callbackManager and, once it exists, to the Twitter
     * client, since each checks its own request codes. Google and Telegram results are then picked
     * out by the codes in this class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        if (twitterAuthClient != null) {
            twitterAuthClient.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
        // Reads the Telegram id and name kept in baseManager and clears both before signing in.
        // This way a later return without fresh values ends in the failure toast and does not
        // reuse old ones. No email is sent for Telegram.
        if (requestCode == TELEGRAM_LOGIN) {
            String id = baseManager.getUserTelegramId();
            String name = baseManager.getUserTelegramName();
            if (!ValidUtil.isEmpty(id) && !ValidUtil.isEmpty(name)) {
                baseManager.setUserTelegramName("");
                baseManager.setUserTelegramId("");
                initSignOther(id, "telegram", name, "");
            } else {
                displayToast(getString(R.string.__t_media_fail));
            }

        }
    }

    /**
     * Each check shows a toast and returns true on failure, and the first failure stops the
     * submit. For example, an empty username stops here, so the email is never checked. The typed
     * image code is only compared with codeUtils.getCode() and is not part of the request. The
     * device name is sent as brand, a colon, then model.
     */
    private void initCreateAccount() {
        hideKeyboard();

        userName = editTextViewSignUsername.getText().toString();
        email = editTextViewSignEmail.getText().toString();
        password = editTextViewSignPassword.getText().toString();
        confirmPassword = editTextViewSignConfirmPassword.getText().toString();
        inviteCode = editTextViewInviteCode.getText().toString();
        code = editTextViewCode.getText().toString();

        if (isUsernameValidation(userName)) {
            return;
        }

        if (isEmailValidation(email)) {
            return;
        }

        if (isPasswordValidation(password)) {
            return;
        }

        if (isConfirmPasswordValidation(password, confirmPassword)) {
            return;
        }

        if (isInviteCodeValidation(inviteCode)) {
            return;
        }
        if (isCodeValidation(code, codeUtils.getCode())) {
            return;
        }


        hideKeyboard();
        showProgress();
        baseManager.register(new CreateAccountRequest.Builder()
                .username(userName)
                .email(email)
                .password(password)
                .context(getContext())
                .inviteCode(inviteCode)
                .device_name(SystemUtil.getDeviceBrand() + ":" + SystemUtil.getSystemModel())
                .build());
    }

    /**
     * Builds one loginOther request for all four providers. Spaces are taken out of the name, so
     * "A B C" is sent as "ABC", while other whitespace stays. The invite code comes from
     * baseManager and not from the form.
     */
    private void initSignOther(String id, String type, String name, String email) {
        hideKeyboard();
        showProgress();
        baseManager.loginOther(new LoginOtherRequest.Builder()
                .username(name.replaceAll(" ", ""))
                .email(email)
                .context(getContext())
                .id(id)
                .type(type)
                .device_name(SystemUtil.getDeviceBrand() + ":" + SystemUtil.getSystemModel())
                .inviteCode(baseManager.getInviteCode())
                .build());
    }

    /**
     * Asks the server for a Telegram login URL. The reply goes to onSuccessGetTelegram, and a
     * failure goes to onErrorResponse.
     */
    private void getTelegram() {
        hideKeyboard();
        showProgress();
        baseManager.getTelegram(new GetTelegramRequest.Builder()
                .context(getContext())
                .build());
    }

    /**
     * Like the other is...Validation helpers, this returns true when the input is invalid, that
     * is, when AppValidUtil returns a non-empty message, which is also shown as a toast.
     */
    private boolean isUsernameValidation(String username) {
        String usernameMsg = AppValidUtil.isValidName(getContext(), username);
        if (!ValidUtil.isEmpty(usernameMsg)) {
            displayToast(usernameMsg);
            return true;
        }
        return false;
    }

    private boolean isPasswordValidation(String password) {
        String passwordMsg = AppValidUtil.isValidPassword(getContext(), password);
        if (!ValidUtil.isEmpty(passwordMsg)) {
            displayToast(passwordMsg);
            return true;
        }
        return false;
    }

    private boolean isConfirmPasswordValidation(String password, String confirmPassword) {
        // AppValidUtil takes the confirmation first and the password second, the reverse of this
        // method's own parameters.
        String confirmPasswordMsg = AppValidUtil.isValidConfirmPassword(getContext(), confirmPassword, password);
        if (!ValidUtil.isEmpty(confirmPasswordMsg)) {
            displayToast(confirmPasswordMsg);
            return true;
        }
        return false;
    }

    private boolean isInviteCodeValidation(String inviteCode) {
        String inviteCodeMsg = AppValidUtil.isValidInviteCode(getContext(), inviteCode);
        if (!ValidUtil.isEmpty(inviteCodeMsg)) {
            displayToast(inviteCodeMsg);
            return true;
        }
        return false;
    }

    private boolean isCodeValidation(String inputcode, String code) {
        String codeMsg = AppValidUtil.isValidCode(getContext(), inputcode, code);
        if (!ValidUtil.isEmpty(codeMsg)) {
            displayToast(codeMsg);
            return true;
        }
        return false;
    }

    private boolean isEmailValidation(String email) {
        // Uses the optional-email check, which matches the optional wording that setHintTextSize
        // adds to this field's hint.
        String emailMsg = AppValidUtil.isValidEmailOptin(getContext(), email);
        if (!ValidUtil.isEmpty(emailMsg)) {
            displayToast(emailMsg);
            return true;
        }
        return false;
    }

    /**
     * Fills the message with the agreement text first and the policy text second, then styles the
     * first place each appears. Both strings must be in the formatted message. Otherwise indexOf
     * gives -1, and setSpan throws on the negative start.
     */
    private void setAgreementText(String privacyPolicy, String userAgreement, TextView view) {
        String agreementText = getContext().getString(R.string.__t_register_message, userAgreement, privacyPolicy);
        SpannableString spannableString = new SpannableString(agreementText);
        int userAgreementIndex = spannableString.toString().indexOf(userAgreement);
        int userAgreementEndIndex = userAgreementIndex + userAgreement.length();

        int privacyPolicyIndex = spannableString.toString().indexOf(privacyPolicy);
        int privacyPolicyEndIndex = privacyPolicyIndex + privacyPolicy.length();

        StyleSpan bold = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(clickableSpanUserAgreement, userAgreementIndex, userAgreementEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(bold, userAgreementIndex, userAgreementEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_app_white)), userAgreementIndex, userAgreementEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpanPrivacyPolicy, privacyPolicyIndex, privacyPolicyEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // A span object can only cover one range, so the second link gets its own bold span
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), privacyPolicyIndex, privacyPolicyEndIndex, 0);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_app_white)), privacyPolicyIndex, privacyPolicyEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        view.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans, and
        // the links would do nothing.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Formats the hint with textDisplay and shrinks only that part to 10 dp, since the true flag
     * means dip. If the hint reads "Email (optional)", only "(optional)" is made smaller, and the
     * rest keeps the field's normal size.
     */
    private void setHintTextSize(int hintId, String textDisplay, TextView editText) {
        String hintText = getContext().getString(hintId, textDisplay);
        SpannableString spannableString = new SpannableString(hintText);
        int textIndex = spannableString.toString().indexOf(textDisplay);
        int textEndIndex = textIndex + textDisplay.length();
        spannableString.setSpan(new AbsoluteSizeSpan(10, true), textIndex, textEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannableString(spannableString));
    }


    /**
     * Draws a new image each time it is called: once in onBindData and on every tap on
     * imageAnquan.
     */
    public void initBitmap(){
        imageAnquan.setImageBitmap(codeUtils.createBitmap());
    }

    /**
     * Opens WebViewActivity with NEW_TASK and CLEAR_TOP, passing the page key under ARG_WEB_TYPE.
     */
    public void switchWebFragment(String str) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle mBundle = new Bundle();
        mBundle.putString("ARG_WEB_TYPE", str);
        intent.putExtras(mBundle);
        startActivity(intent);
    }

    /**
     * The Facebook AccessTokenTracker starts tracking when it is built, so it is stopped here to
     * end token callbacks once the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        accessTokenTracker.stopTracking();
    }

    /**
     * Facebook sign-in finishes through this tracker, not through the login callback. Any change
     * of the current token starts requestFacebookProfile with the new token.
     */
    public void initFacebook() {
        callbackManager = CallbackManager.Factory.create();

        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                LogUtil.logInfo("fecebook=", "onSonCurrentAccessTokenChangeduccess =" + currentAccessToken.getUserId());
                LogUtil.logInfo("fecebook=", "onSonCurrentAccessTokenChangeduccess =" + currentAccessToken.getSource());
                requestFacebookProfile(currentAccessToken);

            }
        };
    }

    /**
     * Starts a web-only Facebook login and then registers the callback. onSuccess only logs,
     * because the token tracker carries the flow on. Cancel hides the progress, and an error shows
     * the failure toast.
     */
    public void facebookSignIn() {
        showProgress();
        LoginBehavior behavior = LoginBehavior.WEB_ONLY;
        LoginManager.getInstance().setLoginBehavior(behavior).logInWithReadPermissions(getActivity(),
                Arrays.asList("email,public_profile"));
        accessToken = AccessToken.getCurrentAccessToken();
        LoginManager.getInstance().setLoginBehavior(behavior).registerCallback(callbackManager
                , new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        LogUtil.logInfo("fecebook=", "onSuccess =" + loginResult.getAccessToken());

                    }

                    @Override
                    public void onCancel() {
                        hideProgress();
                        LogUtil.logInfo("fecebook=", "onCancel =");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        displayToast(getString(R.string.__t_media_fail));
                        LogUtil.logInfo("fecebook=", "onError =" + error.getMessage());
                    }
                });
    }

    /**
     * Asks the Graph API for /me with the id, name, email and link fields. getString throws
     * JSONException when a key is missing, so a profile with no email ends in the failure toast
     * and not in a sign-in. With all three values present, it signs in as facebook.
     */
    public void requestFacebookProfile(AccessToken token) {
        showProgress();
        GraphRequest request = GraphRequest.newGraphPathRequest(token, "/me",
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        hideProgress();
                        if (!ValidUtil.isEmpty(response.getError())) {
                            displayToast("Error = get user info");
                            displayToast(getString(R.string.__t_media_fail));
                        } else {
                            LogUtil.logInfo("fecebook=", "onSuccess =" + response.getJSONObject());
                            try {
                                String email = response.getJSONObject().getString("email");
                                String id = response.getJSONObject().getString("id");
                                String name = response.getJSONObject().getString("name");
                                initSignOther(id, "facebook", name, email);
                            } catch (JSONException e) {
                                displayToast(getString(R.string.__t_media_fail));
                                displayToast("Error = get user info");
                                e.printStackTrace();
                            }
                        }
                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email,link");
        request.setParameters(parameters);
        request.executeAsync();
    }


    /**
     * Asks for the email and an ID token on top of the default scopes. The client must exist
     * before googleSignIn or either success callback uses it.
     */
    public void initGoogle() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .build();
        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);

    }

    /**
     * The result returns under RC_SIGN_IN and is passed to handleSignInResult from
     * onActivityResult.
     */
    private void googleSignIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }


    /**
     * getResult throws ApiException when sign-in failed or was cancelled. Its status code is
     * logged and the failure toast shown. On success it signs in with the account id, display name
     * and email.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            LogUtil.logInfo("LoginMain", "handleSignInResult:failed code=" + account.getEmail());
            LogUtil.logInfo("LoginMain", "handleSignInResult:failed code=" + account.getDisplayName());

            LogUtil.logInfo("LoginMain", "handleSignInResult:failed code=" + account.getId());

            String email = account.getEmail();
            initSignOther(account.getId(), "google", account.getDisplayName(), email);
        } catch (ApiException e) {
            LogUtil.logInfo("LoginMain", "signInResult:failed code=" + e.getStatusCode());
            displayToast(getString(R.string.__t_media_fail));
        }
    }


    /**
     * Built in initTwitter. onActivityResult checks it for null because results can arrive before
     * it has been built.
     */
    TwitterAuthClient twitterAuthClient;

    /**
     * The API key and secret come from string resources. Twitter.initialize must run before the
     * TwitterAuthClient is built, because the client depends on the SDK being set up.
     */
    private void initTwitter() {
        // Setup Twitter
        TwitterConfig config = new TwitterConfig.Builder(getActivity())
                .logger(new DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(new TwitterAuthConfig(getResources().getString(R.string.twitter_api_key)
                        , getResources().getString(R.string.twitter_api_secret)))
                .debug(true)
                .build();
        Twitter.initialize(config);

        // Setup Twitter OAuth (Login)
        twitterAuthClient = new TwitterAuthClient();
    }

    /**
     * On success the session goes to getTwitterData, and on failure the failure toast is shown.
     * Progress is not shown for this step.
     */
    private void signInTwitter() {
        twitterAuthClient.authorize(getActivity(), new com.twitter.sdk.android.core.Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                final TwitterSession session = result.data;
                LogUtil.logError("Twitter info", "Success to authenticate user " + result.toString());
                getTwitterData(session);
            }

            @Override
            public void failure(TwitterException exception) {
                displayToast(getString(R.string.__t_media_fail));
                LogUtil.logError("Twitter info", "Failed to authenticate user " + exception.getMessage());
            }
        });
    }

    /**
     * Asks verifyCredentials for entities and email and keeps status. The sign-in uses the screen
     * name and not the display name. The first and last name split is only logged. "First Last"
     * gives "First" and "Last". A single word makes index 1 throw, which is caught, so the first
     * name becomes the whole name and the last name stays empty.
     */
    private void getTwitterData(final TwitterSession session) {
        TwitterApiClient twitterApiClient = new TwitterApiClient(session);
        AccountService accountService = twitterApiClient.getAccountService();
        Boolean includeEmail = true;
        Boolean skipStatus = false;
        Boolean includeEntities = true;

        Call<User> call = accountService.verifyCredentials(includeEntities, skipStatus, includeEmail);
        call.enqueue(new com.twitter.sdk.android.core.Callback<User>() {
            @Override
            public void success(Result<User> result) {
                User user = result.data;
                String socialId = user.idStr;
                String email = user.email;

                String firstName = "";
                String lastName = "";
                String userName = user.screenName;

                try {
                    firstName = user.name.split(" ")[0];
                    lastName = user.name.split(" ")[1];
                } catch (Exception ex) {
                    firstName = user.name;
                }


                // Only here, after a successful user lookup, does the Twitter flow reach the
                // shared loginOther request.
                initSignOther(socialId, "twitter", userName, email);

                LogUtil.logError("Twitter info",
                        "SocialId: " + socialId
                                + "\n"
                                + "name: " + userName
                                + "\t"
                                + "FirstName: " + firstName
                                + "\t"
                                + "LastName: " + lastName
                                + "\t"
                                + "Email: " + email);
            }

            @Override
            public void failure(TwitterException exception) {
                // A failed lookup shows the failure toast, and no sign-in request is sent.
                displayToast(getString(R.string.__t_media_fail));
                LogUtil.logError("Twitter info", "Failed to get user data " + exception.getMessage());
            }
        });
    }
}
