// Stand-in for the code-scanner library's CodeScannerView (not served by any registry): no camera
// exists here, so it is a plain FrameLayout where the camera preview would be.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CodeScannerView extends FrameLayout {
    public CodeScannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    CodeScanner mScanner;

    /** Not in the library: the scanner made for this view, to hand it the text a camera would read. */
    public CodeScanner getScanner() {
        return mScanner;
    }
}
