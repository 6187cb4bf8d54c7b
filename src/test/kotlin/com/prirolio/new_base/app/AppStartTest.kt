/*
 * Checks that starting the app fills Koin, then asks Koin for each registered definition by
 * primary type and qualifier, gathering every error as text. Reading the instance registry is
 * internal Koin API, hence the opt-in.
 */
package com.prirolio.new_base.app

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@OptIn(KoinInternalApi::class)
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun tearDown() = stopKoin()

    /** App.onCreate starts Koin with KoinStarter's modules; every definition in them resolves. */
    @Test
    fun appStartsKoinAndEveryDefinitionResolves() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        val koin = GlobalContext.get()
        // One definition can sit under more than one registry key, and `distinct` makes sure each
        // is resolved once.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        // The lower bound stops an empty or half-filled registry from passing with no failures.
        assertTrue(definitions.size >= 20)
        val failures = definitions.mapNotNull { definition ->
            runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) }
                .exceptionOrNull()?.let { "${definition.primaryType.simpleName} ${definition.qualifier ?: ""}: $it" }
        }
        // Comparing against an empty list makes a failing run print every definition that failed,
        // not just the first.
        assertEquals(emptyList<String>(), failures)
    }
}
