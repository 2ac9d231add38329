// Stand-in for the Phoenix picker (com.github.guoxiaoxing:phoenix), which only JitPack serves and no
// reachable registry has: one picked file. localPath is the file's path (a content Uri's file path when the provider
// gives one, else the Uri text); compress and edit paths stay null because the system picker makes
// neither.
package com.guoxiaoxing.phoenix.core.model;

import java.io.Serializable;

public class MediaEntity implements Serializable {
    private String localPath;
    private String compressPath;
    private String editPath;
    private String mimeType;

    public MediaEntity(String localPath, String mimeType) {
        this.localPath = localPath;
        this.mimeType = mimeType;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getEditPath() {
        return editPath;
    }

    public String getMimeType() {
        return mimeType;
    }
}
