// Stand-in for the Aliyun OSS SDK 2.x (not the real SDK): plain access-key credentials (the local
// stand-in checks none).
package com.alibaba.sdk.android.oss.common.auth;

public class OSSPlainTextAKSKCredentialProvider implements OSSCredentialProvider {

    public OSSPlainTextAKSKCredentialProvider(String accessKeyId, String accessKeySecret) {
    }
}
