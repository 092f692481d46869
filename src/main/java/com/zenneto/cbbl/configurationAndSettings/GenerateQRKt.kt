/*
 * Turns a string into a QR code bitmap using ZXing. generateQRCode writes a plain black-and-white
 * bitmap pixel by pixel. generateQRCodeWithLogo encodes with high error correction and crops the
 * quiet zone to the outermost dark modules. It then scales the result back to the requested size
 * and draws the given logo, scaled to a fifth of that size, in the centre. Both functions return
 * null instead of throwing when their caught exception occurs.
 */
package com.zenneto.cbbl.configurationAndSettings

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.journeyapps.barcodescanner.BarcodeEncoder

/**
 * Returns null only for WriterException; any other exception thrown by encode reaches the caller.
 */
fun generateQRCode(content: String): Bitmap? {
    val multiFormatWriter = QRCodeWriter()

    val height = 512
    val width = 512


    var bitmap: Bitmap? = null;
    try {
        val result: BitMatrix

        result = multiFormatWriter.encode(
            content,
            BarcodeFormat.QR_CODE,
            width,
            height
        )
        // Size is read from the matrix rather than reusing 512, so the pixel loops match exactly
        // what the encoder produced.
        val w = result.getWidth()
        val h = result.getHeight()

        // RGB_565 has no alpha channel, which is enough because only pure black and white are
        // written.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)

        //paint pixels
        for (x in 0 until w) {
            for (y in 0 until h) {
                bitmap.setPixel(x, y, if (result.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }

    } catch (e: WriterException) {
        bitmap = null
        e.printStackTrace()
    }


    return bitmap
}

/**
 * Returns null if any step throws; qrSize sets both the encoding size and the final bitmap size.
 */
fun generateQRCodeWithLogo(content: String, logoBitmap: Bitmap, qrSize: Int = 1500): Bitmap? {
    val multiFormatWriter = MultiFormatWriter()
    var qrCodeBitmap: Bitmap? = null

    try {
        // Level H lets the code still be read with part of it covered, which the centred logo
        // depends on.
        val bitMatrix =
            multiFormatWriter.encode(content, BarcodeFormat.QR_CODE, qrSize, qrSize, mapOf(EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H))
        val bWidth = bitMatrix.width
        val bHeight = bitMatrix.height
        // The bounds start inverted (top and left at the far edge, bottom and right at 0) so the
        // first dark module sets all four.
        var top = bHeight;
        var left = bWidth;
        var bottom = 0;
        var right = 0;

        // Find the bounding box of the dark modules to crop away the quiet zone
        for (x in 0 until bWidth) {
            for (y in 0 until bHeight) {

                if (bitMatrix.get(x, y)) {
                    if (x < left) {
                        left = x;
                    }
                    if (x > right) {
                        right = x;
                    }
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                }
            }
        }

        // Bounds are inclusive, so dark modules spanning x = 60 to 1439 give a cropWidth of 1380.
        // If there are no dark modules, right stays 0 and left stays bWidth, so the width is not
        // positive.
        val cropWidth = right - left + 1;
        val cropHeight = bottom - top + 1;
        // A non-positive size makes the BitMatrix constructor throw, and the catch below turns
        // that into a null result.
        val result = BitMatrix(cropWidth, cropHeight);
        for (x in 0 until cropWidth) {
            for (y in 0 until cropHeight) {
                if (bitMatrix.get(x + left, y + top)) {
                    result.set(x, y);
                }
            }
        }

        val barcodeEncoder = BarcodeEncoder()
        // Stretches the cropped code back to qrSize by qrSize, with filtering, so the code fills
        // the whole bitmap with no border.
        val scaledQrBitmap =
            Bitmap.createScaledBitmap(barcodeEncoder.createBitmap(result), qrSize, qrSize, true)
        // Canvas needs a mutable bitmap, so a mutable ARGB_8888 copy is drawn on rather than the
        // scaled bitmap itself.
        val qrWithLogoBitmap = scaledQrBitmap.copy(Bitmap.Config.ARGB_8888, true);

        // Add the logo to the QR code
        val canvas = Canvas(qrWithLogoBitmap)


        // With the default qrSize of 1500 the logo is 300 by 300 at offset (1500 − 300) / 2 = 600,
        // which centres it. With odd sizes, integer division can leave it one pixel off centre.
        val logoWidth = qrSize / 5
        val logoHeight = qrSize / 5
        val logoLeft = (qrSize - logoWidth) / 2
        val logoTop = (qrSize - logoHeight) / 2


        val scaledLogo = Bitmap.createScaledBitmap(logoBitmap, logoWidth, logoHeight, true)

        // Draw the logo onto the QR code
        canvas.drawBitmap(scaledLogo, logoLeft.toFloat(), logoTop.toFloat(), null)
        qrCodeBitmap = qrWithLogoBitmap
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return qrCodeBitmap
}
