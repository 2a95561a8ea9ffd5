package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from (data binding generates it in the app): it joins the
 * app module's mapper, which hands on to the mappers of the modules and libraries it uses.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenlerix.android.DataBinderMapperImpl());
  }
}
