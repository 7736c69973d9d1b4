package androidx.databinding.library.baseAdapters;

import obfuscated.app.core.common.BinderMapper;

/** The data-binding compiler's mapper for the base adapters library: it maps no layouts. */
public class DataBinderMapperImpl extends BinderMapper {
}
