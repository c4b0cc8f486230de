package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the data binding runtime (androidx.databinding:databinding-runtime is not served):
 * the base of the generated bindings. Bindings run at once instead of on the next frame.
 */
public abstract class ViewDataBinding implements ViewBinding {
    /** Root view -> its binding, so a root is bound only once. */
    static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();

    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }

    protected void setRootTag(View view) {
        BINDINGS.put(view, this);
    }

    protected void requestRebind() {
        executeBindings();
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    /**
     * Index 0 is the root; every view whose id is in viewsWithIds goes to that id's index (the
     * first such view in tree order).
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
                                          int numBindings, IncludedLayouts includes,
                                          SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, 0);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray ids, int index) {
        if (index >= 0 && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                mapBindings(child, bindings, ids, ids == null ? -1 : ids.get(child.getId(), -1));
            }
        }
    }

    /** Included binding layouts of a layout; the layouts here include none. */
    public static class IncludedLayouts {
    }
}
