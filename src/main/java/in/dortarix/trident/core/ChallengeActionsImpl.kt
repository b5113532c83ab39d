/*
 * Exposes the challenge manager to a caller as three actions: cancel resets the challenge, resend
 * restarts it, and submit sends the user's input.
 */
package `in`.dortarix.trident.core

internal class ChallengeActionsImpl(private val challengeManager: ChallengeManager) : ChallengeActions {

  override fun cancel() {
    challengeManager.resetChallenge()
  }

  override fun resend() {
    challengeManager.startChallenge()
  }

  override fun submit(userInput: String, challengeType: AcsUiType, isBiometric: Boolean?) {
    challengeManager.subsequentCReq(userInput, challengeType, isBiometric, null, true)
  }
}
