/*
 * Stateless Android helpers: manifest meta-data, app label and icon, hiding the keyboard, reading
 * an asset as text, decimal rounding and a permission check, each using the context it is given.
 */
package com.zalnolin.yd.net.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

import app.util.FileUtils;
import app.util.PermissionHelper;

public class PublicUtil {

    /**
     * A meta-data value of the manifest's application as text (digits-only values are stored as
     * numbers), or null when the key is absent.
     */
    public static String metadata(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            // A manifest without any meta-data gives a null bundle, so that case also returns null
            // instead of throwing.
            Object value = data == null ? null : data.get(key);
            // String.valueOf turns a numeric value back into text, e.g. an Integer 8080 becomes
            // "8080".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The application icon's resource id, 0 when the manifest names none. */
    public static int getIconDrawable(Context context) {
        return context.getApplicationInfo().icon;
    }

    public static void closeKeyboard(EditText editText, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 sets no restriction, so the keyboard hides however it was shown; the token
            // ties the request to the field's window.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static String readAssets(Context context, String fileName) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The whole asset is copied into memory first and decoded as UTF-8 only after that.
        FileUtils.copy(context.getAssets().open(fileName), out);
        return out.toString("UTF-8");
    }

    /** value rounded half up to scale decimals, in plain notation (e.g. 1234.56, 1 → "1234.6"). */
    public static String round(double value, int scale) {
        // BigDecimal.valueOf starts from the double's shortest decimal text, so 2.675 at scale 2
        // gives "2.68" rather than a binary-error "2.67"; toPlainString never uses exponent
        // notation.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static boolean isAccredit(Context context, String permission) {
        return PermissionHelper.isPermissionGranted(context, permission);
    }
}
