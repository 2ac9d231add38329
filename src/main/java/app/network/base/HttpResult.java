/*
 * Serializable response envelope holding a status code, a message and a typed data payload.
 * BaseObserver treats code 1 as success and passes msg to onFailure for any other code.
 */
package app.network.base;

import java.io.Serializable;

/**
 * 网络请求基类实体
 */

public class HttpResult<T> implements Serializable {

    public int code;
    public T data;
    public String msg;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
