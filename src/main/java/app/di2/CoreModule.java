/*
 * Declares a Koin module holding two app-wide singletons, the application Resources and a
 * configured Gson instance, each built by its definition object on first lookup and reused
 * afterwards. The module is created once, when the class initializes, by running CoreModuleConfig
 * against the new Module to register both definitions.
 */
package app.di2;

import android.content.res.Resources;

import com.google.gson.Gson;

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

public final class CoreModule {
    /**
     * The false argument turns off creation at start, so the eager-creation branches in
     * CoreModuleConfig are skipped and both objects wait for their first lookup.
     */
    public static final Module module = ModuleDSLKt.module(false, CoreModuleConfig.INSTANCE);

    public static final class CoreModuleConfig extends Lambda implements Function1 {
        public static final CoreModuleConfig INSTANCE = new CoreModuleConfig();

        public CoreModuleConfig() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Module $this$module = (Module) obj;
            Intrinsics.checkNotNullParameter($this$module, "$this$module");
            // Registered in the root scope under the Resources type with no qualifier; another
            // unqualified Resources definition would share this same lookup key.
            SingleInstanceFactory resourcesFactory = DefinitionHelper.register(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Resources.class), (Qualifier) null, ResourcesDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), $this$module);
            if ($this$module.get_createdAtStart()) {
                $this$module.prepareForCreationAtStart(resourcesFactory);
            }
            // Gson is keyed the same way, so callers resolve it by type alone and every caller
            // gets the one instance GsonDefinition builds.
            SingleInstanceFactory gsonFactory = DefinitionHelper.register(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Gson.class), (Qualifier) null, GsonDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList()), $this$module);
            if ($this$module.get_createdAtStart()) {
                $this$module.prepareForCreationAtStart(gsonFactory);
            }
            return Unit.INSTANCE;
        }
    }
}
