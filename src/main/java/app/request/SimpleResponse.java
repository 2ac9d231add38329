/*
 * Server reply carrying a single ApiPayload. Unlike ApiResponse, only code 200 counts as success,
 * so 201 fails here.
 */
package app.request;

public class SimpleResponse extends Result {

    public int code;

    public String msg;

    public ApiPayload data;

    @Override
    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ApiPayload getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ApiPayload data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
