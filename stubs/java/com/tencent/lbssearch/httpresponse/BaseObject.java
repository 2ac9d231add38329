// Stand-in for the Tencent location search SDK (lbssearch), whose answers come from Tencent's
// server and which no reachable registry serves: the common part of every answer: status 0 is success.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
    public int status;
    public String message;
    public String request_id;

    public boolean isStatusOk() {
        return status == 0;
    }
}
