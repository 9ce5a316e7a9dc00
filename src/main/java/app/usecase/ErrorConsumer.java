/*
 * Consumer that hands a captured DataSourceException to each ResultCallback it receives, through
 * ExternalConsultationCallManager.SessionTask.notifyError.
 */
package app.usecase;

import com.zenvemex.iycp.domain.model.DataSourceException;


import java.util.function.Consumer;

public final class ErrorConsumer implements Consumer {

    public final DataSourceException error;

    public ErrorConsumer(DataSourceException error) {
        this.error = error;
    }

    public final void accept(Object value) {
        // A value that is not a ResultCallback throws ClassCastException.
        ExternalConsultationCallManager.SessionTask.notifyError(this.error, (ResultCallback)value);
    }

    @Override
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
