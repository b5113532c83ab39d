package `in`.dortarix.trident.ui

import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import `in`.dortarix.trident.R
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.CoroutineScope

class AutoReadOtpFragment {

public object NoOpActionFirst: Function0<Unit> {
  public override fun invoke(): Unit {
    noOp()
  }

  public fun noOp() {
  }
}



public object NoOpActionSecond: Function0<Unit> {
  public override fun invoke(): Unit {
    noOp()
  }

  public fun noOp() {
  }
}



public object NoOpActionThird: Function0<Unit> {
  public override fun invoke(): Unit {
    noOp()
  }

  public fun noOp() {
  }
}



public object NoOpActionFourth: Function0<Unit> {
  public override fun invoke(): Unit {
    noOp()
  }

  public fun noOp() {
  }
}



public class CallbackAnimationListener(
  public val onStart: Function0<Unit>,
  public val onEnd: Function0<Unit>
): Animation.AnimationListener{

  public override fun onAnimationEnd(animation: Animation): Unit {
    onEnd.invoke()
  }

  public override fun onAnimationStart(animation: Animation?): Unit {
    onStart.invoke()
  }

  /**
   * Repeats are ignored; only the start and end callbacks run.
   */
  public override fun onAnimationRepeat(animation: Animation?): Unit {
  }
}



public inner class PopulatingAnimationListener(
  public val onStart: Function0<Unit>,
  public val onEnd: Function0<Unit>
): Animation.AnimationListener{

  /**
   * onEnd runs before the offsets, so it sees the old positions. While still POPULATING, each end
   * moves the three views a further 100f down, so two ends move them 200f.
   */
  public override fun onAnimationEnd(animation: Animation): Unit {
    onEnd.invoke()
    if (autoSubmitState === AutoSubmitState.POPULATING) {
      binding.subText.y =
          binding.subText.getY() + 100f
      binding.resendText.y =
          binding.resendText.getY() + 100f
      binding.resendTimer.y =
          binding.resendTimer.getY() + 100f
    }
  }

  public override fun onAnimationStart(animation: Animation?): Unit {
    onStart.invoke()
  }

  public override fun onAnimationRepeat(animation: Animation?): Unit {
  }
}



private inner class OtpResetAction: Function0<Unit>{

  override fun invoke(): Unit {
    resetState()
  }

  private fun resetState() {
    animateViewsOutStatic()
  }
}



private inner class ShowSubmittingStateAction: Function0<Unit>{

  override fun invoke(): Unit {
    showSubmittingState()
  }

  private fun showSubmittingState() {
    binding.subText.visibility = View.INVISIBLE
    binding.otpField.visibility = View.VISIBLE
    binding.resendText.visibility = View.GONE
    binding.stopAutoSubmit.visibility = View.VISIBLE
    binding.resendTimer.visibility = View.GONE
    binding.microLoader.visibility = View.VISIBLE
    // A failure to start the loader spin is ignored so the state switch still completes.
    try {
      binding.microLoader.startAnimation(rotateAnimation)
    } catch (_: Exception) {
    }
    // The offsets apply only once an auto-submit state exists. They are set before animateViewsIn,
    // so the views start from the shifted positions.
    if (autoSubmitState != null) {
      binding.headerText.y += 200f
      binding.stopAutoSubmit.y += 100f
    }
    // Uses the default animation duration
    animateViewsIn(arrayOf(binding.headerText, binding.stopAutoSubmit))
    // The list is rebuilt rather than extended, so ShowProcessingStateAction later hides exactly
    // these four views and none from an earlier state.
    views.clear()
    binding.headerText.text = headerSubmitting
    binding.otpField.setText(otpViewModel.textSpec.text)
    for (viewToAdd: View in listOf(binding.headerText, binding.microLoader, binding.otpField, binding.stopAutoSubmit)) {
      views.add(viewToAdd)
    }
  }
}



private inner class ShowProcessingStateAction(
  private val listOfViewsToAnimateOut: List<View>
): Function0<Unit>{

  override fun invoke(): Unit {
    showProcessingState()
  }

  private fun showProcessingState() {
    // Both the tracked views and the caller's list are hidden before the processing layout is
    // shown, so no earlier state stays visible beneath it.
    for (each: View in views) {
      each.visibility = View.INVISIBLE
    }
    for (each: View in listOfViewsToAnimateOut) {
      each.visibility = View.INVISIBLE
    }
    binding.processingText.text = processingPayment
    binding.processingLayout.visibility = View.VISIBLE
    if (autoSubmitState != null) {
      binding.processingLayout.y += 100f
    }
    val loaderImage: ImageView = binding.processingLayout.findViewById(R.id.loader_image_view)
    try {
      loaderImage.startAnimation(rotateAnimation)
    } catch (_: Exception) {
    }
    // Uses a 100L duration instead of the default one in the submitting state.
    animateViewsIn(arrayOf(binding.processingLayout), 100L)
  }
}



private inner class ShowOtpHintAction {

  // Clears the letter spacing and styles the OTP field as a hint
  suspend operator fun invoke(scope: CoroutineScope) {
    binding.otpField.letterSpacing = 0.0f
    applyTextCustomization(binding.otpField, customization.otpHint, defaultCustomization.otpHint)
  }
}



private inner class ShowOtpTextAction {

  // Spaces out the digits and styles the OTP field as entered text
  suspend operator fun invoke(scope: CoroutineScope) {
    // 0.4f is in ems, which spreads the entered digits apart. The hint above resets this to 0.
    binding.otpField.letterSpacing = 0.4f
    applyTextCustomization(binding.otpField, customization.otpText, defaultCustomization.otpText)
  }
}



public class FunctionObserver(
  private val function: Function1<Any?, Unit>
): Observer<Any?>, FunctionAdapter{

  public override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  public override fun getFunctionDelegate(): Function<*> {
    return function
  }

  /**
   * Equality rests only on the wrapped function. Two observers around the same function compare
   * equal, and hashCode is kept consistent with that.
   */
  public override fun equals(other: Any?): Boolean {
    if (other !is Observer<*>) return false
    if (other !is FunctionAdapter) return false
    return this.getFunctionDelegate() == other.getFunctionDelegate()
  }

  public override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }
}



