// Stand-in for the data-binding compiler's generated androidx.databinding.DataBinderMapperImpl (written per app at build time, not served): DataBindingUtil's mapper, merging the app's cn.galretra.hangzhouwaizhuan.DataBinderMapperImpl.
package androidx.databinding;

/**
 * DataBindingUtil creates this mapper once; it holds the app's mapper, which adds the mappers of its
 * collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.galretra.hangzhouwaizhuan.DataBinderMapperImpl());
    }
}
