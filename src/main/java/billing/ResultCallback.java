package billing;

/**
 * Marks the listeners ResultTask can hand the error result to.
 */
public interface ResultCallback {
}
