package app.model;

public class PriceInputError {
    private String message;
    private boolean dot;
    private String symbol;

    public PriceInputError(String symbol, boolean dot) {
        this.symbol = symbol;
        this.dot = dot;
    }

    public String getMessage() {
        return message;
    }

    public String getSymbol() {
        return symbol;
    }

    public boolean isDot() {
        return dot;
    }
}
