/*
 * Reuses HintDialog's layout, makes its text field visible and replaces the confirm listener, so
 * the trimmed text the user typed reaches the callback in place of "1".
 */
package com.zalnolin.yd.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nnjyxr.gaoqingmap.R;

/**
 * Starts the account deletion: the user types a text, confirm passes that text (possibly empty;
 * the caller checks it).
 */
public class DialogZhuXiao extends HintDialog {

    public static DialogZhuXiao newInstance() {
        return new DialogZhuXiao();
    }

    @Override
    public String getTitleText() {
        return "注销账号";
    }

    @Override
    public String getMessageText() {
        return "请输入注销原因";
    }

    @Override
    public String getOkText() {
        return "下一步";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base view already carries a confirm listener that sends "1"; the new listener set
        // below replaces it, because a view keeps only one click listener.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        EditText input = view.findViewById(R.id.etHintInput);
        input.setVisibility(View.VISIBLE);
        // Trimming means input of only spaces reaches the callback as an empty string.
        view.findViewById(R.id.tvHintOk).setOnClickListener(v -> confirm(input.getText().toString().trim()));
        return view;
    }
}
