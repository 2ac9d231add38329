/*
 * Serializable holder for a service's name, status and sgConfig strings, reachable both as public
 * fields and through plain getters and setters.
 */
package app.request;

import java.io.Serializable;

public class ServiceConfig implements Serializable {

    public String name;

    public String status;

    public String sgConfig;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSgConfig() {
        return sgConfig;
    }

    public void setSgConfig(String sgConfig) {
        this.sgConfig = sgConfig;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
