/*
 * Receives a compressed image file on the main thread, disposes and clears the task's
 * subscription, records the file's folder and path, loads it into the pending picture slot,
 * reveals its close button tagged with the path and appends a new add slot.
 */
package com.dorrivan.lws.activity.order;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.reactivex.functions.Consumer;

import java.io.File;

public class CompressSuccessConsumer implements Consumer<File> {
    public final ImageCompressTask task;

    public CompressSuccessConsumer(ImageCompressTask task) {
        this.task = task;
    }

    @Override
    public void accept(File file) {
        task.task.dispose();
        task.task = null;
        // onDestroy empties this folder.
        task.activity.cacheDir = file.getParentFile();
        String path = file.getAbsolutePath();
        task.activity.picPaths.add(path);
        Glide.with(task.activity).load(path).apply(task.activity.options).into(task.activity.pendingPicView);
        task.activity.pendingPicView.setClickable(false);
        ((ImageView) task.activity.pendingPicView.getTag()).setVisibility(View.VISIBLE);
        ((ImageView) task.activity.pendingPicView.getTag()).setTag(path);
        task.activity.addPicView();
    }
}
