/*
 * Lists which social accounts the user has linked and starts linking for the ones that are not.
 * onBindData sets up the Facebook, Google and Twitter clients, then loads the bound list into
 * socialModel. A tap on a provider goes to checkResponse: a provider with a stored id opens
 * SocialDetailFragment as already bound, otherwise a sign-in starts. Each sign-in ends in
 * initSignOther, which opens the detail screen as not yet bound. It is reached from the Facebook
 * token tracker, the Google and Telegram activity results, or the Twitter credential call.
 */
package com.welmetia.android.modules.social.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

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
import com.welmetia.android.modules.auth.activity.TelegramActivity;
import com.welmetia.android.modules.auth.request.GetTelegramRequest;
import com.welmetia.android.modules.auth.response.GetTelegramResponse;
import com.welmetia.android.modules.social.model.SocialModel;
import com.welmetia.android.modules.social.request.GetBindListRequest;
import com.welmetia.android.modules.social.response.GetBindListResponse;
import com.welmetia.android.modules.social.view.GetSocialListView;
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

import retrofit2.Call;

public class SocialFragment extends AppBaseFragment implements GetSocialListView {
    /**
     * Receives the Facebook login result forwarded from onActivityResult and hands it to the
     * callback registered in facebookSignIn.
     */
    CallbackManager callbackManager;
    /**
     * Fires when the current Facebook token changes; this, not the login callback, is what starts
     * the profile fetch.
     */
    AccessTokenTracker accessTokenTracker;
    AccessToken accessToken;
    GoogleSignInClient mGoogleSignInClient;
    /**
     * Request code matched in onActivityResult to route the Google sign-in result to
     * handleSignInResult; it must differ from TELEGRAM_LOGIN.
     */
    int RC_SIGN_IN = 10210;

    // twitter
    TwitterAuthClient twitterAuthClient;

    SocialModel socialModel;
    /**
     * Request code for TelegramActivity; when onActivityResult sees it, it reads the Telegram id
     * and name from the manager.
     */
    int TELEGRAM_LOGIN = 1114;
    /**
     * Set by checkResponse from the bound list. The telegram branch there clears the email, as the
     * list has none for it.
     */
    String id = "";
    String email = "";

    public SocialFragment() {
        // Required empty public constructor
    }

    public static SocialFragment newInstance() {
        SocialFragment fragment = new SocialFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void onSetupView() {
        super.onSetupView();
        setLayoutView(R.layout.fragment_social);
    }

    public void onBindData() {
        super.onBindData();
        initFacebook();
        initGoogle();
        initTwitter();
        // The manager is created with this fragment as its view, so its replies arrive in the view
        // callbacks below.
        baseManager = new BaseManager<>(getContext(), this);
        // Clicks before this list arrives find socialModel null and go straight to sign-in.
        getBindList();
    }

    @OnClick({R.id.image_view_close, R.id.linear_layout_facebook, R.id.linear_layout_google, R.id.linear_layout_twitter, R.id.linear_layout_telegram})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_view_close:
                onBackPressed();
                break;
            case R.id.linear_layout_facebook:
                checkResponse("facebook");
                break;
            case R.id.linear_layout_google:
                // Google access is revoked on every Google tap, before the bound check and
                // whatever it finds.
                mGoogleSignInClient.revokeAccess();
                checkResponse("google");
                break;
            case R.id.linear_layout_telegram:
                checkResponse("telegram");
                break;
            case R.id.linear_layout_twitter:
                checkResponse("twitter");
                break;

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each SDK is offered every result: Facebook's manager and the Twitter client pick out
        // their own, and the two request codes below are checked separately.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (twitterAuthClient != null)
            twitterAuthClient.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }

