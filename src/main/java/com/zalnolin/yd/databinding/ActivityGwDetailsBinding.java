/*
 * Holds three views of activity_gw_details as public final fields: a LinearLayout, a RecyclerView
 * and a SmartRefreshLayout from the com.scwang refresh library. The subclass supplies all three,
 * and the constructor stores each one as given after passing the binding component, root and local
 * field count to ViewDataBinding.
 */
package com.zalnolin.yd.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of activity_gw_details.xml that the screen reads; the subclass finds them and passes them in.
 */
public abstract class ActivityGwDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * ActivityGwDetailsBindingImpl passes slots 3, 2 and 1 in that order, the reverse of its id
   * table. This argument order is what keeps each cast matched to its field.
   */
  public ActivityGwDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
