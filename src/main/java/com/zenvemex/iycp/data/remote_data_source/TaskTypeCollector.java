package com.zenvemex.iycp.data.remote_data_source;

import java.util.function.Consumer;

import app.model3.TreatmentType;

/** Passes each task type to PatientTaskQueryBuilder together with the target array. */
public final class TaskTypeCollector implements Consumer {

    public final JsonArrayWrapper target;

    public TaskTypeCollector(JsonArrayWrapper target) {
        this.target = target;
    }

    /**
     * Each item is cast to TreatmentType, so any other element type throws ClassCastException.
     */
    @Override
    public final void accept(Object item) {
        PatientTaskQueryBuilder.appendTaskTypes(this.target, (TreatmentType) item);
    }

}
