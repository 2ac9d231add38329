/*
 * Read-only order summary with an int id and string name, image, bg, nickName and typeName; being
 * Serializable, it can be put into an Intent extra or Bundle.
 */
package com.dorrivan.lws.model;

import java.io.Serializable;

public class GeneralOrderModel implements Serializable {

    public int id;
    public String name;
    public String image;
    public String bg;
    public String nickName;
    public String typeName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getBg() {
        return bg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTypeName() {
        return typeName;
    }
}
