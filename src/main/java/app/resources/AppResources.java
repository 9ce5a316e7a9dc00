package app.resources;

public abstract class AppResources
{
    /**
     * Assigned in a static block, so callers read it at runtime instead of inlining it.
     */
    public static final int iconResourceId;
    
    static {
        iconResourceId = 2131230987;
    }
}
