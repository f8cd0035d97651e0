package common.lib.app.startup;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;
import com.zalnolin.yd.net.util.PublicUtil;
import com.zalnolin.yd.net.util.SharePreferenceUtils;

/** Starts the SDKs that need the user's consent, and tells whether it was given. */
public class AppInitializer {

    /** With consent (isReadPrivacy) given, starts Umeng for real; without it, nothing runs. */
    public static void init(Application application) {
        if (isAgreed()) {
            UMConfigure.init(application, PublicUtil.metadata(application, "UMENG_APPKEY"),
                    PublicUtil.metadata(application, "UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, null);
        }
    }

    /** The user agreed to the user agreement and privacy policy. */
    public static boolean isAgreed() {
        return (boolean) SharePreferenceUtils.get("isReadPrivacy", false);
    }

    /** Features that rest on the consented SDKs (map style controls) are on once the user agreed. */
    public static boolean isFeatureEnabled() {
        return isAgreed();
    }
}
