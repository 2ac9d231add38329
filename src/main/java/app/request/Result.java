package app.request;

import java.io.Serializable;

/**
 * Base of the server replies. A reply of no known shape is not a success.
 */
public class Result implements Serializable {

    public boolean isSuccess() {
        return false;
    }
}
