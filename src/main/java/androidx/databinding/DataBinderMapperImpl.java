package androidx.databinding;

/**
 * Entry point that DataBindingUtil loads by name: merges the app's mapper, which brings in the
 * base adapters' mapper through its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obsavik.productmanager.DataBinderMapperImpl());
  }
}
