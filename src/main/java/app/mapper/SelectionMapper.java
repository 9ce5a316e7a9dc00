/*
 * Builds ScribeLinkEntity keys and turns a stored link back into a FormItem that carries its index
 * and position.
 */
package app.mapper;

import app.model.ScribeLinkEntity;
import app.model3.FormItem;

public class SelectionMapper {
    /**
     * The arguments go to ScribeLinkEntity in the same order.
     */
    public ScribeLinkEntity createKey(String itemLabel, int itemValue, int categoryIndex) {
        return new ScribeLinkEntity(itemLabel, itemValue, categoryIndex);
    }

    /**
     * Only column3 and column4 of the link are read, as the item's index and its position.
     */
    public FormItem toItem(ScribeLinkEntity key) {
        FormItem findItem = new FormItem();
        findItem.setIndex(key.getColumn3());
        findItem.setPosition(key.getColumn4());
        return findItem;
    }
}
