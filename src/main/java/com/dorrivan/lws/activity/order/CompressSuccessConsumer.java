package com.dorrivan.lws.activity.order;

import android.view.View;
import android.widget.ImageView;

import d.b.a.b_2;

import g.a.x0.g_2;

import java.io.File;

/**
 * Fills the pending slot with the compressed file, disables its picker, shows its close button
 * tagged with the path, then appends the next empty slot.
 */
public class CompressSuccessConsumer implements g_2<File> {
    public final ImageCompressTask task;

    public CompressSuccessConsumer(ImageCompressTask task) {
        this.task = task;
    }

    @Override
    public void accept(File file) {
        task.task.dispose();
        task.task = null;
        // onDestroy empties this directory.
        task.activity.cacheDir = file.getParentFile();
        String path = file.getAbsolutePath();
        task.activity.picPaths.add(path);
        b_2.G(task.activity).q(path).a(task.activity.options).l1(task.activity.pendingPicView);
        task.activity.pendingPicView.setClickable(false);
        ((ImageView) task.activity.pendingPicView.getTag()).setVisibility(View.VISIBLE);
        ((ImageView) task.activity.pendingPicView.getTag()).setTag(path);
        task.activity.addPicView();
    }
}
