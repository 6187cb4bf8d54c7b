package billing;

/**
 * A pending connection: its state (0 = disconnected) and where its result goes.
 */
public abstract class ConnectionHolder {
    public final State state = new State();

    public abstract void onResult(BillingResult billingResult);

    public static final class State {
        public int value;
        public Object client;
    }
}
