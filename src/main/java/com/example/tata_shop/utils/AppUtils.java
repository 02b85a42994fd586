/*
 * Static helpers used across screens: a connectivity check, hiding the soft keyboard, masking
 * phone and ID numbers, a confirm-then-dial dialog built with DialogUtils, closing every activity
 * of the task, and rendering text as a QR code bitmap. Both masking helpers go through one private
 * method that keeps a head and a tail and replaces the middle with stars.
 */
package com.example.tata_shop.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class AppUtils {

    /**
     * 是否有网络连接.
     */
    public static boolean IsHaveInternet(Context context) {
        // getActiveNetworkInfo returns null when no network is active, and the null check turns
        // that into false. A network that exists but is still connecting also gives false.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void hideInput(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 手机号中间四位打码：13812345678 -> 138****5678.
     */
    public static String hidePhone(String phone) {
        return mask(phone, 3, 4);
    }

    /**
     * 身份证号只留前四位和后四位.
     */
    public static String hideIdCard(String idCard) {
        // An 18-character number becomes its first four characters, ten stars and its last four.
        return mask(idCard, 4, 4);
    }

    private static String mask(String text, int head, int tail) {
        // Text no longer than head plus tail is returned unmasked, for example a 7-digit phone
        // number. The text must not be null.
        if (text.length() <= head + tail) {
            return text;
        }
        StringBuilder masked = new StringBuilder(text.substring(0, head));
        // One star per hidden character keeps the original length.
        for (int i = head; i < text.length() - tail; i++) {
            masked.append('*');
        }
        return masked.append(text.substring(text.length() - tail)).toString();
    }

    /**
     * 询问后拨打电话.
     */
    public static void CallPhone(final Activity activity, String title, final String phone, String okText, String cancelText) {
        // The dialog can be closed neither by Back nor by touching outside, so the user must pick
        // a button. The message puts the number on its own line under the title.
        new DialogUtils.Builder(activity, false, false, title + "\n" + phone, okText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // ACTION_DIAL opens the dialer with the number filled in; the user still places
                // the call.
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        }, cancelText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * 退出应用：结束当前任务的全部界面.
     */
    public static void AppExit(Context context) {
        ((Activity) context).finishAffinity();
    }

    /**
     * 生成二维码.
     */
    public static Bitmap createQRCode(String content, int width, int height, Bitmap logo) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            // A margin of 1 keeps the white border around the code to one module instead of the
            // encoder's wider default.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are stored row by row: with width 200, the module at x 5, y 2 lands at index
            // 2*200+5 = 405.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // An encoding failure returns null, so callers must check before drawing.
            return null;
        }
    }
}
