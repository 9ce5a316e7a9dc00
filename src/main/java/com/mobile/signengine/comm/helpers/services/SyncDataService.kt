/*
 * Runs a server sync as a chain of asynchronous calls to SignEngineService. Each success callback
 * starts the next step: document types, then templates, then documents, then template downloads,
 * ending in callback.syncOk. A second entry point syncs one document: it looks it up by id, falls
 * back to a full document fetch and a local database check when that lookup reports an error, and
 * downloads the file only if the document is not signed. All state lives in the companion object
 * and is shared by every call, so an entry point must run first to set context, callback and
 * credentials, and a new run overwrites the fields of one still in flight. Each failure hides the
 * dialog, reports a stage constant and ends the chain.
 */
package com.mobile.signengine.comm.helpers.services

import android.content.Context
import com.mobile.signengine.Application
import com.mobile.signengine.R
import com.mobile.signengine.comm.SignEngineService
import com.mobile.signengine.comm.helpers.callbacks.DownloadDocumentCallback
import com.mobile.signengine.comm.helpers.callbacks.DownloadTemplatesCallback
import com.mobile.signengine.comm.helpers.callbacks.GetDocumentTypesCallback
import com.mobile.signengine.comm.helpers.callbacks.GetDocumentsByIdsCallback
import com.mobile.signengine.comm.helpers.callbacks.GetDocumentsCallback
import com.mobile.signengine.comm.helpers.callbacks.GetTemplatesCallback
import com.mobile.signengine.comm.helpers.responses.GetTemplatesResponse
import com.mobile.signengine.model.Document
import com.mobile.signengine.model.Plantilla
import com.mobile.signengine.model.SignEngineCredentials
import com.mobile.signengine.model.helpers.databasehelpers.DocumentsBdHelper
import com.mobile.signengine.ui.helpers.Dialogger
import com.mobile.signengine.utilities.SignEnginePreferences
import com.welrotix.utilities.SystemUtils

/**
 * Has no instance state; everything is reached through the companion object.
 */
class SyncDataService {

