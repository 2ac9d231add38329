// Stand-in for the JPush SDK (cn.jpush), a push service whose client needs JPush's servers and
// native code and which no reachable registry serves: the result of an SDK command.
package cn.jpush.android.api;

import android.os.Bundle;

public class CmdMessage {
    public int cmd;
    public int errorCode;
    public String msg;
    public Bundle extra;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", errorCode=" + errorCode + ", msg='" + msg + "'}";
    }
}
