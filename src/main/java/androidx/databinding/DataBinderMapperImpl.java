package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it hands each layout to the app's own mapper,
 * com.renlato.DataBinderMapperImpl, and through it to the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.renlato.DataBinderMapperImpl());
  }
}
