/*
 * RxJava observer that unwraps HttpResult responses. onStart calls dismissLoading when autoDismiss
 * is set, and onNext and onError call hideLoading. onNext sends code 1 to onSuccess; any other
 * code goes to onDataReceived and then onFailure with the server message. onError maps exception
 * types to internal codes, and handleErrorCode turns each code into an onFailure message.
 */
package app.network.base;

import com.google.gson.JsonParseException;

import app.util.Logger;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 网络请求基类回调
 */

public abstract class BaseObserver<T> extends DisposableObserver<HttpResult<T>> {

    /**
     * May be null; every use below is guarded.
     */
    private BaseView view;
    /**
     * True when the one-argument constructor is used.
     */
    public boolean autoDismiss;

    public BaseObserver(BaseView view) {
        this.view = view;
        autoDismiss = true;
    }

    public BaseObserver(BaseView view, boolean autoDismiss) {
        this.view = view;
        this.autoDismiss = autoDismiss;
    }

    public abstract void onSuccess(HttpResult<T> t);

    /**
     * 返回失败的接口
     */
    public abstract void onFailure(String errorMsg);


    @Override
    protected void onStart() {
        if (view != null && autoDismiss) {
            view.dismissLoading();
        }
    }

    @Override
    public void onNext(HttpResult<T> value) {
        if (view != null) {
            Logger.logDebug("---BaseObserver", "onNext:" + view.getClass().toString());
            view.hideLoading();
        }

        try {
            // Only code 1 counts as success. For example, code 0 with msg "x" calls onDataReceived
            // and then onFailure("x").
            if (value.getCode() == 1) {
                onSuccess(value);
            } else {
                if (view != null){
                    view.onDataReceived(value);
                }
                // Code 1008 makes handleErrorCode forward the server message unchanged.
                handleErrorCode(1008, value.getMsg());
            }
        } catch (Exception e) {
            // This catch also covers exceptions thrown inside onSuccess and a null value, and
            // reports them through onFailure with the exception text.
            e.printStackTrace();
            onFailure(e.toString());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (view != null) {
            Logger.logDebug("---BaseObserver", "onError:" + view.getClass().toString());
            view.hideLoading();
        }

        // HTTP errors (1007), interrupted I/O such as socket timeouts (1005), connection, parse
        // and other errors all call onFailure.
        if (e instanceof HttpException) {
            handleErrorCode(1007, e.toString());

        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            // The empty message is not used, because code 1006 always reports the fixed text
            // "连接错误".
            handleErrorCode(1006, "");


        } else if (e instanceof InterruptedIOException) {
            handleErrorCode(1005, e.toString());

        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // The exception text is passed to onFailure for parse errors.
            handleErrorCode(1008, e.toString());
            e.printStackTrace();

        } else if (e != null) {
            e.printStackTrace();
            onFailure(e.toString());
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * Codes 1005, 1007 and 1008 pass errorMsg through, and 1006 substitutes a fixed message. Any
     * other code produces no callback.
     */
    private void handleErrorCode(int errorCode, String errorMsg) {
        switch (errorCode) {
            case 1006:
                onFailure("连接错误");
                break;

            case 1007:
                onFailure(errorMsg);
                break;

            case 1005:
                onFailure(errorMsg);
                break;

            case 1008:
                onFailure(errorMsg);
                break;
        }
    }
}