public class FragmentViewModelStoreProvider(
  private val fragment: Fragment
): Function0<ViewModelStore>{

  /**
   * Returns the host activity's store, so any view model obtained through it is scoped to the
   * activity and shared with it. requireActivity throws if the fragment is not attached.
   */
  public override fun invoke(): ViewModelStore {
    val viewModelStore: ViewModelStore = fragment.requireActivity().viewModelStore
    return viewModelStore
  }
}



public class FragmentCreationExtensionsProvider(
  private val extrasProducer: Function0<CreationExtras>?,
  private val fragment: Fragment
): Function0<CreationExtras>{

  public override fun invoke(): CreationExtras {
    // Falls back to the activity's default extras both when no producer is given and when the
    // producer returns null.
    var extras: CreationExtras? = extrasProducer?.invoke()
    if (extras == null) {
      extras = fragment.requireActivity().defaultViewModelCreationExtras
    }
    return extras
  }
}



public class FragmentViewModelFactoryProvider(
  private val fragment: Fragment
): Function0<ViewModelProvider.Factory>{

  public override fun invoke(): ViewModelProvider.Factory {
    // Takes the activity's default factory, in line with the activity-scoped store.
    val it: ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
    return it
  }
}



public class ActivityViewModelStoreProvider(
  private val fragment: Fragment
): Function0<ViewModelStore>{

  public override fun invoke(): ViewModelStore {
    val viewModelStore: ViewModelStore = fragment.requireActivity().viewModelStore
    return viewModelStore
  }
}



public class ActivityCreationExtrasProvider(
  private val extrasProducer: Function0<CreationExtras>?,
  private val fragment: Fragment
): Function0<CreationExtras>{

  public override fun invoke(): CreationExtras {
    var extras: CreationExtras? = extrasProducer?.invoke()
    if (extras == null) {
      extras = fragment.requireActivity().defaultViewModelCreationExtras
    }
    return extras
  }
}



public class ActivityViewModelFactoryProvider(
  private val fragment: Fragment
): Function0<ViewModelProvider.Factory>{

  public override fun invoke(): ViewModelProvider.Factory {
    val it: ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
    return it
  }
}
}
