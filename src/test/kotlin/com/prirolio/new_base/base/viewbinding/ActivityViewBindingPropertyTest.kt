package com.prirolio.new_base.base.viewbinding

import android.app.Application
import android.view.View
import com.prirolio.new_base.R
import com.prirolio.new_base.ui.add_phrase.AddPhraseActivity
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityViewBindingPropertyTest {

    /**
     * The activity's first read of its binding inflates the layout and makes it the content view;
     * a second read gives the same binding. (Read before onCreate, whose view model needs the Koin
     * graph, so only the property runs.)
     */
    @Test
    fun firstReadInflatesAndSetsTheContentView() {
        val activity = Robolectric.buildActivity(AddPhraseActivity::class.java).get()

        val binding = activity.viewBinding

        assertSame(binding.btnSave, activity.findViewById<View>(R.id.btnSave))
        assertSame(binding, activity.viewBinding)
    }
}
