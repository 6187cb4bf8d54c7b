/*
 * Declares a Koin module of factory definitions for screen-level objects, view models and content
 * handlers, each rebuilt on every request and never cached. Most entries resolve by type alone,
 * but ContentHandler and PhraseDetailViewModel are each registered twice, keyed by a named
 * qualifier taken from the SINGLE_CONTENT or MULTIPLE_CONTENT type name of PhraseType, so callers
 * must pass the matching name to pick a variant. The module is built once, at class
 * initialization, and its factories create nothing until a lookup, when their own dependencies are
 * resolved from the other loaded modules.
 */
package app.di2;

import app.backup.BackupViewModel;
import drabenex.ui.BackupPreviewViewModel;
import app.ui.filter.BlacklistViewModel;
import category.CategoryListViewModel;
import phrase.content.ContentHandler;
import app.marker.PhraseDetailViewModel;
import ui.home.HomeViewModel;
import app.model.PhraseType;
import app.search.SearchViewModel;
import app.setting.AppSettingViewModel;
import app.premium.PremiumViewModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.ModuleDSLKt;

public final class RepositoryModule {
    /**
     * Creation at start is turned off, and factory definitions are not built eagerly anyway, so no
     * start-time hook follows any registration below.
     */
    public static final Module module = ModuleDSLKt.module(false, RepositoryModuleConfig.INSTANCE);

    public static final class RepositoryModuleConfig extends Lambda implements Function1 {
        public static final RepositoryModuleConfig INSTANCE = new RepositoryModuleConfig();

        public RepositoryModuleConfig() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Module $this$module = (Module) obj;
            Intrinsics.checkNotNullParameter($this$module, "$this$module");
            // Every BeanDefinition here uses the root scope and Kind.Factory with an empty list of
            // secondary types, so only its primary type, plus the qualifier where one is given,
            // becomes a lookup key.
            FactoryDefinitionHelper.registerDefinition(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HomeViewModel.class), (Qualifier) null, NavigationViewModelFactory.instance, Kind.Factory, CollectionsKt.emptyList()), $this$module);
            // Qualified variant: resolving ContentHandler with the named SINGLE_CONTENT type name
            // reaches this entry, and an unqualified ContentHandler lookup reaches neither
            // variant.
            FactoryDefinitionHelper.registerDefinition(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ContentHandler.class), QualifierKt.named(PhraseType.SINGLE_CONTENT.getTypeName()), PhraseContentHandlerFactory.instance, Kind.Factory, CollectionsKt.emptyList()), $this$module);
            // Indexed directly with indexPrimaryType, so this MULTIPLE_CONTENT variant is keyed by
            // ContentHandler plus its name.
            FactoryInstanceFactory factory = new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ContentHandler.class), QualifierKt.named(PhraseType.MULTIPLE_CONTENT.getTypeName()), ViewModelUseCaseFactory.instance, Kind.Factory, CollectionsKt.emptyList()));
            $this$module.indexPrimaryType(factory);
            // PhraseDetailViewModel follows the same two-variant scheme; this SINGLE_CONTENT entry
            // and the MULTIPLE_CONTENT entry below need distinct type names to stay separate keys.
            FactoryInstanceFactory factory2 = new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PhraseDetailViewModel.class), QualifierKt.named(PhraseType.SINGLE_CONTENT.getTypeName()), SingleContentViewModelFactory.instance, Kind.Factory, CollectionsKt.emptyList()));
            $this$module.indexPrimaryType(factory2);
            FactoryDefinitionHelper.registerDefinition(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PhraseDetailViewModel.class), QualifierKt.named(PhraseType.MULTIPLE_CONTENT.getTypeName()), MultipleContentViewModelFactory.instance, Kind.Factory, CollectionsKt.emptyList()), $this$module);
            // The Search, AppSetting, Blacklist, Backup and CategoryList definitions build their
            // class by reflection, so a constructor change needs no edit here as long as every new
            // argument can be resolved.
            FactoryDefinitionHelper.registerDefinition(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SearchViewModel.class), (Qualifier) null, SearchViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList()), $this$module);
            FactoryDefinitionHelper.registerDefinition(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppSettingViewModel.class), (Qualifier) null, AppSettingViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList()), $this$module);
            FactoryDefinitionHelper.registerDefinition(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BlacklistViewModel.class), (Qualifier) null, BlacklistViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList()), $this$module);
            FactoryDefinitionHelper.registerDefinition(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BackupViewModel.class), (Qualifier) null, BackupViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList()), $this$module);
            FactoryDefinitionHelper.registerDefinition(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CategoryListViewModel.class), (Qualifier) null, CategoryListViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList()), $this$module);
            FactoryDefinitionHelper.registerDefinition(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PremiumViewModel.class), (Qualifier) null, PremiumViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList()), $this$module);
            FactoryDefinitionHelper.registerDefinition(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BackupPreviewViewModel.class), (Qualifier) null, BackupPreviewViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList()), $this$module);
            return Unit.INSTANCE;
        }
    }
}
