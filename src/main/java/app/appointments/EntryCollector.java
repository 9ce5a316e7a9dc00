/*
 * Consumer that passes each Map.Entry it receives, together with the list given at construction,
 * to ConsultationPresenter.Selection.collectEntry.
 */
package app.appointments;


import java.util.ArrayList;
import java.util.Map;
import java.util.function.Consumer;

public final class EntryCollector implements Consumer
{
    public final /* synthetic */ ArrayList collection;
    
    public /* synthetic */ EntryCollector(final ArrayList collection) {
        this.collection = collection;
    }
    
    @Override
    public final void accept(final Object o) {
        // An argument that is not a Map.Entry throws ClassCastException before collectEntry is
        // reached.
        ConsultationPresenter.Selection.collectEntry(this.collection, (Map.Entry)o);
    }
    
    public Consumer andThen(final Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
