// Stand-in for the Alibaba real-person verification SDK (com.alibaba.security, "RPSDK"), an AAR with
// native libraries that no registry serves: one of the SDK's own JS bridge APIs, known only by its obfuscated name. Its topic and work
// live in the vendor's binary, so it stays abstract: ServiceRegistry then can't make one and answers
// that the call is not handled.
package com.alibaba.security.realidentity.build;

import app.request.BaseJsApi;

public abstract class Ub extends BaseJsApi {
}
