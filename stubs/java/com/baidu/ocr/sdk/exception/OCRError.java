// Stand-in for the Baidu OCR SDK (not the real SDK): an OCR failure with its code.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    public static final int NETWORK_REQUEST_ERROR = 283504;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "[" + errorCode + "] " + getMessage();
    }
}
