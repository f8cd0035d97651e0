/*
 * Exposes nineteen views of a map measuring screen as final fields. They are a Baidu MapView,
 * back, zoom-in, zoom-out and my-location images, two RelativeLayouts named relWithdraw and
 * relClean, a line panel and an area panel each with its tab and icon, a feature entry, an ad
 * container, and text views for line length, perimeter, area and title. The constructor only
 * copies its arguments into these fields, and a concrete subclass supplies the views already cast.
 */
package com.zalnolin.yd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

/**
 * Views of activity_mj_measure.xml that the screen reads; the subclass finds them and passes them in.
 */
public abstract class ActivityMjMeasureBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final LinearLayout areaPanel;

  @NonNull
  public final TextView areaTab;

  @NonNull
  public final ImageView areaTabIcon;

  @NonNull
  public final LinearLayout featureEntry;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMapMinus;

  @NonNull
  public final ImageView ivMapPlus;

  @NonNull
  public final ImageView ivMyLocation;

  @NonNull
  public final LinearLayout linePanel;

  @NonNull
  public final TextView lineTab;

  @NonNull
  public final ImageView lineTabIcon;

  /**
   * Typed as the Baidu map widget, so the slot the subclass casts here must hold that class, or
   * construction throws ClassCastException.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout relClean;

  @NonNull
  public final RelativeLayout relWithdraw;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvLineLength;

  @NonNull
  public final TextView tvPerimeter;

  @NonNull
  public final TextView tvTitle;

  /**
   * Twenty-one views arrive by position after the three base arguments. Many share a type, so a
   * reordering on either side compiles yet wires the wrong view to a field.
   */
  public ActivityMjMeasureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, LinearLayout areaPanel, TextView areaTab, ImageView areaTabIcon,
      LinearLayout bottomPanel, LinearLayout featureEntry, ImageView ivBack, ImageView ivMapMinus,
      ImageView ivMapPlus, ImageView ivMyLocation, LinearLayout linePanel, TextView lineTab,
      ImageView lineTabIcon, MapView mapView, RelativeLayout relClean, RelativeLayout relWithdraw,
      RelativeLayout topBar, TextView tvArea, TextView tvLineLength, TextView tvPerimeter,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.areaPanel = areaPanel;
    this.areaTab = areaTab;
    this.areaTabIcon = areaTabIcon;
    this.featureEntry = featureEntry;
    this.ivBack = ivBack;
    this.ivMapMinus = ivMapMinus;
    this.ivMapPlus = ivMapPlus;
    this.ivMyLocation = ivMyLocation;
    this.linePanel = linePanel;
    this.lineTab = lineTab;
    this.lineTabIcon = lineTabIcon;
    this.mapView = mapView;
    this.relClean = relClean;
    this.relWithdraw = relWithdraw;
    this.tvArea = tvArea;
    this.tvLineLength = tvLineLength;
    this.tvPerimeter = tvPerimeter;
    this.tvTitle = tvTitle;
  }
}
