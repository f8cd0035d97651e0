/*
 * Exposes five views of a layout as public final fields: an arrow image, a row used as a button,
 * two RecyclerViews and a hint text. A subclass locates the views and passes them in the
 * constructor's fixed parameter order.
 */
package com.zalnolin.yd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentGwBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout linSpBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView tvGwArrowHint;

  /**
   * The two RecyclerView parameters sit next to each other and share a type, so swapping them
   * would still compile but bind each list to the other view.
   */
  public FragmentGwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImage, LinearLayout linSpBtn, RelativeLayout menuMainTop,
      RecyclerView recyclerView, RecyclerView recyclerView2, TextView tvGwArrowHint) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.linSpBtn = linSpBtn;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.tvGwArrowHint = tvGwArrowHint;
  }
}
