/*
 * Sends one local file to a fixed bucket through the OSS SDK's asynchronous put and wires two
 * caller hooks into that request. The request's progress callback passes byte counts on to the
 * listener. On completion the listener first gets the object key and an address made by prefixing
 * PUBLIC_URL, and then the caller's callback gets the SDK's request and result. A failure reaches
 * only the caller's callback; the listener hears nothing.
 */
package com.melmelix.client.util2;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.melmelix.client.MyApplication;

/**
 * Uploads one local file to the app's OSS bucket under an object key. The caller's completion
 * callback gets the SDK's answer (off the main thread, as the SDK delivers it); the listener gets the
 * upload progress and, on success, the object key and its public address.
 */
public class OssUploader {

    private static final String ENDPOINT = "https://oss-cn-shanghai.aliyuncs.com/";
    private static final String ACCESS_KEY_ID = "YOUR_ACCESS_KEY_ID";
    private static final String ACCESS_KEY_SECRET = "YOUR_ACCESS_KEY_SECRET";
    private static final String BUCKET = "bk-pp";
    /**
     * Addresses are built by plain concatenation, so with this trailing slash the key temp/a.jpg
     * gives PUBLIC_URL followed by temp/a.jpg; a key that starts with a slash would give a double
     * slash.
     */
    private static final String PUBLIC_URL = "http://oss-bucket.example/";

    /**
     * onProgress can fire many times during one upload; onResult fires at most once, only on
     * success, and before the caller's onSuccess.
     */
    public interface UploadListener {
        void onProgress(long currentSize, long totalSize);

        void onResult(String objectKey, String url);
    }

    public static void uploadFile(String localPath, final String objectKey,
                                  final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback,
                                  final UploadListener listener) {
        // A new client is built on every call from the application context and the fixed key pair;
        // nothing is kept between uploads.
        OSS oss = new OSSClient(MyApplication.getInstance(), ENDPOINT,
                new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET));
        PutObjectRequest put = new PutObjectRequest(BUCKET, objectKey, localPath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // The listener is used without a null check, so callers must pass one even if they
                // ignore progress.
                listener.onProgress(currentSize, totalSize);
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Because the listener runs first, anything it stores is already in place when the
                // caller's onSuccess runs.
                listener.onResult(objectKey, PUBLIC_URL + objectKey);
                callback.onSuccess(request, result);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                // Both exception slots are handed on exactly as the SDK passed them; the listener
                // is not told about the failure.
                callback.onFailure(request, clientException, serviceException);
            }
        });
    }
}
