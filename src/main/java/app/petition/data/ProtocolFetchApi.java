package app.petition.data;

import java.util.List;

import app.model3.FormField;
import app.model3.ErrorInfo;

/**
 * Contract for asynchronous protocol requests; the result or the error arrives later through
 * ProtocolFetchCallback.
 */
public interface ProtocolFetchApi {

    /**
     * @param formField Formulario
     * @param pageId    Primer identificador
     * @param pageName  Segundo identificador
     * @param callback  Callback que recibirá el resultado
     */
    void requestProtocols(FormField formField, String pageId, String pageName, ProtocolFetchCallback callback);

    /**
     * Errors arrive as ErrorInfo, the type the tasks take from
     * DataSourceException.getSourceError.
     */
    interface ProtocolFetchCallback {

        /**
         * Resultado
         *
         * @param result resultado
         */
        void onResult(List result);

        /**
         * Error
         *
         * @param error resultado del error
         */
        void onError(ErrorInfo error);
    }
}
