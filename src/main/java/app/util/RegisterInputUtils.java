package app.util;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.CompoundButton;

import com.nnjyxr.gaoqingmap.R;

public class RegisterInputUtils {

    /**
     * Accepts a non-empty user name and password, an 11-digit phone number and a ticked
     * agreement; otherwise a toast names the first field that fails and false is returned.
     */
    public static boolean check(String userName, String password, String phone, CompoundButton agreement, Activity activity) {
        String error = null;
        if (TextUtils.isEmpty(userName)) {
            error = activity.getString(R.string.not_empty);
        } else if (TextUtils.isEmpty(password)) {
            error = activity.getString(R.string.pass_not_empty);
        } else if (!phone.matches("\\d{11}")) {
            error = "请输入11位手机号";
        } else if (!agreement.isChecked()) {
            error = "请先阅读并同意用户协议和隐私政策";
        }
        if (error != null) {
            ToastUtils.showShortToast(activity, error);
        }
        return error == null;
    }
}
