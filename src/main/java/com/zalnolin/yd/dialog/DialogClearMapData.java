package com.zalnolin.yd.dialog;

/**
 * Asks before the measured lines and areas are cleared. Confirm passes "1".
 */
public class DialogClearMapData extends HintDialog {

    @Override
    public String getTitleText() {
        return "提示";
    }

    @Override
    public String getMessageText() {
        return "确定清除地图上的全部测量数据吗？";
    }

    @Override
    public String getOkText() {
        return "清除";
    }
}
