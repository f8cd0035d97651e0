package com.zalnolin.yd.model;

/** A dialog's result: "1" for the confirming choice, or the text the user typed. */
public interface IDialogCallBack {
    void ok(String msg);
}
