/*
 * Holds six views of the activity_southg layout as final fields, so screen code reaches them
 * without lookups; a subclass resolves each view from the inflated tree and hands them all to the
 * constructor, which stores each once.
 */
package com.zalnolin.yd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_southg.xml that the screen reads; the subclass finds them and passes them in.
 */
public abstract class ActivitySouthgBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView btnLevel;

  @NonNull
  public final TextView btnRadar;

  @NonNull
  public final ImageView compassImage;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvDirection;

  /**
   * The first three arguments go straight to ViewDataBinding; the views must arrive in exactly
   * this order, because the subclass passes them by position from its bindings array.
   */
  public ActivitySouthgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, TextView btnLevel, TextView btnRadar, ImageView compassImage, TextView tvDegree, TextView tvDirection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnLevel = btnLevel;
    this.btnRadar = btnRadar;
    this.compassImage = compassImage;
    this.tvDegree = tvDegree;
    this.tvDirection = tvDirection;
  }
}
