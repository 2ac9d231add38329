// Stand-in for the lcw ImagePicker library (com.lcw.library:imagepicker), which only JitPack serves
// and no reachable registry has: its FileProvider, whose authority is the app's package + ".provider".
package com.lcw.library.imagepicker.provider;

import android.content.Context;

import androidx.core.content.FileProvider;

public class ImagePickerProvider extends FileProvider {
    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".provider";
    }
}
