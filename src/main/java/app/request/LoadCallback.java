/*
 * Turns a JSON response into a Result and routes it to exactly one of onSuccess or onFailure. load
 * parses with the class given to setResultClass, which defaults to the base Result. I/O errors go
 * through onIoError to the subclass's onError.
 */
package app.request;

import android.text.TextUtils;

import app.util.JsonUtils;

import java.io.IOException;

public abstract class LoadCallback {
    public static final String DEFAULT_TAG = "qb";
    public Class<? extends Result> resultClass;

    public abstract void onFailure(Result result);

    public abstract void onSuccess(Result result);

    // 内容为空或解析失败时返回一个失败的结果
    private Result parseResult(String json, Class<? extends Result> cls) {
        try {
            if (TextUtils.isEmpty(json)) {
                return new Result() {
                    @Override
                    public boolean isSuccess() {
                        return false;
                    }
                };
            }
            return JsonUtils.fromJson(json, cls);
        } catch (Exception e) {
            return new Result() {
                @Override
                public boolean isSuccess() {
                    return false;
                }
            };
        }
    }

    public void onIoError(IOException e) {
        onError(e);
    }

    public void setResultClass(Class<? extends Result> cls) {
        this.resultClass = cls;
    }

    public void load(String json) {
        // Empty or unparseable input yields a Result whose isSuccess is false, so it reaches
        // onFailure instead of throwing. A null from the parser also goes to onFailure, passed on
        // as null.
        Result parseResult = parseResult(json, this.resultClass);
        if (parseResult == null || !parseResult.isSuccess()) {
            onFailure(parseResult);
        } else {
            onSuccess(parseResult);
        }
    }

    public LoadCallback() {
        this.resultClass = Result.class;
    }

    public abstract void onError(IOException e);
}
