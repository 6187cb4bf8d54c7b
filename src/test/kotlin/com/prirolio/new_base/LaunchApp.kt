/*
 * Boots the app under Robolectric with native graphics, so drawing a view into a Bitmap gives real
 * pixels. `launch` finds the launcher activity through the package manager and creates it. Only
 * when that activity has not finished in `onCreate` does it go on to bring it to visible. `report`
 * lays the decor view out at 720x1280, walks the tree for shown text, prints it and writes a PNG.
 * `idle` lets posted and delayed work run between the steps, and Koin is stopped at the end.
 */
package com.prirolio.new_base

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.prirolio.new_base.ui.home.HomeActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): the App from the manifest, the launcher activity (its licence check
 * refuses), then the Home screen behind it. Prints each screen's visible texts and writes a PNG of
 * it under target/. Not a test: surefire's default includes don't match it; RunApp runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {

    @After
    fun tearDown() = stopKoin()

    /**
     * Fifty rounds of draining the main looper with a 20 ms sleep give about a second of real
     * time, so work from other threads can post back and then run. A positive `seconds` also
     * advances the paused looper clock, so `idle(6)` fires anything posted up to six seconds
     * ahead.
     */
    private fun idle(seconds: Long = 0) {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        if (seconds > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    private fun visibleTexts(view: View, out: MutableList<String>) {
        // `isShown` is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown) return
        // Newlines are flattened so that each text prints as one indented line.
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString().replace('\n', ' ')
        if (view is ViewGroup) for (i in 0 until view.childCount) visibleTexts(view.getChildAt(i), out)
    }

    private fun report(activity: Activity, name: String) {
        val root = activity.window.decorView
        // EXACTLY specs force the decor view to 720x1280 whatever its content asks for, matching
        // the bitmap drawn below.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        val texts = mutableListOf<String>()
        visibleTexts(root, texts)
        println("== ${activity.javaClass.simpleName}: title='${activity.title}'")
        texts.forEach { println("   $it") }
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The `launch.dir` system property picks the folder, with `target` as the default. For
        // example, the launcher picture becomes `target/screen-1-launcher.png`.
        val file = File(System.getProperty("launch.dir", "target"), "screen-$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   (picture: ${file.path})")
    }

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        println("App: ${app.javaClass.name}")
        // This throws if the manifest declares no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcherClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // Only `create` runs here, so `isFinishing` can be checked before the activity is taken
        // further.
        val launcher = Robolectric.buildActivity(launcherClass, intent).create()
        val splash = launcher.get()
        if (splash.isFinishing) {
            println("== ${launcherClass.simpleName}: the licence/signature check refused; the activity finished")
            report(splash, "1-launcher")
            launcher.destroy()
        } else {
            launcher.start().resume().visible()
            idle()
            report(splash, "1-launcher")
        }
        // Six seconds of looper time let a delayed start from the launcher fire before the next
        // started activity is read.
        idle(6)
        val next = shadowOf(splash).nextStartedActivity
        println("   next screen from the launcher: ${next?.component?.className ?: "none"}")

        println("Starting HomeActivity behind the check")
        // HomeActivity is built directly, whatever the launcher did.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        report(home, "2-home")
    }
}
