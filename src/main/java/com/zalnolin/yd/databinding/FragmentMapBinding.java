/*
 * Holds the controls of a map screen as public final fields: the MapView, zoom plus and minus
 * buttons, a my-location button, a search row, three style images and an empty-state container. A
 * subclass finds these views in the layout and passes them through the constructor. The
 * constructor copies the parameters declared here into the matching final fields.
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

public abstract class FragmentMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mapMinusButton;

  @NonNull
  public final ImageView mapPlusButton;

  @NonNull
  public final ImageView myLocationButton;

  @NonNull
  public final LinearLayout noContainerLayout;

  @NonNull
  public final MapView map;

  @NonNull
  public final LinearLayout mapSearchLayout;

  @NonNull
  public final ImageView styleImage;

  @NonNull
  public final ImageView styleImage2;

  @NonNull
  public final ImageView styleImage3;

  /**
   * The subclass must pass the views in exactly this order. Several neighbours share a type, such
   * as mapMinusButton and mapPlusButton, so a swapped argument compiles but wires the minus
   * control to the plus field.
   */
  public FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etPhone, ImageView mapMinusButton, ImageView mapPlusButton,
      ImageView myLocationButton, LinearLayout noContainerLayout, MapView map,
      LinearLayout mapSearchLayout, LinearLayout relAlg4, RelativeLayout relTopAlg2,
      ImageView styleImage, ImageView styleImage2, ImageView styleImage3, TextView tvMapNo) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.mapMinusButton = mapMinusButton;
    this.mapPlusButton = mapPlusButton;
    this.myLocationButton = myLocationButton;
    this.noContainerLayout = noContainerLayout;
    this.map = map;
    this.mapSearchLayout = mapSearchLayout;
    this.styleImage = styleImage;
    this.styleImage2 = styleImage2;
    this.styleImage3 = styleImage3;
  }
}
