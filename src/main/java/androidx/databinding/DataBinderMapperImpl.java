package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

/** The data-binding compiler's merged mapper: the app module's mapper and, through it, all others. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public List collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(1);
        mappers.add(new kr.co.norvebex.preview.DataBinderMapperImpl());
        return mappers;
    }
}
