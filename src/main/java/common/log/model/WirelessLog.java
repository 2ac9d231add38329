package common.log.model;

import java.io.Serializable;

/**
 * One event of a verify session, reported to the server with the submit.
 */
public class WirelessLog implements Serializable {
    public String event;
    public String params;
    public long time;

    public WirelessLog(String event, String params, long time) {
        this.event = event;
        this.params = params;
        this.time = time;
    }
}
