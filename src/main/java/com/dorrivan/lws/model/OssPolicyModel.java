/*
 * Serializable holder for eight String values: accessId, callback, dir, expire, fileName, host,
 * policy and signature. Each field is public and has a getter and setter that only read or assign
 * it, and each is null until set. No serialVersionUID is declared, so Java computes one from the
 * class structure, and adding or removing members changes that identity.
 */
package com.dorrivan.lws.model;

import java.io.Serializable;

public class OssPolicyModel implements Serializable{

    public String accessId;
    public String callback;
    public String dir;
    /**
     * expire is kept as a String, so any time comparison requires the caller to parse it first.
     */
    public String expire;
    public String fileName;
    public String host;
    public String policy;
    public String signature;

    public String getAccessId() {
        return accessId;
    }

    public String getCallback() {
        return callback;
    }

    public String getDir() {
        return dir;
    }

    public String getExpire() {
        return expire;
    }

    public String getFileName() {
        return fileName;
    }

    public String getHost() {
        return host;
    }

    public String getPolicy() {
        return policy;
    }

    public String getSignature() {
        return signature;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
