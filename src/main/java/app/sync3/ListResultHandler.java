package app.sync3;

import java.util.List;

import app.model3.SelectableItem;
import app.usecase.ErrorListener;

/**
 * Recibe el resultado de la carga de la lista
 */
public interface ListResultHandler extends ErrorListener
{
    /**
     * Called instead of deliver when ListResultDispatcher finds the loaded list empty.
     */
    void onEmpty();

    void deliver(List<SelectableItem> result);
}
