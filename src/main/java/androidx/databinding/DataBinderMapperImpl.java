package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads: it holds the app's own mapper, which in turn adds
 * the base adapters mapper it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jalmetro.newpresscoverage.DataBinderMapperImpl());
  }
}
