/*
 * Stand-in for Huawei Scan Kit's ScanUtil (the kit decodes and encodes in native code): codes are
 * drawn and read by com.google.zxing:core.
 */
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.util.EnumMap;
import java.util.Map;

public class ScanUtil {

    /**
     * Draws content as a code of the given type, width x height pixels.
     */
    public static Bitmap buildBitmap(String content, int type, int width, int height, HmsBuildBitmapOption options)
            throws WriterException {
        // This stub draws only QR codes and throws for any other type, while Scan Kit's
        // buildBitmap also draws other formats, such as EAN-13 and Code 128.
        if (type != HmsScan.QRCODE_SCAN_TYPE) {
            throw new IllegalArgumentException("unsupported code type " + type);
        }
        HmsBuildBitmapOption option = options != null ? options : new HmsBuildBitmapOption.Creator().create();
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, option.margin);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? option.codeColor : option.backgroundColor;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * The codes found in bitmap; an empty array when there is none or no bitmap.
     */
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        if (bitmap == null) {
            return new HmsScan[0];
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // This stub reads only photoMode from the options and ignores the scan types they name, so
        // it returns a code of any format ZXing can read. Scan Kit returns only the types those
        // options list.
        if (options != null && options.photoMode) {
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
            return new HmsScan[]{new HmsScan(result.getText())};
        } catch (NotFoundException e) {
            return new HmsScan[0];
        }
    }
}
