package app.model3;

public class InterceptorFactory {
    private String arg0;
    private String input;
    private boolean falseArg;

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
