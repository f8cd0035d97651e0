/*
 * Finds the five views of activity_map_details222 by id and passes them, cast, to the parent
 * constructor. Unlike the LinearLayout roots elsewhere in this package, the root kept in slot 0 is
 * a FrameLayout. It is re-tagged with this binding, and invalidateAll marks the binding dirty and
 * schedules a rebind. The rebind only clears that mark, because no variables or observables are
 * bound.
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

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.nnjyxr.gaoqingmap.R;

/**
 * Binding with no variables. The FrameLayout root in slot 0 is kept in mboundView0.
 */
public class ActivityMapDetails222BindingImpl extends ActivityMapDetails222Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so null is passed to mapBindings.
        sIncludes = null;
        // imageView, topBar, backButton, saveButton and adContainer take slots 1 to 5. Slot 0 is
        // the root, hence 6 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.saveButton, 4);
        sViewsWithIds.put(R.id.adContainer, 5);
    }
    /**
     * The FrameLayout root from slot 0, kept because the parent has no field for it.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    /**
     * Starts as all ones; the constructor leaves it at 1, and executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public ActivityMapDetails222BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root's views once and fills a 6-slot array for the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityMapDetails222BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold a SubsamplingScaleImageView and slot 2 a RelativeLayout, or these casts
        // throw during construction.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[3]
            , (SubsamplingScaleImageView) bindings[1]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[2]
            );
        // The layout's top element must be a FrameLayout for this cast to succeed.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Resets the root's tag before this binding is attached to it.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so it can be retrieved from the view.
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, written under the lock shared with hasPendingBindings and
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True for any nonzero flag, so it holds from construction until the first rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the rebind does.
            mDirtyFlags = 0;
        }
    }
}
