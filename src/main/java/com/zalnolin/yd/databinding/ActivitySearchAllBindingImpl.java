/*
 * Makes the search screen's binding. mapBindings scans the root with sViewsWithIds into ten slots.
 * The array constructor casts nine of them for the abstract class and keeps slot 0 as the
 * LinearLayout root, then invalidateAll flags a bind. As there are no variables, executeBindings
 * resets mDirtyFlags and does nothing more, so the result list and empty text are left to other
 * code.
 */
package com.zalnolin.yd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nnjyxr.gaoqingmap.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding with no variables. The LinearLayout root in slot 0 is kept in mboundView0.
 */
public class ActivitySearchAllBindingImpl extends ActivitySearchAllBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The constructor does not follow slot order. For example, emptyView sits in slot 8 but is
        // passed third, between editSearch (slot 2) and imgClose (slot 1).
        sViewsWithIds.put(R.id.imgClose, 1);
        sViewsWithIds.put(R.id.editSearch, 2);
        sViewsWithIds.put(R.id.ivClear, 3);
        sViewsWithIds.put(R.id.tvSearchs, 4);
        sViewsWithIds.put(R.id.resultLayout, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.emptyView, 8);
        sViewsWithIds.put(R.id.adContainer, 9);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public long mDirtyFlags = -1L;

    public ActivitySearchAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the nine mapped slots plus the root at 0, with adContainer in the highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivitySearchAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (EditText) bindings[2]
            , (TextView) bindings[8]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[7]
            , (SmartRefreshLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mboundView0 is the root view itself. Its plain tag is cleared once mapBindings has read
        // it, and setRootTag then attaches this binding to it.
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
            // Stays true from construction until the scheduled executeBindings sets the flag to 0.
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
        // Returns false because the base class was told there are 0 local fields, so nothing is
        // observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
