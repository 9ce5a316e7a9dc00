package app.model3;

public class InterceptorFactory {
    protected String arg0;
    protected String input;
    protected boolean falseArg;

    public InterceptorFactory(String arg0, String input, boolean falseArg) {
        this.arg0 = arg0;
        this.input = input;
        this.falseArg = falseArg;
    }

    public boolean isSelected() {
        return falseArg;
    }

    public String getDecision() {
        return arg0;
    }

    public String getComment() {
        return input;
    }
}
