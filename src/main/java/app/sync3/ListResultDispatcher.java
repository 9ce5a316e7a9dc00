/*
 * Sends a loaded item list to a ListResultHandler: onEmpty when CollectionUtils.isEmptyList
 * reports it empty, deliver otherwise.
 */
package app.sync3;

import java.util.List;

import app.model3.SelectableItem;
import app.util2.CollectionUtils;

class ListResultDispatcher
{
    void dispatch(List<SelectableItem> result, ListResultHandler handler)
    {
        if (CollectionUtils.isEmptyList(result))
        {
            handler.onEmpty();
        } else
        {
            handler.deliver(result);
        }
    }
}
