/*
 * Runs the login screen: a username and password form guarded by a captcha image, plus sign-in
 * through Facebook, Google, Twitter and a Telegram web flow. The form path sends a LoginRequest
 * through the shared baseManager. Each social path gathers an id, name and email and passes them
 * to initSignOther, which sends a LoginOtherRequest tagged with a provider type string. Results
 * come back through the LoginMainView callbacks: onSuccessLogin routes to the main screen based on
 * afterSkip and the host activity, and onErrorResponse shows a dialog. The SDK clients are built
 * in onBindData, and onActivityResult forwards each result to the Facebook callback manager, the
 * Twitter client, and the Google or Telegram handler by request code.
 */
package com.welmetia.android.modules.auth.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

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
import com.welmetia.android.modules.auth.request.GetTelegramRequest;
import com.welmetia.android.modules.auth.request.LoginOtherRequest;
import com.welmetia.android.modules.auth.request.LoginRequest;
import com.welmetia.android.modules.auth.response.CreateAccountResponse;
import com.welmetia.android.modules.auth.response.GetTelegramResponse;
import com.welmetia.android.modules.auth.response.LoginResponse;
import com.welmetia.android.modules.auth.view.LoginMainView;
import com.welmetia.android.modules.bind.fragment.BindEmailFragment;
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
import com.twitter.sdk.android.core.Callback;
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

public class LoginMainFragment extends AppBaseFragment implements LoginMainView {

