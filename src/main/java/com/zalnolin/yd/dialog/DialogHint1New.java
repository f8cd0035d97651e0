package com.zalnolin.yd.dialog;

/**
 * "Please log in first". Confirm passes "1"; the callers then open the login screen.
 */
public class DialogHint1New extends HintDialog {

    public static DialogHint1New newInstance() {
        return new DialogHint1New();
    }

    @Override
    public String getTitleText() {
        return "温馨提示";
    }

    @Override
    public String getMessageText() {
        return "该功能需要登录后使用，请先登录";
    }

    @Override
    public String getOkText() {
        return "去登录";
    }
}
