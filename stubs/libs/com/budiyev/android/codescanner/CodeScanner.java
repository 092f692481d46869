// Stand-in for the code-scanner library's CodeScanner (not served by any registry). There is no
// camera: decode(text) hands the callback what a scanned code would, while the preview is active.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public final class CodeScanner {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private DecodeCallback mDecodeCallback;
    private boolean mPreviewActive;

    public CodeScanner(@NonNull Context context, @NonNull CodeScannerView view) {
        view.mScanner = this;
    }

    public void setDecodeCallback(@Nullable DecodeCallback decodeCallback) {
        mDecodeCallback = decodeCallback;
    }

    public void startPreview() {
        mPreviewActive = true;
    }

    public void releaseResources() {
        mPreviewActive = false;
    }

    /** Decodes text as a QR code read by the camera; like the library's single-scan mode, the preview then stops. */
    public void decode(@NonNull String text) {
        final DecodeCallback callback = mDecodeCallback;
        if (!mPreviewActive || callback == null) {
            return;
        }
        mPreviewActive = false;
        final Result result = new Result(text, null, null, BarcodeFormat.QR_CODE);
        mMainHandler.post(() -> callback.onDecoded(result));
    }
}
