/*
 * start shows a horizontal, non-cancelable progress dialog and starts a thread running download,
 * which streams the response body into the bean's local file and posts each percentage to the UI
 * thread; finish then closes the dialog, shows a toast on failure and calls the callback. The
 * progressDialog field is created in start and read by both the worker's updates and finish, so
 * start must run before either.
 */
package app.core.common.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.zalnolin.yd.model.MapGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a map's image from the server into its local file, off the main thread, with a
 * progress dialog. The callback runs on the main thread with true once the whole file is written.
 */
public class DownloadHelper {

    public interface Callback {
        void onResult(boolean result);
    }

    private final Activity activity;
    private final MapGroup.MapSubGroup.MapListBean bean;
    private final Callback callback;
    private ProgressDialog progressDialog;

    private DownloadHelper(Activity activity, MapGroup.MapSubGroup.MapListBean bean, Callback callback) {
        this.activity = activity;
        this.bean = bean;
        this.callback = callback;
    }

    public static DownloadHelper create(Activity activity, MapGroup.MapSubGroup.MapListBean bean, Callback callback) {
        return new DownloadHelper(activity, bean, callback);
    }

    public void start() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("地图下载中...");
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Thread(this::download).start();
    }

    private void download() {
        boolean result = false;
        File file = bean.getLocalStorageFile();
        Request request = new Request.Builder().url(bean.getImageUrl()).build();
        // try-with-resources closes the response whether the copy completes or throws.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                file.getParentFile().mkdirs();
                // contentLength is -1 when the length is unknown; the total > 0 check then leaves
                // the bar at 0 until finish.
                long total = response.body().contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            // Computed in long before narrowing: 4096 of 16384 bytes gives 409600
                            // / 16384 = 25.
                            int percent = (int) (done * 100 / total);
                            activity.runOnUiThread(() -> progressDialog.setProgress(percent));
                        }
                    }
                }
                // Reached only once the stream has ended and both streams have closed without
                // throwing; an unsuccessful response or any exception leaves result false.
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Lambdas capture only effectively final locals, hence this copy of result.
        boolean finalResult = result;
        activity.runOnUiThread(() -> finish(finalResult));
    }

    private void finish(boolean result) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!result) {
            Toast.makeText(activity, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
        callback.onResult(result);
    }
}
