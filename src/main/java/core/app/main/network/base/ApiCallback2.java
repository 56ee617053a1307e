package core.app.main.network.base;

import android.text.TextUtils;

import app.common.lib.net.request.RequestHelper;
import base.util.log.Logger;

import com.google.gson.JsonParseException;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * Observer for one API call, handed to MyBasePresenter.addSubscription. It shows the helper's
 * loading hint while the call runs (when asked to), passes the reply to {@link #onSuccess} and
 * turns any failure into an error code and message for {@link #onFailure}. The reply is passed
 * as it is: subclasses check BaseBean's success flag and data themselves.
 */
public abstract class ApiCallback2<T> extends DisposableObserver<T> {

    /** Code given for a reply that could not be read. */
    public static final String CODE_PARSE_ERROR = "-408";
    /** Code given when the server could not be reached or did not answer in time. */
    public static final String CODE_NETWORK_ERROR = "-1";
    /** Code given for any other failure. */
    public static final String CODE_UNKNOWN_ERROR = "-2";

    /** May be null; then no loading hint is shown. */
    public RequestHelper requestHelper;
    public boolean showLoading;
    /** Text of the loading hint; empty gives the helper's default text. */
    public String loadingMessage;
    /** Request line and parameters, written to the log with the outcome. */
    public String requestInfo;

    public ApiCallback2(RequestHelper requestHelper, boolean showLoading, String loadingMessage, String requestInfo) {
        this.requestHelper = requestHelper;
        this.showLoading = showLoading;
        this.loadingMessage = loadingMessage;
        this.requestInfo = requestInfo;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (showLoading) {
            RequestHelper.notifyLoadingShown(requestHelper, loadingMessage);
        }
    }

    @Override
    public void onNext(T t) {
        Logger.log(requestInfo);
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        Logger.log(requestInfo + " -> " + e);
        String code;
        String message;
        if (e instanceof HttpException) {
            code = String.valueOf(((HttpException) e).code());
            message = "服务器异常(" + code + ")";
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            code = CODE_PARSE_ERROR;
            message = BaseApplication.getStringRes(R.string.network_data_convert_error);
        } else if (e instanceof SocketTimeoutException) {
            code = CODE_NETWORK_ERROR;
            message = "网络连接超时，请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof IOException) {
            code = CODE_NETWORK_ERROR;
            message = "网络连接失败，请检查网络";
        } else {
            code = CODE_UNKNOWN_ERROR;
            message = TextUtils.isEmpty(e.getMessage()) ? "请求失败" : e.getMessage();
        }
        try {
            onFailure(code, message);
        } finally {
            finish();
        }
    }

    @Override
    public void onComplete() {
        finish();
    }

    /** Hides the loading hint shown in onStart. */
    public void finish() {
        if (showLoading) {
            RequestHelper.notifyLoadingHidden(requestHelper);
        }
    }

    /** The reply as it came from the server. */
    public void onSuccess(T t) {
    }

    /**
     * A failed call, or a reply the subclass could not use. Calls {@link #onError(String, String)}
     * unless overridden, so a subclass may implement either one.
     */
    public void onFailure(String code, String message) {
        onError(code, message);
    }

    public void onError(String code, String message) {
    }
}
