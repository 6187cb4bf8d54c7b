package com.prirolio.new_base

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/** Runs LaunchApp (the README start command) and exits 0 when it ran through, 1 otherwise. */
object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(LaunchApp::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
