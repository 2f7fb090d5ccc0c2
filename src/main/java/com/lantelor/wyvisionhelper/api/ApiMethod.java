/*
 * Holds the relative endpoint paths the client posts to, as string constants. ApiTask.getService
 * switches on one of these strings, logs it joined to a base URL and builds a Retrofit service.
 * Because the values are compile-time constants they can serve as case labels in that switch, so
 * no two constants listed there may share a value. Paths are grouped by their first segment, such
 * as /user, /pay, /index, /vpn, /mission, /subs and /other.
 */
package com.lantelor.wyvisionhelper.api;

import com.lib.base.BaseApiMethod;

/**
 * Every member is a public static final String, so nothing here needs an instance.
 */
public class ApiMethod extends BaseApiMethod {

    //获取接口
    public static final String API_NONE = "-";
    public static final String API_CC_PAYMENT_TYPE = "/pay/ccalipay";
    /**
     * The /user paths for registration, login, token refresh and logout are each case labels in
     * ApiTask.getService.
     */
    public static final String API_REGISTER = "/user/register";
    public static final String API_LOGIN = "/user/login";
    /**
     * Not among getService's case labels, so it takes the default branch, which picks the same
     * base URL as the listed paths.
     */
    public static final String API_LOGIN_OTHER = "/user/login_other";
    public static final String API_REFRESH_TOKEN = "/user/refreshtoken";
    public static final String API_LOGOUT = "/user/logout";
    public static final String API_SEND_SMS_CODE = "/phone/sendsms";
    public static final String API_BIND_PHONE_NUMBER = "/user/bindphone";
    public static final String API_FORGET_PASSWORD = "/user/forgetpassword";
    public static final String API_POST_RESETPASS = "/user/reset_pass";


    /**
     * API_VPN_LIST_ALL below holds this identical string; only this constant is used as a case
     * label, since one switch cannot list two labels with equal values.
     */
    public static final String API_GET_NATIONAL_LIST = "/index/nodealllist";
    public static final String API_GET_NATIONAL_CHILD_LIST = "/index/nodelist";
    /**
     * Not a case label in getService, unlike API_VPN_LIST_RECOMMEND, whose path differs
     * ("nodeRecList").
     */
    public static final String API_GET_RECOMMEND_LIST = "/index/nodeRecommendList";
    public static final String API_GET_VPN_HISTORY_LIST = "/index/hislist";
    public static final String API_GET_VPN_FAVORITE_LIST = "/index/likelist";
    public static final String API_VPN_DEFAULT = "/index/defaultnode";

    /**
     * Same value as API_GET_NATIONAL_LIST, so the two constants are interchangeable wherever the
     * string itself is compared.
     */
    public static final String API_VPN_LIST_ALL = "/index/nodealllist";
    public static final String API_VPN_LIST_RECOMMEND = "/index/nodeRecList";




    /**
     * Both free_ paths and both plain connect paths below are case labels in getService.
     */
    public static final String API_VPN_FREE_CONNECT = "/vpn/free_connect";
    public static final String API_VPN_FREE_DISCONNECT = "/vpn/free_disconnect";

    public static final String API_VPN_CONNECT = "/vpn/connect";
    public static final String API_VPN_DISCONNECT = "/vpn/disconnect";


    public static final String API_FIRST_TIME_OPEN = "/down/calchannel";
    public static final String API_UPDATE_VPN_FAVORITE = "/vpn/like";
    public static final String API_POST_COMPLETE = "/mission/completemission";
    public static final String API_UPDATE_BUSY = "/index/updatebusy";
    public static final String API_POST_CONNECTBUSY = "/vpn/connectbypassbusy";
    /**
     * The /pay paths are spread across several groups here; all listed ones except
     * API_POST_PAYPAL_SUBS are case labels in getService.
     */
    public static final String API_POST_PAYMENT_ALI_WECHAT = "/pay/prepay";
    public static final String API_POST_PAY_REFUND = "/pay/refund";


    public static final String API_PAYMENT_TYPE = "/pay/getpaymenttype";
    public static final String API_POST_CUSTOMER_SERVICE = "/other/customerService";
    public static final String API_POST_PAYMENT = "/pay/paypackage";

