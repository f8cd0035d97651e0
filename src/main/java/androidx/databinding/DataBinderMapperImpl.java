package androidx.databinding;

/**
 * The mapper DataBindingUtil loads. Written by hand in place of the data-binding compiler's output:
 * it merges the app's mapper, which brings in its library dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zalnolin.yd.DataBinderMapperImpl());
  }
}
