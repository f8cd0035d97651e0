// Stand-in for the dialog base class of the Android-CircleDialog library (com.mylhyl.circledialog),
// which no registry serves. Written from the app's callers; not the vendor's code.
package com.mylhyl.circledialog;

import androidx.fragment.app.DialogFragment;

/**
 * The dialog that {@code PromptDialog.Builder.show} returns; callers keep it and dismiss it.
 */
public class BaseCircleDialog extends DialogFragment {

    /** Dismisses even when the host has saved its state (the dialog may be shown while stopped). */
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }
}
