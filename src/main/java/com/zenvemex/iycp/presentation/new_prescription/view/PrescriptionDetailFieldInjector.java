/*
 * Static setters that each write one service into the matching package-private field of a
 * PrescriptionDetailFragment; they can reach those fields only because both classes share this
 * package. Each setter stores its argument exactly as given with no check, so passing null leaves
 * that field null.
 */
package com.zenvemex.iycp.presentation.new_prescription.view;

import app.petition.data.ItemListService;
import app.usecase.BatchSaver;
import app.usecase.BatchUpdater;
import app.usecase.SelectedCenterLoader;
import app.usecase.ValueLoader;

public abstract class PrescriptionDetailFieldInjector {
    public PrescriptionDetailFieldInjector() {
    }

    public static void injectObjectLoader(PrescriptionDetailFragment object, SelectedCenterLoader t) {
        object.objectLoader = t;
    }

    public static void injectItemListService(PrescriptionDetailFragment object, ItemListService t) {
        object.itemListService = t;
    }

    public static void injectValueLoader(PrescriptionDetailFragment object, ValueLoader t) {
        object.valueLoader = t;
    }

    public static void injectBatchUpdater(PrescriptionDetailFragment object, BatchUpdater t) {
        object.batchUpdater = t;
    }

    public static void injectBatchSaver(PrescriptionDetailFragment object, BatchSaver t) {
        object.batchSaver = t;
    }
}
