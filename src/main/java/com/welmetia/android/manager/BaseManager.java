/*
 * Wraps the app's server endpoints and keeps its persisted account, connection and configuration
 * values, acting as a presenter over a view of type T. Each request method pairs an endpoint path
 * with a response class and sends it through callApi or callApiNormal, which add the literal 22,
 * App.SYSTEM_STATUS and the stored language code. Any extra values passed with a request come
 * back, in the same order, in onResponse or responseError. onResponse switches on the same path
 * string, saves selected response fields through the setters, then casts view to the interface
 * that path expects and calls its success method. Storage is split across two AppSharedPref
 * stores, and clearSharedPref only touches the first.
 */
package com.welmetia.android.manager;

import android.content.Context;
import android.text.TextUtils;

import com.welmetia.android.R;
import com.welmetia.android.app.App;
import com.welmetia.android.app.CheckAppVersionView;
import com.welmetia.android.modules.auth.request.CreateAccountRequest;
import com.welmetia.android.modules.auth.request.EmailCodeLoginRequest;
import com.welmetia.android.modules.auth.request.ForcelogoutRequest;
import com.welmetia.android.modules.auth.request.ForgetPasswordRequest;
import com.welmetia.android.modules.auth.request.GetTelegramRequest;
import com.welmetia.android.modules.auth.request.LoginOtherRequest;
import com.welmetia.android.modules.auth.request.LoginRequest;
import com.welmetia.android.modules.auth.request.LoginlistRequest;
import com.welmetia.android.modules.auth.response.CreateAccountResponse;
import com.welmetia.android.modules.auth.response.EmailCodeLoginResponse;
import com.welmetia.android.modules.auth.response.ForcelogoutResponse;
import com.welmetia.android.modules.auth.response.GetTelegramResponse;
import com.welmetia.android.modules.auth.response.LoginResponse;
import com.welmetia.android.modules.auth.response.LoginlistResponse;
import com.welmetia.android.modules.auth.view.EmailLoginView;
import com.welmetia.android.modules.auth.view.LoginMainView;
import com.welmetia.android.modules.auth.view.LoginlistView;
import com.welmetia.android.modules.baseurl.model.BaseUrlModel;
import com.welmetia.android.modules.baseurl.request.GetDomainListRequest;
import com.welmetia.android.modules.baseurl.response.GetDomainListResponse;
import com.welmetia.android.modules.bind.request.BindEmailRequest;
import com.welmetia.android.modules.bind.request.ResetPwdRequest;
import com.welmetia.android.modules.bind.request.SendSMSCodeRequest;
import com.welmetia.android.modules.bind.request.UpdateBindPhoneRequest;
import com.welmetia.android.modules.bind.response.BindemailResponse;
import com.welmetia.android.modules.bind.response.ResetPwdResponse;
import com.welmetia.android.modules.bind.response.SendSMSCodeResponse;
import com.welmetia.android.modules.bind.response.UpdateBindPhoneResponse;
import com.welmetia.android.modules.bind.view.BindEmailView;
import com.welmetia.android.modules.bind.view.EnterSMSCodeView;
import com.welmetia.android.modules.bind.view.SendSMSCodeView;
import com.welmetia.android.modules.favorite.request.GetFavoriteListRequest;
import com.welmetia.android.modules.favorite.request.UpdateVpnFavoriteRequest;
import com.welmetia.android.modules.favorite.response.GetFavoriteListResponse;
import com.welmetia.android.modules.favorite.response.UpdateVpnFavoriteResponse;
import com.welmetia.android.modules.favorite.view.GetFavoriteListView;
import com.welmetia.android.modules.favorite.view.UpdateVpnFavoriteView;
import com.welmetia.android.modules.feedback.request.FeedbackRequest;
import com.welmetia.android.modules.feedback.response.FeedbackResponse;
import com.welmetia.android.modules.feedback.view.FeedbackView;
import com.welmetia.android.modules.help.request.GetHelpDomainRequest;
import com.welmetia.android.modules.help.response.GetHelpDomainResponse;
import com.welmetia.android.modules.help.view.GetHelpDomainView;
import com.welmetia.android.modules.history.request.GetHistoryListRequest;
import com.welmetia.android.modules.history.response.GetHistoryListResponse;
import com.welmetia.android.modules.history.view.GetHistoryListView;
import com.welmetia.android.modules.main.model.AndroidModel;
import com.welmetia.android.modules.main.model.AndroidUpdate;
import com.welmetia.android.modules.main.model.NationalChildVPNModel;
import com.welmetia.android.modules.main.model.NationalVPNModel;
import com.welmetia.android.modules.main.request.ConnectRequest;
import com.welmetia.android.modules.main.request.DefaultServiceRequest;
import com.welmetia.android.modules.main.request.DissFreeConnectRequest;
import com.welmetia.android.modules.main.request.DnsWebUrlRequest;
import com.welmetia.android.modules.main.request.FirstTimeOpenRequest;
import com.welmetia.android.modules.main.request.FreeConnectRequest;
import com.welmetia.android.modules.main.request.GetAllNationalChildVPNRequest;
import com.welmetia.android.modules.main.request.GetAllNationalVPNRequest;
import com.welmetia.android.modules.main.request.GetAppVersionRequest;
import com.welmetia.android.modules.main.request.GetBackupURLRequest;
import com.welmetia.android.modules.main.request.GetRecommendVPNRequest;
import com.welmetia.android.modules.main.request.GetUserInfoRequest;
import com.welmetia.android.modules.main.request.ImageStatusRequest;
import com.welmetia.android.modules.main.request.LogoutRequest;
import com.welmetia.android.modules.main.request.RefreshTokenRequest;
import com.welmetia.android.modules.main.request.UpdateBusyRequest;
import com.welmetia.android.modules.main.response.ConnectResponse;
import com.welmetia.android.modules.main.response.DefaultNodeResponse;
import com.welmetia.android.modules.main.response.DnsWebUrlResponse;
import com.welmetia.android.modules.main.response.FirstTimeOpenResponse;
import com.welmetia.android.modules.main.response.GetAllNationalChildVPNResponse;
import com.welmetia.android.modules.main.response.GetAllNationalVPNResponse;
import com.welmetia.android.modules.main.response.GetAnnouncementResponse;
import com.welmetia.android.modules.main.response.GetAppVersionResponse;
import com.welmetia.android.modules.main.response.GetBackupUrlResponse;
import com.welmetia.android.modules.main.response.GetRecommendVPNResponse;
import com.welmetia.android.modules.main.response.GetUerResponse;
import com.welmetia.android.modules.main.response.ImageStatusResponse;
import com.welmetia.android.modules.main.response.LogoutResponse;
import com.welmetia.android.modules.main.response.RefreshTokenResponse;
import com.welmetia.android.modules.main.response.UpdateBusyResponse;
import com.welmetia.android.modules.main.view.DnsWebUrlView;
import com.welmetia.android.modules.main.view.GetAllNationalChildVPNView;
import com.welmetia.android.modules.main.view.GetAllNationalVPNView;
import com.welmetia.android.modules.main.view.GetAppVersionView;
import com.welmetia.android.modules.main.view.GetUserInfoView;
import com.welmetia.android.modules.main.view.RefreshTokenView;
import com.welmetia.android.modules.member.request.MemberRequest;
import com.welmetia.android.modules.member.response.MemberResponse;
import com.welmetia.android.modules.member.view.MemberView;
import com.welmetia.android.modules.message.request.GetWebLoginUrlRequest;
import com.welmetia.android.modules.message.request.MessageRequest;
import com.welmetia.android.modules.message.response.GetWebLoginUrlResponse;
import com.welmetia.android.modules.message.response.MessageResponse;
import com.welmetia.android.modules.message.view.MessageView;
import com.welmetia.android.modules.other.request.DownloadRequest;
import com.welmetia.android.modules.other.request.OtherapplistRequest;
import com.welmetia.android.modules.other.response.DownloadResponse;
import com.welmetia.android.modules.other.response.OtherapplistResponse;
import com.welmetia.android.modules.other.view.OtherapplistView;
import com.welmetia.android.modules.password.request.ExchangePwdRequest;
import com.welmetia.android.modules.password.request.UpdatePasswordRequest;
import com.welmetia.android.modules.password.response.ExchangePwdResponse;
import com.welmetia.android.modules.password.response.UpdatePasswordResponse;
import com.welmetia.android.modules.password.view.ExchangePwdView;
import com.welmetia.android.modules.pay.model.PackageModel;
import com.welmetia.android.modules.pay.request.CardChecksubscriptionRequest;
import com.welmetia.android.modules.pay.request.CardsubscriptionRequest;
import com.welmetia.android.modules.pay.request.CcPayRequest;
import com.welmetia.android.modules.pay.request.GetPayHistoryRequest;
import com.welmetia.android.modules.pay.request.PackageBuyRequest;
import com.welmetia.android.modules.pay.request.PayPalSubmitInvoiceRequest;
import com.welmetia.android.modules.pay.request.PayPalSubsRequest;
import com.welmetia.android.modules.pay.request.PaymenttypeRequest;
import com.welmetia.android.modules.pay.request.PayrefundRequest;
import com.welmetia.android.modules.pay.request.PromocodeRequest;
import com.welmetia.android.modules.pay.request.SubmitPaymentAlipayWechatRequest;
import com.welmetia.android.modules.pay.request.SubmitPaymentRequest;
import com.welmetia.android.modules.pay.response.CardChecksubscriptionResponse;
import com.welmetia.android.modules.pay.response.CardsubscriptionResponse;
import com.welmetia.android.modules.pay.response.CcPayResponse;
import com.welmetia.android.modules.pay.response.GetPayHistoryResponse;
import com.welmetia.android.modules.pay.response.PackageBuyResponse;
import com.welmetia.android.modules.pay.response.PayPalSubsResponse;
import com.welmetia.android.modules.pay.response.PaymenttypeResponse;
import com.welmetia.android.modules.pay.response.PayrefundResponse;
import com.welmetia.android.modules.pay.response.PromocodeResponse;
import com.welmetia.android.modules.pay.response.SubmitPaymentAlipayWechatResponse;
import com.welmetia.android.modules.pay.response.SubmitPaymentMethodResponse;
import com.welmetia.android.modules.pay.view.CheckSubscribeView;
import com.welmetia.android.modules.pay.view.GetPayHistoryView;
import com.welmetia.android.modules.pay.view.PackageBuyView;
import com.welmetia.android.modules.pay.view.PayrefundView;
import com.welmetia.android.modules.pay.view.SubmitPaymentAlipayWechatView;
import com.welmetia.android.modules.pay.view.SubmitPaymentView;
import com.welmetia.android.modules.redeem.request.RedeemRequest;
import com.welmetia.android.modules.redeem.response.RedeemResponse;
import com.welmetia.android.modules.redeem.view.RedeemView;
import com.welmetia.android.modules.social.request.BindSocialRequest;
import com.welmetia.android.modules.social.request.GetBindListRequest;
import com.welmetia.android.modules.social.request.UnBindSocialRequest;
import com.welmetia.android.modules.social.response.BindSocialResponse;
import com.welmetia.android.modules.social.response.GetBindListResponse;
import com.welmetia.android.modules.social.response.UnBindResponse;
import com.welmetia.android.modules.social.view.GetSocialListView;
import com.welmetia.android.modules.social.view.UpdateSocialStatusView;
import com.welmetia.android.modules.support.request.ContactSupportRequest;
import com.welmetia.android.modules.support.response.ContactSupportResponse;
import com.welmetia.android.modules.support.view.ContactSupportView;
import com.welmetia.android.modules.task.request.AgentInfoRequest;
import com.welmetia.android.modules.task.request.AgentLimitRequest;
import com.welmetia.android.modules.task.request.AgentRequest;
import com.welmetia.android.modules.task.request.CompleteRequest;
import com.welmetia.android.modules.task.request.GetAgentListRequest;
import com.welmetia.android.modules.task.request.GetCalendarRequest;
import com.welmetia.android.modules.task.request.GetInviteRequest;
import com.welmetia.android.modules.task.request.GetStatusRequest;
import com.welmetia.android.modules.task.request.GetWithdrawListRequest;
import com.welmetia.android.modules.task.request.RecordRequest;
import com.welmetia.android.modules.task.request.SharetoRequest;
import com.welmetia.android.modules.task.request.TaskfeedbackRequest;
import com.welmetia.android.modules.task.request.WithdrawInfoRequest;
import com.welmetia.android.modules.task.request.WithdrawRequest;
import com.welmetia.android.modules.task.response.AgentInfoResponse;
import com.welmetia.android.modules.task.response.AgentLimitResponse;
import com.welmetia.android.modules.task.response.AgentResponse;
import com.welmetia.android.modules.task.response.CompleteResponse;
import com.welmetia.android.modules.task.response.GetAgentListResponse;
import com.welmetia.android.modules.task.response.GetCalendarResponse;
import com.welmetia.android.modules.task.response.GetInviteResponse;
import com.welmetia.android.modules.task.response.GetStatusResponse;
import com.welmetia.android.modules.task.response.GetWithdrawListResponse;
import com.welmetia.android.modules.task.response.RecordListResponse;
import com.welmetia.android.modules.task.response.SharetoResponse;
import com.welmetia.android.modules.task.response.TaskfeedbackResponse;
import com.welmetia.android.modules.task.response.WithdrawInfoResponse;
import com.welmetia.android.modules.task.response.WithdrawResponse;
import com.welmetia.android.modules.task.view.AgentInfoView;
import com.welmetia.android.modules.task.view.AgentView;
import com.welmetia.android.modules.task.view.GetAgentListView;
import com.welmetia.android.modules.task.view.GetWithdrawListView;
import com.welmetia.android.modules.task.view.InviteView;
import com.welmetia.android.modules.task.view.RecordView;
import com.welmetia.android.modules.task.view.TaskView;
import com.welmetia.android.modules.task.view.TaskfeedbackView;
import com.welmetia.android.modules.task.view.WithdrawView;
import com.welmetia.android.modules.vpnservice.response.VpnServiceResponse;
import com.welmetia.android.modules.vpnservice.view.VpnServiceView;
import com.lib.base.BaseView;
import com.lib.retrofit.RetrofitError;
import com.lib.utils.ParseUtil;
import com.lib.utils.ValidUtil;
import com.lantelor.wyvisionhelper.app.AppBasePresenter;
import com.lantelor.wyvisionhelper.app.AppBaseRequest;
import com.lantelor.wyvisionhelper.app.AppConstants;
import com.lantelor.wyvisionhelper.app.AppSharedPref;

