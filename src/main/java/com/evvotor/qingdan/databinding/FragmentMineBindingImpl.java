/*
 * Binds a scrolling fragment layout to typed views for FragmentMineBinding, with no data
 * variables. The static table assigns tagged ids slots 1 to 27. mapBindings collects 28 views with
 * the NestedScrollView root in slot 0, and the constructor forwards the slots in the order the
 * parent's parameters expect. A long of dirty flags, read and written under the instance lock,
 * tracks pending rebinds between invalidateAll, hasPendingBindings and executeBindings.
 */
package com.evvotor.qingdan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotor.qingdan.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * Nothing is included from other layouts, so the includes table is null.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 27 are filled in sequence and slot 0 is reserved for the root, which gives
        // the 28 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar_pet, 1);
        sViewsWithIds.put(R.id.iv_button_follow, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.iv_share, 4);
        sViewsWithIds.put(R.id.ll_count, 5);
        sViewsWithIds.put(R.id.v_fans_count_icon, 6);
        sViewsWithIds.put(R.id.ll_follow, 7);
        sViewsWithIds.put(R.id.ll_fans, 8);
        sViewsWithIds.put(R.id.ll_love, 9);
        sViewsWithIds.put(R.id.iv_button_wechat, 10);
        sViewsWithIds.put(R.id.tv_wechat, 11);
        sViewsWithIds.put(R.id.iv_button_qq, 12);
        sViewsWithIds.put(R.id.tv_qq, 13);
        sViewsWithIds.put(R.id.iv_button_photo_album_all, 14);
        sViewsWithIds.put(R.id.iv_button_photo_album, 15);
        sViewsWithIds.put(R.id.tv_photo_album, 16);
        sViewsWithIds.put(R.id.iv_button_photo, 17);
        sViewsWithIds.put(R.id.tv_photo, 18);
        sViewsWithIds.put(R.id.iv_button_signature, 19);
        sViewsWithIds.put(R.id.tv_signature, 20);
        sViewsWithIds.put(R.id.iv_button_camera, 21);
        sViewsWithIds.put(R.id.tv_camera, 22);
        sViewsWithIds.put(R.id.iv_button_contacts, 23);
        sViewsWithIds.put(R.id.tv_contacts, 24);
        sViewsWithIds.put(R.id.iv_button_votes, 25);
        sViewsWithIds.put(R.id.tv_votes, 26);
        sViewsWithIds.put(R.id.iv_button_chat, 27);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds all tagged views in one pass and places each at its slot index before delegating.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Position decides which parent parameter gets which slot, and each cast must match the
        // inflated view's class. For example, the seventh argument, ivAvatar, receives slot 2,
        // registered for R.id.iv_button_follow, so that view must be an ImageView. Passing 0 means
        // no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        // Slot 0 is always the root, here cast to NestedScrollView.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to root for later lookup
        // from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed after all assignments so the scheduled rebind never sees an unset view reference.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the all-ones start value, or zero after a rebind, with 1 under the lock, so one
        // rebind is owed; requestRebind then asks the library to schedule it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a binding that has never been executed reports pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Declares no variables: the value is not kept and the result is true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions bind to views, so the work is only to reset the flags, which ends the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
