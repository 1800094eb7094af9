// Stand-in for the Baidu OCR SDK (not the real SDK): no OCR service can be reached, so reading a bank card
// answers, on the main thread, the card that a run or test sets as the system property "stub.bankcard" =
// "number,bank,Debit|Credit" (getting an access token succeeds when one is set); without it, or without the
// photo file, both answer an error.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;

public class OCR {

    private static final OCR INSTANCE = new OCR();

    private OCR() {
    }

    public static OCR getInstance() {
        return INSTANCE;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        // The token here depends only on whether a card is set, while the SDK asks the OCR service
        // for one.
        answer(listener, card() == null ? null : new AccessToken());
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        // Only checks that the photo file exists, while the SDK sends the photo and reads the card
        // from it.
        answer(listener, params.getImageFile() == null || !params.getImageFile().isFile() ? null : card());
    }

    /** The card set in "stub.bankcard", or null when none is set or the setting is malformed. */
    private static BankCardResult card() {
        String value = System.getProperty("stub.bankcard");
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",");
        try {
            return new BankCardResult(parts[0].trim(), parts[1].trim(), BankCardResult.BankCardType.valueOf(parts[2].trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Answers the result on the main thread, or an error when there is none. */
    private static <T> void answer(final OnResultListener<T> listener, final T result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    listener.onError(new OCRError(OCRError.NETWORK_REQUEST_ERROR, "OCR service unavailable"));
                } else {
                    listener.onResult(result);
                }
            }
        });
    }
}
