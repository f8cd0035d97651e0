/*
 * Locates the fourteen views of activity_m by id, casts each to its declared type and hands them
 * to the parent constructor in item order. The LinearLayout root is kept separately, its tag is
 * set to this binding, and invalidateAll raises a dirty flag and schedules a rebind. Since the
 * layout has no variables or observables, executeBindings only lowers that flag, which
 * hasPendingBindings reports.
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
import androidx.viewpager2.widget.ViewPager2;

import com.nnjyxr.gaoqingmap.R;

/**
 * Binding with no variables. The LinearLayout root in slot 0 is kept in mboundView0.
 */
public class ActivityMBindingImpl extends ActivityMBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so null goes to mapBindings.
        sIncludes = null;
        // Slots follow layout order, not item number: viewPager is 1, adContainer 2, then item3 at
        // 3–5, item1 at 6–8, item2 at 9–11 and item4 at 12–14. Fourteen ids plus the root give the
        // 15 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.adContainer, 2);
        sViewsWithIds.put(R.id.item3Layout, 3);
        sViewsWithIds.put(R.id.item3Icon, 4);
        sViewsWithIds.put(R.id.item3Text, 5);
        sViewsWithIds.put(R.id.item1Layout, 6);
        sViewsWithIds.put(R.id.item1Icon, 7);
        sViewsWithIds.put(R.id.item1Text, 8);
        sViewsWithIds.put(R.id.item2Layout, 9);
        sViewsWithIds.put(R.id.item2Icon, 10);
        sViewsWithIds.put(R.id.item2Text, 11);
        sViewsWithIds.put(R.id.item4Layout, 12);
        sViewsWithIds.put(R.id.item4Icon, 13);
        sViewsWithIds.put(R.id.item4Text, 14);
    }
    /**
     * The root LinearLayout from slot 0, which has no field in the parent.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * All ones at first, 1 after the constructor's invalidateAll, and 0 once executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public ActivityMBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings makes one pass over the root's tree and fills the 15-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityMBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's item1-to-item4 order, so the slot numbers jump: item1Icon
        // is bindings[7], item1Layout bindings[6] and item1Text bindings[8], while viewPager is
        // bindings[1].
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[8]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[11]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[14]
            , (ViewPager2) bindings[1]
            );
        // Fails with ClassCastException if the layout's top element is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so the binding can take its place.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it is set under the lock that the readers also hold.
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind once the lock has been released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag, such as the 1 left after construction, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and nothing is stored, since the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The rebind only resets the flag to 0; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
