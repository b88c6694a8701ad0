package orientation;

/** Direction of a scroll, applied as the sign of an amount. */
public enum ScrollCalculator {
    START(-1),
    END(1);

    private final int sign;

    ScrollCalculator(int sign) {
        this.sign = sign;
    }

    /**
     * START negates and END keeps the sign: START.applyTo(30) is -30.
     */
    public int applyTo(int amount) {
        return amount * sign;
    }
}
