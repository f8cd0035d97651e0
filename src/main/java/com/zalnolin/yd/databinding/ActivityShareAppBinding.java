/*
 * Exposes three views of a share screen as final fields: an ad container, a share button text and
 * a QR code image. The constructor assigns them once from positional arguments that must match the
 * subclass's casts.
 */
package com.zalnolin.yd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_share_app.xml that the screen reads; the subclass finds them and passes them in.
 */
public abstract class ActivityShareAppBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final ImageView ivQrCode;

  public ActivityShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, TextView btnShare, ImageView ivQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnShare = btnShare;
    this.ivQrCode = ivQrCode;
  }
}
