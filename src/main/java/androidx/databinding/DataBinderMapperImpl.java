package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from (data binding generates it in the app): it joins the
 * app module's mapper, com.fenlerix.android.DataBinderMapperImpl, which hands on to the mappers of
 * the modules and libraries it uses. The app's mapper is named by its package, so it is loaded at
 * the first lookup (and a lookup answers no layout while that class is not in the app).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.fenlerix.android");
  }
}
