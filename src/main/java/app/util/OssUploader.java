package app.util;

import com.dorrivan.lws.model.OssPolicyModel;

import java.io.File;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Uploads a file to the object store by a form POST signed with the server's policy.
 */
public class OssUploader {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * The call posting filePath to policy.getHost() under objectKey; the store answers 200 on
     * success. The caller enqueues or executes it.
     */
    public static Call upload(String filePath, String objectKey, OssPolicyModel policy) {
        File file = new File(filePath);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("OSSAccessKeyId", policy.getAccessId())
                .addFormDataPart("policy", policy.getPolicy())
                .addFormDataPart("signature", policy.getSignature())
                .addFormDataPart("key", objectKey);
        // The callback field is optional: the store calls it back only when the policy has one.
        if (policy.getCallback() != null) {
            builder.addFormDataPart("callback", policy.getCallback());
        }
        MultipartBody body = builder
                .addFormDataPart("success_action_status", "200")
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        Request request = new Request.Builder()
                .url(policy.getHost())
                .post(body)
                .build();
        return CLIENT.newCall(request);
    }
}
