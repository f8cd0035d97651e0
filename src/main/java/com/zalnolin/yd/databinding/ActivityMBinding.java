/*
 * Holds the fourteen views of activity_m as public final fields: a ViewPager2, a container, and
 * four items, each made of a LinearLayout, an ImageView and a TextView. The subclass passes every
 * view to the constructor, and each is stored as given.
 */
package com.zalnolin.yd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of activity_m.xml that the screen reads; the subclass finds them and passes them in.
 */
public abstract class ActivityMBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ImageView item1Icon;

  @NonNull
  public final LinearLayout item1Layout;

  @NonNull
  public final TextView item1Text;

  @NonNull
  public final ImageView item2Icon;

  @NonNull
  public final LinearLayout item2Layout;

  @NonNull
  public final TextView item2Text;

  @NonNull
  public final ImageView item3Icon;

  @NonNull
  public final LinearLayout item3Layout;

  @NonNull
  public final TextView item3Text;

  @NonNull
  public final ImageView item4Icon;

  @NonNull
  public final LinearLayout item4Layout;

  @NonNull
  public final TextView item4Text;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters are grouped by item number, then by icon, layout and text. The subclass's slots are
   * grouped in a different order (item3 takes slots 3 to 5, before item1 at 6 to 8), so both lists
   * must be kept in step when an item is added or removed.
   */
  public ActivityMBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, ImageView item1Icon, LinearLayout item1Layout, TextView item1Text,
      ImageView item2Icon, LinearLayout item2Layout, TextView item2Text, ImageView item3Icon,
      LinearLayout item3Layout, TextView item3Text, ImageView item4Icon, LinearLayout item4Layout,
      TextView item4Text, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.item1Icon = item1Icon;
    this.item1Layout = item1Layout;
    this.item1Text = item1Text;
    this.item2Icon = item2Icon;
    this.item2Layout = item2Layout;
    this.item2Text = item2Text;
    this.item3Icon = item3Icon;
    this.item3Layout = item3Layout;
    this.item3Text = item3Text;
    this.item4Icon = item4Icon;
    this.item4Layout = item4Layout;
    this.item4Text = item4Text;
    this.viewPager = viewPager;
  }
}
