/*
 * Server reply whose success depends on a status value, taken from data when data is present and
 * otherwise from the top-level code.
 */
package app.request;

import java.io.Serializable;

public class StatusResponse extends Result {

    public int code;

    public String msg;

    public StatusData data;

    @Override
    public boolean isSuccess() {
        // Success means a status of 1, not an HTTP-style code. For example, data null with code
        // 200 fails, while data.status 1 succeeds whatever the code is.
        return getStatus() == 1;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    // 有 data 时取其 status，否则退回 code
    public int getStatus() {
        return data == null ? code : StatusData.extractStatus(data);
    }

    public StatusData getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(StatusData data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class StatusData implements Serializable {

        /**
         * Static reader of the status field; the caller must pass a non-null object, as getStatus
         * does.
         */
        public static int extractStatus(StatusData statusData) {
            return statusData.status;
        }

        public int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

}
