/*
 * Holds the three views of activity_feed_back that the screen reads: a container, a submit button
 * and a text input. The subclass passes each view into the constructor, which stores it in a final
 * field; the binding component, root and local field count go to ViewDataBinding.
 */
package com.zalnolin.yd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_feed_back.xml that the screen reads; the subclass finds them and passes them in.
 */
public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etContent;

  /**
   * The argument order (container, button, text input) must match the casts in
   * ActivityFeedBackBindingImpl, which passes slots 3, 2 and 1 in that order.
   */
  public ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, TextView btnSubmit, EditText etContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
  }
}
