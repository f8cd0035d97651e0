/*
 * Binds a layout with a RelativeLayout root and 31 identified views to FragmentMeBinding.
 * mapBindings walks root into a 32-slot array, with slot 0 for the root and slots 1 to 31 set by
 * sViewsWithIds. The array constructor casts each slot into the superclass's 31 parameters in the
 * superclass's order. The root stays in mboundView0. mDirtyFlags is set at construction, reported
 * by hasPendingBindings and cleared by executeBindings, which has no view properties to update.
 */
package com.zalnolin.yd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.nnjyxr.gaoqingmap.R;

public class FragmentMeBindingImpl extends FragmentMeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each of the 31 ids gets a distinct slot from 1 to 31. Layout ids can differ from
        // parameter names: R.id.rel_alg_2 at slot 1 feeds relAlg2, and R.id.tvLoginHeaderStatue at
        // slot 4 feeds the loginHeaderStatue parameter, which is cast to ImageView despite the
        // id's prefix.
        sViewsWithIds.put(R.id.rel_alg_2, 1);
        sViewsWithIds.put(R.id.imgAlg3, 2);
        sViewsWithIds.put(R.id.tvNotLogin, 3);
        sViewsWithIds.put(R.id.tvLoginHeaderStatue, 4);
        sViewsWithIds.put(R.id.linLoginNotVip, 5);
        sViewsWithIds.put(R.id.img1, 6);
        sViewsWithIds.put(R.id.img2, 7);
        sViewsWithIds.put(R.id.viewPla, 8);
        sViewsWithIds.put(R.id.carViewMe, 9);
        sViewsWithIds.put(R.id.linRoots, 10);
        sViewsWithIds.put(R.id.lin, 11);
        sViewsWithIds.put(R.id.clickShared, 12);
        sViewsWithIds.put(R.id.imgY4, 13);
        sViewsWithIds.put(R.id.tvHint2, 14);
        sViewsWithIds.put(R.id.clickPrivacy, 15);
        sViewsWithIds.put(R.id.imgY2, 16);
        sViewsWithIds.put(R.id.lin3, 17);
        sViewsWithIds.put(R.id.clickHttp, 18);
        sViewsWithIds.put(R.id.img3, 19);
        sViewsWithIds.put(R.id.tvHint1, 20);
        sViewsWithIds.put(R.id.aboutCardView, 21);
        sViewsWithIds.put(R.id.img5, 22);
        sViewsWithIds.put(R.id.lin4, 23);
        sViewsWithIds.put(R.id.cardFeekClick, 24);
        sViewsWithIds.put(R.id.imgYjfk, 25);
        sViewsWithIds.put(R.id.rootVisibleLogo, 26);
        sViewsWithIds.put(R.id.clickLogOut, 27);
        sViewsWithIds.put(R.id.img111, 28);
        sViewsWithIds.put(R.id.clickOutLogin, 29);
        sViewsWithIds.put(R.id.img21, 30);
        sViewsWithIds.put(R.id.adLinearLayout, 31);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    /**
     * All bits are set (-1L) until invalidateAll in the constructor narrows the flags to 0x1L.
     */
    public long mDirtyFlags = -1L;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 32 is the highest slot (31, adLinearLayout) plus one for the root; a new id needs a
        // new slot and a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter list, not slot order. clickHttp, the fifth
        // argument, is bindings[18] (R.id.clickHttp). clickShared, the ninth, is bindings[12]
        // (R.id.clickShared). viewPla, the last, is bindings[8] and is cast only to View.
        // Reordering any line shifts every later view into the wrong parameter.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[21]
            , (LinearLayout) bindings[31]
            , (CardView) bindings[9]
            , (RelativeLayout) bindings[24]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[27]
            , (RelativeLayout) bindings[29]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[12]
            , (ImageView) bindings[6]
            , (ImageView) bindings[28]
            , (ImageView) bindings[7]
            , (ImageView) bindings[30]
            , (ImageView) bindings[19]
            , (ImageView) bindings[22]
            , (ImageView) bindings[2]
            , (ImageView) bindings[16]
            , (ImageView) bindings[13]
            , (ImageView) bindings[25]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[23]
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[26]
            , (TextView) bindings[20]
            , (TextView) bindings[14]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[8]
            );
        // The root RelativeLayout is kept only here, and its tag is cleared before setRootTag
        // attaches this binding to root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor finishes by marking the binding dirty and requesting a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single dirty bit is written under the binding's monitor, which
                // hasPendingBindings and executeBindings also hold.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a change callback never
        // marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the entire pass, so hasPendingBindings returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
