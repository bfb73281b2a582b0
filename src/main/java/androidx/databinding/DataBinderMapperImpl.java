package androidx.databinding;

/**
 * What the data-binding compiler generates into every app: DataBindingUtil instantiates this class
 * by name, and databinding-runtime does not ship it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.normevik.DataBinderMapperImpl());
    }
}
