package com.zalnolin.yd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_maps.xml that the screen reads; the subclass finds them and passes them in.
 */
public abstract class ActivityMapsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  public ActivityMapsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout, ImageView backImageView, TextView tvTitle,
      LinearLayout webLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
  }
}
