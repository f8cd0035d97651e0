/*
 * Builds the measuring screen's binding from an inflated layout. mapBindings reads the root with
 * sViewsWithIds into a 22-slot array. The array constructor casts twenty-one slots into the
 * abstract class's parameters and keeps slot 0 as the RelativeLayout root, then invalidateAll
 * flags a bind. Because there are no variables, executeBindings only clears that flag.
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

/**
 * Binding with no variables. The RelativeLayout root in slot 0 is kept in mboundView0.
 */
public class ActivityMjMeasureBindingImpl extends ActivityMjMeasureBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this order, not the constructor's. For example, mapView is slot 1 yet
        // becomes the fourteenth view argument, and adContainer at slot 20 comes first.
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.featureEntry, 5);
        sViewsWithIds.put(R.id.ivMapPlus, 6);
        sViewsWithIds.put(R.id.ivMapMinus, 7);
        sViewsWithIds.put(R.id.relWithdraw, 8);
        sViewsWithIds.put(R.id.relClean, 9);
        sViewsWithIds.put(R.id.bottomPanel, 10);
        sViewsWithIds.put(R.id.linePanel, 11);
        sViewsWithIds.put(R.id.tvLineLength, 12);
        sViewsWithIds.put(R.id.areaPanel, 13);
        sViewsWithIds.put(R.id.tvPerimeter, 14);
        sViewsWithIds.put(R.id.tvArea, 15);
        sViewsWithIds.put(R.id.lineTabIcon, 16);
        sViewsWithIds.put(R.id.lineTab, 17);
        sViewsWithIds.put(R.id.areaTabIcon, 18);
        sViewsWithIds.put(R.id.areaTab, 19);
        sViewsWithIds.put(R.id.adContainer, 20);
        sViewsWithIds.put(R.id.ivMyLocation, 21);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    /**
     * Starts as -1, with all bits set, and the constructor's invalidateAll then sets it to 1. Only
     * executeBindings brings it to 0.
     */
    public long mDirtyFlags = -1L;

    public ActivityMjMeasureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 counts the twenty-one mapped ids plus the root at index 0, so it covers the largest
        // slot, 21 (ivMyLocation).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ActivityMjMeasureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because the binding watches no observable fields, which
        // matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[19]
            , (ImageView) bindings[18]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[21]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[17]
            , (ImageView) bindings[16]
            , (MapView) bindings[1]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            );
        // mboundView0 is the root from slot 0. Its plain tag is cleared after mapBindings has
        // already used the tags to find views, and setRootTag then links the root to this binding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any id without storing the value, since there is no variable state for
        // executeBindings to read.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the dirty flag and writes no view property, so hasPendingBindings turns
        // false after this runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
