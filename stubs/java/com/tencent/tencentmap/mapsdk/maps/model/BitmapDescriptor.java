// Stand-in for the Tencent map SDK (tencent-map-vector-sdk), whose map view needs an Android-only
// native engine and which no reachable registry serves: a marker or line image, given as a bitmap or as an asset loaded on first use.
package com.tencent.tencentmap.mapsdk.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public final class BitmapDescriptor {
    private Bitmap bitmap;
    private final String assetName;

    BitmapDescriptor(Bitmap bitmap, String assetName) {
        this.bitmap = bitmap;
        this.assetName = assetName;
    }

    public Bitmap getBitmap(Context context) {
        if (bitmap == null && assetName != null && context != null) {
            try (InputStream in = context.getAssets().open(assetName)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                return null;
            }
        }
        return bitmap;
    }
}
