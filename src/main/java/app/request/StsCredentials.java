/*
 * Serializable holder for temporary storage credentials: key, secret and token, together with
 * path, endPoint, bucket and an expired value. The fields are public and also have getters and
 * setters, with no validation or expiry check here.
 */
package app.request;

import java.io.Serializable;

public class StsCredentials implements Serializable {

    public String path;

    /**
     * None of these fields is transient, so anything that serializes this object also writes out
     * the key, secret and token.
     */
    public String key;

    public String secret;

    public String token;

    /**
     * 过期时间
     */
    public long expired;

    public String endPoint;

    /**
     * bucket名字
     */
    public String bucket;

    public String getBucket() {
        return bucket;
    }

    public void setExpired(long expired) {
        this.expired = expired;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public long getExpired() {
        return expired;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getSecret() {
        return secret;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
