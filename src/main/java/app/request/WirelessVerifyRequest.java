/*
 * Request type with no body of its own, defined only by its annotations: the verify path, the POST
 * method and the Secure marker.
 */
package app.request;

import app.net.annotation.Api;
import app.net.annotation.Secure;
import app.net.type.HttpMethod;

@Api(name = "/cloud/auth/wireless/verify", method = HttpMethod.POST)
@Secure
public class WirelessVerifyRequest extends RequestBase {

}
