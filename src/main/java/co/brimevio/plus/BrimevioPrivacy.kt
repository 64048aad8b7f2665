/*
 * Holds the user-consent and app-list-consent flags in behavior relays seeded from BrimevioConfig,
 * and offers each as a current value and as a change stream delivered on cpuThread. Each setter
 * pushes the new value into its relay first and then saves it to the config. The wait methods turn
 * those streams into completions on the first granted value.
 */
package co.brimevio.plus

import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.cpuThread
import co.brimevio.plus.utils.rx.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class BrimevioPrivacy @Inject constructor(
        private val brimevioConfig: BrimevioConfig) {

    /**
     * With no stored consent, userConsent is null and consent starts as granted.
     */
    private val userConsentRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(
            brimevioConfig.userConsent ?: true
    )

    private val appListConsentRelay: BehaviorRelay<Boolean> = BehaviorRelay
            .createDefault(brimevioConfig.appListConsentProvided)

    /**
     * Reads true when the relay holds no value or holds null.
     */
    val appListConsentProvided: Boolean
        get() = if (appListConsentRelay.hasValue()) appListConsentRelay.value ?: true else true

    val onAppListConsent: Observable<Boolean>
        get() = appListConsentRelay.observeOn(cpuThread()).distinctUntilChanged()

    val onUserConsent: Observable<Boolean>
        get() = userConsentRelay.observeOn(cpuThread()).distinctUntilChanged()

    val userConsentProvided: Boolean
        get() = if (userConsentRelay.hasValue()) userConsentRelay.value ?: true else true

    fun setSpecialDataCollectionAllowed(userAccepted: Boolean) {
        appListConsentRelay.accept(userAccepted)
        brimevioConfig.updateConfig("app_list_collection_consent_provided", userAccepted)
    }

    fun setUserConsent(userAccepted: Boolean) {
        userConsentRelay.accept(userAccepted)
        brimevioConfig.userConsent = userAccepted
    }

    /**
     * Completes at once if the relay already holds true, because a BehaviorRelay replays its
     * latest value to new subscribers. Otherwise it waits for the next true value and never
     * completes while the value stays false.
     */
    fun waitForAppListConsent(): Completable {
        return onAppListConsent.filter { value -> value }.take(1).ignoreElements()
    }

    fun waitForUserConsent(): Completable {
        return onUserConsent.filter { value -> value }.take(1).ignoreElements()
    }
}
