package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

/** The data-binding compiler's mapper for the base adapters library: it maps no layouts. */
public class DataBinderMapperImpl extends DataBinderMapper {
}
