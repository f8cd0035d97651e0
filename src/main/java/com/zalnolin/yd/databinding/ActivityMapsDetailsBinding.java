/*
 * Carries the five views of a details screen that other code reads as final fields: an action
 * label, a label for opening the web, a summary text, a thumbnail image and an update-time text.
 * Each field is assigned once in the constructor and never replaced.
 */
package com.zalnolin.yd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_maps_details.xml that the screen reads; the subclass finds them and passes them in.
 */
public abstract class ActivityMapsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView openWebButton;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView updateTimeText;

  /**
   * Views are matched by position, and four of them are TextViews, so a swap in the subclass's
   * argument order still compiles but puts the wrong view in a field.
   */
  public ActivityMapsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton, LinearLayout adLinearLayout, TextView openWebButton,
      TextView summaryText, ImageView thumbnailImage, TextView updateTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.openWebButton = openWebButton;
    this.summaryText = summaryText;
    this.thumbnailImage = thumbnailImage;
    this.updateTimeText = updateTimeText;
  }
}
