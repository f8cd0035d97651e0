/*
 * Binds a map layout with a ConstraintLayout root to the fields of FragmentMapBinding. mapBindings
 * walks root into a fourteen-slot array, with the root at slot 0 and thirteen ids at the slots
 * given in sViewsWithIds. The array constructor casts each slot and reorders the slots into the
 * superclass parameter order. The root stays in mboundView0, and mDirtyFlags runs a rebind cycle
 * that only marks, reports and clears the flags.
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
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.nnjyxr.gaoqingmap.R;

public class FragmentMapBindingImpl extends FragmentMapBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Layout ids do not always match field names. For example, R.id.ivMapPlus at slot 9
        // becomes mapPlusButton, R.id.mapSearch at slot 3 becomes mapSearchLayout, and
        // R.id.llMapNoContainer at slot 12 becomes noContainerLayout.
        sViewsWithIds.put(R.id.map, 1);
        sViewsWithIds.put(R.id.relTopAlg2, 2);
        sViewsWithIds.put(R.id.mapSearch, 3);
        sViewsWithIds.put(R.id.etPhone, 4);
        sViewsWithIds.put(R.id.styleImg, 5);
        sViewsWithIds.put(R.id.styleImg2, 6);
        sViewsWithIds.put(R.id.styleImg3, 7);
        sViewsWithIds.put(R.id.relAlg4, 8);
        sViewsWithIds.put(R.id.ivMapPlus, 9);
        sViewsWithIds.put(R.id.ivMapMinus, 10);
        sViewsWithIds.put(R.id.ivMyLocation, 11);
        sViewsWithIds.put(R.id.llMapNoContainer, 12);
        sViewsWithIds.put(R.id.tvMapNo, 13);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public FragmentMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is the highest slot (13, tvMapNo) plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. The second argument,
        // mapMinusButton, is bindings[10] (R.id.ivMapMinus), and the third, mapPlusButton, is
        // bindings[9] (R.id.ivMapPlus). Swapping these two indices would still compile.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[10]
            , (ImageView) bindings[9]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[12]
            , (MapView) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[13]
            );
        // The ConstraintLayout root is kept here, and its tag is cleared before setRootTag links
        // this binding to root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Construction leaves one dirty bit set and a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are updated under the monitor so that the state read by
                // hasPendingBindings stays consistent.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id without storing a value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags completes the pass; there are no view properties to set.
            mDirtyFlags = 0;
        }
    }
}
