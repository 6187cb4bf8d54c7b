/*
 * Accessibility service that reads text from other apps' fields and passes each new text to a
 * SuggestionManager, which searches in a coroutine. The results appear in a view inflated from
 * dialog_suggestion. The service acts as a LifecycleOwner through ServiceLifecycleDispatcher, so
 * the manager's LiveData observers and lifecycleScope jobs follow the service's lifecycle.
 * onCreate creates the manager, posts an ongoing notification and registers a settings receiver.
 * onServiceConnected then observes the manager and binds the views, so binding, suggestionAdapter
 * and windowManager must not be used before it runs.
 */
package com.prirolio.new_base.services

import android.accessibilityservice.AccessibilityService
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.RemoteViews
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prirolio.new_base.R
import com.prirolio.new_base.ui.setting.HintPopupActivity
import app.ui.binding.MultiStateRowBinding
import app.di2.DatabaseModule
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.prefs.AppSharedPrefImplement
import suggestion.ActionClickListener
import suggestion.ReceiveTextCoroutine
import suggestion.ServiceObserver
import suggestion.SuggestionClickListener
import suggestion.SuggestionListAdapter
import suggestion.SuggestionManager
import suggestion.SuggestionScrollListener

class TextChangedAccessibilityService : AccessibilityService(), LifecycleOwner {

	private val notificationManager by lazy {
		getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
	}
	lateinit var windowManager: WindowManager
	lateinit var binding: MultiStateRowBinding
	lateinit var suggestionAdapter: SuggestionListAdapter
	var lastEventSource: AccessibilityNodeInfo? = null
	/**
	 * Holds the pending delayed removal of the bubble. Each call to startWaitToRemoveBubbleView
	 * replaces it.
	 */
	var removeBubbleJob: Job? = null
	lateinit var suggestionManager: SuggestionManager

	override val lifecycle: Lifecycle
		get() = lifecycleRegistry.lifecycle