import java.util.List;

/**
 * Presenter and storage facade over a view type T. onResponse casts view to a specific callback
 * interface for each path, so the view passed in must implement the interface that each request it
 * triggers expects.
 */
public class BaseManager<T extends BaseView> extends AppBasePresenter<T> {
    private final DbManager dbManager;
    /**
     * sharedPref is the default store, holding login, token, membership, VPN-selection and list
     * data. sharedPrefOther is opened under AppConstants.SP_LANGUAGE and holds the language code,
     * version and update data, domains and base URLs, DNS settings, app selections and a local
     * copy of the user name.
     */
    private final AppSharedPref sharedPref, sharedPrefOther;
    /**
     * Read only in the "/other/version" branch of onResponse, where true sends the reply to
     * CheckAppVersionView rather than GetAppVersionView.
     */
    private final boolean isOther;

    /**
     * For callers that only need the storage getters and setters; view is null and isOther is
     * false.
     */
    public BaseManager(Context context) {
        this(context, null);
    }

    /**
     * View-bound form with isOther false, so version replies are routed to GetAppVersionView when
     * the view implements it.
     */
    public BaseManager(Context context, T view) {
        this(context, view, false);
    }

    /**
     * The base presenter is built first, because it holds the view and the context that the stores
     * and getUserInviteUrl rely on; both stores are then opened from the same context.
     */
    public BaseManager(Context context, T view, boolean isOther) {
        super(context, view);
        this.dbManager = new DbManager(context);
        sharedPref = new AppSharedPref(context);
        sharedPrefOther = new AppSharedPref(context, AppConstants.SP_LANGUAGE);
        this.isOther = isOther;
    }

    /**
     * Gives callers direct access to the primary store, the same one clearSharedPref clears.
     */
    public AppSharedPref getSharedPref() {
        return sharedPref;
    }

    /**
     * Clears the view reference held by the base presenter; the storage getters and setters use
     * only the stores and keep working afterwards.
     */
    public void removeView() {
        view = null;
    }

    /**
     * The reply is delivered through GetAppVersionView.onGetDomainList.
     */
    public void getDomainList(GetDomainListRequest request) {
        callApi("/other/apidomain", request, GetDomainListResponse.class);
    }

    /**
     * Takes a GetDomainListRequest like getDomainList, but its reply goes to
     * GetAllNationalVPNView.onSuccessGetAnnouncement.
     */
    public void getAnnouncement(GetDomainListRequest request) {
        callApi("/other/popmessage", request, GetAnnouncementResponse.class);
    }

    /**
     * Calls unregisterAllSubscriptions before callApi, the same order used by getNationalChildList
     * and getPayHistory. The reply also updates the stored AndroidModel before any view is
     * notified.
     */
    public void getAppVersion(GetAppVersionRequest request) {
        unregisterAllSubscriptions();
        callApi("/other/version", request, GetAppVersionResponse.class);
    }

    /**
     * The only request sent through callApiNormal instead of callApi; its reply goes to
     * GetAppVersionView.onGetBackUrlList.
     */
    public void getBackUpURL(GetBackupURLRequest request) {
        callApiNormal("/query/xx", request, GetBackupUrlResponse.class);
    }

    public void getHelpDomain(GetHelpDomainRequest request) {
        callApi("/other/agreementdomain", request, GetHelpDomainResponse.class);
    }

    public void firstTimeOpenApp(FirstTimeOpenRequest request) {
        callApi("/down/calchannel", request, FirstTimeOpenResponse.class);
    }

    /**
     * Every endpoint except "/query/xx" goes through here. The literal 22 is passed as the string
     * "22", together with App.SYSTEM_STATUS and the language code read from sharedPrefOther when
     * the call is made, so a language change affects the next request. otherParameters are
     * forwarded unchanged and later returned to onResponse.
     */
    public <Q extends AppBaseRequest> void callApi(String url, Q request, Class clazz, Object... otherParameters) {
        callApi(String.valueOf(22), App.SYSTEM_STATUS, getLanguageCode(), url, request, clazz, otherParameters);
    }

    /**
     * Same leading arguments as callApi, but delegates to the base presenter's callApiNormal
     * overload.
     */
    public <Q extends AppBaseRequest> void callApiNormal(String url, Q request, Class clazz, Object... otherParameters) {
        callApiNormal(String.valueOf(22), App.SYSTEM_STATUS, getLanguageCode(), url, request, clazz, otherParameters);
    }

    /**
     * Both login paths share a single branch in onResponse that stores tokens and profile fields
     * and sets the login flags.
     */
    public void login(LoginRequest request) {
        callApi("/user/login", request, LoginResponse.class);
    }

    /**
     * Expects a LoginResponse, the same class as login, so the shared onResponse branch can treat
     * both replies alike.
     */
    public void loginOther(LoginOtherRequest request) {
        callApi("/user/login_other", request, LoginResponse.class);
    }

    /**
     * The reply goes to GetSocialListView when the view implements it; otherwise the view is cast
     * to LoginMainView.
     */
    public void getTelegram(GetTelegramRequest request) {
        callApi("/other/telegram_url", request, GetTelegramResponse.class);
    }

    /**
     * onResponse only forwards the reply to GetUserInfoView; the stored login data is not changed
     * here.
     */
    public void logout(LogoutRequest request) {
        callApi("/user/logout", request, LogoutResponse.class);
    }

    /**
     * On success onResponse saves tokens and profile fields, sets the login and skip-auth flags,
     * then always calls LoginMainView.onSuccessCreateAccount.
     */
    public void register(CreateAccountRequest request) {
        callApi("/user/register", request, CreateAccountResponse.class);
    }

    public void emailCodeLogin(EmailCodeLoginRequest request) {
        callApi("/user/get_vertify_code", request, EmailCodeLoginResponse.class);
    }

    /**
     * The phone and phone code are passed as extra values in that order, and onResponse reads them
     * back as otherParameters[0] and [1] to hand to the view. Reordering these arguments would
     * swap them in the callback.
     */
    public void sendSMSCode(SendSMSCodeRequest request) {
        callApi("/phone/sendsms", request, SendSMSCodeResponse.class, request.getPhone(), request.getPhoneCode());
    }

    /**
     * The reply is forwarded only when the view is an EnterSMSCodeView; any other view gets no
     * callback.
     */
    public void forgetPassword(ForgetPasswordRequest request) {
        callApi("/user/forgetpassword", request, UpdateBindPhoneResponse.class);
    }

    /**
     * On success onResponse saves the token and profile fields from the reply, then notifies
     * EnterSMSCodeView.
     */
    public void bindPhoneNumber(UpdateBindPhoneRequest request) {
        callApi("/user/bindphone", request, UpdateBindPhoneResponse.class);
    }

    public void updatePassword(UpdatePasswordRequest request) {
        callApi("/user/updatepassword", request, UpdatePasswordResponse.class);
    }

    /**
     * The refresh branch in onResponse updates the login token and profile fields but does not
     * call setRefreshToken, so the stored refresh token remains as it was.
     */
    public void refreshToken(RefreshTokenRequest request) {
        callApi("/user/refreshtoken", request, RefreshTokenResponse.class);
    }

    /**
     * The reply updates membership and profile fields but not the login or refresh token.
     */
    public void getUserInfo(GetUserInfoRequest request) {
        callApi("/user/info", request, GetUerResponse.class);
    }

    /**
     * isConnectOther travels as otherParameters[0] and is returned unchanged to
     * GetAllNationalVPNView.onSuccessConnect.
     */
    public void connectService(ConnectRequest request, boolean isConnectOther) {
        callApi("/vpn/connect", request, ConnectResponse.class, isConnectOther);
    }

    /**
     * Uses the same request and response classes as connectService, with no extra values.
     */
    public void disconnectService(ConnectRequest request) {
        callApi("/vpn/disconnect", request, ConnectResponse.class);
    }

    public void getDefaultService(DefaultServiceRequest request) {
        callApi("/index/defaultnode", request, DefaultNodeResponse.class);
    }

    /**
     * On success only the VIP level and validity time are saved, and both are skipped if empty,
     * before RedeemView is notified.
     */
    public void EnterRedeemCode(RedeemRequest request) {
        callApi("/pay/redeemcode", request, RedeemResponse.class);
    }

    /**
     * The reply is processed before the view sees it: each server gets its nation's name, and the
     * server list is saved as local history.
     */
    public void getNationalList(GetAllNationalVPNRequest request) {
        callApi("/index/nodealllist", request, GetAllNationalVPNResponse.class);
    }

    public void getRecommendList(GetRecommendVPNRequest request) {
        callApi("/index/nodeRecommendList", request, GetRecommendVPNResponse.class);
    }

    /**
     * Calls unregisterAllSubscriptions first; the reply goes to GetAllNationalChildVPNView.
     */
    public void getNationalChildList(GetAllNationalChildVPNRequest request) {
        unregisterAllSubscriptions();
        callApi("/index/nodelist", request, GetAllNationalChildVPNResponse.class);
    }

