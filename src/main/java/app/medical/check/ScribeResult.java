/*
 * Carries one activity result. The OK outcome is fixed at construction, and the summary and
 * refresh flags are set afterwards, both starting false.
 */
package app.medical.check;

public class ScribeResult
{
    private final boolean resultOk;
    private boolean summaryRequested;
    /**
     * ScribeResultContract sets this only for OK results, so it stays false for any other result
     * code.
     */
    private boolean refreshRequired;

    public ScribeResult(boolean result)
    {
        this.resultOk = result;
    }

    public boolean isSummaryRequested()
    {
        return this.summaryRequested;
    }

    public boolean isResultOk()
    {
        return this.resultOk;
    }

    public void setSummaryRequested(boolean summaryRequested)
    {
        this.summaryRequested = summaryRequested;
    }

    public void setRefreshRequired(boolean refreshRequired)
    {
        this.refreshRequired = refreshRequired;
    }

    public boolean isRefreshRequired()
    {
        return this.refreshRequired;
    }
}
