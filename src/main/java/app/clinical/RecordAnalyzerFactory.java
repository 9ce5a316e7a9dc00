package app.clinical;

import dagger.internal.Factory;

/**
 * Factory for creating {@link RecordAnalyzer}
 *
 *
 * @see RecordAnalyzer
 * @see RecordAnalyzerInjector
 */
public abstract class RecordAnalyzerFactory implements Factory {

    /**
     * The returned instance has no dependencies; pass it to RecordAnalyzerInjector before calling
     * analyze.
     */
    public static RecordAnalyzer create() {
        RecordAnalyzer recordAnalyzer = new RecordAnalyzer();

        return recordAnalyzer;
    }
}
