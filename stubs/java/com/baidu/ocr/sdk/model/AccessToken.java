// Stand-in for the Baidu OCR SDK (not the real SDK): the token type (never granted by the stand-in).
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
