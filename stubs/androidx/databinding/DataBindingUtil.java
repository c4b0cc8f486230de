package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the data binding runtime (not served): binds layouts through the app's generated
 * androidx.databinding.DataBinderMapperImpl (loaded by name) and all mappers it depends on.
 */
public class DataBindingUtil {
    private static List<DataBinderMapper> sMappers;

    /** Sets the activity's content view and binds its root. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Only the last child of the content view is bound here. The library's setContentView
        // binds all added children together through the View[] getDataBinder when the layout adds
        // more than one.
        return bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    /** Binds a root inflated from a binding layout; its tag ("layout/<name>_0") names the layout. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        ViewDataBinding bound = ViewDataBinding.BINDINGS.get(root);
        if (bound != null) return (T) bound;
        Object tag = root.getTag();
        int layoutId = 0;
        for (DataBinderMapper mapper : mappers()) {
            if (layoutId == 0 && tag instanceof String) layoutId = mapper.getLayoutId((String) tag);
        }
        if (layoutId == 0) throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        return bind(root, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
            if (binding != null) return (T) binding;
        }
        return null;
    }

    private static synchronized List<DataBinderMapper> mappers() {
        if (sMappers == null) {
            List<DataBinderMapper> list = new ArrayList<>();
            try {
                Constructor<?> c = Class.forName("androidx.databinding.DataBinderMapperImpl").getDeclaredConstructor();
                c.setAccessible(true);
                list.add((DataBinderMapper) c.newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            Set<Class<?>> seen = new HashSet<>();
            seen.add(list.get(0).getClass());
            for (int i = 0; i < list.size(); i++) {
                for (DataBinderMapper dep : list.get(i).collectDependencies()) {
                    if (seen.add(dep.getClass())) list.add(dep);
                }
            }
            sMappers = list;
        }
        return sMappers;
    }
}
