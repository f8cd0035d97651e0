// Stand-in for the app's advertising service, which no registry serves. Written from the app's
// callers; not the vendor's code. It shows no ad.
package app.ad.control;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Ad slot of a screen. This stand-in loads nothing: the container stays empty.
 */
public class AdControl {

    /** Shows no ad; the container is left as it is (empty). */
    public void showAd(ViewGroup container, Activity activity) {
    }

    /** Nothing to release; safe to call at any time. */
    public void destroy() {
    }
}
