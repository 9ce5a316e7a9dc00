/*
 * Stores a document as a template and records a counter for it with a confirmed status, on the
 * scheduler and without a callback. save copies its arguments into a TemplateSaveJob. The job's
 * getName makes three repository calls in order: storeDocument, getLabel, then storeCounter keyed
 * by the returned label. The scheduler and repository are package-private and set by
 * TemplateSaveTaskBinder.
 */
package app.clinical;

import com.zenvemex.iycp.domain.model.DataSourceException;

import app.util2.TaskExecutor;
import app.util2.LoadingIndicatorFactory;

import app.attempts.AttemptCounter;

import app.medical.check.MedicalStatus;
import app.medical.check.ScribeSection;

import app.repository.ScribeDataRepository;

public class TemplateSaveTask {

    TaskExecutor scheduler;
    ScribeDataRepository repository;

    TemplateSaveTask(){}

    public void save(String sourceDocument,
                     boolean sections, String name, String itemType, String reason, String note, String category) {

        scheduler.execute(new TemplateSaveJob(sourceDocument,sections,name,itemType,reason,note,category));
    }

    private class TemplateSaveJob implements TaskExecutor.Task {

        /**
         * Fixed per job: the counter always uses the TEMPLATE section and CONFIRMED status, stored
         * as ordinals, so reordering those enums changes the numbers written.
         */
        private final int templateType = ScribeSection.TEMPLATE.ordinal();
        private final int status = MedicalStatus.CONFIRMED.ordinal();

        private final String itemType;
        private final String reason;
        private final String name;
        private final String note;
        private final String category;
        private final boolean sections;
        private final String sourceDocument;

        public TemplateSaveJob(String sourceDocument, boolean sections, String name, String itemType, String reason, String note, String category){

            this.itemType = itemType;
            this.reason = reason;
            this.name = name;
            this.note = note;
            this.category = category;
            this.sections = sections;
            this.sourceDocument = sourceDocument;
        }

        @Override
        public void getTitle() {

        }

        @Override
        public void onError(DataSourceException error) {

        }

        @Override
        public void getName() throws DataSourceException {
            repository.storeDocument(sourceDocument,sections,name,itemType,reason,note,category);
            // The counter's key comes from getLabel on name, itemType, reason, note and category,
            // not from name itself; sourceDocument and sections are not part of it.
            String templateName = repository.getLabel(name,itemType,reason,note,category);
            repository.storeCounter(templateName, templateType,status);
        }

        @Override
        public AttemptCounter getSummary() {
            return LoadingIndicatorFactory.create(this);
        }
    }
}
