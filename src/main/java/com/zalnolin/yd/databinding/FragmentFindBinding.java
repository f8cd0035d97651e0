/*
 * Holds the views of a screen with four tabs (each a layout with a text, a mark view and an
 * indicator image), a view pager and a search button. A subclass resolves all eighteen views and
 * passes them to the constructor, which stores each in a final field.
 */
package com.zalnolin.yd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Field names differ from layout ids. tvClickKey becomes searchButton and pager becomes viewPager.
 * The four tabs linZqdt, linArqj, linTsqq and linTwqq become tabFirstLayout to tabFourthLayout,
 * with their texts tv1 to tv4 (tab…Text), marks img1 to img4 (tab…Mark) and indicators iconArrow to
 * iconArrow4 (tab…Indicator).
 */
public abstract class FragmentFindBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tabFirstIndicator;

  @NonNull
  public final ImageView tabSecondIndicator;

  @NonNull
  public final ImageView tabThirdIndicator;

  @NonNull
  public final ImageView tabFourthIndicator;

  /**
   * Marks are typed as plain View, so image-specific calls on them need a cast.
   */
  @NonNull
  public final View tabFirstMark;

  @NonNull
  public final View tabSecondMark;

  @NonNull
  public final View tabThirdMark;

  @NonNull
  public final View tabFourthMark;

  /**
   * The tab layouts are declared second, third, fourth and then first, which follows the
   * constructor's parameter order rather than tab order.
   */
  @NonNull
  public final LinearLayout tabSecondLayout;

  @NonNull
  public final LinearLayout tabThirdLayout;

  @NonNull
  public final LinearLayout tabFourthLayout;

  @NonNull
  public final LinearLayout tabFirstLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView tabFirstText;

  @NonNull
  public final TextView tabSecondText;

  @NonNull
  public final TextView tabThirdText;

  @NonNull
  public final TextView tabFourthText;

  @NonNull
  public final TextView searchButton;

  /**
   * Parameter order must match the argument order in FragmentFindBindingImpl (sorted by layout id).
   */
  public FragmentFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tabFirstIndicator, ImageView tabSecondIndicator, ImageView tabThirdIndicator,
      ImageView tabFourthIndicator, View tabFirstMark, View tabSecondMark, View tabThirdMark,
      View tabFourthMark, LinearLayout tabSecondLayout, LinearLayout tabThirdLayout,
      LinearLayout tabFourthLayout, LinearLayout tabFirstLayout, ViewPager viewPager,
      TextView tabFirstText, TextView tabSecondText, TextView tabThirdText, TextView tabFourthText,
      TextView searchButton) {
    // Every field is final and assigned only here, so adding a view means adding a parameter, a
    // field and an assignment together, or the class will not compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabFirstIndicator = tabFirstIndicator;
    this.tabSecondIndicator = tabSecondIndicator;
    this.tabThirdIndicator = tabThirdIndicator;
    this.tabFourthIndicator = tabFourthIndicator;
    this.tabFirstMark = tabFirstMark;
    this.tabSecondMark = tabSecondMark;
    this.tabThirdMark = tabThirdMark;
    this.tabFourthMark = tabFourthMark;
    // The assignments follow parameter order, so the first tab's layout is stored after the
    // fourth's; what must match the subclass is the position of each argument, not its name.
    this.tabSecondLayout = tabSecondLayout;
    this.tabThirdLayout = tabThirdLayout;
    this.tabFourthLayout = tabFourthLayout;
    this.tabFirstLayout = tabFirstLayout;
    this.viewPager = viewPager;
    this.tabFirstText = tabFirstText;
    this.tabSecondText = tabSecondText;
    this.tabThirdText = tabThirdText;
    this.tabFourthText = tabFourthText;
    this.searchButton = searchButton;
  }
}
