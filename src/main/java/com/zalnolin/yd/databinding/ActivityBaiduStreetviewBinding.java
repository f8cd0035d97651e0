package com.zalnolin.yd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.baidu.lbsapi.panoramaview.PanoramaView;

/**
 * Views of activity_baidu_streetview.xml that the screen reads; the subclass finds them and passes them in.
 */
public abstract class ActivityBaiduStreetviewBinding extends ViewDataBinding {
  @NonNull
  public final PanoramaView panoramaView;

  public ActivityBaiduStreetviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PanoramaView panoramaView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.panoramaView = panoramaView;
  }
}
