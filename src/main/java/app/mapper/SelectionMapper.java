package app.mapper;

import app.model.ParamsHolder;
import app.model3.FormItem;

public class SelectionMapper {
    /**
     * The arguments go to ParamsHolder in the same order.
     */
    public ParamsHolder createKey(String itemLabel, int itemValue, int categoryIndex) {
        ParamsHolder key = new ParamsHolder(itemLabel, itemValue, categoryIndex);
        return key;
    }

    /**
     * Only the index and value are kept, and the label is dropped.
     */
    public FormItem toItem(ParamsHolder key) {
        FormItem findItem = new FormItem(key.getIndex(), key.getValue());
        return findItem;
    }
}
