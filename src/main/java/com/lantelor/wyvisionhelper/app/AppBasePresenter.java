package com.lantelor.wyvisionhelper.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lantelor.wyvisionhelper.api.ApiTask;
import com.lib.base.BaseView;
import com.lib.retrofit.RetrofitError;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * Posts requests through ApiTask and hands each reply to onResponse or responseError on the main
 * thread. Status codes, in one place (AppBaseResponse.CODE_SUCCESS is success):
 * <ul>
 * <li>CODE_NO_REPLY "-1": no usable reply (network failure or unreadable body); a non-2xx HTTP reply
 * gives its HTTP status instead.</li>
 * <li>"1001" the login token expired: view.onErrorSessionExpired.</li>
 * <li>"1002" the account was signed out from elsewhere: view.onErrorForceLogout.</li>
 * <li>"1003" refused, not worth retrying (the node list shows it with OK only).</li>
 * <li>"1004" account suspended, "1005" e-mail reported, "1006" e-mail changed, "1007" the app is too
 * old (message passed on): the view's matching onError* hook.</li>
 * <li>"3002" login: the account's device limit is reached (the screens open the device list).</li>
 * <li>"3006" connect: the node is busy (the screen offers to connect anyway).</li>
 * </ul>
 * A hook code goes to its hook only; every other failure goes to view.onErrorResponse.
 */
public class AppBasePresenter<T extends BaseView> {

    public static final String CODE_NO_REPLY = "-1", CODE_SESSION_EXPIRED = "1001", CODE_FORCE_LOGOUT = "1002", CODE_ACCOUNT_SUSPENDED = "1004", CODE_EMAIL_REPORTED = "1005",
            CODE_EMAIL_UPDATED = "1006", CODE_APP_VERSION_UPDATE = "1007";

    protected T view;
    protected Context context;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private final Scheduler mainThread = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    public AppBasePresenter(Context context, T view) {
        this.context = context;
        this.view = view;
    }

    /**
     * version, channel and lang go out as headers; the request's fields are posted as a form.
     */
    public <Q extends AppBaseRequest> void callApi(String version, String channel, String lang, String url, Q request, Class clazz, Object... otherParameters) {
        subscribe(url, ApiTask.getService(context, channel, version, lang, url, context.getPackageName()).callApi(url, request.getRequestMap()), clazz, otherParameters);
    }

    public <Q extends AppBaseRequest> void callApiNormal(String version, String channel, String lang, String url, Q request, Class clazz, Object... otherParameters) {
        callApi(version, channel, lang, url, request, clazz, otherParameters);
    }

    private void subscribe(final String url, Observable<Response<AppBaseResponse>> call, final Class clazz, final Object... otherParameters) {
        subscriptions.add(call.subscribeOn(Schedulers.io())
                .map(response -> read(url, response, clazz))
                .onErrorReturn(e -> new RetrofitError(url, CODE_NO_REPLY, String.valueOf(e.getMessage())))
                .observeOn(mainThread)
                .subscribe(result -> {
                    if (result instanceof RetrofitError) {
                        responseError((RetrofitError) result, otherParameters);
                    } else {
                        onResponse(url, result, otherParameters);
                    }
                }));
    }

    private Object read(String url, Response<AppBaseResponse> response, Class clazz) {
        AppBaseResponse body = response.body();
        if (!response.isSuccessful() || body == null) {
            return new RetrofitError(url, body == null && response.isSuccessful() ? CODE_NO_REPLY : String.valueOf(response.code()), response.message());
        } else if (!body.isSuccess()) {
            return new RetrofitError(url, body.getCode(), body.getMessage());
        }
        JsonElement data = body.getData();
        if (data == null || !data.isJsonObject()) {
            JsonObject wrapper = new JsonObject();
            wrapper.add(AppBaseResponse.KEY_DATA, data);
            data = wrapper;
        }
        return (AppBaseApplication.gson != null ? AppBaseApplication.gson : new Gson()).fromJson(data, clazz);
    }

    public void onResponse(String from, Object response, Object... otherParameters) {
    }

    public void responseError(RetrofitError error, Object... otherParameters) {
        if (view == null) {
            return;
        }
        switch (String.valueOf(error.getStatusCode())) {
            case CODE_SESSION_EXPIRED:
                view.onErrorSessionExpired();
                break;
            case CODE_FORCE_LOGOUT:
                view.onErrorForceLogout();
                break;
            case CODE_ACCOUNT_SUSPENDED:
                view.onErrorAccountSuspended();
                break;
            case CODE_EMAIL_REPORTED:
                view.onErrorEmailReported();
                break;
            case CODE_EMAIL_UPDATED:
                view.onErrorEmailUpdated();
                break;
            case CODE_APP_VERSION_UPDATE:
                view.onErrorAppVersionUpdate(error.getMessage());
                break;
            default:
                view.onErrorResponse(error);
                break;
        }
    }

    /**
     * Drops every pending call, so no reply reaches this presenter afterwards.
     */
    public void unregisterAllSubscriptions() {
        subscriptions.clear();
    }
}
