/*
 * Holds five views of activity_map_details222 as public final fields: a SubsamplingScaleImageView
 * from the subscaleview library, a RelativeLayout top bar with a back ImageView and a save
 * TextView, and a LinearLayout container. The subclass hands each view to the constructor, which
 * stores all five.
 */
package com.zalnolin.yd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Views of activity_map_details222.xml that the screen reads; the subclass finds them and passes them in.
 */
public abstract class ActivityMapDetails222Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final SubsamplingScaleImageView imageView;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Arguments are in field-name order. ActivityMapDetails222BindingImpl passes slot 5 as
   * adContainer, slot 3 as backButton, slot 1 as imageView, slot 4 as saveButton and slot 2 as
   * topBar.
   */
  public ActivityMapDetails222Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, ImageView backButton, SubsamplingScaleImageView imageView,
      TextView saveButton, RelativeLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.backButton = backButton;
    this.imageView = imageView;
    this.saveButton = saveButton;
    this.topBar = topBar;
  }
}
