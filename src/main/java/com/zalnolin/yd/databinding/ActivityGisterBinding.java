/*
 * Exposes the eleven views of activity_gister as public final fields: three text inputs, a
 * checkbox inside its own layout, two text links beside it, a back icon, a close text, a register
 * button and a container. The subclass locates each view and hands it to the constructor, which
 * stores each one unchanged.
 */
package com.zalnolin.yd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_gister.xml that the screen reads; the subclass finds them and passes them in.
 */
public abstract class ActivityGisterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final CheckBox checkAgreement;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editUserName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * The eleven views arrive in alphabetical order of field name, not in slot order.
   * ActivityGisterBindingImpl reorders its array to match, for example passing slot 11 first as
   * adContainer and slot 1 as ivBack.
   */
  public ActivityGisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, LinearLayout agreementLayout, TextView btnRegister,
      CheckBox checkAgreement, EditText editPassword, EditText editPhone, EditText editUserName,
      ImageView ivBack, TextView tvClose, TextView tvPrivacyPolicy, TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.agreementLayout = agreementLayout;
    this.btnRegister = btnRegister;
    this.checkAgreement = checkAgreement;
    this.editPassword = editPassword;
    this.editPhone = editPhone;
    this.editUserName = editUserName;
    this.ivBack = ivBack;
    this.tvClose = tvClose;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }
}
