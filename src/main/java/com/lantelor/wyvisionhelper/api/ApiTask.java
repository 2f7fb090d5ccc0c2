/*
 * Builds a Retrofit service for one endpoint path. getService picks a base URL, logs the full
 * address, assembles the header set from the caller's channel, version, language and program
 * values plus the device IMEI, then configures a single shared RetrofitClient before creating the
 * ApiService proxy. The client is created lazily on the first call and kept in a static field, so
 * later calls reuse it and overwrite its headers and base URL each time. Responses are typed as
 * AppBaseResponse, parsed with the converter registered when the client is first built.
 */
package com.lantelor.wyvisionhelper.api;

import android.content.Context;

import com.lib.retrofit.RetrofitClient;
import com.lib.utils.LogUtil;
import com.lib.utils.SettingsUtil;
import com.lib.utils.ValidUtil;
import com.lantelor.wyvisionhelper.app.AppBaseResponse;
import com.lantelor.wyvisionhelper.app.AppBaseResponseConverter;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public class ApiTask {

    /**
     * Null until the first getService call; after that every call configures this same instance.
     */
    private static RetrofitClient retrofitClient;
    /**
     * The sole selector passed to ApiUrl.getCurrentBaseUrl; since every branch uses it, every path
     * gets the same base URL.
     */
    private static final int apiLink = 1;

    public interface ApiService {
        @FormUrlEncoded
        @POST
        Observable<Response<AppBaseResponse>> callApi(@Url String url, @FieldMap Map<String, Object> body);

        @POST
        Observable<Response<AppBaseResponse>> callApiWithEncrypt(@Url String url, @Body Map<String, Object> body);

        /**
         * Fields go in as RequestBody parts keyed by name, files as prebuilt MultipartBody.Part
         * values.
         */
        @Multipart
        @POST
        Observable<Response<AppBaseResponse>> callMultipartApi(
                @Url String url,
                @PartMap Map<String, RequestBody> body,
                @Part MultipartBody.Part... file
        );
    }

    /**
     * A null api throws NullPointerException at the string switch before anything else runs.
     * Example: api "/user/login" matches a case label, urlLink becomes the base URL for selector
     * 1, and the log line shows that URL followed by /user/login.
     */
    public static ApiService getService(Context context, String channel, String version, String lang, String api, String program) {
        String urlLink;
        // Every case label and the default assign the same value, so listed and unlisted paths
        // behave alike; a new label changes nothing unless its branch uses a different selector.
        switch (api) {
            case ApiMethod.API_CC_PAYMENT_TYPE:
            case ApiMethod.API_REGISTER:
            case ApiMethod.API_LOGIN:
            case ApiMethod.API_REFRESH_TOKEN:
            case ApiMethod.API_LOGOUT:
            case ApiMethod.API_SEND_SMS_CODE:
            case ApiMethod.API_BIND_PHONE_NUMBER:
            case ApiMethod.API_FORGET_PASSWORD:
            case ApiMethod.API_POST_RESETPASS:
            case ApiMethod.API_GET_NATIONAL_LIST:
            case ApiMethod.API_GET_NATIONAL_CHILD_LIST:
            case ApiMethod.API_GET_VPN_FAVORITE_LIST:
            case ApiMethod.API_GET_VPN_HISTORY_LIST:
            case ApiMethod.API_GET_AGENT_LIST:
            case ApiMethod.API_GET_WITHDRAW_LIST:
            case ApiMethod.API_GET_HELP_DOMAIN:
            case ApiMethod.API_GET_APP_VERSION:
            case ApiMethod.API_GET_WEB_LOGIN_URL:
            case ApiMethod.API_VPN_DEFAULT:

            case ApiMethod.API_VPN_LIST_RECOMMEND:

            case ApiMethod.API_VPN_FREE_CONNECT:
            case ApiMethod.API_VPN_FREE_DISCONNECT:


            case ApiMethod.API_VPN_CONNECT:
            case ApiMethod.API_VPN_DISCONNECT:
            case ApiMethod.API_PAYMENT_TYPE:

            case ApiMethod.API_POST_3D_PAYMENT:
            case ApiMethod.API_POST_PROMO_CODE:
            case ApiMethod.API_REDEEM_CODE:
            case ApiMethod.API_POST_PAYPAL_INVOICE:
            case ApiMethod.API_POST_PAYPAL:
            case ApiMethod.API_POST_PAY_REFUND:
            case ApiMethod.API_POST_PAYMENT_ALI_WECHAT:
            case ApiMethod.API_POST_PACKAGELIST:
            case ApiMethod.API_POST_PAYMENT:
            case ApiMethod.API_POST_COMPLETE:
            case ApiMethod.API_UPDATE_VPN_FAVORITE:
            case ApiMethod.API_UPDATE_BUSY:

            case ApiMethod.API_POST_INFO:
            case ApiMethod.API_POST_FORCE_LOGOUT:
            case ApiMethod.URL_BACK_URL:
            case ApiMethod.API_POST_LOGIN_LIST:
            case ApiMethod.API_API_DOMAIN:
            case ApiMethod.API_API_ANNOUNCEMENT:
            case ApiMethod.API_POST_BINDEMAIL:
            case ApiMethod.API_GET_OTHERAPP_URL:
            case ApiMethod.API_POST_RESETPASSWORD:
            case ApiMethod.API_UPDATE_PASSWORD:
            case ApiMethod.API_POST_WITHDRAWINFO:
            case ApiMethod.API_POST_WITHDRAW:
            case ApiMethod.API_POST_MESSAGE:
            case ApiMethod.API_GET_DOWNLOAD_URL:
            case ApiMethod.API_POST_FEEDBACK:
            case ApiMethod.API_POST_TASK_FEEDBACK:
            case ApiMethod.API_POST_CUSTOMER_SERVICE:
            case ApiMethod.API_POST_AGENT:
            case ApiMethod.API_POST_AGENT2:
            case ApiMethod.API_POST_GET_USER_MISSIONS:
            case ApiMethod.API_POST_SHARETO:
            case ApiMethod.API_POST_INVITE:
            case ApiMethod.API_GET_PAY_HISTORY:
            case ApiMethod.API_POST_AGENTINFO:
            case ApiMethod.API_POST_AGENT_LIMIT:
            case ApiMethod.API_CARD_SUBSCRIPTION:
            case ApiMethod.API_POST_GETSTATUS:
            case ApiMethod.API_POST_CALENDAR:
            case ApiMethod.API_CARD_CHECKSUBSCRIPTION:
                urlLink = ApiUrl.getCurrentBaseUrl(apiLink);
                break;
            default:
                urlLink = ApiUrl.getCurrentBaseUrl(apiLink);
                break;
        }
        // Logs base URL and path joined as plain strings, before any client setup.
        LogUtil.logInfo("AppLogUrl", urlLink + api);

        // A fresh map on every call, so header values follow this call's arguments even though the
        // client is shared.
        Map<String, String> headers = new HashMap<>();
        // These fixed headers carry the same values on every request regardless of arguments.
        headers.put("Content-Type", "text/plain");
        headers.put("system", "1");
        headers.put("channel", channel);
        headers.put("version", version);
        headers.put("suffix", program);
        // Read through SettingsUtil on each call rather than cached here.
        headers.put("imei", SettingsUtil.getDeviceImei(context));
        // Normalized by getLanguage, e.g. "TW" becomes "zh-tw".
        headers.put("lang", getLanguage(lang));
        headers.put("program", "gemini");
        // First-call construction also registers AppBaseResponseConverter and the debug flag;
        // later calls skip this block, so those are set once while headers are reapplied below.
        if (retrofitClient == null) {
            retrofitClient = new RetrofitClient()
                    .isDebugMode(false)
                    .headers(headers)
                    .registerTypeAdapter(AppBaseResponse.class, new AppBaseResponseConverter());
        }

        // Reapplies this call's headers and base URL to the shared client and builds a Retrofit
        // instance each time, so the returned service reflects the latest call's settings.
        return retrofitClient
                .headers(headers)
                .baseUrl(urlLink)
                .isMock(false)
                .buildRetrofit(context)
                .create(ApiService.class);
    }

    /**
     * Maps "cn" to "zh-cn", "tw" to "zh-tw" and "fa" to itself, ignoring case; any other code,
     * such as "de", and any input ValidUtil.isEmpty treats as empty fall back to "en".
     */
    private static String getLanguage(String lang) {
        if (!ValidUtil.isEmpty(lang)) {
            return lang.equalsIgnoreCase("cn") ? "zh-cn" : lang.equalsIgnoreCase("tw") ? "zh-tw" : lang.equalsIgnoreCase("fa") ? "fa" : "en";
        } else {
            return "en";
        }
    }
}
