package app.util;

import android.app.Activity;
import android.content.Intent;

import com.zalnolin.yd.net.CacheUtils;
import com.zalnolin.yd.net.util.PublicUtil;

public class ShareUtils {

    /** Shares the app by its name. */
    public static void shareApp(Activity activity) {
        share(activity, "推荐一款好用的地图应用：" + PublicUtil.getAppName(activity));
    }

    /** Shares the app's download URL from the server's config. */
    public static void shareDownloadUrl(Activity activity) {
        share(activity, PublicUtil.getAppName(activity) + " 下载地址："
                + CacheUtils.getLoginData().getConfig("app_download_url", ""));
    }

    /** Sends text through the system share sheet (ACTION_SEND). */
    public static void share(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
