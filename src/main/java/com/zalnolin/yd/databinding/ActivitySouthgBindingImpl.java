/*
 * Fills the abstract binding from an inflated layout. A static table maps six view ids to slots 1
 * to 6, and mapBindings walks the view tree into a seven-slot array. The second constructor then
 * casts each slot into its field. There are no variables or observed fields, so the dirty flag
 * only records whether the one rebind has run: invalidateAll sets it and executeBindings clears
 * it.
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

import com.nnjyxr.gaoqingmap.R;

/**
 * Binding with no variables. The LinearLayout root in slot 0 is kept in mboundView0.
 */
public class ActivitySouthgBindingImpl extends ActivitySouthgBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide the array index each view lands in, and the constructor reads
        // the same indices, so both must change together; slot 0 stays reserved for the root.
        sViewsWithIds.put(R.id.compassImage, 1);
        sViewsWithIds.put(R.id.tvDegree, 2);
        sViewsWithIds.put(R.id.tvDirection, 3);
        sViewsWithIds.put(R.id.btnRadar, 4);
        sViewsWithIds.put(R.id.btnLevel, 5);
        sViewsWithIds.put(R.id.adContainer, 6);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public ActivitySouthgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 is the root's slot 0 plus slots 1 to 6; it must cover the highest
        // slot in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivitySouthgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