    public static final String API_POST_PAYPAL = "/pay/prePaypaypal";
    public static final String API_POST_PAYPAL_SUBS = "/subs/paypalSubscribe";
    public static final String API_POST_PAYPAL_INVOICE = "/pay/paypalid";
    public static final String API_REDEEM_CODE = "/pay/redeemcode";
    public static final String API_POST_PROMO_CODE = "/pay/applycoupon";
    public static final String API_POST_3D_PAYMENT = "/pay/threedsecure";
    public static final String API_POST_GET_MEMBER = "/index/triallvl";


    /**
     * In this block the API_GET_TELEGRAM, API_POST_IMAGESTATUS, API_POST_SETPASSWORD, API_BIND,
     * API_UNBIND, API_BIND_LIST and API_GET_VERIFY_CODE paths are absent from getService's labels
     * and fall to its default branch.
     */
    public static final String API_POST_PACKAGELIST = "/pay/packagelist";
    public static final String API_POST_INFO = "/user/info";
    public static final String API_POST_FORCE_LOGOUT = "/user/forcelogout";
    public static final String API_POST_LOGIN_LIST = "/user/loginlist";
    public static final String API_DNS_WEB_URL = "/other/dns_web_url";
    public static final String API_API_DOMAIN = "/other/apidomain";
    public static final String API_API_ANNOUNCEMENT = "/other/popmessage";
    public static final String API_GET_AGENT_LIST = "/mission/purchase_list";
    public static final String API_GET_HELP_DOMAIN = "/other/agreementdomain";
    public static final String API_GET_APP_VERSION = "/other/version";
    public static final String API_GET_DOWNLOAD_URL = "/other/apprecord";
    public static final String API_POST_TASK_FEEDBACK = "/mission/feedback";
    public static final String API_POST_FEEDBACK = "/other/feedback";
    public static final String API_GET_WITHDRAW_LIST = "/mission/withdraw_list";
    public static final String API_POST_SHARETO = "/mission/shareonce";
    public static final String API_POST_GET_USER_MISSIONS = "/mission/get_user_missions";
    public static final String API_POST_AGENT = "/mission/becomeagent";
    public static final String API_POST_AGENT2 = "/mission/become_agent";
    public static final String API_GET_TELEGRAM = "/other/telegram_url";
    public static final String API_POST_IMAGESTATUS = "/other/specialimgstatus";
    public static final String API_POST_SETPASSWORD = "/user/setPassword";
    public static final String API_GET_OTHERAPP_URL = "/other/otherapp";
    public static final String API_POST_RESETPASSWORD = "/user/resetpassword";
    public static final String API_BIND = "/user/bind_app";
    public static final String API_UPDATE_DEVICE_TOKEN = "update-device-token";
    public static final String API_UNBIND = "/user/unbind_app";
    public static final String API_GET_PAY_HISTORY = "/pay/packagehis";
    public static final String API_BIND_LIST = "/user/bind_app_list";
    public static final String API_POST_AGENTINFO = "/mission/agent_info";
    public static final String API_POST_AGENT_LIMIT = "/mission/agentlimit";
    public static final String API_POST_BINDEMAIL = "/user/bind_email";
    public static final String API_CARD_SUBSCRIPTION = "/subs/subscribe";
    public static final String API_POST_GETSTATUS = "/mission/getstatus";
    public static final String API_POST_CALENDAR = "/mission/calendar";
    public static final String API_CARD_CHECKSUBSCRIPTION = "/subs/checksubscribe";
    public static final String API_GET_VERIFY_CODE = "/user/get_vertify_code";
    public static final String API_UPDATE_PASSWORD = "/user/updatepassword";
    public static final String API_POST_WITHDRAWINFO = "/mission/agent_withdraw";
    public static final String API_POST_WITHDRAW = "/mission/withdraw_checkout";
    public static final String API_POST_MESSAGE = "/other/sysmessage";
    public static final String API_POST_INVITE = "/mission/agentpage";
    public static final String API_GET_WEB_LOGIN_URL = "/other/loginurl";


    /**
     * Of the URL_ values only URL_BACK_URL appears among getService's case labels; the two /law
     * .html paths are not listed there.
     */
    public static final String URL_BACK_URL = "/query/xx";
    public static final String URL_PRIVACY_POLICY = "/law/ge-private.html";
    public static final String URL_USER_AGREEMENT = "/law/ge-policy.html";
}
