// Stand-in for the progress parameters of the Android-CircleDialog library (com.mylhyl.circledialog),
// which no registry serves. Written from the app's callers; not the vendor's code.
package com.mylhyl.circledialog.params;

/**
 * Progress settings handed to {@code PromptDialog.ConfigProgress}. The callers write the field
 * by its short name {@code m}.
 */
public class ProgressParams {
    /** Spinner style, as passed to {@code setProgressStyle}. */
    public static final int STYLE_SPINNER = 1;
    /** Colour of the progress indicator; 0 keeps the theme's colour. */
    public int m;
}
