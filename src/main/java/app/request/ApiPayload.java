package app.request;

import java.io.Serializable;

/**
 * The data of a SimpleResponse; the callers read none of it.
 */
public class ApiPayload implements Serializable {
}