	/**
	 * Updates the popup settings from a "SettingDataChangeEvent" broadcast. Each extra defaults to
	 * the current value, so a broadcast that leaves out a key keeps that setting unchanged.
	 */
	val settingsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {
			if (intent == null) return
			val backspaceToUndo = suggestionManager.backspaceToUndo
			val minCharactersToShowPopup = suggestionManager.minCharactersToShowPopup
			val isEnablePopup = suggestionManager.isEnablePopup
			suggestionManager.backspaceToUndo = intent.getBooleanExtra("backspace_to_undo", backspaceToUndo)
			suggestionManager.minCharactersToShowPopup =
				intent.getIntExtra("min_characters_to_show_popup", minCharactersToShowPopup)
			suggestionManager.isEnablePopup =
				intent.getBooleanExtra("is_enable_popup", isEnablePopup)
		}
	}

	override fun onAccessibilityEvent(event: AccessibilityEvent?) {
		if (event == null) return
		// Window state changes, focus changes and selection changes are ignored, so only the other
		// event types can start a search.
		if (event.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED || event.eventType == AccessibilityEvent.TYPE_VIEW_FOCUSED || event.eventType == AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED) {
			return
		}
		// Reading the source can throw. In that case the error is sent to Crashlytics and the
		// event is dropped.
		try {
			lastEventSource = event.source
		} catch (throwable: Throwable) {
			FirebaseCrashlytics.getInstance().recordException(throwable)
			return
		}
		val source = lastEventSource ?: return
		val lastText = source.text ?: return
		if (lastText.isEmpty()) return
		// On O and above, a field that is showing its placeholder hint is not treated as typed
		// text.
		val isShowingHintText =
			Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && source.isShowingHintText
		if (lastText.isEmpty() || isShowingHintText) return
		val packageName = source.packageName?.toString() ?: ""
		with(suggestionManager) {
			// Inside with, this.lastText is the manager's LiveData and lastText is the local text.
			// Identical text is skipped, and new text cancels the running search. Typing "ab" and
			// then quickly "abc" leaves only the "abc" search running.
			if (this.lastText.value != lastText.toString()) {
				searchJob?.cancel()
				searchJob = scope.launch { ReceiveTextCoroutine(this@with, packageName, lastText)() }
			}
		}
	}

	override fun onCreate() {
		super.onCreate()

		val suggestionPreferences = AppSharedPrefImplement(
			applicationContext.getSharedPreferences(
				"shared_preference_local", Context.MODE_PRIVATE
			)
		)
		val database = DatabaseModule.createDatabase(this)
		// The manager gets lifecycleScope, so its coroutines are cancelled when the lifecycle
		// reaches DESTROYED.
		suggestionManager = SuggestionManager(lifecycleScope, suggestionPreferences, database)
		val notificationIntent = Intent(this, HintPopupActivity::class.java)

		// Tapping the notification opens HintPopupActivity in a fresh task.
		val notificationPendingIntent = PendingIntent.getActivity(
			this,
			0,
			notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
			PendingIntent.FLAG_IMMUTABLE
		)
		val collapsedView = RemoteViews(packageName, R.layout.layout_app_running_notification).apply {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				setViewVisibility(R.id.iv_logo, View.GONE)
			}
		}
		val channelId = getString(R.string.notification_channel_id)
		val notificationBuilder = NotificationCompat.Builder(this, channelId).apply {
			setStyle(NotificationCompat.DecoratedCustomViewStyle())
			setSmallIcon(R.drawable.ic_notifcation_small)
			setCustomContentView(collapsedView)
			setOngoing(true)
			setColor(ContextCompat.getColor(this@TextChangedAccessibilityService, R.color.colorPrimary))
			setContentIntent(notificationPendingIntent)
		}
		// If OreoOrAbove, we need to use a notification channel to display notifications
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val channelName = getString(R.string.channel_name)
			val notificationChannel = NotificationChannel(
				channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT
			)
			// The channel is created before notify below, because on O and above posting needs an
			// existing channel.
			notificationManager.createNotificationChannel(notificationChannel)
		} else notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
		val notification = notificationBuilder.build()
		// onDestroy cancels the notification with this same id.
		notificationManager.notify(99, notification)
		lifecycleRegistry.onServicePreSuperOnCreate()

		// The receiver is not exported, so broadcasts from other apps never reach it.
		ContextCompat.registerReceiver(
			this,
			settingsReceiver,
			IntentFilter("SettingDataChangeEvent"),
			ContextCompat.RECEIVER_NOT_EXPORTED
		)
	}

	override fun onDestroy() {
		unregisterReceiver(settingsReceiver)
		notificationManager.cancel(99)
		// The dispatcher posts the stop and destroy events before super.onDestroy runs.
		lifecycleRegistry.onServicePreSuperOnDestroy()
		super.onDestroy()
	}

	override fun onInterrupt() {
	}

	/** Called when the system connects to this accessibility service. */
	override fun onServiceConnected() {
		super.onServiceConnected()
		// Moves the lifecycle toward STARTED. LiveData delivers only to observers that are at
		// least started, so the three observers below receive updates from then on.
		lifecycleRegistry.onServicePreSuperOnStart()
		with(suggestionManager) {
			// Each observer gets this service and a distinct index from 0 to 2.
			suggestions.observe(
				this@TextChangedAccessibilityService,
				ServiceObserver(this@TextChangedAccessibilityService, 0)
			)
			suggestionsVisible.observe(
				this@TextChangedAccessibilityService,
				ServiceObserver(this@TextChangedAccessibilityService, 1)
			)
			lastText.observe(
				this@TextChangedAccessibilityService,
				ServiceObserver(this@TextChangedAccessibilityService, 2)
			)
		}
		windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
		val view = LayoutInflater.from(this).inflate(R.layout.dialog_suggestion, null, false)
		// Binds the suggestion dialog views, remembering which id was not found
		var missingId = R.id.imgClose
		// On success the method returns early. A failed lookup falls through to a
		// NullPointerException that names the missing id.
		val imgClose = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgClose)
		if (imgClose != null) {
			missingId = R.id.rcvSuggestionList
			val rcvSuggestionList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcvSuggestionList)
			if (rcvSuggestionList != null) {
				binding = MultiStateRowBinding(view as ConstraintLayout, imgClose, rcvSuggestionList)
				val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
				rcvSuggestionList
					.apply {
						addOnScrollListener(
							SuggestionScrollListener(
								this@TextChangedAccessibilityService
							)
						)
						this.layoutManager = layoutManager
						(layoutParams as ConstraintLayout.LayoutParams).matchConstraintMaxHeight =
							(Resources.getSystem().displayMetrics.heightPixels - 300)
					}
					.adapter = SuggestionListAdapter().apply {
					onSuggestionClick = SuggestionClickListener(
						this@TextChangedAccessibilityService
					)
					// suggestionAdapter is assigned inside apply, so code holding this service can
					// reach the adapter.
					suggestionAdapter = this
				}
				imgClose.setOnClickListener(ActionClickListener(this@TextChangedAccessibilityService))
				return
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	override fun onStart(intent: Intent?, startId: Int) {
		super.onStart(intent, startId)
		// onStart and onStartCommand both post the start event, just as onServiceConnected does.
		lifecycleRegistry.onServicePreSuperOnStart()
	}

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		val onStart = super.onStartCommand(intent, flags, startId)
		lifecycleRegistry.onServicePreSuperOnStart()
		return onStart
	}

	fun removeBubbleView() {
		// windowManager.removeView is called only while the container is attached.
		if (binding.containerView.isAttachedToWindow) windowManager.removeView(binding.containerView)
		(binding.containerView.parent as? WindowManager)?.removeView(binding.containerView)
	}

	fun startWaitToRemoveBubbleView() {
		// Cancelling first means only the latest call's timer runs. Calls at 0 s and 2 s remove
		// the bubble at 5.5 s. The job runs in lifecycleScope, so it ends with the service.
		removeBubbleJob?.cancel()
		removeBubbleJob = lifecycleScope
			.launch {
				delay(3500)
				removeBubbleView()
			}
	}

	/**
	 * This is declared last, but it is initialised during construction, before any lifecycle
	 * callback reads it through the lifecycle getter.
	 */
	val lifecycleRegistry = ServiceLifecycleDispatcher(this)
}
