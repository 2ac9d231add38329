/*
 * Handles a failed image compression: prints the stack trace, then disposes and clears the task's
 * subscription, adding no picture.
 */
package com.dorrivan.lws.activity.order;

import io.reactivex.functions.Consumer;

public class CompressErrorConsumer implements Consumer<Throwable> {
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
