/*
 * Checks and requests Android runtime permissions from fragments and activities, and reports the
 * outcome through PermissionCallback. Each request method calls onGranted at once on devices below
 * Android 6.0, or when areAllGranted finds every permission held. Otherwise it shows a
 * PromptDialog whose authorize button starts a PermissionRequester and routes each result to
 * onGranted or onDenied. requestPermissionWithReason also posts a PermissionGrantedEvent on a
 * grant. When a denial arrives without the rationale flag, it offers a second dialog that opens
 * the app's system settings page. checkPermissionOnly never prompts.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.core.common.event.PermissionGrantedEvent;

import lib.dialog.core.PromptDialog;
import org.greenrobot.eventbus.EventBus;
import lib.permission.request.PermissionRequester;

import com.zalnolin.yd.net.util.SharePreferenceUtils;

public class PermissionHelper {

    //定位权限名称
    public static String LOCATION_LABEL = "定位权限";
    //定位权限
    public static String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * 是否具有某个权限
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        // Checks against the application context, so any Context passed in gives the same answer
        // for the app.
        return ContextCompat.checkSelfPermission(context.getApplicationContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 是否具有一组权限
     */
    public static boolean areAllGranted(Context context, String[] permissions) {
        // Stops at the first permission not held. An empty array skips the loop and returns true,
        // so the request methods then call onGranted without showing a dialog.
        for (String item : permissions) {
            if (!isPermissionGranted(context, item)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 请求某项权限
     *
     * @param fragment    当前fragment界面
     * @param label       功能名
     * @param permissions 权限名称组
     * @param callback    权限申请结果回调
     */
    public static void requestPermission(Fragment fragment, String label, String[] permissions, PermissionCallback callback) {
        Context context = fragment.getContext();
        // Below Android 6.0 permissions are granted at install time, so the callback fires without
        // any check.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (areAllGranted(context, permissions)) {
                callback.onGranted();
            } else {
                PromptDialog.Builder builder = new PromptDialog.Builder();
                builder.setTitle("权限请求");
                builder.configTitle(params -> params.j = true);
                builder.setWidth(0.5f);
                builder.setText(label + "功能需要用到定位权限，需要正确获得数据之后才能正常使用，请打开位置权限！");
                // The cancel button has no listener, so declining here calls neither onGranted nor
                // onDenied.
                builder.setNegative("取消", null);
                builder.setPositive("授权", view -> {
                    // Each result the subscription delivers is handled separately. A denied result
                    // without showRequestReasonDialog triggers no callback in this method.
                    new PermissionRequester(fragment).requestEach(permissions).subscribe(request -> {
                        if (request.granted) {
                            callback.onGranted();
                        } else if (request.showRequestReasonDialog) {
                            callback.onDenied();
                        }
                    });
                    return true;
                });
                // The dialog is attached to the fragment's child fragment manager, so its lifetime
                // follows that fragment.
                builder.show(fragment.getChildFragmentManager());
            }
        } else {
            callback.onGranted();
        }
    }

    /**
     * 请求某项权限，权限被拒绝且不再提示时引导用户去设置页手动打开
     *
     * @param fragment           当前fragment界面
     * @param label              功能名
     * @param permissions        权限名称组
     * @param callback           权限申请结果回调
     * @param permissionNameText 权限名称
     */

    public static void requestPermissionWithReason(
            Fragment fragment,
            String label,
            String[] permissions,
            PermissionCallback callback,
            String permissionNameText) {
        Context context = fragment.getContext();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (areAllGranted(context, permissions)) {
                callback.onGranted();
            } else {
                PromptDialog.Builder builder = new PromptDialog.Builder();
                builder.setTitle("权限请求");
                builder.configTitle(params -> params.j = true);
                builder.setWidth(0.8f);
                builder.setText(label + "需要用到" + permissionNameText + "，需要正确获得数据之后才能正常使用，请打开位置权限！");
                builder.setNegative("取消", null);
                builder.setPositive("授权", view -> {
                    new PermissionRequester(fragment).requestEach(permissions).subscribe(request -> {
                        if (request.granted) {
                            // The event is posted before the caller's own onGranted, so event
                            // subscribers are notified first.
                            EventBus.getDefault().post(new PermissionGrantedEvent());
                            callback.onGranted();
                        } else if (request.showRequestReasonDialog) {
                            callback.onDenied();
                        } else {
                            // This path is reached when a permission is denied and
                            // showRequestReasonDialog is false. In that case only the settings
                            // page can turn the permission back on.
                            PromptDialog.Builder settingsBuilder = new PromptDialog.Builder();
                            settingsBuilder.setTitle("权限");
                            settingsBuilder.configTitle(params -> params.j = true);
                            settingsBuilder.setWidth(0.8f);
                            settingsBuilder.setText("需要手动打开定位权限，否则无法正常使用。");
                            settingsBuilder.setNegative("取消", null);
                            settingsBuilder.setPositive("去打开", settingsView -> {
                                try {
                                    Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // If no activity is attached, this throws. The catch below
                                    // absorbs the exception, and the dialog handler still returns
                                    // true.
                                    Uri uri = Uri.fromParts("package", fragment.getActivity().getPackageName(), null);
                                    i.setData(uri);
                                    // The call goes through the activity, so the settings result
                                    // arrives at the activity's onActivityResult with request code
                                    // 9007, not at the fragment's.
                                    fragment.getActivity().startActivityForResult(i, 9007);
                                } catch (Exception ex) {
                                    // A failure is only printed, and no callback is invoked.
                                    ex.printStackTrace();
                                }
                                return true;
                            });
                            settingsBuilder.show(fragment.getChildFragmentManager());
                        }
                    });
                    return true;
                });
                builder.show(fragment.getChildFragmentManager());
            }
        } else {
            callback.onGranted();
        }
    }

    /**
     * 在Activity中请求某项权限
     *
     * @param activity    当前Activity界面
     * @param label       功能名
     * @param permissions 权限名称组
     * @param callback    权限申请结果回调
     */
    public static void requestPermissionForActivity(FragmentActivity activity, String label, String[] permissions, PermissionCallback callback) {

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (areAllGranted(activity, permissions)) {
                // The "only" flag is reset before the callback runs in every branch of this
                // method.
                SharePreferenceUtils.put("only", false);
                callback.onGranted();
            } else {
                PromptDialog.Builder builder = new PromptDialog.Builder();
                builder.setTitle("权限请求");
                builder.configTitle(params -> params.j = true);
                builder.setWidth(0.5f);
                builder.setText("当前功能需要用到" + label + "，请打开该权限，否则无法正常使用。");
                builder.setNegative("取消", null);
                builder.setPositive("授权", view -> {
                    new PermissionRequester(activity).requestEach(permissions).subscribe(request -> {
                        if (request.granted) {
                            callback.onGranted();
                        } else if (request.showRequestReasonDialog) {
                            callback.onDenied();
                        }
                    });
                    return true;
                });
                builder.show(activity.getSupportFragmentManager());
                // This runs as soon as the dialog is shown, before the user has chosen anything.
                SharePreferenceUtils.put("only", false);
            }
        } else {
            SharePreferenceUtils.put("only", false);
            callback.onGranted();
        }
    }


    /**
     * 请求某项权限,仅当权限被授予时进行执行，对于其他情况都不做操作
     *
     * @param fragment    当前fragment界面
     * @param label       功能名
     * @param permissions 权限名称组
     * @param callback    权限申请结果回调（这里实际上只能走到onGranted一个方法）
     */
    public static void checkPermissionOnly(
            Fragment fragment,
            String label,
            String[] permissions,
            PermissionCallback callback) {
        Context context = fragment.getContext();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // When something is missing, neither callback runs and no dialog appears.
            if (areAllGranted(context, permissions)) {
                callback.onGranted();
            }
        } else {
            callback.onGranted();
        }
    }


    /**
     * 定义一个权限申请回调类的接口
     */
    public interface PermissionCallback {
        void onGranted(); //被授予权限

        /**
         * Called only when a result carries showRequestReasonDialog. Cancelling a dialog never
         * reaches it.
         */
        void onDenied();    //被拒绝
    }
}
