/*
 * Gives an address search screen typed access to nine views. They are an input field, a close
 * image, clear and search labels, a SmartRefreshLayout wrapping a RecyclerView, data and no-data
 * layouts, and an ad layout. Each field is assigned once from the constructor's positional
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
 * The ids ivClear and tvSearchs, which onClick switches on, arrive as the fields clearImage and
 * searchLabel.
 */
public abstract class ActivitySeaAddLkBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final RecyclerView addressRecycler;

  @NonNull
  public final SmartRefreshLayout addressRefreshLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout dataLayout;

  /**
   * Declared as a TextView, so the view at that id must be a TextView or a subclass of it for the
   * cast in the subclass to succeed.
   */
  @NonNull
  public final TextView clearImage;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView searchLabel;

  public ActivitySeaAddLkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout, EditText addressInput, RecyclerView addressRecycler,
      SmartRefreshLayout addressRefreshLayout, ImageView closeImage, LinearLayout dataLayout,
      TextView clearImage, LinearLayout noDataLayout, TextView searchLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.addressInput = addressInput;
    this.addressRecycler = addressRecycler;
    this.addressRefreshLayout = addressRefreshLayout;
    this.closeImage = closeImage;
    this.dataLayout = dataLayout;
    this.clearImage = clearImage;
    this.noDataLayout = noDataLayout;
    this.searchLabel = searchLabel;
  }
}
