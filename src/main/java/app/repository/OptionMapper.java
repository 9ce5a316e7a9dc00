package app.repository;


import java.util.function.Function;

import app.model3.Encounter;

/**
 * Stream adapter. apply casts each element to Encounter.Status, so any other element type
 * throws ClassCastException.
 */
public final class OptionMapper implements Function {
    public final MainRepository repository;

    public OptionMapper(MainRepository repository) {
        this.repository = repository;
    }

    public Function andThen(Function function) {
        // andThen and compose use the desugared default implementations.
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        return MainRepository.mapOption(repository, (Encounter.Status) obj);
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
