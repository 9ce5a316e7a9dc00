package app.repository;

/**
 * Factory for ReportTypeProvider.
 */
public abstract class ReportTypeFactory implements di.Factory {

    public static ReportTypeProvider create(){
        return new ReportTypeProvider();
    }
}
