/*
 * Binds a layout with a NestedScrollView root holding a top bar, a button row with a hint and an
 * arrow, and two RecyclerViews. mapBindings walks root into a seven-slot array, with slot 0 for
 * the root and the other six ids placed by sViewsWithIds. The array constructor casts the slots
 * into FragmentGwBinding's parameter order and keeps the root in mboundView0. mDirtyFlags is
 * marked at construction and cleared by executeBindings, the only state the rebind methods share.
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
import androidx.recyclerview.widget.RecyclerView;

import com.nnjyxr.gaoqingmap.R;

public class FragmentGwBindingImpl extends FragmentGwBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six ids take slots 1 to 6. The id R.id.arrow at slot 4 is what the superclass stores as
        // arrowImage.
        sViewsWithIds.put(R.id.menuMainTop, 1);
        sViewsWithIds.put(R.id.linSpBtn, 2);
        sViewsWithIds.put(R.id.tvGwArrowHint, 3);
        sViewsWithIds.put(R.id.arrow, 4);
        sViewsWithIds.put(R.id.recyclerView2, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public long mDirtyFlags = -1L;

    public FragmentGwBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the highest slot (6, recyclerView) plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentGwBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is not slot order: recyclerView comes from slot 6 and recyclerView2 from slot
        // 5, matching the superclass parameters rather than their position in the layout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[3]
            );
        // The root NestedScrollView is kept only in this class, and its tag is cleared before the
        // binding is attached to root.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor ends by marking the binding dirty and requesting a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The dirty bit is set under the binding's monitor so that hasPendingBindings sees
                // it from any thread.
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
            // Returns true for any id without storing the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked observable fields, no change notification causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view property depends on data.
            mDirtyFlags = 0;
        }
    }
}
