package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name (what the data-binding compiler generates for an
 * app): it hands the app's layouts to app.databinding.DataBinderMapperImpl, which adds the
 * library's own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.databinding.DataBinderMapperImpl());
  }
}
