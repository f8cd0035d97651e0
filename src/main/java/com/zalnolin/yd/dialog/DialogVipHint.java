package com.zalnolin.yd.dialog;

import android.os.Bundle;

/**
 * "VIP only". Shows the given message, or a default text when it is null. Unlock passes "1".
 */
public class DialogVipHint extends HintDialog {

    public static DialogVipHint newInstance(String message) {
        DialogVipHint dialog = new DialogVipHint();
        Bundle args = new Bundle();
        args.putString("message", message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public String getTitleText() {
        return "VIP会员专享";
    }

    @Override
    public String getMessageText() {
        String message = getArguments() == null ? null : getArguments().getString("message");
        return message == null ? "该功能为VIP会员专享，解锁VIP会员后即可使用" : message;
    }

    @Override
    public String getOkText() {
        return "解锁VIP";
    }
}