    companion object {

        /**
         * These fields are set only by synchronize and synchronizeOnlineDocument. Calling a public
         * step method such as fetchTemplates before either entry point reads them uninitialized
         * and throws UninitializedPropertyAccessException.
         */
        private lateinit var context: Context
        private lateinit var callback: SyncDataServiceCallback
        private lateinit var credentials: SignEngineCredentials
        /**
         * Only downloadTemplates reads this, passing it on to SignEngineService.
         * synchronizeOnlineDocument does not set it, so it keeps the value from the last
         * synchronize.
         */
        private var showProgress: Boolean = true
        /**
         * Null means no dialog. Every use goes through ?., so the steps run the same way with or
         * without one.
         */
        private var dialogger: Dialogger? = null

        /**
         * Stage codes passed to onError and onNetworkError so the caller can tell which step
         * stopped. VALIDATIONS marks a document rejected because it is signed or missing, not a
         * server failure. GET_DOCUMENT and DOWNLOAD_DOCUMENT belong to the single-document path
         * and share their values 0 and 1 with the first two sync stages, so the caller has to know
         * which entry point it started.
         */
        const val VALIDATIONS = -1
        const val GET_DOCUMENT_TYPES = 0
        const val GET_TEMPLATES = 1
        const val GET_DOCUMENTS = 2
        const val DOWNLOAD_TEMPLATES = 3
        const val GET_DOCUMENT = 0
        const val DOWNLOAD_DOCUMENT = 1

        /**
         * Stores its arguments in the shared fields, then starts the chain and returns at once.
         * The outcome arrives later through callback.
         */
        fun synchronize(context: Context, callback: SyncDataServiceCallback, showProgress: Boolean = true) {

            this.context = context
            this.callback = callback
            this.showProgress = showProgress
            this.credentials = SignEnginePreferences.getSignEngineCredentials()

            if (showProgress) {
                dialogger = Dialogger(context)
                val syncing: Int = R.string.comm_syncing
                // The same string is passed for both text arguments. The stages that follow report
                // their indices 0 through 3 to this bar.
                dialogger?.showProgressBar(syncing, syncing, 4)
            } else {
                // With progress off, a dialog left from an earlier run is hidden and dropped, so
                // every later ?. call does nothing.
                dialogger?.hideProgress()
                dialogger = null
            }

            fetchDocumentTypes()

        }

        fun synchronizeOnlineDocument(context: Context, document: Document, callback: SyncDataServiceCallback) {

            this.context = context
            this.callback = callback
            this.credentials = SignEnginePreferences.getSignEngineCredentials()

            // Always creates a dialog, whatever the last showProgress value was.
            dialogger = Dialogger(context)

            fetchDocument(document)

        }

        /**
         * Servicio para sincronizar y traer la informacion de document types
         */
        private fun fetchDocumentTypes() {

            dialogger?.showProgressBarValue(GET_DOCUMENT_TYPES, R.string.comm_get_document_types)

            SystemUtils.logWithContext(Application.GBF(""))

            SignEngineService.getDocumentTypes(
                    context,
                    object: GetDocumentTypesCallback {
                        override fun onGetDocumentTypesNetworkError() {
                            dialogger?.hideProgress()
                            callback.onNetworkError(GET_DOCUMENT_TYPES)
                        }

                        override fun onGetDocumentTypesError(errorMessage: String?) {
                            dialogger?.hideProgress()
                            callback.onError(GET_DOCUMENT_TYPES, errorMessage)
                        }

                        override fun onGetDocumentTypesOK() {
                            // The chain goes on only from here. Both error callbacks end it after
                            // reporting GET_DOCUMENT_TYPES.
                            fetchTemplates()
                        }

                    },
                    credentials)

        }

        /**
         * Servicio para traer los templates
         */
        fun fetchTemplates() {

            dialogger?.showProgressBarValue(GET_TEMPLATES, R.string.comm_get_templates)

            SystemUtils.logWithContext(Application.GBF(""))

            SignEngineService.getTemplates(
                    context,
                    object: GetTemplatesCallback {
                        override fun onGetTemplatesNetworkError() {
                            dialogger?.hideProgress()
                            callback.onNetworkError(GET_TEMPLATES)
                        }

                        override fun onGetTemplatesError(errorMessage: String?) {
                            dialogger?.hideProgress()
                            callback.onError(GET_TEMPLATES, errorMessage)
                        }

                        override fun onGetTemplatesOk(response: GetTemplatesResponse?) {
                            // The response is not used; only the success signal matters.
                            fetchDocuments()
                        }

                    },
                    credentials)

        }

        /**
         * Servicio para traer los documentos del HUB
         */
        fun fetchDocuments() {

            dialogger?.showProgressBarValue(GET_DOCUMENTS, R.string.comm_get_documents)

            SystemUtils.logWithContext(Application.GBF(""))

            SignEngineService.getDocuments(
                    context,
                    object: GetDocumentsCallback {
                        override fun onGetDocumentsNetworkError() {
                            dialogger?.hideProgress()
                            callback.onNetworkError(GET_DOCUMENTS)
                        }

                        override fun onGetDocumentsError(errorMessage: String?) {
                            dialogger?.hideProgress()
                            callback.onError(GET_DOCUMENTS, errorMessage)
                        }

                        override fun onGetDocumentsOK() {
                            // Each OK callback starts the next step in the same way, so changing
                            // the order means rewiring these calls.
                            downloadTemplates()
                        }

                    },
                    credentials,
                    false)

        }

        /**
         * Servicio que descarga los templates de los controles para los documentos
         */
        fun downloadTemplates() {

            dialogger?.showProgressBarValue(DOWNLOAD_TEMPLATES, R.string.comm_download_templates)

            SystemUtils.logWithContext(Application.GBF(""))

            // Forwards showProgress unchanged as the last argument.
            SignEngineService.DownloadTemplates(
                    context,
                    object: DownloadTemplatesCallback {
                        override fun onDownloadTemplatesProgressUpdate(doc: Plantilla?, total1: Int, parcial: Int, total2: Int, itemsTemplates: Int) {
                            // Every progress update only hides the dialog; the count arguments are
                            // ignored.
                            dialogger?.hideProgress()
                        }

                        override fun onDownloadTemplatesProgressError(errorMessage: String?) {
                            dialogger?.hideProgress()
                            callback.onError(DOWNLOAD_TEMPLATES, errorMessage)
                        }

                        override fun onDownloadTemplatesProgressCompleted(doc: Plantilla?) {
                            dialogger?.hideProgress()
                            // This is the only place the full sync reports syncOk.
                            callback.syncOk()
                        }
                    },
                    credentials,
                    showProgress)

        }

        /**
         * Servicio para sincronizar un solo documento con el HUB
         */
        private fun fetchDocument(document: Document) {

            // Uses a plain message dialog with no stage index, unlike the staged bar of the full
            // sync.
            dialogger?.showProgress(context.getString(R.string.comm_get_documents))

            SystemUtils.logWithContext(Application.GBF(""))

            // The by-id request takes a list, so the single id is wrapped in a one-element list.
            val docIds: ArrayList<Int> = arrayListOf(document.idInt)

            SignEngineService.getDocumentsByIds(
                    context,
                    object: GetDocumentsByIdsCallback {
                        override fun onGetDocumentsByIdsNetworkError() {
                            dialogger?.hideProgress()
                            callback.onNetworkError(GET_DOCUMENT)
                        }

                        override fun onGetDocumentsByIdsError(errorMessage: String?) {

                            // An error from the by-id call is not final. tryGetDocumentsAndId
                            // retries with a full document fetch and a local check, and reports an
                            // error only if that also fails.
                            dialogger?.hideProgress()

                            //Si fallan las 2 por id y get documents, ya no hay estatus para tomar una desicion
                            tryGetDocumentsAndId(document, callback)

                        }

                        override fun onGetDocumentsByIdsOK(documents: ArrayList<Document>?) {

                            // Downloads only when the first returned document reports false for
                            // getIsFirmado. A null list or a null first element turns the test
                            // into null == false, which is false. Those cases therefore fall to
                            // the VALIDATIONS error, just like a signed document.
                            if (documents?.get(0)?.getIsFirmado(context) == false) {
                                dialogger?.hideProgress()
                                downloadDocument(document)
                            } else {
                                dialogger?.hideProgress()
                                callback.onError(VALIDATIONS, Application.GBF(""))
                            }

                        }

                    },
                    credentials,
                    docIds,
                    false)

        }

        /**
         * Servicio para descargar un solo documento de los HUBs
         */
        fun downloadDocument(document: Document) {

            // Hides any dialog left from the lookup before the download starts. Download progress
            // updates are then ignored.
            dialogger?.hideProgress()

            // Passes the document id and true. The folio and template id given on completion are
            // not used.
            SignEngineService.DownloadFile(
                    context,
                    object: DownloadDocumentCallback {
                        override fun onDownloadDocumentProgressUpdate(progress: Int, size: Int, status: Int) {
                        }

                        override fun onDownloadDocumentProgressError(errorMessage: String?) {
                            dialogger?.hideProgress()
                            callback.onError(DOWNLOAD_DOCUMENT, errorMessage)
                        }

                        override fun onDownloadDocumentProgressCompleted(folio: Int, idPlantilla: Int) {
                            dialogger?.hideProgress()
                            callback.syncOk()
                        }
                    },
                    document.idInt,
                    true)

        }

        /**
         * Servicio para intentar una segunda vez
         */
        fun tryGetDocumentsAndId(document: Document, callback: SyncDataServiceCallback) {

            // The success callback carries no data, so the check that follows reads the document
            // from the local database through DocumentsBdHelper by its id.
            SignEngineService.getDocuments(
                    context,
                    object: GetDocumentsCallback {
                        override fun onGetDocumentsNetworkError() {
                            dialogger?.hideProgress()
                            // Failures here report GET_DOCUMENT, the same code the first attempt
                            // uses.
                            callback.onNetworkError(GET_DOCUMENT)
                        }

                        override fun onGetDocumentsError(errorMessage: String?) {
                            dialogger?.hideProgress()
                            callback.onError(GET_DOCUMENT, errorMessage)
                        }

                        override fun onGetDocumentsOK() {
                            val dbDocument: Document? = DocumentsBdHelper.getDocumentoPorId(context, document.idInt.toLong())

                            // A missing row counts the same as a signed document: both give the
                            // VALIDATIONS error. Only a stored document that reports false for
                            // getIsFirmado is downloaded.
                            if (dbDocument == null || dbDocument.getIsFirmado(context)) {
                                dialogger?.hideProgress()
                                callback.onError(VALIDATIONS, Application.GBF(""))
                            } else {
                                dialogger?.hideProgress()
                                downloadDocument(document)
                            }

                        }

                    },
                    credentials,
                    false)

        }

    }

}
