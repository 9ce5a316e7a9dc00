/*
 * Creates a TextSearcher with the given executor through its package-private constructor.
 */
package app.petition.data;

import dagger.internal.Factory;

import app.util2.TaskExecutor;

/**
 * {@link SearchFactory} para instanciar {@link TextSearcher}
 */
public abstract class SearchFactory implements Factory {

    public static TextSearcher create(TaskExecutor executor) {
        return new TextSearcher(executor);
    }
}