    /**
     * The model and its list position are passed as extra values so that both onResponse and
     * responseError can return them to the view and it can update the correct row.
     */
    public void updateVpnFavorite(UpdateVpnFavoriteRequest request, NationalChildVPNModel nationalChildVPNModel, int position) {
        callApi("/vpn/like", request, UpdateVpnFavoriteResponse.class, nationalChildVPNModel, position);
    }

    public void getFavoriteList(GetFavoriteListRequest request) {
        callApi("/index/likelist", request, GetFavoriteListResponse.class);
    }

    public void getHistoryList(GetHistoryListRequest request) {
        callApi("/index/hislist", request, GetHistoryListResponse.class);
    }

    public void submitCustomerSupport(ContactSupportRequest request) {
        callApi("/other/customerService", request, ContactSupportResponse.class);
    }

    public void submitFeedback(FeedbackRequest request) {
        callApi("/other/feedback", request, FeedbackResponse.class);
    }

    public void resetPassword(ExchangePwdRequest request) {
        callApi("/user/resetpassword", request, ExchangePwdResponse.class);
    }

    public void setPassword(ExchangePwdRequest request) {
        callApi("/user/setPassword", request, ExchangePwdResponse.class);
    }

    /**
     * loadMoreCount is passed as an extra value and returned with the reply, so the view can tell
     * which page the result belongs to.
     */
    public void getPayHistory(GetPayHistoryRequest request, int loadMoreCount) {
        unregisterAllSubscriptions();
        callApi("/pay/packagehis", request, GetPayHistoryResponse.class, loadMoreCount);
    }

    public void packageList(PackageBuyRequest request) {
        callApi("/pay/packagelist", request, PackageBuyResponse.class);
    }

    /**
     * The "/pay/paypackage" reply refreshes token and membership fields before a view is notified.
     */
    public void submitPaymentMethod(SubmitPaymentRequest request) {
        callApi("/pay/paypackage", request, SubmitPaymentMethodResponse.class);
    }

    /**
     * Its reply goes only to SubmitPaymentView.onSuccess3DPayment, with nothing saved.
     */
    public void submitPayment3DPayment(SubmitPaymentRequest request) {
        callApi("/pay/threedsecure", request, SubmitPaymentMethodResponse.class);
    }

    /**
     * With no extra value, the "/pay/prepay" branch finds otherParameters empty and passes "" as
     * requestType to the view.
     */
    public void submitPaymentAliPay(SubmitPaymentAlipayWechatRequest request) {
        callApi("/pay/prepay", request, SubmitPaymentAlipayWechatResponse.class);
    }

    /**
     * requestType travels as otherParameters[0]; for example, passing "x" makes onResponse call
     * onSuccessPaymentAlipayWechat(response, "x").
     */
    public void submitPaymentAliPay(SubmitPaymentAlipayWechatRequest request, String requestType) {
        callApi("/pay/prepay", request, SubmitPaymentAlipayWechatResponse.class, requestType);
    }

    /**
     * The chosen package is passed along so onResponse can hand it back to onSuccessPaymentPaypal
     * with the reply.
     */
    public void submitPaymentPayPal(SubmitPaymentAlipayWechatRequest request, PackageModel packageModel) {
        callApi("/pay/prePaypaypal", request, SubmitPaymentAlipayWechatResponse.class, packageModel);
    }

    /**
     * The reply body is not forwarded; onSuccessPaypalInvoiceId is called with no arguments.
     */
    public void submitPaypalInvoice(PayPalSubmitInvoiceRequest request) {
        callApi("/pay/paypalid", request, SubmitPaymentAlipayWechatResponse.class);
    }

    public void submitPaypalSubs(PayPalSubsRequest request) {
        callApi("/subs/paypalSubscribe", request, PayPalSubsResponse.class);
    }

    public void messageList(MessageRequest request) {
        callApi("/other/sysmessage", request, MessageResponse.class);
    }

    public void payRefund(PayrefundRequest request) {
        callApi("/pay/refund", request, PayrefundResponse.class);
    }

    /**
     * pos is returned as otherParameters[0] so LoginlistView knows which entry the forced logout
     * applies to.
     */
    public void forceLogout(ForcelogoutRequest request, int pos) {
        callApi("/user/forcelogout", request, ForcelogoutResponse.class, pos);
    }

    public void loginList(LoginlistRequest request) {
        callApi("/user/loginlist", request, LoginlistResponse.class);
    }

    public void getWebLoginUrl(GetWebLoginUrlRequest request) {
        callApi("/other/loginurl", request, GetWebLoginUrlResponse.class);
    }

    public void getPaymenttype(PaymenttypeRequest request) {
        callApi("/pay/getpaymenttype", request, PaymenttypeResponse.class);
    }

    public void getCcPaymentType(CcPayRequest request) {
        callApi("/pay/ccalipay", request, CcPayResponse.class);
    }

    public void getCardsubscription(CardsubscriptionRequest request) {
        callApi("/subs/subscribe", request, CardsubscriptionResponse.class);
    }

    public void getCardChecksubscription(CardChecksubscriptionRequest request) {
        callApi("/subs/checksubscribe", request, CardChecksubscriptionResponse.class);
    }

    /**
     * The coupon string from the request is passed as an extra value and returned to
     * onSuccessPromoCode with the reply.
     */
    public void getPromoCode(PromocodeRequest request) {
        callApi("/pay/applycoupon", request, PromocodeResponse.class, request.getCoupon());
    }

    public void getMember(MemberRequest request) {
        callApi("/index/triallvl", request, MemberResponse.class);
    }

    public void getImageStatus(ImageStatusRequest request) {
        callApi("/other/specialimgstatus", request, ImageStatusResponse.class);
    }

    /**
     * Expects a ConnectResponse like connectService, but its onResponse branch always calls
     * onSuccessConnect with false.
     */
    public void getConnectBusy(ConnectRequest request) {
        callApi("/vpn/connectbypassbusy", request, ConnectResponse.class, false);
    }

    /**
     * Most mission requests from here down pass false as an extra value, and their onResponse
     * branches route each reply to one task-related view interface.
     */
    public void getStatus(GetStatusRequest request) {
        callApi("/mission/getstatus", request, GetStatusResponse.class, false);
    }

    public void getComplete(CompleteRequest request) {
        callApi("/mission/completemission", request, CompleteResponse.class, false);
    }

    public void getCalendar(GetCalendarRequest request) {
        callApi("/mission/calendar", request, GetCalendarResponse.class, false);
    }

    public void getAgentUrl(AgentRequest request) {
        callApi("/mission/becomeagent", request, AgentResponse.class, false);
    }

    public void getAgentUrl2(AgentRequest request) {
        callApi("/mission/become_agent", request, AgentResponse.class, false);
    }

    public void getAgentInfo(AgentInfoRequest request) {
        callApi("/mission/agent_info", request, AgentInfoResponse.class, false);
    }

    /**
     * Unlike most of the mission requests around it, this one passes no extra value.
     */
    public void getAgentList(GetAgentListRequest request) {
        callApi("/mission/purchase_list", request, GetAgentListResponse.class);
    }

    public void getShareto(SharetoRequest request) {
        callApi("/mission/shareonce", request, SharetoResponse.class, false);
    }

    public void getInviteList(GetInviteRequest request) {
        callApi("/mission/agentpage", request, GetInviteResponse.class, false);
    }

    public void getAgentLimit(AgentLimitRequest request) {
        callApi("/mission/agentlimit", request, AgentLimitResponse.class, false);
    }

    public void getWithdrawInfo(WithdrawInfoRequest request) {
        callApi("/mission/agent_withdraw", request, WithdrawInfoResponse.class, false);
    }

    public void getWithdraw(WithdrawRequest request) {
        callApi("/mission/withdraw_checkout", request, WithdrawResponse.class, false);
    }

    /**
     * The reply also stores the withdraw rule text, which getWithdrawInfo later returns.
     */
    public void getWithdrawList(GetWithdrawListRequest request) {
        callApi("/mission/withdraw_list", request, GetWithdrawListResponse.class);
    }

    /**
     * On success the user id from the reply is stored in sharedPrefOther before
     * GetAllNationalVPNView is notified.
     */
    public void freeConnectService(FreeConnectRequest request) {
        callApi("/vpn/free_connect", request, ConnectResponse.class);
    }

    public void freeDisConnectService(DissFreeConnectRequest request) {
        callApi("/vpn/free_disconnect", request, ConnectResponse.class);
    }

    /**
     * The reply goes to the first of four view interfaces the view implements, checked in a fixed
     * order in onResponse.
     */
    public void updateBusy(UpdateBusyRequest request) {
        callApi("/index/updatebusy", request, UpdateBusyResponse.class);
    }

    public void taskFeedback(TaskfeedbackRequest request) {
        callApi("/mission/feedback", request, TaskfeedbackResponse.class);
    }

    public void otherAppList(OtherapplistRequest request) {
        callApi("/other/otherapp", request, OtherapplistResponse.class);
    }

    public void otherDownloadUrl(DownloadRequest request) {
        callApi("/other/apprecord", request, DownloadResponse.class);
    }

    /**
     * bindEmail and resetPwd both report to BindEmailView through different callbacks.
     */
    public void bindEmail(BindEmailRequest request) {
        callApi("/user/bind_email", request, BindemailResponse.class);
    }

    public void resetPwd(ResetPwdRequest request) {
        callApi("/user/reset_pass", request, ResetPwdResponse.class);
    }

    public void recordlist(RecordRequest request) {
        callApi("/mission/get_user_missions", request, RecordListResponse.class);
    }

    /**
     * The three social-binding calls report to GetSocialListView for the list and
     * UpdateSocialStatusView for bind and unbind.
     */
    public void getSocial(GetBindListRequest request) {
        callApi("/user/bind_app_list", request, GetBindListResponse.class);
    }

    public void bindSocial(BindSocialRequest request) {
        callApi("/user/bind_app", request, BindSocialResponse.class);
    }

    public void unbindSocial(UnBindSocialRequest request) {
        callApi("/user/unbind_app", request, UnBindResponse.class);
    }

    public void dnsweburl(DnsWebUrlRequest request) {
        callApi("/other/dns_web_url", request, DnsWebUrlResponse.class);
    }