        if (requestCode == TELEGRAM_LOGIN) {
            // These locals hide the fields of the same name. Both values must be present. They are
            // cleared before use, so a later TELEGRAM_LOGIN result without fresh values shows the
            // failure toast instead of reusing them.
            String id = baseManager.getUserTelegramId();
            String name = baseManager.getUserTelegramName();
            if (!ValidUtil.isEmpty(id) && !ValidUtil.isEmpty(name)) {
                baseManager.setUserTelegramName("");
                baseManager.setUserTelegramId("");
                // Telegram gives no email, so the detail screen shows the id.
                initSignOther(id, "telegram", name, "");
            } else
                displayToast(getString(R.string.__t_media_fail));
        }
    }

    @Override
    public void onSuccessGetSocial(GetBindListResponse getBindListResponse) {
        hideProgress();
        // Once the list is in, any pending Twitter authorization is cancelled and Google access is
        // revoked before socialModel is stored.
        twitterAuthClient.cancelAuthorize();
        mGoogleSignInClient.revokeAccess();
        // An empty response leaves socialModel as it was, which is null on first load, so
        // checkResponse then falls back to sign-in for every provider.
        if (!ValidUtil.isEmpty(getBindListResponse))
            socialModel = getBindListResponse.getSocialModel();
    }

    @Override
    public void onSuccessGetTelegram(GetTelegramResponse getTelegramResponse) {
        hideProgress();
        // Only a non-empty URL opens TelegramActivity, which is started for a TELEGRAM_LOGIN
        // result.
        if (!ValidUtil.isEmpty(getTelegramResponse.getUrl())) {
            Intent intent = new Intent(getActivity(), TelegramActivity.class);
            intent.putExtra("ARG_TELEGRAM_URL", getTelegramResponse.getUrl());
            getActivity().startActivityForResult(intent, TELEGRAM_LOGIN);
        } else
            displayToast(getString(R.string.__t_media_fail));
    }

    @Override
    public void onErrorResponse(RetrofitError retrofitError) {
        hideProgress();
        showOneButtonsDialog(retrofitError.getMessage());
    }

    private void getBindList() {
        showProgress();
        baseManager.getSocial(new GetBindListRequest
                .Builder()
                .context(getContext())
                .token(baseManager.getLoginToken())
                .build());
    }

    /**
     * Shows progress first. A bound provider hides it and opens the detail screen, while a sign-in
     * path leaves it up until its own callback or initSignOther hides it. A provider counts as
     * bound only when its id is non-empty. For example, a stored Twitter id with no email opens
     * the detail screen with an empty email, which the detail screen then replaces with the id.
     */
    private void checkResponse(String type) {
        showProgress();
        if (!ValidUtil.isEmpty(socialModel)) {
            switch (type) {
                case "facebook":
                    id = socialModel.getFacebook_id();
                    email = socialModel.getFacebook_email();
                    if (!ValidUtil.isEmpty(id)) {
                        hideProgress();
                        switchFragment(SocialDetailFragment.newInstance(type, email, "", id, true));
                    } else {
                        facebookSignIn();
                    }
                    break;
                case "google":
                    id = socialModel.getGoogle_id();
                    email = socialModel.getGoogle_email();
                    if (!ValidUtil.isEmpty(id)) {
                        hideProgress();
                        switchFragment(SocialDetailFragment.newInstance(type, email, "", id, true));
                    } else {
                        mGoogleSignInClient.revokeAccess();
                        googleSignIn();
                    }
                    break;
                case "twitter":
                    id = socialModel.getTwitter_id();
                    email = socialModel.getTwitter_email();
                    if (!ValidUtil.isEmpty(id)) {
                        hideProgress();
                        switchFragment(SocialDetailFragment.newInstance(type, email, "", id, true));
                    } else
                        signInTwitter();
                    break;
                case "telegram":
                    id = socialModel.getTelegram_id();
                    email = "";
                    if (!ValidUtil.isEmpty(id)) {
                        hideProgress();
                        switchFragment(SocialDetailFragment.newInstance(type, email, "", id, true));
                    } else
                        getTelegram();
                    break;
            }
        } else {
            switch (type) {
                case "facebook":
                    facebookSignIn();
                    break;
                case "google":
                    googleSignIn();
                    break;
                case "twitter":
                    signInTwitter();
                    break;
                case "telegram":
                    getTelegram();
                    break;
            }
        }
    }

    /**
     * Requests a Telegram login URL, and the reply arrives in onSuccessGetTelegram. Unlike
     * getBindList, this request sends no login token.
     */
    private void getTelegram() {
        hideKeyboard();
        showProgress();
        baseManager.getTelegram(new GetTelegramRequest
                .Builder()
                .context(getContext())
                .build());
    }

    /**
     * Opens the detail screen as not yet bound, with the account just signed in. Spaces are
     * stripped from the name, so "Ann Lee" becomes "AnnLee"; name must be non-null here.
     */
    private void initSignOther(String id, String type, String name, String email) {
        hideProgress();
        switchFragment(SocialDetailFragment.newInstance(type, email, name.replaceAll(" ", ""), id, false));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the token tracker created in initFacebook so that it no longer calls back after
        // the fragment is gone.
        accessTokenTracker.stopTracking();
    }


    /**
     * Facebook
     */
    public void initFacebook() {
        callbackManager = CallbackManager.Factory.create();
        // Each reported change goes straight to requestFacebookProfile, after the new token's user
        // id and source are logged.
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
        // Sets web-only login and starts the login for the activity. The callback is registered
        // afterwards on the same manager, and it hides progress only on cancel or error.
        LoginBehavior loginBehavior = LoginBehavior.WEB_ONLY;
        LoginManager.getInstance().setLoginBehavior(loginBehavior).logInWithReadPermissions(this.getActivity(), Arrays.asList("email,public_profile"));
        accessToken = AccessToken.getCurrentAccessToken();
        LoginManager.getInstance().setLoginBehavior(loginBehavior).registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Success only logs; the profile is fetched by the token tracker instead.
                LogUtil.logInfo("fecebook=", "onSuccess =" + loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                hideProgress();
                LogUtil.logInfo("fecebook=", "onCancel =");
            }

            @Override
            public void onError(FacebookException e) {
                hideProgress();
                displayToast(getString(R.string.__t_media_fail));
                LogUtil.logInfo("fecebook=", "onError =" + e.getMessage());
            }
        });
    }

    /**
     * Asks the Graph API for the id, name, email and link of the signed-in user. A Graph error, or
     * email, id or name missing from the reply, ends in the failure toast; otherwise the values go
     * to initSignOther.
     */
    public void requestFacebookProfile(AccessToken accessToken) {
        showProgress();
        GraphRequest request = GraphRequest.newGraphPathRequest(
                accessToken,
                "/me",
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        hideProgress();
                        if (!ValidUtil.isEmpty(response.getError())) {
                            hideProgress();
                            LogUtil.logInfo("facebook=", "Error = get user info");
                            displayToast(getString(R.string.__t_media_fail));
                        } else {
                            LogUtil.logInfo("fecebook=", "onSuccess =" + response.getJSONObject());
                            try {
                                // getString throws when the reply lacks the field, for example
                                // email, and that lands in the catch below.
                                String email = response.getJSONObject().getString("email");
                                String id = response.getJSONObject().getString("id");
                                String name = response.getJSONObject().getString("name");
                                initSignOther(id, "facebook", name, email);
                            } catch (JSONException e) {
                                hideProgress();
                                displayToast(getString(R.string.__t_media_fail));
                                LogUtil.logInfo("facebook=", "Error = get user info");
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


    public void initGoogle() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
    }

    /**
     * Progress is already shown by checkResponse; the chosen account's result is matched by
     * RC_SIGN_IN in onActivityResult.
     */
    private void googleSignIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        getActivity().startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed, which takes the toast path.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            LogUtil.logInfo("LoginMain", "handleSignInResult:failed code=" + account.getEmail());
            LogUtil.logInfo("LoginMain", "handleSignInResult:failed code=" + account.getDisplayName());
            LogUtil.logInfo("LoginMain", "handleSignInResult:failed code=" + account.getId());

            String email = account.getEmail();
            // Google supplies the display name, which initSignOther strips of spaces.
            initSignOther(account.getId(), "google", account.getDisplayName(), email);
        } catch (ApiException e) {
            LogUtil.logInfo("LoginMain", "signInResult:failed code=" + e.getStatusCode());
            displayToast(getString(R.string.__t_media_fail));
            hideProgress();
        }
    }

    /**
     * Init twitter api
     */
    private void initTwitter() {
        // twitter Config
        TwitterConfig config = new TwitterConfig.Builder(getActivity())
                .logger(new DefaultLogger(Log.DEBUG))
                .twitterAuthConfig(new TwitterAuthConfig(getResources().getString(R.string.twitter_api_key), getResources().getString(R.string.twitter_api_secret)))
                .debug(true)
                .build();
        // Initializes the Twitter SDK from the app's string resources before the auth client below
        // is built.
        Twitter.initialize(config);
        // auth twitter
        twitterAuthClient = new TwitterAuthClient();
    }

    /**
     * Send request Login and Sign up to twitter
     */
    private void signInTwitter() {
        // Opens Twitter authorization in the activity, and its result is fed back through
        // twitterAuthClient.onActivityResult. On success, the session is used to fetch the
        // profile.
        twitterAuthClient.authorize(getActivity(), new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                TwitterSession data = result.data;
                LogUtil.logError("Twitter info", "Success to authenticate user " + result.toString());
                getTwitterData(data);
            }

            @Override
            public void failure(TwitterException exception) {
                hideProgress();
                displayToast(getString(R.string.__t_media_fail));
                LogUtil.logError("Twitter info", "Failed to authenticate user " + exception.getMessage());
            }
        });
    }

    private void getTwitterData(TwitterSession session) {
        AccountService accountService = new TwitterApiClient(session).getAccountService();

        Boolean includeEmail = true;

        // The third argument asks Twitter to include the email. The email can still be null, which
        // the detail screen reads as empty, so it shows the id instead.
        Call<User> call = accountService.verifyCredentials(true, false, includeEmail);

        call.enqueue(new Callback<User>() {
            @Override
            public void success(Result<User> result) {
                User user = result.data;
                String socialId = user.idStr;
                String email = user.email;
                // The screen name, not the display name, is what is passed on as the name.
                String name = user.screenName;
                String firstName;
                String lastName;
                // The first and last names feed only the log line. For "Ann Lee" they are "Ann"
                // and "Lee". A one-word name makes index 1 throw, so the catch keeps the whole
                // name and an empty last name.
                try {
                    firstName = user.name.split(" ")[0];
                    lastName = user.name.split(" ")[1];
                } catch (Exception e) {
                    firstName = user.name;
                    lastName = "";
                }
                initSignOther(socialId, "twitter", name, email);
                LogUtil.logError("Twitter info", "SocialId: " + socialId + "\n" + "name: " + name + "\t" + "FirstName: " + firstName + "\t" + "LastName: " + lastName + "\t" + "Email: " + email);
            }

            @Override
            public void failure(TwitterException e) {
                // Ends the progress that checkResponse showed and shows the failure toast.
                hideProgress();
                displayToast(getString(R.string.__t_media_fail));
                LogUtil.logError("Twitter info", "Failed to get user data " + e.getMessage());
            }
        });
    }
}
