package kit.datasource;

import com.zenvemex.iycp.data.remote_data_source.JsonParams;


import java.util.function.BiConsumer;

// Copies each map entry into the given request params.
public final class ParamPutter implements BiConsumer {
    public final JsonParams params;

    public ParamPutter(JsonParams params) {
        this.params = params;
    }

    @Override
    public final void accept(Object key, Object value) {
        // Keys must be Strings, or the cast throws. Values are stored by type through
        // ArticleMapper.putParam.
        ArticleMapper.putParam(this.params, (String) key, value);
    }

    @Override // java.util.function.BiConsumer
    public BiConsumer andThen(BiConsumer biConsumer) {
        // Composition uses the shared default andThen helper from the java library.
        return BiConsumer.super.andThen(biConsumer);
    }
}
