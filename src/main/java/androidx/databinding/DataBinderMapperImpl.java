/*
 * Pure delegation: the one private mapper is built when this object is constructed, and each of
 * the five overrides passes its arguments through unchanged and returns that mapper's answer, so
 * no lookup is cached, filtered or changed at this level.
 */
package androidx.databinding;

import android.view.View;

import java.util.List;

/**
 * The app's top-level mapper, which DataBindingUtil loads by name: it registers the module's
 * com.evvotor.qingdan.DataBinderMapperImpl and forwards every lookup to it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private final DataBinderMapper mapper = new com.evvotor.qingdan.DataBinderMapperImpl();

    /**
     * Package-private, so only code in the androidx.databinding package can create this mapper.
     */
    DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return mapper.getDataBinder(component, view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return mapper.getDataBinder(component, views, layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return mapper.getLayoutId(tag);
    }

    @Override
    public String convertBrIdToString(int localId) {
        return mapper.convertBrIdToString(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return mapper.collectDependencies();
    }
}
