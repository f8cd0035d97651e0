/*
 * Holds eight views of a search screen as final fields. They are the search EditText, clear and
 * search TextViews, a SmartRefreshLayout around a RecyclerView, a result layout, an empty-state
 * text and an ad container. Each is assigned once, in the constructor, from its positional
 * arguments.
 */
package com.zalnolin.yd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of activity_search_all.xml that the screen reads; the subclass finds them and passes them in.
 */
public abstract class ActivitySearchAllBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final TextView emptyView;

  /**
   * Typed as TextView despite the iv prefix, so the view at R.id.ivClear must be a TextView for
   * the subclass cast to work.
   */
  @NonNull
  public final TextView ivClear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView tvSearchs;

  public ActivitySearchAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, EditText editSearch, TextView emptyView, ImageView imgClose,
      TextView ivClear, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      LinearLayout resultLayout, TextView tvSearchs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.editSearch = editSearch;
    this.emptyView = emptyView;
    this.ivClear = ivClear;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.resultLayout = resultLayout;
    this.tvSearchs = tvSearchs;
  }
}
