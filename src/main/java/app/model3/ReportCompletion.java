package app.model3;

public interface ReportCompletion {
}
