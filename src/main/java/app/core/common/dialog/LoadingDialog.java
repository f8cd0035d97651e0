/*
 * Inflates dialog_loading as its content in onCreate, which Dialog calls on first show, so the
 * layout is not set before then.
 */
package app.core.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.nnjyxr.gaoqingmap.R;

/**
 * A spinner with "加载中..."; back closes it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
    }
}
