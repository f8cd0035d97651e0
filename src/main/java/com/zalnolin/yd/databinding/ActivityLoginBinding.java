/*
 * Keeps three views of activity_login as fields: a container and the two text inputs etName and
 * etPassword. The constructor receives six views, including btnRegis, clickFinish and tvLo, but
 * stores only those three.
 */
package com.zalnolin.yd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_login.xml that the screen reads; the subclass finds them and passes them in.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  /**
   * clickFinish is typed as an ImageView here, while ActivityFradienterBinding takes a
   * RelativeLayout under the same name. The subclass casts slot 1 accordingly.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, TextView btnRegis, ImageView clickFinish, EditText etName,
      EditText etPassword, TextView tvLo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.etName = etName;
    this.etPassword = etPassword;
  }
}