    /**
     * Success handler for every request above. from is the path string given to callApi. Each
     * branch casts response to that path's response class, may save fields to the stores first,
     * then casts view to the interface the path expects. Where a branch reads otherParameters, the
     * indexes must match the order in which the request method passed them.
     */
    @Override
    public void onResponse(String from, Object response, Object... otherParameters) {
        // A path with no matching case falls through the switch without effect, so adding an
        // endpoint requires both a request method and a case here.
        switch (from) {
            case "/other/apidomain":
                ((GetAppVersionView) view).onGetDomainList((GetDomainListResponse) response);
                break;
            case "/other/popmessage":
                ((GetAllNationalVPNView) view).onSuccessGetAnnouncement((GetAnnouncementResponse) response);
                break;
            case "/other/version": {
                GetAppVersionResponse getAppVersionResponse = (GetAppVersionResponse) response;
                // If ValidUtil.isEmpty reports the AndroidModel empty, null is stored, so
                // getAndroidVersionModel returns null just as when nothing was ever saved.
                setAndroidVersionModel(!ValidUtil.isEmpty(getAppVersionResponse.getAndroidModel()) ? getAppVersionResponse.getAndroidModel() : null);
                // isOther takes priority over the view's type; without it, a view that is not a
                // GetAppVersionView gets no callback, though the model is still saved.
                if (isOther) {
                    ((CheckAppVersionView) view).onSuccessAppVersionUpdate(getAppVersionResponse);
                } else if (view instanceof GetAppVersionView) {
                    ((GetAppVersionView) view).onGetAppVersion(getAppVersionResponse);
                }
                break;
            }
            case "/query/xx": {
                ((GetAppVersionView) view).onGetBackUrlList((GetBackupUrlResponse) response);
                break;
            }
            case "/down/calchannel": {
                ((GetAppVersionView) view).onSuccessFirstTimeOpen((FirstTimeOpenResponse) response);
                break;
            }
            case "/other/agreementdomain": {
                ((GetHelpDomainView) view).onSuccessGetHelpDomain((GetHelpDomainResponse) response);
                break;
            }
            case "/user/login_other":
            // The login_other label falls through into this block, so both endpoints save the same
            // fields in the same order.
            case "/user/login": {
                LoginResponse loginResponse = (LoginResponse) response;
                // The refresh token is saved without an emptiness check, while the token and most
                // profile setters below skip empty values and keep what was stored.
                setRefreshToken(loginResponse.getRefresh_token());
                setLoginToken(loginResponse.getToken());
                // Both flags are set to true on every successful login, whatever the reply
                // contains.
                setIsUserLogin(true);
                setSkipAuthPage(true);
                setUserName(loginResponse.getUsername());
                setThirdPartLogin(loginResponse.getThird_part_login());
                setPasswordEmail(loginResponse.isSetPassword());
                setUserMobile(loginResponse.getMobile());
                setUserMobileCode(loginResponse.getMobileCode());
                setVipLevel(loginResponse.getVipLevel());
                setValidate(loginResponse.getValidateTime());
                setFreeValidate(loginResponse.getFreeValidateTime());
                setUserInviteCode(loginResponse.getShareCode());
                setUserInviteUrl(loginResponse.getShareUrl());
                setUserMemberVip(loginResponse.getvLevel());
                setIsfreeForever(loginResponse.isAgent());
                setIsfreeService(loginResponse.isFreeservice());
                setIsfeedback(loginResponse.isFeedback());
                setUserEmail(loginResponse.getEmail());
                setGameValidate(loginResponse.getGameValidateTime());
                setWebUrl(loginResponse.getWebUrl());
                // A non-empty response text sets the first-time-display flag and saves the text;
                // an empty one leaves both as they were.
                if (!ValidUtil.isEmpty(loginResponse.getResponseTxt())) {
                    setFirstTimeDisplay(true);
                    setRegisterMessage(loginResponse.getResponseTxt());
                }
                // An EmailLoginView is checked first; any other view is cast to LoginMainView.
                if (view instanceof EmailLoginView)
                    ((EmailLoginView) view).onSuccessLogin(loginResponse);
                else
                    ((LoginMainView) view).onSuccessLogin(loginResponse);
                break;
            }
            case "/other/telegram_url":
                // Checking GetSocialListView first means a view implementing both interfaces
                // receives the social-list callback.
                if (view instanceof GetSocialListView)
                    ((GetSocialListView) view).onSuccessGetTelegram((GetTelegramResponse) response);
                else
                    ((LoginMainView) view).onSuccessGetTelegram((GetTelegramResponse) response);
                break;
            case "/user/logout":
                ((GetUserInfoView) view).onSuccessLogout((LogoutResponse) response);
                break;
            case "/user/register": {
                CreateAccountResponse createAccountResponse = (CreateAccountResponse) response;
                setRefreshToken(createAccountResponse.getRefresh_token());
                setLoginToken(createAccountResponse.getToken());
                setVipLevel(createAccountResponse.getVipLevel());
                setValidate(createAccountResponse.getValidateTime());
                setFreeValidate(createAccountResponse.getFreeValidateTime());
                setUserName(createAccountResponse.getUsername());
                setUserMobile(createAccountResponse.getMobile());
                setUserMobileCode(createAccountResponse.getMobileCode());
                setUserEmail(createAccountResponse.getEmail());
                setUserInviteCode(createAccountResponse.getShareCode());
                setUserInviteUrl(createAccountResponse.getShareUrl());
                setUserMemberVip(createAccountResponse.getvLevel());
                setIsfreeForever(createAccountResponse.isAgent());
                setWebUrl(createAccountResponse.getWebUrl());
                setIsUserLogin(true);
                setSkipAuthPage(true);
                if (!ValidUtil.isEmpty(createAccountResponse.getResponseTxt())) {
                    setFirstTimeDisplay(true);
                    setRegisterMessage(createAccountResponse.getResponseTxt());
                }
                ((LoginMainView) view).onSuccessCreateAccount(createAccountResponse);
                break;
            }
            case "/user/get_vertify_code": {
                ((EmailLoginView) view).onSuccessEmailCodeLogin((EmailCodeLoginResponse) response);
                break;
            }
            case "/phone/sendsms":
                // Both branches pass the phone and code from otherParameters[0] and [1], which
                // sendSMSCode supplies in that order.
                if (view instanceof EnterSMSCodeView)
                    ((EnterSMSCodeView) view).onSuccessSendSMSCode((SendSMSCodeResponse) response, (String) otherParameters[0], (String) otherParameters[1]);
                else
                    ((SendSMSCodeView) view).onSuccessSendSMSCode((SendSMSCodeResponse) response, (String) otherParameters[0], (String) otherParameters[1]);
                break;
            case "/user/forgetpassword":
                // A view that is not an EnterSMSCodeView receives nothing for this path.
                if (view instanceof EnterSMSCodeView) {
                    ((EnterSMSCodeView) view).onSuccessEnterSMSCode((UpdateBindPhoneResponse) response);
                }
                break;
            // The token and profile fields are saved before EnterSMSCodeView is notified, so the
            // view reads the new values.
            case "/user/bindphone": {
                RefreshTokenResponse updateBindPhoneResponse = (RefreshTokenResponse) response;
                setLoginToken(updateBindPhoneResponse.getToken());
                setVipLevel(updateBindPhoneResponse.getVipLevel());
                setValidate(updateBindPhoneResponse.getValidateTime());
                setUserName(updateBindPhoneResponse.getUsername());
                setUserMobile(updateBindPhoneResponse.getMobile());
                setUserMobileCode(updateBindPhoneResponse.getMobileCode());
                setUserEmail(updateBindPhoneResponse.getEmail());
                ((EnterSMSCodeView) view).onSuccessEnterSMSCode((UpdateBindPhoneResponse) response);
                break;
            }
            case "/user/updatepassword":
                ((ExchangePwdView) view).onSuccessUpdate((UpdatePasswordResponse) response);
                break;
            case "/user/refreshtoken": {
                RefreshTokenResponse refreshTokenResponse = (RefreshTokenResponse) response;
                setLoginToken(refreshTokenResponse.getToken());
                setVipLevel(refreshTokenResponse.getVipLevel());
                setValidate(refreshTokenResponse.getValidateTime());
                setFreeValidate(refreshTokenResponse.getFreeValidateTime());
                setUserName(refreshTokenResponse.getUsername());
                setThirdPartLogin(refreshTokenResponse.getThird_part_login());
                setPasswordEmail(refreshTokenResponse.isSetPassword());
                setUserMobile(refreshTokenResponse.getMobile());
                setUserMobileCode(refreshTokenResponse.getMobileCode());
                setUserEmail(refreshTokenResponse.getEmail());
                setUserInviteCode(refreshTokenResponse.getShareCode());
                setUserMemberVip(refreshTokenResponse.getvLevel());
                setUserInviteUrl(refreshTokenResponse.getShareUrl());
                setIsfreeForever(refreshTokenResponse.isAgent());
                setIsfreeService(refreshTokenResponse.isFreeservice());
                setIsfeedback(refreshTokenResponse.isFeedback());
                setGameValidate(refreshTokenResponse.getGameValidateTime());
                setWebUrl(refreshTokenResponse.getWebUrl());
                // The view is notified only if it is a GetAppVersionView; otherwise the reply only
                // updates storage.
                if (view instanceof GetAppVersionView)
                    ((GetAppVersionView) view).onSuccessRefreshToken(refreshTokenResponse);
                break;
            }
            // The login token is left alone here; only membership and profile fields change.
            case "/user/info": {
                GetUerResponse getUerResponse = (GetUerResponse) response;
                setVipLevel(getUerResponse.getVipLevel());
                setValidate(getUerResponse.getValidateTime());
                setFreeValidate(getUerResponse.getFreeValidateTime());
                setUserName(getUerResponse.getUsername());
                setThirdPartLogin(getUerResponse.getThird_part_login());
                setPasswordEmail(getUerResponse.isSetPassword());
                setUserMobile(getUerResponse.getMobile());
                setUserMobileCode(getUerResponse.getMobileCode());
                setUserEmail(getUerResponse.getEmail());
                setUserInviteCode(getUerResponse.getShareCode());
                setUserMemberVip(getUerResponse.getvLevel());
                setUserInviteUrl(getUerResponse.getShareUrl());
                setIsfreeForever(getUerResponse.isAgent());
                setIsfreeService(getUerResponse.isFreeservice());
                setIsfeedback(getUerResponse.isFeedback());
                setGameValidate(getUerResponse.getGameValidateTime());
                setWebUrl(getUerResponse.getWebUrl());
                ((GetUserInfoView) view).onSuccessGetUserInfo(getUerResponse);
                break;
            }
            // The boolean is always false here, whatever extra value the request carried.
            case "/vpn/connectbypassbusy": {
                ((GetAllNationalVPNView) view).onSuccessConnect((ConnectResponse) response, false);
                break;
            }
            case "/vpn/free_connect": {
                ConnectResponse connectResponse = (ConnectResponse) response;
                // setUserId has no emptiness check, so an empty user_id in the reply replaces the
                // stored one.
                setUserId(connectResponse.getUser_id());
                ((GetAllNationalVPNView) view).onSuccessFreeConnect(connectResponse);
                break;
            }
            case "/index/nodeRecList": {
                ((VpnServiceView) view).onSuccessVpnServiceList((VpnServiceResponse) response);
                break;
            }
            case "/vpn/connect": {
                ConnectResponse connectResponse = (ConnectResponse) response;
                // Unboxes the Boolean that connectService put first in otherParameters; another
                // request reaching this path without it would fail here.
                boolean isConnectOther = (boolean) otherParameters[0];
                ((GetAllNationalVPNView) view).onSuccessConnect(connectResponse, isConnectOther);
                break;
            }
            case "/vpn/free_disconnect": {
                ((GetAllNationalVPNView) view).onSuccessDisFreeConnect((ConnectResponse) response);
                break;
            }
            case "/vpn/disconnect": {
                ((GetAllNationalVPNView) view).onSuccessDisConnect((ConnectResponse) response);
                break;
            }
            case "/index/defaultnode":
                ((GetAllNationalVPNView) view).onSuccessDefaultService((DefaultNodeResponse) response);
                break;
            case "/pay/redeemcode":
                // This case has no braces, so redeemResponse stays in scope for the rest of the
                // switch body; adding another variable with this name in a later unbraced case
                // would not compile.
                RedeemResponse redeemResponse = (RedeemResponse) response;
                setVipLevel(redeemResponse.getVipLevel());
                setValidate(redeemResponse.getValidateTime());
                ((RedeemView) view).onSuccessPay(redeemResponse);
                break;
            // Like the redeem case, this unbraced case declares local names that stay visible to
            // the cases after it.
            case "/index/nodealllist":
                GetAllNationalVPNResponse nationalVPNResponse = (GetAllNationalVPNResponse) response;
                List<NationalVPNModel> nationalVPNModelList = nationalVPNResponse.getNationalVPNModelList();
                List<NationalChildVPNModel> nationalChildVPNModelList = nationalVPNResponse.getNationalChildVPNModels();
                // Give each server the name of the nation whose key matches its country code
                if (!ValidUtil.isEmpty(nationalChildVPNModelList))
                    for (int i = 0; i < nationalChildVPNModelList.size(); i++) {
                        for (int j = 0; j < nationalVPNModelList.size(); j++) {
                            // Matching ignores case, so country code "jp" matches nation key "JP"
                            // and the child takes that nation's name. A child with no match keeps
                            // its motherName unchanged.
                            if (nationalChildVPNModelList.get(i).getCountryCode().equalsIgnoreCase(nationalVPNModelList.get(j).getNationKey())) {
                                nationalChildVPNModelList.get(i).setMotherName(nationalVPNModelList.get(j).getNationName());
                                // Setting j to the list size ends the inner loop, so the first
                                // matching nation wins when keys repeat.
                                j = nationalVPNModelList.size();
                            }
                        }
                    }
                // Saves the same child list, now carrying the nation names; an empty list is
                // skipped by setLocalHistory, leaving the previous history in place.
                setLocalHistory(nationalVPNResponse.getNationalChildVPNModels());
                ((GetAllNationalVPNView) view).onSuccessGetAllNationalVPN(nationalVPNResponse);
                break;
            case "/index/nodeRecommendList":
                ((GetAllNationalVPNView) view).onSuccessGetRecommendVPN((GetRecommendVPNResponse) response);
                break;
            case "/index/nodelist":
                ((GetAllNationalChildVPNView) view).onSuccessGetAllNationalChildVPN((GetAllNationalChildVPNResponse) response);
                break;
            case "/vpn/like": {
                // The model and position come from updateVpnFavorite in that order; responseError
                // unpacks them the same way.
                NationalChildVPNModel nationalChildVPNModel = (NationalChildVPNModel) otherParameters[0];
                int pos = (int) otherParameters[1];
                // RefreshTokenView takes priority over UpdateVpnFavoriteView; responseError
                // follows the same order.
                if (view instanceof RefreshTokenView)
                    ((RefreshTokenView) view).onSuccessUpdateVpnFavorite((UpdateVpnFavoriteResponse) response, nationalChildVPNModel, pos);
                else
                    ((UpdateVpnFavoriteView) view).onSuccessUpdateVpnFavorite((UpdateVpnFavoriteResponse) response, nationalChildVPNModel, pos);
                break;
            }
            case "/index/likelist":
                ((GetFavoriteListView) view).onSuccessGetFavoriteList((GetFavoriteListResponse) response);
                break;
            case "/index/hislist":
                ((GetHistoryListView) view).onSuccessGetHistoryList((GetHistoryListResponse) response);
                break;
            case "/other/customerService":
                ((ContactSupportView) view).onSuccessContact((ContactSupportResponse) response);
                break;
            case "/other/feedback":
                ((FeedbackView) view).onSuccessFeedback((FeedbackResponse) response);
                break;
            case "/user/resetpassword":
                ((ExchangePwdView) view).onSuccessExchangePwd((ExchangePwdResponse) response);
                break;
            case "/user/setPassword":
                ((ExchangePwdView) view).onSuccessSetPwd((ExchangePwdResponse) response);
                break;
            case "/pay/packagehis":
                // Unboxes the Integer that getPayHistory passed, returning the page counter to the
                // view with the reply.
                int loadMoreCount = (int) otherParameters[0];
                ((GetPayHistoryView) view).onSuccessGetPayHistory((GetPayHistoryResponse) response, loadMoreCount);
                break;
            case "/pay/packagelist":
                ((PackageBuyView) view).onSuccessPackage((PackageBuyResponse) response);
                break;
            // Unlike the threedsecure reply, this one refreshes the token and membership fields
            // before notifying a view.
            case "/pay/paypackage": {
                SubmitPaymentMethodResponse submitPaymentMethodResponse = (SubmitPaymentMethodResponse) response;
                setLoginToken(submitPaymentMethodResponse.getToken());
                setVipLevel(submitPaymentMethodResponse.getVipLevel());
                setValidate(submitPaymentMethodResponse.getValidateTime());
                setUserName(submitPaymentMethodResponse.getUsername());
                setUserMobile(submitPaymentMethodResponse.getMobile());
                setUserMobileCode(submitPaymentMethodResponse.getMobileCode());
                setUserEmail(submitPaymentMethodResponse.getEmail());
                setUserMemberVip(submitPaymentMethodResponse.getvLevel());
                // SubmitPaymentAlipayWechatView is checked before SubmitPaymentView, the reverse
                // of the "/subs/subscribe" order; a view implementing neither gets no callback.
                if (view instanceof SubmitPaymentAlipayWechatView)
                    ((SubmitPaymentAlipayWechatView) view).onSuccessPaymentGooglePay(submitPaymentMethodResponse);
                else if (view instanceof SubmitPaymentView)
                    ((SubmitPaymentView) view).onSuccessPayment(submitPaymentMethodResponse);
                break;
            }
            case "/pay/threedsecure": {
                SubmitPaymentMethodResponse submitPaymentMethodResponse = (SubmitPaymentMethodResponse) response;
                ((SubmitPaymentView) view).onSuccess3DPayment(submitPaymentMethodResponse);
                break;
            }
            case "/pay/prepay": {
                // Only the two-argument submitPaymentAliPay supplies a value; with the
                // one-argument form otherParameters is empty and requestType becomes "".
                String requestType = !ValidUtil.isEmpty(otherParameters) ? (String) otherParameters[0] : "";
                SubmitPaymentAlipayWechatResponse submitPaymentAlipayWechatResponse = (SubmitPaymentAlipayWechatResponse) response;
                setLoginToken(submitPaymentAlipayWechatResponse.getToken());
                setVipLevel(submitPaymentAlipayWechatResponse.getVipLevel());
                setValidate(submitPaymentAlipayWechatResponse.getValidateTime());
                setUserName(submitPaymentAlipayWechatResponse.getUsername());
                setUserMobile(submitPaymentAlipayWechatResponse.getMobile());
                setUserMobileCode(submitPaymentAlipayWechatResponse.getMobileCode());
                setUserEmail(submitPaymentAlipayWechatResponse.getEmail());
                setUserMemberVip(submitPaymentAlipayWechatResponse.getvLevel());
                ((SubmitPaymentAlipayWechatView) view).onSuccessPaymentAlipayWechat(submitPaymentAlipayWechatResponse, requestType);
                break;
            }
            case "/pay/prePaypaypal": {
                SubmitPaymentAlipayWechatResponse submitPaymentPayPalResponse = (SubmitPaymentAlipayWechatResponse) response;
                // Reads the PackageModel that submitPaymentPayPal passed, so the view can connect
                // the reply with the package being bought.
                PackageModel packageModel = (PackageModel) otherParameters[0];
                ((SubmitPaymentAlipayWechatView) view).onSuccessPaymentPaypal(submitPaymentPayPalResponse, packageModel);
                break;
            }
            // The response is not passed on; the view is only told that the call succeeded.
            case "/pay/paypalid": {
                ((SubmitPaymentAlipayWechatView) view).onSuccessPaypalInvoiceId();
                break;
            }
            case "/subs/paypalSubscribe": {
                PayPalSubsResponse payPalSubsResponse = (PayPalSubsResponse) response;
                ((SubmitPaymentAlipayWechatView) view).onSuccessPaypalSubscription(payPalSubsResponse);
                break;
            }
            case "/other/sysmessage": {
                ((MessageView) view).onSuccessMessage((MessageResponse) response);
                break;
            }
            case "/pay/refund": {
                ((PayrefundView) view).onSuccessPayrefund((PayrefundResponse) response);
                break;
            }
            case "/user/forcelogout": {
                int pos = (int) otherParameters[0];
                ((LoginlistView) view).onSuccessForceLogout((ForcelogoutResponse) response, pos);
                break;
            }
            case "/user/loginlist": {
                ((LoginlistView) view).onSuccessLoginlist((LoginlistResponse) response);
                break;
            }
            case "/other/loginurl": {
                // GetUserInfoView is checked first, then CheckSubscribeView; any other view gets
                // nothing.
                if (view instanceof GetUserInfoView)
                    ((GetUserInfoView) view).onSuccessGetWebLoginUrl((GetWebLoginUrlResponse) response);
                else if (view instanceof CheckSubscribeView)
                    ((CheckSubscribeView) view).onSuccessGetWebLoginUrl((GetWebLoginUrlResponse) response);
                break;
            }
            case "/pay/getpaymenttype": {
                ((SubmitPaymentAlipayWechatView) view).onSuccessPaymenttype((PaymenttypeResponse) response);
                break;
            }
            case "/pay/ccalipay": {
                ((SubmitPaymentAlipayWechatView) view).onSuccessCcPaymentType((CcPayResponse) response);
                break;
            }
            case "/subs/subscribe": {
                // SubmitPaymentView takes priority here, the reverse of the "/pay/paypackage"
                // branch.
                if (view instanceof SubmitPaymentView)
                    ((SubmitPaymentView) view).onSuccessSubscription((CardsubscriptionResponse) response);
                else if (view instanceof SubmitPaymentAlipayWechatView)
                    ((SubmitPaymentAlipayWechatView) view).onSuccessSubscription((CardsubscriptionResponse) response);
                break;
            }
            case "/subs/checksubscribe": {
                ((CheckSubscribeView) view).onSuccessCheckSubscribe((CardChecksubscriptionResponse) response);
                break;
            }
            case "/pay/applycoupon": {
                PromocodeResponse promocodeResponse = (PromocodeResponse) response;
                // Reads the coupon string that getPromoCode passed, returning it with the reply so
                // the view knows which code was applied.
                String promotionCode = (String) otherParameters[0];
                ((SubmitPaymentAlipayWechatView) view).onSuccessPromoCode(promocodeResponse, promotionCode);
                break;
            }
            // Only the validity time is saved, and only if non-empty, before MemberView is
            // notified.
            case "/index/triallvl": {
                MemberResponse memberResponse = (MemberResponse) response;
                setValidate(memberResponse.getValidateTime());
                ((MemberView) view).onSuccessMember(memberResponse);
                break;
            }
            case "/other/specialimgstatus": {
                ImageStatusResponse imageStatusResponse = (ImageStatusResponse) response;
                // Saved before the callback, so isImageDisplay returns the new status inside it.
                setIsImageDisplay(imageStatusResponse.getStatus());
                ((GetAllNationalVPNView) view).onSuccessImageStatus(imageStatusResponse);
                break;
            }
            case "/mission/getstatus": {
                ((TaskView) view).onSuccessStatus((GetStatusResponse) response);
                break;
            }
            // The free validity time is saved even if empty, while the paid validity time is
            // skipped when empty.
            case "/mission/completemission": {
                CompleteResponse completeResponse = (CompleteResponse) response;
                setValidate(completeResponse.getValidateTime());
                setFreeValidate(completeResponse.getFreeValidateTime());
                setIsfreeForever(completeResponse.isAgent());
                ((TaskView) view).onSuccessComplete(completeResponse);
                break;
            }
            case "/mission/calendar": {
                ((TaskView) view).onSuccessCalendar((GetCalendarResponse) response);
                break;
            }
            // Both agent endpoints save the agent flag the same way but report through different
            // callbacks, onSuccessAgent and onSuccessAgent2.
            case "/mission/becomeagent": {
                AgentResponse agentResponse = (AgentResponse) response;
                setIsfreeForever(agentResponse.isAgent());
                ((AgentView) view).onSuccessAgent(agentResponse);
                break;
            }
            case "/mission/become_agent": {
                AgentResponse agentResponse = (AgentResponse) response;
                setIsfreeForever(agentResponse.isAgent());
                ((AgentView) view).onSuccessAgent2(agentResponse);
                break;
            }
            // The agent URL goes to sharedPrefOther, while the invite code and URL go to
            // sharedPref, so clearSharedPref removes the latter two but not the agent URL.
            case "/mission/agent_info": {
                AgentInfoResponse agentInfoResponse = (AgentInfoResponse) response;
                setUserInviteCode(agentInfoResponse.getShareCode());
                setAgentUrl(agentInfoResponse.getAgentUrl());
                setUserInviteUrl(agentInfoResponse.getShareUrl());
                ((AgentInfoView) view).onSuccessAgentInfo(agentInfoResponse);
                break;
            }
            case "/mission/purchase_list": {
                ((GetAgentListView) view).onSuccessGetAgentList((GetAgentListResponse) response);
                break;
            }
            case "/mission/shareonce": {
                ((AgentView) view).onSuccessShareto((SharetoResponse) response);
                break;
            }
            case "/mission/agentpage": {
                ((InviteView) view).onSuccessInvite((GetInviteResponse) response);
                break;
            }
            case "/mission/agentlimit": {
                AgentLimitResponse agentLimitResponse = (AgentLimitResponse) response;
                setIsfreeForever(agentLimitResponse.isAgent());
                ((AgentView) view).onSuccessAgentLimit(agentLimitResponse);
                break;
            }
            case "/mission/agent_withdraw": {
                ((WithdrawView) view).onSuccessWithdrawinfo((WithdrawInfoResponse) response);
                break;
            }
            case "/mission/withdraw_checkout": {
                ((WithdrawView) view).onSuccessWithdraw((WithdrawResponse) response);
                break;
            }
            case "/mission/withdraw_list": {
                GetWithdrawListResponse getWithdrawListResponse = (GetWithdrawListResponse) response;
                // The rule text is saved even if empty, replacing the string-resource default that
                // getWithdrawInfo would otherwise return.
                setWithdrawInfo(getWithdrawListResponse.getWithdrawRule());
                ((GetWithdrawListView) view).onSuccessGetWithdrawList(getWithdrawListResponse);
                break;
            }
            // The first matching interface in this order receives the reply:
            // GetAllNationalChildVPNView, GetHistoryListView, GetFavoriteListView, then
            // RefreshTokenView.
            case "/index/updatebusy": {
                if (view instanceof GetAllNationalChildVPNView)
                    ((GetAllNationalChildVPNView) view).onSuccessUpdateBusy((UpdateBusyResponse) response);
                else if (view instanceof GetHistoryListView)
                    ((GetHistoryListView) view).onSuccessUpdateBusy((UpdateBusyResponse) response);
                else if (view instanceof GetFavoriteListView)
                    ((GetFavoriteListView) view).onSuccessUpdateBusy((UpdateBusyResponse) response);
                else if (view instanceof RefreshTokenView)
                    ((RefreshTokenView) view).onSuccessUpdateBusy((UpdateBusyResponse) response);
                break;
            }
            case "/mission/feedback": {
                ((TaskfeedbackView) view).onSuccessFeedback((TaskfeedbackResponse) response);
                break;
            }
            case "/other/otherapp": {
                ((OtherapplistView) view).onSuccessOtherapplist((OtherapplistResponse) response);
                break;
            }
            case "/other/apprecord": {
                ((OtherapplistView) view).onSuccessGeturl((DownloadResponse) response);
                break;
            }
            case "/user/bind_email": {
                ((BindEmailView) view).onSuccessBindEmail((BindemailResponse) response);
                break;
            }
            case "/user/reset_pass": {
                ((BindEmailView) view).onSuccessResetPwd((ResetPwdResponse) response);
                break;
            }
            case "/mission/get_user_missions": {
                ((RecordView) view).onSuccessRecordList((RecordListResponse) response);
                break;
            }
            case "/user/bind_app_list": {
                ((GetSocialListView) view).onSuccessGetSocial((GetBindListResponse) response);
                break;
            }
            case "/user/bind_app": {
                ((UpdateSocialStatusView) view).onSuccessBind((BindSocialResponse) response);
                break;
            }
            case "/user/unbind_app": {
                ((UpdateSocialStatusView) view).onSuccessUnBind((UnBindResponse) response);
                break;
            }
            case "/other/dns_web_url": {
                ((DnsWebUrlView) view).onSuccessDnsUrl((DnsWebUrlResponse) response);
                break;
            }
        }
    }

