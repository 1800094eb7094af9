// Stand-in for the Aliyun OSS SDK 2.x (not the real SDK): where the client's credentials come from.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