    /**
     * Stores the flag in the arguments Bundle. onGetBundleData reads it back under the same key
     * literal, so the two strings must stay identical.
     */
    public static LoginMainFragment newInstance(boolean registerAfterSkip) {
        LoginMainFragment fragment = new LoginMainFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ARG_REGISTER_AFTER_SKIP", registerAfterSkip);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Bound by ButterKnife to views in fragment_login. onViewClicked dispatches clicks for several
     * of these ids and others from the same layout.
     */
    @BindView(R.id.button_sign_in)
    AppCompatButton buttonSignIn;
    @BindView(R.id.edit_text_view_sign_username)
    AppCompatEditText editTextViewSignUsername;
    @BindView(R.id.edit_text_view_sign_password)
    AppCompatEditText editTextViewSignPassword;
    @BindView(R.id.relative_layout_forget_password)
    RelativeLayout relativeLayoutForgetPassword;
    @BindView(R.id.relative_layout_register)
    RelativeLayout relativeLayoutRegister;
    /**
     * Shows the captcha image drawn by initBitmap. Tapping it asks for a new image.
     */
    @BindView(R.id.image_anquan)
    AppCompatImageView imageAnquan;
    @BindView(R.id.edit_text_view_code)
    AppCompatEditText editTextViewCode;
    @BindView(R.id.text_view_forget_password)
    RegularFontTextView textViewForgetPassword;
    /**
     * Captcha source shared by two methods: initSignIn checks the typed code against getCode(),
     * and initBitmap draws its image.
     */
    private CodeUtils codeUtils;
    /**
     * Last values read from the form by initSignIn. They are overwritten on every sign-in attempt.
     */
    String userName, password, code;
    /**
     * Read from the arguments. It only changes navigation in onSuccessLogin.
     */
    private boolean afterSkip;
    /**
     * Request codes passed to startActivityForResult on the host activity. onActivityResult
     * matches them to pick the Google or Telegram branch, so the activity must pass its results on
     * to this fragment for those branches to run.
     */
    int RC_SIGN_IN = 10210;
    int TELEGRAM_LOGIN = 1114;

    @Override
    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_login);
    }

    @Override
    public void onGetBundleData(final Bundle bundle) {
        super.onGetBundleData(bundle);
        // If the argument is absent, getBoolean returns false, which gives the plain AuthActivity
        // route.
        afterSkip = bundle.getBoolean("ARG_REGISTER_AFTER_SKIP");
    }

    @Override
    public void onBindData() {
        super.onBindData();
        // The three SDK clients are created here, before any click handler can use them. The
        // Google client needs getActivity() and the Twitter setup needs resources, so they cannot
        // be built earlier than binding.
        initFacebook();
        initGoogle();
        initTwitter();
        baseManager = new BaseManager<>(getContext(), this);
        // Prefills the username with the name baseManager stored locally, for example by
        // setUserName in the onErrorResponse dialog.
        editTextViewSignUsername.setText(baseManager.getUserNameLocal());
        codeUtils = CodeUtils.getInstance();
        // Needs codeUtils assigned on the line above. Swapping the two lines would dereference a
        // null codeUtils.
        initBitmap();
    }

    /**
     * One handler covers every clickable id. The two edit texts explicitly take focus or show the
     * keyboard when tapped.
     */
    @OnClick({R.id.button_sign_in, R.id.image_view_close, R.id.image_google, R.id.image_telegram, R.id.relative_layout_forget_password, R.id.relative_layout_register, R.id.edit_text_view_sign_password, R.id.edit_text_view_sign_username, R.id.button_email_in, R.id.image_anquan, R.id.image_facebook, R.id.image_twiter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_sign_in:
                initSignIn();
                break;
            case R.id.image_facebook:
                //process login facebook action
                facebookSignIn();
                break;
            case R.id.image_anquan:
                initBitmap();
                break;
            case R.id.image_twiter:
                //process login twiter action
                signInTwitter();
                break;
            case R.id.image_google:
                //process login google action
                googleSignIn();
                break;
            case R.id.image_telegram:
                //process login telegram action
                getTelegram();
                break;
            case R.id.relative_layout_forget_password:
                hideKeyboard();
                switchFragment(BindEmailFragment.newInstance("forget", false));
                break;
            case R.id.relative_layout_register:
                hideKeyboard();
                switchFragment(RegisterFragment.newInstance(false));
                break;

            case R.id.edit_text_view_sign_username:
                editTextViewSignUsername.requestFocus();
                showKeyboard();
                break;

            case R.id.button_email_in:
                switchFragment(EmailCodeFragment.newInstance());
                break;
            case R.id.edit_text_view_sign_password:
                showKeyboard();
                break;
            case R.id.image_view_close:
                hideKeyboard();
                // Close only acts when the host is AuthActivity. In other hosts the tap just hides
                // the keyboard.
                if (getActivity() instanceof AuthActivity) {
                    ((AuthActivity) getActivity()).onBackPressed();
                }
                break;
        }
    }


    /**
     * Checks run in a fixed order: username, then password, then captcha. Because of short-circuit
     * ||, only the first failing check shows its toast. For example, with a valid username and an
     * invalid password, isPasswordValidation toasts and returns true, and isCodeValidation is
     * never called.
     */
    private void initSignIn() {
        userName = editTextViewSignUsername.getText().toString();
        password = editTextViewSignPassword.getText().toString();
        code = editTextViewCode.getText().toString();
        hideKeyboard();
        if (isUsernameValidation(userName) || isPasswordValidation(password) || isCodeValidation(code, codeUtils.getCode())) {
            // Any validation failure redraws the captcha, so the next attempt needs a fresh code.
            // No request is sent.
            initBitmap();
            return;
        }
        hideKeyboard();
        // The progress shown here is hidden by onSuccessLogin or onErrorResponse. The device name
        // is brand and model joined by a colon.
        showProgress();
        baseManager.login(new LoginRequest.Builder()
                .username(userName)
                .password(password)
                .context(getContext())
                .device_name(SystemUtil.getDeviceBrand() + ":" + SystemUtil.getSystemModel())
                .build());
    }

    /**
     * Common exit for every social login. Every space is removed from the name to form the
     * username, so "Ana Maria Lopez" becomes "AnaMariaLopez"; name must therefore be non-null. The
     * locally stored invite code is attached, and email may be an empty string, as on the Telegram
     * path.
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
                .inviteCode(baseManager.getInviteCode())
                .device_name(SystemUtil.getDeviceBrand() + ":" + SystemUtil.getSystemModel())
                .build());
    }

    /**
     * First step of the Telegram path. The server returns a URL, and onSuccessGetTelegram opens
     * it.
     */
    private void getTelegram() {
        hideKeyboard();
        showProgress();
        baseManager.getTelegram(new GetTelegramRequest.Builder()
                .context(getContext())
                .build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Facebook callback manager sees every result unconditionally. The Twitter client sees
        // it only once initTwitter has created it. Google and Telegram branches are chosen by
        // request code.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (twitterAuthClient != null) {
            twitterAuthClient.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }

        if (requestCode == TELEGRAM_LOGIN) {
            // The Telegram id and name come from values stored in baseManager, not from the result
            // intent, and both must be non-empty. They are cleared before signing in, so a later
            // result with the same code cannot reuse the old pair.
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
     * AppValidUtil returns an error message, and an empty string means valid. These helpers return
     * true when the input is invalid, after showing the message as a toast.
     */
    private boolean isUsernameValidation(final String username) {
        String usernameValidation = AppValidUtil.isValidName(getContext(), username);
        if (!ValidUtil.isEmpty(usernameValidation)) {
            displayToast(usernameValidation);
            return true;
        }
        return false;
    }

    private boolean isPasswordValidation(final String password) {
        String passwordValidation = AppValidUtil.isValidPassword(getContext(), password);
        if (!ValidUtil.isEmpty(passwordValidation)) {
            displayToast(passwordValidation);
            return true;
        }
        return false;
    }

    /**
     * Argument order matters: the typed code comes first and the expected code from codeUtils
     * second.
     */
    private boolean isCodeValidation(final String myCode, final String userCode) {
        String codeValidation = AppValidUtil.isValidCode(getContext(), myCode, userCode);
        if (!ValidUtil.isEmpty(codeValidation)) {
            displayToast(codeValidation);
            return true;
        }
        return false;
    }

    /**
     * Runs after any successful login, form or social. It revokes Google access and cancels
     * Twitter authorization, then logs the "CHT_LOGIN" event. Both clients are set in onBindData,
     * so this relies on binding having run.
     */
    @Override
    public void onSuccessLogin(LoginResponse response) {
        hideProgress();
        mGoogleSignInClient.revokeAccess();
        twitterAuthClient.cancelAuthorize();
        firebaseLogEvent("CHT_LOGIN");
        // With afterSkip, Home or Setting hosts reload and AuthActivity switches. Without it, only
        // AuthActivity switches and other hosts stay put.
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

    @Override
    public void onSuccessGetTelegram(GetTelegramResponse response) {
        hideProgress();
        if (!ValidUtil.isEmpty(response.getUrl())) {
            Intent intent = new Intent(getActivity(), TelegramActivity.class);
            intent.putExtra("ARG_TELEGRAM_URL", response.getUrl());
            getActivity().startActivityForResult(intent, TELEGRAM_LOGIN);
        } else {
            displayToast(getString(R.string.__t_media_fail));
        }
    }

    @Override
    public void onSuccessCreateAccount(CreateAccountResponse response) {

    }

    /**
     * For either login endpoint, status "3002" gets a dialog whose button saves the username
     * field's text and opens LoginlistFragment. Any other error gets a plain dialog. URL and
     * status are compared case-insensitively, and both must be non-null.
     */
    @Override
    public void onErrorResponse(RetrofitError error) {
        hideProgress();
        if (error.getUrl().equalsIgnoreCase("/user/login") && error.getStatusCode().equalsIgnoreCase("3002")) {
            showOneButtonsDialog(error.getMessage(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final String username = editTextViewSignUsername.getText().toString();
                            dismissTwoButtonsDialog();
                            baseManager.setUserName(username);
                            switchFragment(LoginlistFragment.newInstance());
                        }
                    });
        } else if (error.getUrl().equalsIgnoreCase("/user/login_other") && error.getStatusCode().equalsIgnoreCase("3002")) {
            showOneButtonsDialog(error.getMessage(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final String username = editTextViewSignUsername.getText().toString();
                            dismissTwoButtonsDialog();
                            baseManager.setUserName(username);
                            switchFragment(LoginlistFragment.newInstance());
                        }
                    });
        } else {
            showOneButtonsDialog(error.getMessage());
        }
    }


    /**
     * Draws a fresh captcha. It is called at bind time, when the image is tapped, and after every
     * failed form validation.
     */
    public void initBitmap() {
        imageAnquan.setImageBitmap(codeUtils.createBitmap());
    }

    /**
     * Facebook state. callbackManager receives activity results, the tracker reacts to token
     * changes, and accessToken holds whatever token was current when login was requested.
     */
    AccessToken accessToken;
    CallbackManager callbackManager;
    AccessTokenTracker accessTokenTracker;

    /**
     * Stops the tracker built in initFacebook, which assumes onBindData ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        accessTokenTracker.stopTracking();
    }

    /**
     * The tracker, not the FacebookCallback, drives this path. The tracker starts tracking when
     * constructed, and each change of the current token triggers requestFacebookProfile.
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

    public void facebookSignIn() {
        showProgress();
        LoginBehavior loginBehavior = LoginBehavior.WEB_ONLY;
        // Login uses WEB_ONLY behavior. The callback is registered right after the request, but
        // the result only arrives later through onActivityResult, so it is in place by then.
        LoginManager.getInstance().setLoginBehavior(loginBehavior).logInWithReadPermissions(getActivity(), Arrays.asList("email,public_profile"));
        accessToken = AccessToken.getCurrentAccessToken();
        LoginManager.getInstance().setLoginBehavior(loginBehavior).
                registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Success only logs. The progress stays shown until the profile request
                        // triggered by the tracker completes.
                        LogUtil.logInfo("fecebook=", "onSuccess =" + loginResult.getAccessToken());
                    }

                    @Override
                    public void onCancel() {
                        hideProgress();
                        LogUtil.logInfo("fecebook=", "onCancel =");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        hideProgress();
                        displayToast(getString(R.string.__t_media_fail));
                        LogUtil.logInfo("fecebook=", "onError =" + error.getMessage());
                    }
                });
    }

    /**
     * Fetches "/me" for the new token. A response error shows a failure toast. If email, id or
     * name is missing, getString throws JSONException and takes the same failure route. Otherwise
     * all three go to initSignOther with type "facebook".
     */
    public void requestFacebookProfile(AccessToken currentAccessToken) {
        showProgress();
        GraphRequest request = GraphRequest.newGraphPathRequest(currentAccessToken, "/me", new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                // Hides the progress once the request completes. On success, initSignOther shows
                // it again for the server call.
                hideProgress();
                if (!ValidUtil.isEmpty(response.getError())) {
                    hideProgress();
                    LogUtil.logInfo("fecebook=", "Error = get user info");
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
                        hideProgress();
                        LogUtil.logInfo("fecebook=", "Error = get user info");
                        e.printStackTrace();
                    }

                }
            }
        });
        Bundle parameters = new Bundle();
        // The fields parameter decides what "/me" returns. Email appears only if the user granted
        // that permission, and without it the JSONException branch runs.
        parameters.putString("fields", "id,name,email,link");
        request.setParameters(parameters);
        request.executeAsync();
    }

    //tools google

    GoogleSignInClient mGoogleSignInClient;

    /**
     * Requests the account email and an ID token with the given client id. The client is tied to
     * the current activity.
     */
    public void initGoogle() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
    }

    /**
     * No progress is shown here. The result arrives in onActivityResult under RC_SIGN_IN, and
     * initSignOther shows progress for the server call.
     */
    private void googleSignIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        getActivity().startActivityForResult(signInIntent, RC_SIGN_IN);

    }

    /**
     * getResult throws ApiException when sign-in fails or is cancelled. On success, the email,
     * display name and id are passed on with type "google".
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            LogUtil.logInfo("LoginMain", "handleSignInResult:failed code=" + account.getEmail());
            LogUtil.logInfo("LoginMain", "handleSignInResult:failed code=" + account.getDisplayName());
            LogUtil.logInfo("LoginMain", "handleSignInResult:failed code=" + account.getId());
            String email = account.getEmail();
            String name = account.getDisplayName();
            String id = account.getId();
            initSignOther(id, "google", name, email);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            LogUtil.logInfo("LoginMain", "signInResult:failed code=" + e.getStatusCode());
            hideProgress();
            displayToast(getString(R.string.__t_media_fail));
        }
    }


    TwitterAuthClient twitterAuthClient;

    /**
     * Initializes the Twitter SDK with key and secret from string resources and debug logging. The
     * auth client is created afterwards, and onActivityResult forwards to it only once it exists.
     */
    private void initTwitter() {
        Twitter.initialize(
                new TwitterConfig.Builder(getActivity()).logger(new DefaultLogger(Log.DEBUG))
                        .twitterAuthConfig(new TwitterAuthConfig(
                                getResources().getString(R.string.twitter_api_key),
                                getResources().getString(R.string.twitter_api_secret)))
                        .debug(true)
                        .build());
        twitterAuthClient = new TwitterAuthClient();

    }

    /**
     * Authorization opens an external flow. Its success fetches the profile through
     * getTwitterData, while failure hides progress and shows a toast.
     */
    private void signInTwitter() {
        twitterAuthClient.authorize(getActivity(), new Callback<TwitterSession>() {

            @Override
            public void success(Result<TwitterSession> result) {
                final TwitterSession session = result.data;
                LogUtil.logError("Twitter info", "Success to authenticate user " + result.toString());
                getTwitterData(session);
            }

            @Override
            public void failure(TwitterException exception) {
                hideProgress();
                displayToast(getString(R.string.__t_media_fail));
                LogUtil.logError("Twitter info", "Failed to authenticate user " + exception.getMessage());
            }
        });
    }

    /**
     * The flags are includeEntities, skipStatus and includeEmail. includeEmail set to true asks
     * for the email that initSignOther sends.
     */
    private void getTwitterData(TwitterSession session) {
        TwitterApiClient twitterApiClient = new TwitterApiClient(session);
        AccountService accountService = twitterApiClient.getAccountService();

        accountService.verifyCredentials(true, false, true).enqueue(new Callback<User>() {
            @Override
            public void success(Result<User> result) {
                User data = result.data;

                String socialId = data.idStr;
                String email = data.email;
                // The screen name, not the display name, becomes the username sent to the server.
                String userName = data.screenName;
                // The first and last name only feed the log line. For "Jane Doe" they are "Jane"
                // and "Doe". For "Jane", index 1 throws, so the catch keeps the first name as
                // "Jane" and the last name stays empty.
                String firstName = "";
                String lastName = "";
                // Split the name
                try {
                    firstName = data.name.split(" ")[0];
                    lastName = data.name.split(" ")[1];
                } catch (Exception e) {
                    firstName = data.name;
                }
                // Called before logging, with type "twitter". Progress is hidden through
                // onSuccessLogin or onErrorResponse.
                initSignOther(socialId, "twitter", userName, email);
                String logString = "SocialId: " + socialId + "\n"
                        + "name: " + userName + "\t"
                        + "FirstName: " + firstName + "\t"
                        + "LastName: " + lastName + "\t"
                        + "Email: " + email;
                LogUtil.logError("Twitter info", logString);
            }

            @Override
            public void failure(TwitterException exception) {
                // A failure to read the profile ends the path with a toast, matching the other
                // providers.
                hideProgress();
                displayToast(getString(R.string.__t_media_fail));
                LogUtil.logError("Twitter info", "Failed to get user data " + exception.getMessage());
            }
        });
    }

}
