/*
 * Binds a layout of four tab-like rows, each with a text, an image and an arrow icon, plus a
 * ViewPager and a clickable text view. mapBindings fills a nineteen-slot array with the root at
 * slot 0 and the other eighteen views at the slots given in sViewsWithIds. The array constructor
 * reorders those slots into FragmentFindBinding's parameter order and keeps the LinearLayout root
 * in mboundView0. The dirty-flag methods only mark, report and clear mDirtyFlags, because no data
 * variables feed the views.
 */
package com.zalnolin.yd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.nnjyxr.gaoqingmap.R;

public class FragmentFindBindingImpl extends FragmentFindBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eighteen ids take slots 1 through 18, grouped row by row. For example, linZqdt, tv1 and
        // img1 take slots 2, 3 and 4, and the next row starts at 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvClickKey, 1);
        sViewsWithIds.put(R.id.linZqdt, 2);
        sViewsWithIds.put(R.id.tv1, 3);
        sViewsWithIds.put(R.id.img1, 4);
        sViewsWithIds.put(R.id.linArqj, 5);
        sViewsWithIds.put(R.id.tv2, 6);
        sViewsWithIds.put(R.id.img2, 7);
        sViewsWithIds.put(R.id.linTsqq, 8);
        sViewsWithIds.put(R.id.tv3, 9);
        sViewsWithIds.put(R.id.img3, 10);
        sViewsWithIds.put(R.id.linTwqq, 11);
        sViewsWithIds.put(R.id.tv4, 12);
        sViewsWithIds.put(R.id.img4, 13);
        sViewsWithIds.put(R.id.iconArrow, 14);
        sViewsWithIds.put(R.id.iconArrow2, 15);
        sViewsWithIds.put(R.id.iconArrow3, 16);
        sViewsWithIds.put(R.id.iconArrow4, 17);
        sViewsWithIds.put(R.id.pager, 18);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public long mDirtyFlags = -1L;

    public FragmentFindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 is the highest slot (18, the pager) plus the root's slot 0; adding an id with a
        // new slot means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public FragmentFindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor, not slot order. The four arrow
        // icons come first from slots 14 to 17, and the final TextView is slot 1, which
        // sViewsWithIds assigns to R.id.tvClickKey.
        super(bindingComponent, root, 0
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[17]
            , (View) bindings[4]
            , (View) bindings[7]
            , (View) bindings[10]
            , (View) bindings[13]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[2]
            , (ViewPager) bindings[18]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[1]
            );
        // The root is kept here rather than passed to the superclass, and its tag is cleared
        // before setRootTag links this binding to root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the flags to one bit under the monitor before requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value counts as pending, including the initial -1L.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports every variable as accepted without keeping it.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all the rebind does here.
            mDirtyFlags = 0;
        }
    }
}
