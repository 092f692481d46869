package com.zenneto.cbbl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** PdfDocument without its native code (Robolectric has none): a started page draws into a bitmap of the page's size, and finishing it or closing the document writes nothing. */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888));
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class, ClassParameter.from(Canvas.class, canvas),
                ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
    }

    @Implementation
    protected void close() {
    }
}
