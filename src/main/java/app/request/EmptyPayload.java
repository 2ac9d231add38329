/*
 * Serializable payload with no fields, handed to VerifyFlow.execute to resume the pipeline.
 */
package app.request;

import java.io.Serializable;

public class EmptyPayload implements Serializable {
}
