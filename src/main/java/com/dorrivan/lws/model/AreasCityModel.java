/*
 * City entry whose id and name have getters and setters; fistChar can only be set, and is read
 * through the public field.
 */
package com.dorrivan.lws.model;

public class AreasCityModel {

    public int id;
    public String name;
    public String fistChar;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFistChar(String fistChar) {
        this.fistChar = fistChar;
    }
}
