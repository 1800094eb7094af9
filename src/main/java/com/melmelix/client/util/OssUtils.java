/*
 * Forwards the upload of one local file to OssUploader under objectKey, passing on both the OSS
 * completion callback and the result listener unchanged.
 */
package com.melmelix.client.util;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.melmelix.client.util2.OssUploader;

/**
 * The older version's picture upload; it hands on to {@link OssUploader}.
 */
public class OssUtils {

    /**
     * Adds no methods, so any implementation is also an OssUploader.UploadListener and is handed
     * over as one.
     */
    public interface OnPhotoUploadResult extends OssUploader.UploadListener {
    }

    public static void uploadPic(String localPath, String objectKey,
                                 OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback,
                                 OnPhotoUploadResult result) {
        OssUploader.uploadFile(localPath, objectKey, callback, result);
    }
}
