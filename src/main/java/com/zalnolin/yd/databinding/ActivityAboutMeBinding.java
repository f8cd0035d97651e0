/*
 * Abstract binding that holds final references to five views of the about screen, each assigned
 * once in the constructor after ViewDataBinding is set up with the component, root and local-field
 * count.
 */
package com.zalnolin.yd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_about_me.xml that the screen reads; the subclass finds them and passes them in.
 */
public abstract class ActivityAboutMeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView version;

  /**
   * ActivityAboutMeBindingImpl casts its bindings slots in this parameter order; because three
   * parameters are TextViews, swapping two of them would still compile and bind the wrong views.
   */
  public ActivityAboutMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout, ImageView imgIcon, TextView tvAppName, TextView tvPhone,
      TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.imgIcon = imgIcon;
    this.tvAppName = tvAppName;
    this.tvPhone = tvPhone;
    this.version = version;
  }
}
