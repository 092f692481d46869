// Stands in for the class the data-binding plugin generates in the app; DataBindingUtil instantiates it.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zenneto.cbbl.DataBinderMapperImpl());
    }
}
