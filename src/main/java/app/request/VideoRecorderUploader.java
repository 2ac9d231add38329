/*
 * Keeps the Context it was constructed with and exposes an upload method that takes an endpoint, a
 * bucket, a file name, a secure flag, a paths string and a token.
 */
package app.request;

import android.content.Context;

public class VideoRecorderUploader {

    public static final String TAG = "VideoRecorderUpload";

    /**
     * Final, so the same context stays for the object's whole lifetime.
     */
    public final Context context;

    public VideoRecorderUploader(Context context) {
        this.context = context;
    }

    public void upload(String endpoint,
                       String bucket,
                       String fileName,
                       boolean secure,
                       String paths,
                       String token) {
    }

}
