// Stand-in for the Aliyun OSS SDK 2.x (not the real SDK): a failure on the client side (e.g. no file).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
