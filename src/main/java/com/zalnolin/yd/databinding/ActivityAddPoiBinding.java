/*
 * Abstract binding for the add-place screen: holds final references to the map view, its zoom,
 * location, share and back buttons, the style switcher and the card's text views, each assigned
 * once in the constructor after ViewDataBinding's own setup.
 */
package com.zalnolin.yd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

/**
 * Views of activity_add_poi.xml that the screen reads; the subclass finds them and passes them in.
 */
public abstract class ActivityAddPoiBinding extends ViewDataBinding {
  @NonNull
  public final MapView bMapView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMapMinus;

  @NonNull
  public final ImageView ivMapPlus;

  @NonNull
  public final ImageView ivMyLocation;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView noView;

  @NonNull
  public final ImageView styleImg;

  @NonNull
  public final LinearLayout styleLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in alphabetical order by id, and ActivityAddPoiBindingImpl passes its bindings
   * slots in this same order; since several parameters share a type (ImageView, TextView), a
   * misordered argument would still compile and bind the wrong view.
   */
  public ActivityAddPoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView bMapView, ImageView ivBack, ImageView ivMapMinus, ImageView ivMapPlus,
      ImageView ivMyLocation, ImageView ivShare, TextView noView, LinearLayout poiCard,
      ImageView styleImg, LinearLayout styleLayout, TextView tvDesc, TextView tvLo,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bMapView = bMapView;
    this.ivBack = ivBack;
    this.ivMapMinus = ivMapMinus;
    this.ivMapPlus = ivMapPlus;
    this.ivMyLocation = ivMyLocation;
    this.ivShare = ivShare;
    this.noView = noView;
    this.styleImg = styleImg;
    this.styleLayout = styleLayout;
    this.tvDesc = tvDesc;
    this.tvLo = tvLo;
    this.tvTitle = tvTitle;
  }
}
