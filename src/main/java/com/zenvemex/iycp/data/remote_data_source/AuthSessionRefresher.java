/*
 * Coordinates one synchronized session step across threads. callWithRetry registers the calling
 * thread and runs refreshSession. On failure it interrupts every other registered thread before
 * rethrowing. In its isEmpty case, refreshSession reads the token, picks a center from the list
 * returned for that token and passes the center to deleteEntry.
 */
package com.zenvemex.iycp.data.remote_data_source;

import app.events.ContentRepository;
import app.events.LocalStore;
import app.model3.FormField;
import app.model3.ErrorCode;
import app.repository.CenterPreferences;
import app.text.StringTable;
import app.ui.AnalyticsLogger;
import com.zenvemex.iycp.domain.model.DataSourceException;

import lombok.SneakyThrows;

import java.util.ArrayList;
import java.util.List;

public class AuthSessionRefresher {

    private final LocalStore authSession;
    private final CenterPreferences centerMapper;
    private final ContentRepository tokenDecoder;
    /**
     * Threads currently inside callWithRetry. When one fails, the others still listed are
     * interrupted and the list is replaced with a new one.
     */
    private volatile List waitingThreads;

    AuthSessionRefresher(LocalStore authSession, CenterPreferences centerMapper,
                         ContentRepository tokenDecoder) {

        this.authSession = authSession;
        this.centerMapper = centerMapper;
        this.tokenDecoder = tokenDecoder;

        waitingThreads = new ArrayList<>();
    }

    /**
     * Being synchronized, threads run this one at a time. The flag checks run in order and the
     * first true one wins. When isConnected, isReady and isEmpty are all false, the method returns
     * without doing anything.
     */
    private synchronized void refreshSession() throws DataSourceException {

        if (this.authSession.isConnected()) {
            throw new DataSourceException(ErrorCode.UNKNOWN_ERROR);
        }

        if (this.authSession.isReady()) {
            this.authSession.setEnabled(true);
            throw new DataSourceException(ErrorCode.AUTH_ERROR_401);
        }

        if (this.authSession.isEmpty()) {

            AnalyticsLogger.logError(StringTable.decodeString(-155771867930960L) +
                    Thread.currentThread(), StringTable.decodeString(-155819112571216L));

            try {
                String serviceTicket = this.authSession.getToken();
                FormField center = this.centerMapper.selectCenter(this.tokenDecoder.
                        listByParent(serviceTicket));
                this.authSession.deleteEntry(center);
            }
            // Si ha habido una excepción la relanzamos y
            // habilitamos el autenticador para la siguiente comprobación de credenciales
            catch (DataSourceException error) {

                this.authSession.setEnabled(true);
                throw error;
            }
            AnalyticsLogger.logError(StringTable.decodeString(-155840587407696L) +
                    Thread.currentThread(), StringTable.decodeString(-155887832047952L));
        }
    }

    @SneakyThrows
    public void callWithRetry(RequestOptions retryCondition) {

        // Without forceRefresh the call only logs and returns, leaving the session untouched.
        if (!retryCondition.isForceRefresh()) {
            AnalyticsLogger.logError(StringTable.decodeString(-155625839042896L) + Thread.currentThread(),
                    StringTable.decodeString(-155638723944784L));
            return;
        }

        this.waitingThreads.add(Thread.currentThread());
        try {
            this.refreshSession();
            this.waitingThreads.remove(Thread.currentThread());
        } catch (DataSourceException error) {

            error.printStackTrace();

            AnalyticsLogger.logError(StringTable.decodeString(-156510602305872L) + Thread.currentThread(),
                    StringTable.decodeString(-156557846946128L));
            // The failing thread removes itself first, so the loop below interrupts only the other
            // waiting threads.
            this.waitingThreads.remove(Thread.currentThread());

            for (Object t : this.waitingThreads) {
                Thread thread = (Thread) t;
                AnalyticsLogger.logError(StringTable.decodeString(-156600796619088L) +
                        Thread.currentThread(), StringTable.decodeString(-156630861390160L) + thread);
                if (null != thread) {
                    thread.interrupt();
                }
            }
            this.waitingThreads = new ArrayList<Thread>();

            // Any failure whose type is not UNKNOWN_ERROR is reported as AUTH_ERROR_401. An
            // UNKNOWN_ERROR, such as the one thrown when the session is connected, is rethrown
            // unchanged.
            throw !error.getSourceError().getType().equals(ErrorCode.UNKNOWN_ERROR) ? new
                    DataSourceException(ErrorCode.AUTH_ERROR_401) : error;
        }
    }
}
