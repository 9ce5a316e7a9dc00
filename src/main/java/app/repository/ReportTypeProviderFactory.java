package app.repository;

/**
 * Factory for ReportTypeProvider.
 */
public abstract class ReportTypeProviderFactory implements dagger.internal.Factory {

    public static ReportTypeProvider create(){
        return new ReportTypeProvider();
    }
}