    /**
     * Error handler for all requests. Only the favorite toggle is handled here, because its view
     * needs the model and position back to undo its row; every other path goes to the base
     * presenter.
     */
    @Override
    public void responseError(RetrofitError error, Object... otherParameters) {
        // Compared with the same path literals the request methods pass, so "/vpn/like" must match
        // updateVpnFavorite's path exactly.
        switch (error.getUrl()) {
            case "/vpn/like":
                // Unpacks the model and position in the same order updateVpnFavorite supplied them
                // and onResponse reads them.
                NationalChildVPNModel nationalChildVPNModel = (NationalChildVPNModel) otherParameters[0];
                int pos = (int) otherParameters[1];
                if (view instanceof RefreshTokenView)
                    ((RefreshTokenView) view).onErrorVpnFavorite(error, nationalChildVPNModel, pos);
                else
                    ((UpdateVpnFavoriteView) view).onErrorVpnFavorite(error, nationalChildVPNModel, pos);
                break;
            // Any path not listed above goes to the inherited error handling, with otherParameters
            // unchanged.
            default:
                super.responseError(error, otherParameters);
                break;
        }
    }

    /**
     * Only the primary store is cleared; values in sharedPrefOther, such as the language code,
     * domains and local user name, are not reached by this call.
     */
    public void clearSharedPref() {
        sharedPref.clear();
    }

