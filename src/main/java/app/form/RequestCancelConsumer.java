/*
 * Consumer that passes each Long it receives to FormDataCache.cancelRequest; clearAll applies it
 * to the pending thread ids. Any other type fails the cast.
 */
package app.form;


import java.util.function.Consumer;

public final /* synthetic */ class RequestCancelConsumer implements Consumer
{
    public final /* synthetic */ FormDataCache service;
    @Override
    public final void accept(final Object o) {
        this.service.cancelRequest((Long)o);
    }
    
    public RequestCancelConsumer(final FormDataCache service) {
        this.service = service;
    }
    
    @Override
    public /* synthetic */ Consumer andThen(final Consumer after) {
        return Consumer.super.andThen(after);
    }
}
