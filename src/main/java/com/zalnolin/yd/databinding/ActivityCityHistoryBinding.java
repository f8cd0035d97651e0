/*
 * Abstract binding for the city history screen, with final references to its RecyclerView, the
 * notData text and the ad container, each set once in the constructor after ViewDataBinding's
 * setup.
 */
package com.zalnolin.yd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_city_history.xml that the screen reads; the subclass finds them and passes them in.
 */
public abstract class ActivityCityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final TextView notData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * ActivityCityHistoryBindingImpl passes its slots 3, 2 and 1 in this parameter order.
   */
  public ActivityCityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout, TextView notData, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.notData = notData;
    this.recyclerView = recyclerView;
  }
}
