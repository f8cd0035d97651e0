/*
 * mapBindings walks the add-place layout and fills a fourteen-entry array, with slot 0 for the
 * RelativeLayout root and slots 1 to 13 for the ids in sViewsWithIds; the constructor casts each
 * slot to its view type and passes it to the parent. No variables or observed fields exist, so
 * binding work comes down to the dirty flag: the constructor sets it, invalidateAll requests a
 * rebind, and executeBindings clears it.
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

import com.baidu.mapapi.map.MapView;
import com.nnjyxr.gaoqingmap.R;

/**
 * Binding with no variables. The RelativeLayout root in slot 0 is kept in mboundView0.
 */
public class ActivityAddPoiBindingImpl extends ActivityAddPoiBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bMapView, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.styleLayout, 3);
        sViewsWithIds.put(R.id.styleImg, 4);
        sViewsWithIds.put(R.id.ivMapPlus, 5);
        sViewsWithIds.put(R.id.ivMapMinus, 6);
        sViewsWithIds.put(R.id.ivMyLocation, 7);
        sViewsWithIds.put(R.id.poiCard, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.tvDesc, 10);
        sViewsWithIds.put(R.id.tvLo, 11);
        sViewsWithIds.put(R.id.noView, 12);
        sViewsWithIds.put(R.id.ivShare, 13);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    /**
     * -1 has every bit set, so the binding reads as dirty even before the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ActivityAddPoiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root's slot 0 plus the 13 ids mapped in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityAddPoiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order: ivMapMinus
        // is slot 6 and ivMapPlus is slot 5, so bindings[6] comes before bindings[5].
        super(bindingComponent, root, 0
            , (MapView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (ImageView) bindings[13]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            );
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to write to views, so executing only marks the binding clean, after which
     * hasPendingBindings reports false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
