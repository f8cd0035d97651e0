/*
 * Locates the eleven views of activity_gister by id, casts each to its declared type and passes it
 * to the parent constructor. The LinearLayout root is kept apart, its tag is replaced with this
 * binding, and invalidateAll marks it dirty and schedules a rebind. A rebind only clears that
 * mark, because the layout binds no variables or observables. hasPendingBindings reports whether
 * the mark is still set.
 */
package com.zalnolin.yd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
public class ActivityGisterBindingImpl extends ActivityGisterBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Eleven ids fill slots 1 through 11 in layout order, from ivBack to adContainer. With
        // slot 0 for the root, the array needs 12 entries, the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvClose, 2);
        sViewsWithIds.put(R.id.editUserName, 3);
        sViewsWithIds.put(R.id.editPassword, 4);
        sViewsWithIds.put(R.id.editPhone, 5);
        sViewsWithIds.put(R.id.agreementLayout, 6);
        sViewsWithIds.put(R.id.checkAgreement, 7);
        sViewsWithIds.put(R.id.tvUserAgreement, 8);
        sViewsWithIds.put(R.id.tvPrivacyPolicy, 9);
        sViewsWithIds.put(R.id.btnRegister, 10);
        sViewsWithIds.put(R.id.adContainer, 11);
    }
    /**
     * The root from slot 0; the parent class has no field for it.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * Begins as all ones; invalidateAll then sets it to 1, and executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;

    public ActivityGisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root's tree once and fills a 12-slot array using sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityGisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was given above: editPassword is 4, editPhone is 5 and
        // editUserName is 3. Swapping two EditText slots would still compile and run but bind the
        // wrong input to each field.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[10]
            , (CheckBox) bindings[7]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            );
        // Throws ClassCastException unless the layout's top element is a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's current tag before the binding itself is stored there.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        // Marks the new binding dirty and schedules its first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. It is written inside the lock that hasPendingBindings and
                // executeBindings also take.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings once the lock has been released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the 1 left by the constructor, means a rebind is still
            // due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and ignored, since this binding has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is watched and this never signals a
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Setting the flag back to 0 is the whole update, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
