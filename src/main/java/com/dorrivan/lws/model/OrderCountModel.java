/*
 * Mutable holder for four int counters (cancel, evaluate, finish, working), each with a getter and
 * setter that only read or assign it. The fields are also public, so code can read or write them
 * directly, and each counter is zero until set.
 */
package com.dorrivan.lws.model;

public class OrderCountModel {

    public int cancel;
    public int evaluate;
    public int finish;
    public int working;

    public int getCancel() {
        return cancel;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public int getFinish() {
        return finish;
    }

    public int getWorking() {
        return working;
    }

    public void setCancel(int cancel) {
        this.cancel = cancel;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public void setWorking(int working) {
        this.working = working;
    }
}
