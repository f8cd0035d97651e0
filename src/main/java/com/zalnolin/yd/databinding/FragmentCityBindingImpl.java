/*
 * Binds the city layout's views to typed fields and carries no data variables. The view-only
 * constructor has mapBindings walk root into a five-slot array placed by sViewsWithIds. The array
 * constructor then casts each slot to its view type for FragmentCityBinding. mDirtyFlags is the
 * one piece of state that invalidateAll, hasPendingBindings and executeBindings share.
 */
package com.zalnolin.yd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nnjyxr.gaoqingmap.R;

public class FragmentCityBindingImpl extends FragmentCityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id gets a fixed slot in the bindings array; slot 0 is kept for the root, so
        // the slots here run from 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgDownHistory, 1);
        sViewsWithIds.put(R.id.mNestedScrollView, 2);
        sViewsWithIds.put(R.id.iconArrow4, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    /**
     * Starts with every bit set (-1L), so the binding reports pending work even before the
     * constructor's invalidateAll narrows it to 0x1L.
     */
    public long mDirtyFlags = -1L;

    public FragmentCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 must stay one more than the highest slot. R.id.recyclerView maps to 4, so that
        // view lands in bindings[4] and is cast to RecyclerView in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (NestedScrollView) bindings[2]
            , (RecyclerView) bindings[4]
            );
        this.cityLayout.setTag(null);
        // Attaches this binding to root so that it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flags are read and written under the binding's own monitor, so a rebind and a
                // concurrent invalidation see one consistent value.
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
            // Clearing the flags is the whole rebind, because no view property depends on a
            // variable; hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
