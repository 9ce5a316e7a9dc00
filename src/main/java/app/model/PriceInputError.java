package app.model;

public class PriceInputError {
    private boolean dot;
    private String symbol;

    public PriceInputError(String symbol, boolean dot) {
        this.symbol = symbol;
        this.dot = dot;
    }

    public String getMessage() {
        return symbol;
    }

    public String getSymbol() {
        return symbol;
    }

    public boolean isDot() {
        return dot;
    }
}
