/*
 * One-argument Kotlin callback that unboxes a Boolean and discards it, returning Unit.
 */
package app.setting;

public final class BooleanNoOpAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final BooleanNoOpAction instance = new BooleanNoOpAction();

    public BooleanNoOpAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        // Unboxing throws on null, and the cast throws on a non-Boolean argument, before
        // returning.
        boolean it = ((Boolean) object).booleanValue();
        return kotlin.Unit.INSTANCE;
    }
}
