/*
 * Exposes nine views of a radar screen as final fields. They are a RadarView, an ad container, a
 * location layout, a satellite-type layout, and text views for accuracy, direction, latitude,
 * longitude and satellite count. The constructor copies them from its positional arguments, and
 * they stay fixed for the life of the binding.
 */
package com.zalnolin.yd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalnolin.yd.view.RadarView;

/**
 * Views of activity_radar.xml that the screen reads; the subclass finds them and passes them in.
 */
public abstract class ActivityRadarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final RadarView radarView;

  @NonNull
  public final LinearLayout satelliteTypeLayout;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLongitude;

  @NonNull
  public final TextView tvSatelliteCount;

  /**
   * Five of the stored fields are TextViews passed side by side, so a subclass that swaps two of
   * them still compiles but wires them to the wrong fields.
   */
  public ActivityRadarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, RelativeLayout clickFinish, LinearLayout locationLayout,
      RadarView radarView, LinearLayout satelliteTypeLayout, TextView tvAccuracy,
      TextView tvDirection, TextView tvLatitude, TextView tvLongitude, TextView tvSatelliteCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.locationLayout = locationLayout;
    this.radarView = radarView;
    this.satelliteTypeLayout = satelliteTypeLayout;
    this.tvAccuracy = tvAccuracy;
    this.tvDirection = tvDirection;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
    this.tvSatelliteCount = tvSatelliteCount;
  }
}
