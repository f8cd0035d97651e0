package com.zalnolin.yd.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalnolin.yd.model.IDialogCallBack;
import com.nnjyxr.gaoqingmap.R;

/**
 * The shape the app's prompts share: a title, a message, a cancel and a confirm button. Confirm
 * closes the dialog and hands "1" to the callback; cancel only closes it.
 */
public abstract class HintDialog extends DialogFragment {

    private IDialogCallBack callBack;

    public void setCallBack(IDialogCallBack callBack) {
        this.callBack = callBack;
    }

    public abstract String getTitleText();

    public abstract String getMessageText();

    public abstract String getOkText();

    /**
     * Closes the dialog, then passes msg on. Without a callback only the dialog closes.
     */
    public void confirm(String msg) {
        dismissAllowingStateLoss();
        if (callBack != null) {
            callBack.ok(msg);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_hint, container, false);
        ((TextView) view.findViewById(R.id.tvHintTitle)).setText(getTitleText());
        ((TextView) view.findViewById(R.id.tvHintMessage)).setText(getMessageText());
        TextView ok = view.findViewById(R.id.tvHintOk);
        ok.setText(getOkText());
        ok.setOnClickListener(v -> confirm("1"));
        view.findViewById(R.id.tvHintCancel).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }
}
