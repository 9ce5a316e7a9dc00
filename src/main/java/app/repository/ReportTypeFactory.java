package app.repository;

/**
 * Factory for ReportTypeProvider.
 */
public abstract class ReportTypeFactory implements dagger.internal.Factory {

    public static ReportTypeProvider create(){
        return new ReportTypeProvider();
    }
}
