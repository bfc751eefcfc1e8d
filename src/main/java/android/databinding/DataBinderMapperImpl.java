package android.databinding;

/**
 * The mapper DataBindingUtil uses: this app's mapper plus the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.welrivel.kids.DataBinderMapperImpl());
  }
}
