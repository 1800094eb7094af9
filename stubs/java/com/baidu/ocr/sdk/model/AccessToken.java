// Stand-in for the Baidu OCR SDK (not the real SDK): the token type.
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