    public boolean hasNewVersion() {
        int newVersionID = sharedPrefOther.get(AppSharedPref.Key.AUTH_NEW_VERSION, -1);
        // The stored number is compared with the literal 22 that callApi also sends. Stored 25
        // gives true; stored 22 gives false; with nothing stored the default -1 gives false.
        return newVersionID > 0 && newVersionID > 22;
    }

    /**
     * The string is converted with ParseUtil.parseInt before saving, so hasNewVersion can compare
     * it as an int.
     */
    public void setAppVersion(String version) {
        sharedPrefOther.set(AppSharedPref.Key.AUTH_NEW_VERSION, ParseUtil.parseInt(version));
    }

    /**
     * Stored in sharedPrefOther next to the version number, so clearSharedPref does not remove it.
     */
    public String getVersionUrl() {
        return sharedPrefOther.get(AppSharedPref.Key.AUTH_NEW_VERSION_URL, "");
    }

    public void setVersionUrl(String url) {
        sharedPrefOther.set(AppSharedPref.Key.AUTH_NEW_VERSION_URL, url);
    }

    /**
     * Both of these key values are kept in the primary store, so clearSharedPref does remove them,
     * unlike the version values stored nearby.
     */
    public String getStripeKey1() {
        return sharedPref.get(AppSharedPref.Key.STRIPE_KEY1, "");
    }

    public void setStripeKey1(String key) {
        sharedPref.set(AppSharedPref.Key.STRIPE_KEY1, key);
    }

    public String getStripeKey2() {
        return sharedPref.get(AppSharedPref.Key.STRIPE_KEY2, "");
    }

    public void setStripeKey2(String key) {
        sharedPref.set(AppSharedPref.Key.STRIPE_KEY2, key);
    }

    /**
     * Defaults to 0 when unset; kept in sharedPrefOther.
     */
    public int getLocalVersion() {
        return sharedPrefOther.get(AppSharedPref.Key.AUTH_LOCAL_VERSION, 0);
    }

    public void setLocalVersion(int version) {
        sharedPrefOther.set(AppSharedPref.Key.AUTH_LOCAL_VERSION, version);
    }

    /**
     * Defaults to false, so no forced update applies until a true value has been saved.
     */
    public boolean isForceUpdate() {
        return sharedPrefOther.get(AppSharedPref.Key.AUTH_NEW_VERSION_FORCE_UPDATE, false);
    }

    public void setForceUpdate(boolean isForceUpdate) {
        sharedPrefOther.set(AppSharedPref.Key.AUTH_NEW_VERSION_FORCE_UPDATE, isForceUpdate);
    }

    public boolean isFirstTimeLogin() {
        return sharedPrefOther.get(AppSharedPref.Key.IS_FIRST_TIME_OPEN, false);
    }

    public void setFirstTimeLogin(boolean isFirstTimeOpen) {
        sharedPrefOther.set(AppSharedPref.Key.IS_FIRST_TIME_OPEN, isFirstTimeOpen);
    }

    /**
     * This invite code lives in sharedPrefOther under INVITE_CODE and is separate from the account
     * invite code that getUserInviteCode reads from sharedPref.
     */
    public String getInviteCode() {
        return sharedPrefOther.get(AppSharedPref.Key.INVITE_CODE, "");
    }

    public void setInviteCode(String inviteCode) {
        sharedPrefOther.set(AppSharedPref.Key.INVITE_CODE, inviteCode);
    }

    /**
     * Written by the "/mission/agent_info" reply; returns "" until that has happened.
     */
    public String getAgentUrl() {
        return sharedPrefOther.get(AppSharedPref.Key.AGENT_URL, "");
    }

    public void setAgentUrl(String agentUrl) {
        sharedPrefOther.set(AppSharedPref.Key.AGENT_URL, agentUrl);
    }

    /**
     * Set to true by the login and register replies; nothing shown here sets it back to false
     * other than a direct call or clearing the primary store.
     */
    public boolean isUserLogin() {
        return sharedPref.get(AppSharedPref.Key.AUTH_IS_USER_LOGIN, false);
    }

    public void setIsUserLogin(boolean isUserLogin) {
        sharedPref.set(AppSharedPref.Key.AUTH_IS_USER_LOGIN, isUserLogin);
    }

    public boolean isSkipAuthPage() {
        return sharedPref.get(AppSharedPref.Key.SKIP_AUTH_PAGE, false);
    }

    public void setSkipAuthPage(boolean isSkipAuthPage) {
        sharedPref.set(AppSharedPref.Key.SKIP_AUTH_PAGE, isSkipAuthPage);
    }

    public boolean isSkipIntro() {
        return sharedPref.get(AppSharedPref.Key.IS_SKIP_INTRO, false);
    }

    public void setIsSkipIntro(boolean isSkipIntro) {
        sharedPref.set(AppSharedPref.Key.IS_SKIP_INTRO, isSkipIntro);
    }

    public boolean isFromSplash() {
        return sharedPref.get(AppSharedPref.Key.IS_FROM_SPLASH, false);
    }

    public void setIsFromSplash(boolean isFromSplash) {
        sharedPref.set(AppSharedPref.Key.IS_FROM_SPLASH, isFromSplash);
    }

    /**
     * Returns "" when nothing is stored; refreshed by login, register, bind-phone, refresh and
     * payment replies.
     */
    public String getLoginToken() {
        return sharedPref.get(AppSharedPref.Key.AUTH_LOGIN_TOKEN, "");
    }

    /**
     * Empty tokens are ignored, so a reply missing a token keeps the previous one.
     */
    public void setLoginToken(String token) {
        if (!ValidUtil.isEmpty(token))
            sharedPref.set(AppSharedPref.Key.AUTH_LOGIN_TOKEN, token);
    }

    public String getUserName() {
        return sharedPref.get(AppSharedPref.Key.USER_NAME, "");
    }

    /**
     * A non-empty name is written to both stores; the sharedPrefOther copy is not reached by
     * clearSharedPref and stays readable through getUserNameLocal.
     */
    public void setUserName(String userName) {
        if (!ValidUtil.isEmpty(userName)) {
            sharedPref.set(AppSharedPref.Key.USER_NAME, userName);
            setUserNameLocal(userName);
        }
    }

    public String getThirdPartLogin() {
        return sharedPref.get(AppSharedPref.Key.THIRD_PART_LOGIN, "");
    }

