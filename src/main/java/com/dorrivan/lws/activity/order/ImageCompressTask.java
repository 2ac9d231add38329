package com.dorrivan.lws.activity.order;

import g.a.e1.b_2;
import g.a.s0.d.a_2;
import g.a.u0.c_2;

import java.io.File;

/**
 * Runs on the activity's executor and compresses one picked file. The subscription is kept in task
 * so the consumers can dispose it.
 */
public class ImageCompressTask implements Runnable{

    public final EvaluateActivity activity;
    public final String path;
    public c_2 task;

    public ImageCompressTask(EvaluateActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        task = new f.a.a.b_2(activity).e(new File(path))
                .H5(b_2.c())
                .H3(a_2.b())
                .C5(new CompressSuccessConsumer(this), new CompressErrorConsumer(this));
    }
}
