package app.client.module.support.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes for the share posters; zxing's QRCodeWriter makes the modules (UTF-8, error
 * correction level H).
 */
public class QrCodeGenerator {

    public static class Holder {
        public static final QrCodeGenerator INSTANCE = new QrCodeGenerator();
    }

    /**
     * A size x size bitmap: black modules on white, the code inset by padding pixels on every
     * side, and the logo (when given) drawn over the centre at a fifth of the size. Level H
     * recovers up to 30% of the code, so the covered centre still scans.
     *
     * @throws IllegalArgumentException when the text can't be encoded as a QR code
     */
    public Bitmap generateQRCode(String content, int size, int padding, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 0);
        int codeSize = Math.max(1, size - 2 * padding);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, codeSize, codeSize, hints);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int[] pixels = new int[size * size];
        Arrays.fill(pixels, Color.WHITE);
        for (int y = 0; y < matrix.getHeight() && y + padding < size; y++) {
            for (int x = 0; x < matrix.getWidth() && x + padding < size; x++) {
                if (matrix.get(x, y)) {
                    pixels[(y + padding) * size + x + padding] = Color.BLACK;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        if (logo != null) {
            int logoSize = size / 5;
            int left = (size - logoSize) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        }
        return bitmap;
    }
}
