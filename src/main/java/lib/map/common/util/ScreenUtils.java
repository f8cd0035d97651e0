package lib.map.common.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window display mode of a screen.
 */
public class ScreenUtils {

    /**
     * Mode 0 is the normal window with the status bar; any other mode hides it (full screen).
     */
    public static void applyMode(Activity activity, int mode) {
        if (mode == 0) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
