/*
 * Compresses one picked image for EvaluateActivity: run subscribes a Compressor flowable on the io
 * scheduler, observed on the main thread. Its disposable is stored in task, which both consumers
 * dispose and clear, and in the activity's composite so onDestroy can cancel it.
 */
package com.dorrivan.lws.activity.order;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class ImageCompressTask implements Runnable{

    public final EvaluateActivity activity;
    public final String path;
    public Disposable task;

    public ImageCompressTask(EvaluateActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        task = new id.zelory.compressor.Compressor(activity).compressToFileAsFlowable(new File(path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompressSuccessConsumer(this), new CompressErrorConsumer(this));
        activity.compressDisposables.add(task);
    }
}
