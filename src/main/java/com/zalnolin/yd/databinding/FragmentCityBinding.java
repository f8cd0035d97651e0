package com.zalnolin.yd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The image with id imgDownHistory (opens the download history) arrives as cityImage, and the list
 * with id recyclerView as cityRecycler. The root is cityLayout.
 */
public abstract class FragmentCityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cityLayout;

  @NonNull
  public final ImageView cityImage;

  @NonNull
  public final RecyclerView cityRecycler;

  /**
   * Parameter order must match the argument order in FragmentCityBindingImpl.
   */
  public FragmentCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cityLayout, ImageView iconArrow4, ImageView cityImage,
      NestedScrollView mNestedScrollView, RecyclerView cityRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityLayout = cityLayout;
    this.cityImage = cityImage;
    this.cityRecycler = cityRecycler;
  }
}
