package app.di2;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;

public final class FactoryDefinitionHelper {
    /**
     * Wraps the definition in a FactoryInstanceFactory before adding it to the module, unlike
     * AppModule, which goes through DefinitionHelper.
     */
    public static void registerDefinition(BeanDefinition definition, Module module) {
        module.indexPrimaryType(new FactoryInstanceFactory<>(definition));
    }
}
