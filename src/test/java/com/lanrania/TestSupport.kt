/*
 * Robolectric helpers for waiting on the main looper, reading toasts, and serving an ad-switch
 * config built from JSON.
 */
package com.lanrania

import adswitch.AdSwitchConfigServer
import android.os.Looper
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Runs the main looper until [done] holds, for work that answers from another thread. */
fun idleUntil(done: () -> Boolean) {
    // At 10 ms per pass, that allows about 1000 passes before timing out.
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Idling runs what the background thread posted, such as the request callback.
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The text of utilcode's newest toast, which shows its text in a view of its own. */
fun latestToastText(): String? {
    shadowOf(Looper.getMainLooper()).idle()
    return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}

/** Serves [json] as the ad-switch config while [block] runs. */
fun withConfigServer(json: String, block: () -> Unit) {
    val file = File.createTempFile("ad_switch", ".json").apply { writeText(json) }
    val server = AdSwitchConfigServer(file.toPath()).start()
    try {
        block()
    } finally {
        server.stop()
        file.delete()
    }
}

/**
 * events goes into the array verbatim, so several events are joined with commas, and an empty
 * string gives an empty list.
 */
fun configJson(status: Int, adChannel: Int = 1, events: String = "", appId: String = "app") = """
    {"ad_config": {"status": $status, "ad_app_id": "$appId", "open_screen": "splash", "new_insert_half_screen": "half",
      "banner": "banner", "incentive_video": "reward", "new_insert_full_screen": "full", "information": "feed",
      "ad_channel": $adChannel},
     "ad_click_event": [$events]}
"""
