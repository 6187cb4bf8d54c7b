package app.di2;

public final class DefinitionHelper2 {
    /**
     * Wraps the definition in q7.a_2 before adding it to the module, unlike AppModule, which goes
     * through SingleDefinitionHelper.
     */
    public static void registerDefinition(o7.a_2 definition, s7.a_2 module) {
        module.a(new q7.a_2<>(definition));
    }
}
