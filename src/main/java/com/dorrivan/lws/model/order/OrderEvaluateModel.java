/*
 * Evaluation request with content text, an int scores value, the orderNo and a list of image
 * strings; setters store values unchecked, so no range is applied to scores.
 */
package com.dorrivan.lws.model.order;

import java.util.List;

public class OrderEvaluateModel {

    public String content;
    public int scores;
    public String orderNo;
    public List<String> image;

    public void setContent(String content) {
        this.content = content;
    }

    public void setScores(int scores) {
        this.scores = scores;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }
}
