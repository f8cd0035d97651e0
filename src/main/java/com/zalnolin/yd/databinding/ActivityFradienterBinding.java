/*
 * Keeps two of the activity_fradienter views as public fields, the ad layout and the number
 * TextView. The constructor receives five views from the subclass but stores only those two, so
 * the other three have no field here.
 */
package com.zalnolin.yd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalnolin.yd.view.ShuiPingView;

/**
 * Views of activity_fradienter.xml that the screen reads; the subclass finds them and passes them in.
 */
public abstract class ActivityFradienterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final TextView number;

  /**
   * Parameter order must match the casts in ActivityFradienterBindingImpl, which passes slot 5 as
   * adLayout and slot 4 as number.
   */
  public ActivityFradienterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLayout, RelativeLayout clickFinish, ShuiPingView gvHv, TextView number,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.number = number;
  }
}
