package app.di2;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

public final class DefinitionHelper {
    // Wraps the definition in a singleton factory and indexes it in the module.
    public static SingleInstanceFactory register(BeanDefinition definition, Module module) {
        // One instance per definition, built on first request and reused after that.
        SingleInstanceFactory bean = new SingleInstanceFactory<>(definition);
        module.indexPrimaryType(bean);
        return bean;
    }
}
