/*
 * Exposes six views of a layout as public final fields for fragment code to use. A subclass
 * locates every view in the layout and passes all of them through the constructor in a fixed
 * order. The constructor copies the parameters declared here into the matching fields.
 */
package com.zalnolin.yd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout clickHttp;

  @NonNull
  public final RelativeLayout clickShared;

  @NonNull
  public final ImageView imgAlg3;

  @NonNull
  public final RelativeLayout linLoginNotVip;

  @NonNull
  public final LinearLayout rootVisibleLogo;

  @NonNull
  public final View viewPla;

  /**
   * The constructor takes 31 views, and their order is part of its contract. Many share the types
   * RelativeLayout or ImageView, so a misplaced argument compiles but binds the wrong view. For
   * example, clickHttp must be the fifth argument and clickShared the ninth.
   */
  public FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout aboutCardView, LinearLayout adLinearLayout, CardView carViewMe,
      RelativeLayout cardFeekClick, RelativeLayout clickHttp, RelativeLayout clickLogOut,
      RelativeLayout clickOutLogin, RelativeLayout clickPrivacy, RelativeLayout clickShared,
      ImageView img1, ImageView img111, ImageView img2, ImageView img21, ImageView img3,
      ImageView img5, ImageView imgAlg3, ImageView imgY2, ImageView imgY4, ImageView imgYjfk,
      LinearLayout lin, LinearLayout lin3, LinearLayout lin4, RelativeLayout linLoginNotVip,
      LinearLayout linRoots, RelativeLayout relAlg2, LinearLayout rootVisibleLogo, TextView tvHint1,
      TextView tvHint2, ImageView loginHeaderStatue, TextView tvNotLogin, View viewPla) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clickHttp = clickHttp;
    this.clickShared = clickShared;
    this.imgAlg3 = imgAlg3;
    this.linLoginNotVip = linLoginNotVip;
    this.rootVisibleLogo = rootVisibleLogo;
    this.viewPla = viewPla;
  }
}