    /**
     * Empty values are skipped, keeping the earlier stored value.
     */
    public void setThirdPartLogin(String isThirdPartLogin) {
        if (!ValidUtil.isEmpty(isThirdPartLogin)) {
            sharedPref.set(AppSharedPref.Key.THIRD_PART_LOGIN, isThirdPartLogin);
        }
    }

    public boolean isPasswordEmail() {
        return sharedPref.get(AppSharedPref.Key.SET_PASSWORD, false);
    }

    public void setPasswordEmail(boolean isPasswordEmail) {
        if (!ValidUtil.isEmpty(isPasswordEmail)) {
            sharedPref.set(AppSharedPref.Key.SET_PASSWORD, isPasswordEmail);
        }
    }

    /**
     * Also called from setUserName; empty names are skipped.
     */
    public void setUserNameLocal(String userName) {
        if (!ValidUtil.isEmpty(userName))
            sharedPrefOther.set(AppSharedPref.Key.USER_NAME_LOCAL, userName);
    }

    public String getUserNameLocal() {
        return sharedPrefOther.get(AppSharedPref.Key.USER_NAME_LOCAL, "");
    }

    public String getUserMobile() {
        return sharedPref.get(AppSharedPref.Key.USER_MOBILE, "");
    }

    public void setUserMobile(String mobile) {
        if (!ValidUtil.isEmpty(mobile))
            sharedPref.set(AppSharedPref.Key.USER_MOBILE, mobile);
    }

    public String getUserMobileCode() {
        return sharedPref.get(AppSharedPref.Key.USER_MOBILE_CODE, "");
    }

    public void setUserMobileCode(String mobileCode) {
        if (!ValidUtil.isEmpty(mobileCode))
            sharedPref.set(AppSharedPref.Key.USER_MOBILE_CODE, mobileCode);
    }

    public String getUserEmail() {
        return sharedPref.get(AppSharedPref.Key.USER_EMAIL, "");
    }

    /**
     * Skips empty values; this is the account invite code that getUserInviteUrl formats into its
     * message.
     */
    public void setUserInviteCode(String inviteCode) {
        if (!ValidUtil.isEmpty(inviteCode))
            sharedPref.set(AppSharedPref.Key.AUTH_INVITE_CODE, inviteCode);
    }

    public String getUserInviteCode() {
        return sharedPref.get(AppSharedPref.Key.AUTH_INVITE_CODE, "");
    }

    public void setUserMemberVip(String userVipMember) {
        if (!ValidUtil.isEmpty(userVipMember))
            sharedPref.set(AppSharedPref.Key.AUTH_MEMBER_VIP, userVipMember);
    }

    /**
     * Returns null, not an empty list, when nothing has been saved.
     */
    public List<NationalChildVPNModel> getLocalHistory() {
        return sharedPref.get(AppSharedPref.Key.LOCAL_HISTORY, null);
    }

    /**
     * An empty or missing list is not saved, so the previous history stays in place.
     */
    public void setLocalHistory(List<NationalChildVPNModel> localHistory) {
        if (!ValidUtil.isEmpty(localHistory))
            sharedPref.set(AppSharedPref.Key.LOCAL_HISTORY, localHistory);
    }

    /**
     * Stored as a string and parsed on read: stored "3" gives 3, and with nothing stored the
     * default "0" gives 0.
     */
    public int getUserMemberVip() {
        return ParseUtil.parseInt(sharedPref.get(AppSharedPref.Key.AUTH_MEMBER_VIP, "0"));
    }

    public void setUserInviteUrl(String inviteUrl) {
        if (!ValidUtil.isEmpty(inviteUrl))
            sharedPref.set(AppSharedPref.Key.AUTH_INVITE_URL, inviteUrl);
    }

    public String getUserInviteUrl() {
        String inviteUrl = sharedPref.get(AppSharedPref.Key.AUTH_INVITE_URL, "");
        String inviteCode = sharedPref.get(AppSharedPref.Key.AUTH_INVITE_CODE, "");
        // Formats the __t_invitation_message resource with the stored invite URL and code in that
        // order; if either is unset, "" is substituted.
        return context.getString(R.string.__t_invitation_message, inviteUrl, inviteCode);
    }

    /**
     * Returns the raw stored invite URL without the message formatting that getUserInviteUrl
     * applies.
     */
    public String getUserShareUrl() {
        return sharedPref.get(AppSharedPref.Key.AUTH_INVITE_URL, "");
    }

    public void setUserEmail(String userEmail) {
        if (!ValidUtil.isEmpty(userEmail))
            sharedPref.set(AppSharedPref.Key.USER_EMAIL, userEmail);
    }

    public String getRefreshToken() {
        return sharedPref.get(AppSharedPref.Key.AUTH_REFRESH_TOKEN, "");
    }

    /**
     * Unlike most setters here, it writes without an emptiness check, so whatever is passed
     * replaces the stored refresh token.
     */
    public void setRefreshToken(String refreshToken) {
        sharedPref.set(AppSharedPref.Key.AUTH_REFRESH_TOKEN, refreshToken);
    }

    public void setIsConnect(boolean connect) {
        sharedPref.set(AppSharedPref.Key.IS_CONNECT, connect);
    }

    public boolean isConnect() {
        return sharedPref.get(AppSharedPref.Key.IS_CONNECT, false);
    }

    public void setLanguageCode(String languageCode) {
        sharedPrefOther.set(AppSharedPref.Key.LANGUAGE_CODE, languageCode);
    }

    /**
     * Read by callApi and callApiNormal on every request; it defaults to "" and is kept in
     * sharedPrefOther.
     */
    public String getLanguageCode() {
        return sharedPrefOther.get(AppSharedPref.Key.LANGUAGE_CODE, "");
    }

    /**
     * Stores the whole ConnectResponse object; getVpnInfo returns null until one has been saved.
     */
    public void setVpnInfo(ConnectResponse connectResponse) {
        sharedPref.set(AppSharedPref.Key.VPN_INFO, connectResponse);
    }

    public ConnectResponse getVpnInfo() {
        return sharedPref.get(AppSharedPref.Key.VPN_INFO, null);
    }

    /**
     * Empty values are ignored, so replies without a VIP level keep the previous one.
     */
    public void setVipLevel(String vipLevel) {
        if (!ValidUtil.isEmpty(vipLevel))
            sharedPref.set(AppSharedPref.Key.VIP_LEVEL, vipLevel);
    }

    public String getVipLevel() {
        return sharedPref.get(AppSharedPref.Key.VIP_LEVEL, "");
    }

    /**
     * Empty values are skipped, unlike setFreeValidate and setGameValidate, which always write.
     */
    public void setValidate(String validate) {
        if (!ValidUtil.isEmpty(validate))
            sharedPref.set(AppSharedPref.Key.VALIDATE_TIME, validate);
    }

    public String getValidate() {
        return sharedPref.get(AppSharedPref.Key.VALIDATE_TIME, "");
    }

    /**
     * Writes without an emptiness check, so an empty value replaces the stored time and
     * getFreeValidateWithChecking then returns false.
     */
    public void setFreeValidate(String freeValidate) {
        sharedPref.set(AppSharedPref.Key.FREE_VALIDATE_TIME, freeValidate);
    }

    public String getFreeValidate() {
        return sharedPref.get(AppSharedPref.Key.FREE_VALIDATE_TIME, "");
    }

    /**
     * Like setFreeValidate, this overwrites with any value, including an empty one.
     */
    public void setGameValidate(String gameValidate) {
        sharedPref.set(AppSharedPref.Key.GAME_VALIDATE_TIME, gameValidate);
    }

    public String getGameValidate() {
        return sharedPref.get(AppSharedPref.Key.GAME_VALIDATE_TIME, "");
    }

    public void setSelectChildName(String name) {
        sharedPref.set(AppSharedPref.Key.SELECT_CHILDNAME, name);
    }

    public String getSelectChildName() {
        return sharedPref.get(AppSharedPref.Key.SELECT_CHILDNAME, "");
    }

    public void setSelectNationName(String nation) {
        sharedPref.set(AppSharedPref.Key.SELECT_NATIONNAME, nation);
    }

    public String getSelectNationName() {
        return sharedPref.get(AppSharedPref.Key.SELECT_NATIONNAME, "");
    }

    /**
     * Stores a whole server model; getVpnConnectModel returns null until one has been saved.
     */
    public void setVpnConnectModel(NationalChildVPNModel vpnConnect) {
        sharedPref.set(AppSharedPref.Key.VPN_MODEL, vpnConnect);
    }

    public NationalChildVPNModel getVpnConnectModel() {
        return sharedPref.get(AppSharedPref.Key.VPN_MODEL, null);
    }

    /**
     * The whole national list response is kept; its getter returns null when unset.
     */
    public void setAllNationalVPNResponse(GetAllNationalVPNResponse nationalVPNResponse) {
        sharedPref.set(AppSharedPref.Key.NATIONAL_LIST, nationalVPNResponse);
    }

    public GetAllNationalVPNResponse getAllNationalVPNResponse() {
        return sharedPref.get(AppSharedPref.Key.NATIONAL_LIST, null);
    }

    /**
     * Empty lists are not saved, so the previous list stays in place.
     */
    public void setSmartList(List<NationalChildVPNModel> childModelList) {
        if (!ValidUtil.isEmpty(childModelList))
            sharedPref.set(AppSharedPref.Key.SMART_LIST, childModelList);
    }

    public List<NationalChildVPNModel> getSmartList() {
        return sharedPref.get(AppSharedPref.Key.SMART_LIST, null);
    }

    public void setBindPhoneNumber(int number) {
        sharedPref.set(AppSharedPref.Key.NUMBER_INFO_BIND_NUMBER, number);
    }

    public int getBindPhoneNumber() {
        return sharedPref.get(AppSharedPref.Key.NUMBER_INFO_BIND_NUMBER, 0);
    }

    public void setShowNotification(boolean isShow) {
        sharedPref.set(AppSharedPref.Key.SHOW_NOTIFICATION, isShow);
    }

    /**
     * Defaults to true, so notifications are on until a false value is saved.
     */
    public boolean isShowNotification() {
        return sharedPref.get(AppSharedPref.Key.SHOW_NOTIFICATION, true);
    }

    /**
     * A long value; getPauseTime returns 0 when unset.
     */
    public void setPauseTime(long time) {
        sharedPref.set(AppSharedPref.Key.PAUSE_TIME, time);
    }

    public long getPauseTime() {
        return sharedPref.get(AppSharedPref.Key.PAUSE_TIME, 0L);
    }

    // Stored validity times are in seconds
    public boolean getValidateWithChecking() {
        String validate = getValidate();
        long systemTime = System.currentTimeMillis();
        // An empty value gives false. With a stored "10" and a current time of 5,000 ms, 10 × 1000
        // = 10,000 > 5,000 gives true.
        return !TextUtils.isEmpty(validate) && ParseUtil.parseLong(validate) * 1000L > systemTime;
    }

    /**
     * Same seconds-to-milliseconds check as getValidateWithChecking, but applied to the free
     * validity time.
     */
    public boolean getFreeValidateWithChecking() {
        String validate = getFreeValidate();
        long systemTime = System.currentTimeMillis();
        return !TextUtils.isEmpty(validate) && ParseUtil.parseLong(validate) * 1000L > systemTime;
    }

    /**
     * Same check applied to the game validity time.
     */
    public boolean getGameValidateWithChecking() {
        String validate = getGameValidate();
        long systemTime = System.currentTimeMillis();
        return !TextUtils.isEmpty(validate) && ParseUtil.parseLong(validate) * 1000L > systemTime;
    }

    public long getFreeRemainTime() {
        String validate = getFreeValidate();
        long systemTime = System.currentTimeMillis();
        // Returns the remaining milliseconds. A stored "10" with a current time of 4,000 ms gives
        // 10,000 − 4,000 = 6,000; at 12,000 ms, or with nothing stored, it returns 0.
        if (!TextUtils.isEmpty(validate) && ParseUtil.parseLong(validate) * 1000L > systemTime)
            return (ParseUtil.parseLong(validate) * 1000L) - systemTime;
        else
            return 0;
    }

