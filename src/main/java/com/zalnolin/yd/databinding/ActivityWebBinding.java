package com.zalnolin.yd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalnolin.yd.view.LollipopFixedWebView;

/**
 * Views of activity_web.xml that the screen reads; the subclass finds them and passes them in.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final LollipopFixedWebView webView;

  public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LollipopFixedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
