/*
 * Opens the camera straight from initView, asking it to write the photo through a FileProvider URI
 * into one fixed file in the app's private files directory. When the camera returns OK the same
 * file goes to the OCR service; any other outcome closes the activity without sending anything.
 * The OCR reply becomes a broadcast of text extras plus the photo path, and the activity finishes
 * after either a reply or an error, so it never shows content of its own.
 */
package com.melmelix.client.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.melmelix.client.base.BaseActivity;
import com.melmelix.client.util2.ToastUtils;

import java.io.File;

/**
 * Photographs a bank card and reads it with the OCR service (initialised by YinHangkaActivity);
 * the bank, card type, number and the photo's path go back in the "com.from.call.back.bank.front"
 * broadcast that YinHangkaActivity listens for.
 */
public class BankScanActivity extends BaseActivity {

    private static final int TAKE_PHOTO = 1;
    private File photoFile;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The same file name is used every time, so each scan overwrites the previous photo, and
        // the broadcast path always points to this file.
        photoFile = new File(getFilesDir(), "bankcard.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.melmelix.client.fileprovider", photoFile));
        // The camera app writes into this app's private storage, so it needs write permission on
        // the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or any other request code takes the finish branch, and no broadcast
        // is sent.
        if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK) {
            recognize();
        } else {
            finish();
        }
    }

    private void recognize() {
        BankCardParams params = new BankCardParams();
        params.setImageFile(photoFile);
        OCR.getInstance().recognizeBankCard(params, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                Intent intent = new Intent("com.from.call.back.bank.front");
                intent.putExtra("bank_name", result.getBankName());
                BankCardResult.BankCardType type = result.getBankCardType();
                // Credit and debit types get fixed labels; any other type is sent as an empty
                // string.
                intent.putExtra("card_type", type == BankCardResult.BankCardType.Credit ? "信用卡"
                        : type == BankCardResult.BankCardType.Debit ? "借记卡" : "");
                intent.putExtra("card_number", result.getBankCardNumber());
                intent.putExtra("photo", photoFile.getPath());
                sendBroadcast(intent);
                finish();
            }

            @Override
            public void onError(OCRError error) {
                ToastUtils.showToast(context, "银行卡识别失败");
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
    }
}
