/*
 * Plain holder for a signing outcome: a code, an access key id and a signature, each with a getter
 * and setter and no checks.
 */
package app.request;

public class SignResult {
    public int code;
    public String accessKeyId;
    public String signature;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
