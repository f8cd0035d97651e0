/*
 * Supplies the fixed title, warning message and confirm label for the second account-deletion
 * prompt; HintDialog's shared layout and buttons do the rest.
 */
package com.zalnolin.yd.dialog;

/**
 * Second confirmation of the account deletion. Confirm passes "1".
 */
public class DialogLogoutOk extends HintDialog {

    public static DialogLogoutOk newInstance() {
        return new DialogLogoutOk();
    }

    @Override
    public String getTitleText() {
        return "注销账号";
    }

    @Override
    public String getMessageText() {
        return "注销后账号及其数据将被删除且无法恢复，确定注销吗？";
    }

    @Override
    public String getOkText() {
        return "确定注销";
    }
}
