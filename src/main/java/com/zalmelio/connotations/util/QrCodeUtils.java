/*
 * Renders text as a QR code bitmap with ZXing. createQrCode passes defaults to
 * createQrCodeWithOptions: UTF-8, error-correction level H, margin 0, and black on white.
 * createQrCodeWithOptions encodes the text into a bit matrix of the requested size and copies each
 * cell into an ARGB_8888 bitmap.
 */
package com.zalmelio.connotations.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtils
{
	@Nullable
	public static Bitmap createQrCode(String url, int width, int height)
	{
		return createQrCodeWithOptions(url, width, height, "UTF-8", "H", "0",
				Color.BLACK, Color.WHITE);
	}

	@Nullable
	public static Bitmap createQrCodeWithOptions(String url, int width, int height, @Nullable String characterSet, @Nullable String errorCorrectionalLevel, @Nullable String margin,
												 @ColorInt int foregroundColor, @ColorInt int backgroundColor)
	{
		if (TextUtils.isEmpty(url))
		{
			return null;
		}
		// Empty text or a size of zero or less gives null instead of a bitmap.
		if (width <= 0 || height <= 0)
		{
			return null;
		}
		try
		{
			@SuppressWarnings("rawtypes")
			Hashtable hints = new Hashtable();
			// Each hint is set only when its string is non-empty, so null or "" leaves ZXing's own
			// default for that hint.
			if (!TextUtils.isEmpty(characterSet))
			{
				hints.put(EncodeHintType.CHARACTER_SET, characterSet);
			}
			if (!TextUtils.isEmpty(errorCorrectionalLevel))
			{
				hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionalLevel);
			}
			if (!TextUtils.isEmpty(margin))
			{
				hints.put(EncodeHintType.MARGIN, margin);
			}
			// QRCodeWriter scales the code to width by height, so the matrix has one cell for each
			// output pixel.
			BitMatrix bitMatrix = new QRCodeWriter().encode(url,
					BarcodeFormat.QR_CODE, width, height, hints);
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++)
			{
				for (int x = 0; x < width; x++)
				{
					if (bitMatrix.get(x, y))
					{
						// Pixels are stored row by row: with width 200, the cell at x 3, y 2 goes
						// to index 2 * 200 + 3 = 403.
						pixels[y * width + x] = foregroundColor;
					}
					else
					{
						pixels[y * width + x] = backgroundColor;
					}
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
			// The stride equals width because each row in pixels is exactly width entries long.
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			return bitmap;
		}
		catch (WriterException e)
		{
			// An encoding failure, such as text too long for a QR code, returns null, just as the
			// empty-input cases do.
			e.printStackTrace();
			return null;
		}
	}
}
