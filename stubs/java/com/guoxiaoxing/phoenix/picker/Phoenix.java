// Stand-in for the Phoenix picker (com.github.guoxiaoxing:phoenix), which only JitPack serves and no
// reachable registry has: with() begins a pick; result() reads the chosen Uri(s) back from the picker's result Intent and
// returns the whole selection: the media given to pickedMediaList, then the new picks, up to the
// maximum number.
package com.guoxiaoxing.phoenix.picker;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;

import java.util.ArrayList;
import java.util.List;

public final class Phoenix {
    private static Context appContext;
    private static PhoenixOption lastOption;

    private Phoenix() {
    }

    public static PhoenixOption with() {
        return new PhoenixOption();
    }

    public static void remember(Context context, PhoenixOption option) {
        appContext = context.getApplicationContext();
        lastOption = option;
    }

    public static List<MediaEntity> result(Intent data) {
        List<MediaEntity> media = new ArrayList<>();
        int max = Integer.MAX_VALUE;
        if (lastOption != null) {
            media.addAll(lastOption.getPickedMediaList());
            max = lastOption.getMaxPickNumber();
        }
        if (data == null) {
            return media;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (media.size() >= max) {
                break;
            }
            String type = appContext != null ? appContext.getContentResolver().getType(uri) : null;
            media.add(new MediaEntity(pathOf(uri), type));
        }
        return media;
    }

    private static String pathOf(Uri uri) {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (appContext != null) {
            String[] column = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = appContext.getContentResolver().query(uri, column, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException ignored) {
                // The provider has no file path column: the Uri text stands for the file.
            }
        }
        return uri.toString();
    }
}
