// Stand-in for the Aliyun OSS SDK 2.x (not the real SDK).
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<T> {
    void onProgress(T request, long currentSize, long totalSize);
}