    public void setDnsServer(String value) {
        sharedPrefOther.set(AppSharedPref.Key.DNS_SERVER, value);
    }

    /**
     * Falls back to a fixed default server string when no DNS server has been saved in
     * sharedPrefOther.
     */
    public String getDnsServer() {
        return sharedPrefOther.get(AppSharedPref.Key.DNS_SERVER, "8.8.8.8");
    }

    public void setDefaultDns(boolean value) {
        sharedPrefOther.set(AppSharedPref.Key.DNS_DEFAULT, value);
    }

    /**
     * Defaults to true, so the default DNS setting applies until false is saved.
     */
    public boolean getDefaultDns() {
        return sharedPrefOther.get(AppSharedPref.Key.DNS_DEFAULT, true);
    }

    /**
     * The base URL list and the single base URL are kept in sharedPrefOther; both getters return
     * null, not "", when unset.
     */
    public void setDefaultBaseUrlList(List<BaseUrlModel> baseUrlModelList) {
        sharedPrefOther.set(AppSharedPref.Key.BASE_URL_LIST, baseUrlModelList);
    }

    public List<BaseUrlModel> getDefaultBaseUrlList() {
        return sharedPrefOther.get(AppSharedPref.Key.BASE_URL_LIST, null);
    }

    public void setDefaultBaseUrl(String baseUrl) {
        sharedPrefOther.set(AppSharedPref.Key.BASE_URL, baseUrl);
    }

    public String getDefaultBaseUrl() {
        return sharedPrefOther.get(AppSharedPref.Key.BASE_URL, null);
    }

    public void setShowAdv(boolean isShowAdv) {
        sharedPrefOther.set(AppSharedPref.Key.IS_SHOW_ADV, isShowAdv);
    }

    /**
     * Defaults to true when nothing is stored.
     */
    public boolean getShowAdv() {
        return sharedPrefOther.get(AppSharedPref.Key.IS_SHOW_ADV, true);
    }

    public void setIpAddress(String value) {
        sharedPrefOther.set(AppSharedPref.Key.IP_ADDRESS, value);
    }

    /**
     * Returns null when unset, like the other address and domain getters below, so callers must
     * check for null rather than "".
     */
    public String getIpAddress() {
        return sharedPrefOther.get(AppSharedPref.Key.IP_ADDRESS, null);
    }

    /**
     * Saves a BaseUrlModel list under DOMAIN_LIST; despite the method name, it stores a list
     * rather than a single address.
     */
    public void setDomainIpAddress(List<BaseUrlModel> baseUrlModelList) {
        sharedPrefOther.set(AppSharedPref.Key.DOMAIN_LIST, baseUrlModelList);
    }

    public List<BaseUrlModel> getDomainIpAddress() {
        return sharedPrefOther.get(AppSharedPref.Key.DOMAIN_LIST, null);
    }

    /**
     * The domain base URL is stored under the DOMAIN_IP_ADDRESS key; the getter below reads that
     * same key.
     */
    public void setDomainBaseUrl(String baseUrl) {
        sharedPrefOther.set(AppSharedPref.Key.DOMAIN_IP_ADDRESS, baseUrl);
    }

    public String getDomainBaseUrl() {
        return sharedPrefOther.get(AppSharedPref.Key.DOMAIN_IP_ADDRESS, null);
    }

    public void setFinalIpAddress(String value) {
        sharedPrefOther.set(AppSharedPref.Key.IP_FINAL_ADDRESS, value);
    }

    public String getFinalIpAddress() {
        return sharedPrefOther.get(AppSharedPref.Key.IP_FINAL_ADDRESS, null);
    }

    /**
     * Written by the "/other/version" reply, with null when the reply's model is empty.
     */
    public void setAndroidVersionModel(AndroidModel androidVersionModel) {
        sharedPrefOther.set(AppSharedPref.Key.ANDROID_VERSION_MODEL, androidVersionModel);
    }

    public AndroidModel getAndroidVersionModel() {
        return sharedPrefOther.get(AppSharedPref.Key.ANDROID_VERSION_MODEL, null);
    }

    /**
     * The selected and unselected package lists are kept separately; both return null when unset.
     */
    public List<String> getSelectedApp() {
        return sharedPrefOther.get(AppSharedPref.Key.SELECTED_APPPACKAGE, null);
    }

    public void setSelectedApp(List<String> selectedAppList) {
        sharedPrefOther.set(AppSharedPref.Key.SELECTED_APPPACKAGE, selectedAppList);
    }

    public List<String> getUnSelectedApp() {
        return sharedPrefOther.get(AppSharedPref.Key.UNSELECTED_APPPACKAGE, null);
    }

    public void setUnSelectedApp(List<String> unSelectedAppList) {
        sharedPrefOther.set(AppSharedPref.Key.UNSELECTED_APPPACKAGE, unSelectedAppList);
    }

    /**
     * Set from the "/other/specialimgstatus" reply; the getter defaults to false.
     */
    public void setIsImageDisplay(boolean isImageDisplay) {
        sharedPref.set(AppSharedPref.Key.IMAGE_STATUS, isImageDisplay);
    }

    public boolean isImageDisplay() {
        return sharedPref.get(AppSharedPref.Key.IMAGE_STATUS, false);
    }

    /**
     * An int in sharedPrefOther, 0 when unset.
     */
    public void setConnectTime(int connectTime) {
        sharedPrefOther.set(AppSharedPref.Key.USE_CONNECT_TIME, connectTime);
    }

    public int getConnectTime() {
        return sharedPrefOther.get(AppSharedPref.Key.USE_CONNECT_TIME, 0);
    }

    /**
     * Set by the "/vpn/free_connect" reply; returns "" until then.
     */
    public void setUserId(String userId) {
        sharedPrefOther.set(AppSharedPref.Key.USER_ID, userId);
    }

    public String getUserId() {
        return sharedPrefOther.get(AppSharedPref.Key.USER_ID, "");
    }

    public void setUserTelegramId(String userTelegramId) {
        sharedPrefOther.set(AppSharedPref.Key.TELEGRAM_ID, userTelegramId);
    }

    public String getUserTelegramId() {
        return sharedPrefOther.get(AppSharedPref.Key.TELEGRAM_ID, "");
    }

    public void setUserTelegramName(String userTelegramName) {
        sharedPrefOther.set(AppSharedPref.Key.TELEGRAM_NAME, userTelegramName);
    }

    public String getUserTelegramName() {
        return sharedPrefOther.get(AppSharedPref.Key.TELEGRAM_NAME, "");
    }

    /**
     * Written without an emptiness check by the login, register, refresh, user-info, mission and
     * agent replies, each time from that reply's agent flag.
     */
    public void setIsfreeForever(boolean isfreeForever) {
        sharedPref.set(AppSharedPref.Key.FREE_FOREVER, isfreeForever);
    }

    public boolean IsfreeForever() {
        return sharedPref.get(AppSharedPref.Key.FREE_FOREVER, false);
    }

    public void setIsfreeService(boolean isfreeService) {
        sharedPref.set(AppSharedPref.Key.FREE_SERVICE, isfreeService);
    }

    /**
     * Defaults to false; set from the login, refresh and user-info replies.
     */
    public boolean IsfreeService() {
        return sharedPref.get(AppSharedPref.Key.FREE_SERVICE, false);
    }

    /**
     * Set to true only when a login or register reply includes response text; nothing shown here
     * resets it.
     */
    public boolean isFirstTimeDisplay() {
        return sharedPrefOther.get(AppSharedPref.Key.IS_FIRST_TIME_DISPLAY, false);
    }

    public void setFirstTimeDisplay(boolean isFirstTimeDisplay) {
        sharedPrefOther.set(AppSharedPref.Key.IS_FIRST_TIME_DISPLAY, isFirstTimeDisplay);
    }

    /**
     * Holds the response text saved with the first-time-display flag; returns "" if none was
     * saved.
     */
    public String getRegisterMessage() {
        return sharedPrefOther.get(AppSharedPref.Key.REGISTER_MESSAGE, "");
    }

    public void setRegisterMessage(String registerMessage) {
        sharedPrefOther.set(AppSharedPref.Key.REGISTER_MESSAGE, registerMessage);
    }

    /**
     * The stored domain, "" when unset.
     */
    public String getLocalDomain() {
        return sharedPrefOther.get(AppSharedPref.Key.LOCAL_DOMAIN, "");
    }

    public void setLocalDomain(String localDomain) {
        sharedPrefOther.set(AppSharedPref.Key.LOCAL_DOMAIN, localDomain);
    }

    /**
     * Set from the login, refresh and user-info replies; the getter defaults to false.
     */
    public void setIsfeedback(boolean isFeedback) {
        sharedPref.set(AppSharedPref.Key.IS_FEEDBACK, isFeedback);
    }

    public boolean isFeedback() {
        return sharedPref.get(AppSharedPref.Key.IS_FEEDBACK, false);
    }

    public void setIsOpenweb(boolean isOpenweb) {
        sharedPrefOther.set(AppSharedPref.Key.IS_OPENWEB, isOpenweb);
    }

    public boolean isOpenWeb() {
        return sharedPrefOther.get(AppSharedPref.Key.IS_OPENWEB, false);
    }

    /**
     * Written without an emptiness check by the login, register, refresh and user-info replies.
     */
    public void setWebUrl(String url) {
        sharedPrefOther.set(AppSharedPref.Key.WEB_URL, url);
    }

    public String getWebUrl() {
        return sharedPrefOther.get(AppSharedPref.Key.WEB_URL, "");
    }

    public String getWithdrawInfo() {
        // Falls back to the __t_agent_info string resource until the "/mission/withdraw_list"
        // reply saves a rule.
        return sharedPrefOther.get(AppSharedPref.Key.WITHDRAW_INFO, context.getString(R.string.__t_agent_info));
    }

    public void setWithdrawInfo(String info) {
        sharedPrefOther.set(AppSharedPref.Key.WITHDRAW_INFO, info);
    }

    /**
     * Progress, ping and nation name are plain string slots in the primary store, each defaulting
     * to "".
     */
    public void setProgress(String progress) {
        sharedPref.set(AppSharedPref.Key.PROGRESS, progress);
    }

    public String getProgress() {
        return sharedPref.get(AppSharedPref.Key.PROGRESS, "");
    }

    public void setPing(String ping) {
        sharedPref.set(AppSharedPref.Key.PING, ping);
    }

    public String getPing() {
        return sharedPref.get(AppSharedPref.Key.PING, "");
    }

    public void setNationName(String name) {
        sharedPref.set(AppSharedPref.Key.NATIONNAME, name);
    }

    public String getNationName() {
        return sharedPref.get(AppSharedPref.Key.NATIONNAME, "");
    }

    /**
     * Stored in sharedPrefOther, so it is kept when clearSharedPref runs; it defaults to false.
     */
    public void setIsCmcc(boolean isCmcc) {
        sharedPrefOther.set(AppSharedPref.Key.ISCMCC, isCmcc);
    }

    public boolean isCmcc() {
        return sharedPrefOther.get(AppSharedPref.Key.ISCMCC, false);
    }

    /**
     * Stores an AndroidUpdate model separately from the AndroidModel saved by the version reply;
     * returns null when unset.
     */
    public void setAndroidForceModel(AndroidUpdate model) {
        sharedPrefOther.set(AppSharedPref.Key.ANDROID_FORCE_UPDATE, model);
    }

    public AndroidUpdate getAndroidForceModel() {
        return sharedPrefOther.get(AppSharedPref.Key.ANDROID_FORCE_UPDATE, null);
    }
}
