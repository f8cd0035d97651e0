/*
 * Creates the radar screen's binding. mapBindings scans the inflated root with sViewsWithIds into
 * a twelve-slot array. The array constructor casts eleven slots for the abstract class and keeps
 * slot 0 as the LinearLayout root, and invalidateAll schedules a bind. With no variables,
 * executeBindings merely resets mDirtyFlags, so the radar and text views keep whatever other code
 * sets on them.
 */
package com.zalnolin.yd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nnjyxr.gaoqingmap.R;
import com.zalnolin.yd.view.RadarView;

/**
 * Binding with no variables. The LinearLayout root in slot 0 is kept in mboundView0.
 */
public class ActivityRadarBindingImpl extends ActivityRadarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this list, but the constructor reads them out of order. For example,
        // adContainer at slot 11 is its first view argument, and radarView at slot 3 is its
        // fourth.
        sViewsWithIds.put(R.id.clickFinish, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.radarView, 3);
        sViewsWithIds.put(R.id.satelliteTypeLayout, 4);
        sViewsWithIds.put(R.id.tvDirection, 5);
        sViewsWithIds.put(R.id.tvSatelliteCount, 6);
        sViewsWithIds.put(R.id.tvAccuracy, 7);
        sViewsWithIds.put(R.id.locationLayout, 8);
        sViewsWithIds.put(R.id.tvLongitude, 9);
        sViewsWithIds.put(R.id.tvLatitude, 10);
        sViewsWithIds.put(R.id.adContainer, 11);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public long mDirtyFlags = -1L;

    public ActivityRadarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the eleven mapped ids in slots 1 to 11 plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityRadarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[8]
            , (RadarView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has used it, and setRootTag then records
        // this binding on the root.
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
            // The nonzero check covers both the -1 start value and the 1 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so no
        // field change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
