/*
 * Declares a Koin module with one singleton: the DataSource built by DataSourceDefinition from the
 * Android Application. The module is created once, at class initialization, and the data source
 * itself is built on the first DataSource lookup and reused afterwards.
 */
package app.di2;

import data.firebase.DataSource;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.ModuleDSLKt;

public final class StoreModule {
    /**
     * The false argument turns off creation at start for every definition in this module.
     */
    public static final Module module = ModuleDSLKt.module(false, StoreModuleConfig.INSTANCE);

    public static final class StoreModuleConfig extends Lambda implements Function1 {
        public static final StoreModuleConfig INSTANCE = new StoreModuleConfig();

        public StoreModuleConfig() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Module $this$module = (Module) obj;
            Intrinsics.checkNotNullParameter($this$module, "$this$module");
            // Indexed under DataSource only.
            SingleInstanceFactory dataSourceFactory = DefinitionHelper.register(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DataSource.class), (Qualifier) null, DataSourceDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), $this$module);
            // When creation at start is on, this queues the singleton so Koin builds it during
            // startup instead of on first lookup.
            if ($this$module.get_createdAtStart()) {
                $this$module.prepareForCreationAtStart(dataSourceFactory);
            }
            return Unit.INSTANCE;
        }
    }
}
