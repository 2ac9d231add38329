// Stand-in for the Phoenix picker (com.github.guoxiaoxing:phoenix), which only JitPack serves and no
// reachable registry has: the pick's options. start() opens the system image picker (several images when more than one
// may be picked); the picker's own look (theme, span, thumbnails, sounds) has no meaning there.
package com.guoxiaoxing.phoenix.core;

import android.app.Activity;
import android.content.Intent;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;

import java.util.ArrayList;
import java.util.List;

/**
 * Compression and size or duration filters are accepted but ignored here, and theme and
 * minPickNumber are never read; start() hands this option to Phoenix so its result holds the
 * earlier picks, then adds new picks up to the maximum.
 */
public class PhoenixOption {
    public static final int THEME_DEFAULT = 0;
    public static final int THEME_RED = 1;
    public static final int TYPE_PICK_MEDIA = 1;
    public static final int TYPE_TAKE_PICTURE = 2;

    private int theme = THEME_DEFAULT;
    private int fileType = MimeType.ofAll();
    private int maxPickNumber = 9;
    private int minPickNumber;
    private List<MediaEntity> pickedMediaList = new ArrayList<>();

    public PhoenixOption theme(int theme) {
        this.theme = theme;
        return this;
    }

    public PhoenixOption fileType(int fileType) {
        this.fileType = fileType;
        return this;
    }

    public PhoenixOption maxPickNumber(int maxPickNumber) {
        this.maxPickNumber = maxPickNumber;
        return this;
    }

    public PhoenixOption minPickNumber(int minPickNumber) {
        this.minPickNumber = minPickNumber;
        return this;
    }

    public PhoenixOption spanCount(int spanCount) {
        return this;
    }

    public PhoenixOption enablePreview(boolean enable) {
        return this;
    }

    public PhoenixOption enableCamera(boolean enable) {
        return this;
    }

    public PhoenixOption enableAnimation(boolean enable) {
        return this;
    }

    public PhoenixOption enableCompress(boolean enable) {
        return this;
    }

    public PhoenixOption compressPictureFilterSize(int kb) {
        return this;
    }

    public PhoenixOption compressVideoFilterSize(int kb) {
        return this;
    }

    public PhoenixOption thumbnailHeight(int height) {
        return this;
    }

    public PhoenixOption thumbnailWidth(int width) {
        return this;
    }

    public PhoenixOption enableClickSound(boolean enable) {
        return this;
    }

    public PhoenixOption pickedMediaList(List<MediaEntity> pickedMediaList) {
        this.pickedMediaList = pickedMediaList == null ? new ArrayList<MediaEntity>() : new ArrayList<>(pickedMediaList);
        return this;
    }

    public PhoenixOption videoFilterTime(int seconds) {
        return this;
    }

    public PhoenixOption mediaFilterSize(int kb) {
        return this;
    }

    public int getMaxPickNumber() {
        return maxPickNumber;
    }

    public List<MediaEntity> getPickedMediaList() {
        return pickedMediaList;
    }

    public void start(Activity activity, int type, int requestCode) {
        String mime = fileType == MimeType.ofImage() ? "image/*" : fileType == MimeType.ofVideo() ? "video/*" : "*/*";
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mime);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The type argument is ignored; with max 9 and 8 already picked, 9 - 8 = 1 allows a single
        // choice only.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxPickNumber - pickedMediaList.size() > 1);
        Phoenix.remember(activity, this);
        activity.startActivityForResult(Intent.createChooser(intent, null), requestCode);
    }
}
