package com.dorrivan.lws.activity.order;

import g.a.x0.g_2;

/**
 * On failure it only logs and releases the subscription. The pending slot stays empty and
 * clickable.
 */
public class CompressErrorConsumer implements g_2<Throwable> {
    public final ImageCompressTask task;

    public CompressErrorConsumer(ImageCompressTask task) {
        this.task = task;
    }

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
        task.task.dispose();
        task.task = null;
    }
}
