package android.databinding;

import android.view.View;

/**
 * The mapper that the android.databinding library creates (DataBindingUtil's "new DataBinderMapper()";
 * ViewDataBinding reads TARGET_MIN_SDK): data binding generates it in the app. It answers through
 * DataBinderMapperImpl, which knows the app's layouts bound with that library, and answers no layout
 * while that class is not in the app.
 */
class DataBinderMapper {
    /** The app's minSdkVersion. */
    static final int TARGET_MIN_SDK = 21;

    private final DataBinderMapper layouts;

    DataBinderMapper() {
        layouts = getClass() == DataBinderMapper.class ? create("android.databinding.DataBinderMapperImpl") : null;
    }

    private static DataBinderMapper create(String className) {
        try {
            return (DataBinderMapper) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return layouts == null ? null : layouts.getDataBinder(bindingComponent, view, layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return layouts == null ? null : layouts.getDataBinder(bindingComponent, views, layoutId);
    }

    public int getLayoutId(String tag) {
        return layouts == null ? 0 : layouts.getLayoutId(tag);
    }

    public String convertBrIdToString(int id) {
        return layouts == null ? null : layouts.convertBrIdToString(id);
    }
}
