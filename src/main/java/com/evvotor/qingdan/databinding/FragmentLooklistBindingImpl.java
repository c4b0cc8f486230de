/*
 * Builds the binding for a layout of three progress views and six texts. The static table numbers
 * the IDs 1 to 9, and mapBindings fills a ten-slot array from the root. The constructor casts each
 * slot to the parent's parameter type and keeps slot 0 as the root LinearLayout. Binding itself is
 * only a dirty flag, set by invalidateAll and cleared by executeBindings.
 */
package com.evvotor.qingdan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotor.qingdan.R;

public class FragmentLooklistBindingImpl extends FragmentLooklistBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These numbers are the same indexes the second constructor reads, so moving an entry
        // requires moving its cast too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_pending_key, 1);
        sViewsWithIds.put(R.id.progress_today, 2);
        sViewsWithIds.put(R.id.progress_today_key, 3);
        sViewsWithIds.put(R.id.tv_item_count, 4);
        sViewsWithIds.put(R.id.tv_long_normal_count, 5);
        sViewsWithIds.put(R.id.tv_pending_key_progress, 6);
        sViewsWithIds.put(R.id.tv_today_key_progress, 7);
        sViewsWithIds.put(R.id.tv_today_progress, 8);
        sViewsWithIds.put(R.id.tv_tomato_duration, 9);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentLooklistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 = the root plus nine IDs. With sIncludes null, there are no included layouts to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentLooklistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of local observable fields is 0, which is why onFieldChange never has anything
        // to react to.
        super(bindingComponent, root, 0
            , (com.evvotor.qingdan.view.StateProgressView) bindings[1]
            , (com.evvotor.qingdan.view.StateProgressView) bindings[2]
            , (com.evvotor.qingdan.view.StateProgressView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the single pending-rebind bit; 0 means the views are up to date.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variables are defined, so the value passed in is discarded.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Runs after requestRebind and leaves the views untouched; only the flag changes.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
