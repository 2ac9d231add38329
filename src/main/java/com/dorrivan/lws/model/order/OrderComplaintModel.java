/*
 * Complaint request holding content text, a list of image strings, the orderNo and the chosen tag
 * ids; setTagId requires an ArrayList rather than any List, and each setter keeps the list
 * reference given.
 */
package com.dorrivan.lws.model.order;

import java.util.ArrayList;
import java.util.List;

public class OrderComplaintModel {

    public String content;
    public List<String> image;
    public String orderNo;
    public ArrayList<Integer> tagId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTagId(ArrayList<Integer> tagId) {
        this.tagId = tagId;
    }
}
