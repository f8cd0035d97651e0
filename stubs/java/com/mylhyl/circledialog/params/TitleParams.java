// Stand-in for the title parameters of the Android-CircleDialog library (com.mylhyl.circledialog),
// which no registry serves. Written from the app's callers; not the vendor's code.
package com.mylhyl.circledialog.params;

/**
 * Title settings handed to {@code PromptDialog.ConfigTitle}. The callers write the field by its
 * short name {@code j}.
 */
public class TitleParams {
    /** Draw a divider line under the title. */
    public boolean j;
}
