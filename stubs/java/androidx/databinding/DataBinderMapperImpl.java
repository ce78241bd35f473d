// Stand-in for the data-binding compiler's generated androidx.databinding.DataBinderMapperImpl (written per app at build time, not served): DataBindingUtil's mapper, merging the app's cn.galretra.hangzhouwaizhuan.DataBinderMapperImpl.
package androidx.databinding;

/**
 * DataBindingUtil creates this mapper once. The app's mapper is named by class and loaded the first
 * time a lookup needs it; loading it also adds the mappers from its collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("cn.galretra.hangzhouwaizhuan.DataBinderMapperImpl");
    }
}
