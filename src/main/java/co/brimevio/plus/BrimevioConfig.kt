package co.brimevio.plus

import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.utils.Time
import co.brimevio.plus.utils.millis
import co.brimevio.plus.utils.seconds

/**
 * The endpoint for Messages HTTP communication
 */
var BrimevioConfig.httpEndpoint: String
    get() = getString("http_endpoint", "https://gateway.example/events/app/")
    set(value) = updateConfig("http_endpoint", value)

/**
 * The backoff delay to be passed to upstream sender in [Time]
 */
val BrimevioConfig.upstreamSenderBackoffDelay: Time
    get() = getLong("upstream_sender_backoff_delay", -1).takeIf { it >= 0 }?.let { millis(it) } ?: seconds(10)

/**
 * User consent for collecting personal data
 */
var BrimevioConfig.userConsent: Boolean?
    get() = if (containsKey("user_consent_provided")) getBoolean("user_consent_provided", true) else null
    set(value) {
        // A null consent is not stored
        if (value == null) return
        // Once a value is written the key exists, so the getter returns it from then on and user
        // consent cannot go back to null through this setter.
        updateConfig("user_consent_provided", value)
    }

/**
 * Maximum parcel size for sending to server
 */
val BrimevioConfig.upstreamMaxParcelSize: Int
    get() = getInteger("upstream_max_parcel_size", 750)

/**
 * Whether we're allowed to access user's phone app-list
 */
val BrimevioConfig.appListConsentProvided: Boolean
    get() = getBoolean("app_list_collection_consent_provided", false)
