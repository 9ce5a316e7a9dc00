package app.model3;

public class InterceptorFactory {
    private String arg0;
    private String input;
    private boolean falseArg;
    private boolean selected;

    public InterceptorFactory(String arg0, String input, boolean falseArg) {
        this.arg0 = arg0;
        this.input = input;
        this.falseArg = falseArg;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getDecision() {
        return arg0;
    }

    public String getComment() {
        return input;
    }
}
