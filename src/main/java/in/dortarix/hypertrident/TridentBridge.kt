/*
 * Lets JavaScript in a webview drive a 3DS2 challenge through @JavascriptInterface methods that
 * call the ThreeDS2Service built in init and answer with a JSON string sent to a named callback.
 * The expected order starts with initializeTrident, which turns a JSON config into
 * ConfigParameters, OTP settings and a UiCustomization and stores the timeout.
 * getAuthenticationParameters then creates a transaction, keeps it in sdkTransaction and returns
 * its device data. doChallenge runs the challenge on that stored transaction with the stored
 * timeout. registerForTridentLoaderEvents also needs sdkTransaction. Failures are mostly tracked
 * and still answered, often with fallbackToRedirection set.
 */
package `in`.dortarix.hypertrident

import android.graphics.Typeface
import android.util.Base64
import android.webkit.JavascriptInterface

import `in`.dortarix.hyper.bridge.HyperBridge
import `in`.dortarix.hyper.bridge.ThreeDS2Bridge
import `in`.dortarix.hyper.core.BridgeComponents
import `in`.dortarix.hyper.core.DortarixLogger
import `in`.dortarix.trident.core.ConfigParameters
import `in`.dortarix.trident.core.OTPConfigs
import `in`.dortarix.trident.core.ThreeDS2Service
import `in`.dortarix.trident.core.Transaction
import `in`.dortarix.trident.customization.ButtonCustomization
import `in`.dortarix.trident.customization.CancelDialogCustomization
import `in`.dortarix.trident.customization.FontCustomization
import `in`.dortarix.trident.customization.FontStyle
import `in`.dortarix.trident.customization.IFont
import `in`.dortarix.trident.customization.LabelCustomization
import `in`.dortarix.trident.customization.LoaderCustomization
import `in`.dortarix.trident.customization.OTPSheetCustomization
import `in`.dortarix.trident.customization.TextBoxCustomization
import `in`.dortarix.trident.customization.ToolbarCustomization
import `in`.dortarix.trident.customization.UiCustomization
import `in`.dortarix.trident.data.ChallengeParameters
import `in`.dortarix.trident.data.ChallengeStatusReceiver
import `in`.dortarix.trident.data.CompletionEvent
import `in`.dortarix.trident.data.ProtocolErrorEvent
import `in`.dortarix.trident.data.RuntimeErrorEvent

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class TridentBridge(bridgeComponents: BridgeComponents) :
  HyperBridge(bridgeComponents), ThreeDS2Bridge {

  /**
   * Passed to every trackAndLogException and trackApiCalls call in this class, so all of its
   * errors are reported under one SDK label.
   */
  private val tridentUtil = "trident_3ds_util"
  /**
   * Created once in init; initializeTrident and getAuthenticationParameters both call this same
   * instance.
   */
  private val threeDS2Service: ThreeDS2Service
  /**
   * Null until the createTransaction callback in getAuthenticationParameters stores a transaction,
   * and each later call replaces it. doChallenge and registerForTridentLoaderEvents read whichever
   * transaction is held at that moment, so calling them first leads to the fallback reply or to
   * nothing at all.
   */
  private var sdkTransaction: Transaction? = null

  // Timeout in minutes
  private var timeoutInMinutes = 5

  init {
    // The callback wraps the same bridgeComponents, so files the service reads and log lines it
    // emits go through this bridge's file provider and tracker.
    val threeDS2ServiceCallback = ThreeDS2ServiceCallback(bridgeComponents)
    threeDS2Service = ThreeDS2Service.createNewInstance(threeDS2ServiceCallback)
  }

  /**
   * An empty path selects the system font, and optString returns an empty path for an absent key.
   * Any other path is loaded from the app's assets. A missing asset makes createFromAsset throw,
   * and getUiCustomization catches that by dropping the whole font block.
   */
  private fun getFont(fontPath: String): IFont {
    val iFont: IFont
    if (fontPath.isEmpty()) {
        iFont = IFont.SystemFont
    } else {
        val typeface = Typeface.createFromAsset(bridgeComponents.context.assets, fontPath)
        iFont = IFont.TypefaceFont(typeface)
    }
    return iFont
  }

  /**
   * Matching ignores case. Locale.ROOT keeps uppercasing independent of the device locale, so
   * "semibold" still becomes "SEMIBOLD" where a locale-specific mapping of i would break the
   * match. For example, "semiBold" gives SEMI_BOLD, while "" (an absent key) or "light" returns
   * defaultStyle unchanged, so unknown values never overwrite the default.
   */
  private fun getFontStyle(value: String, defaultStyle: FontStyle): FontStyle {
    var fontStyle = defaultStyle

    when (value.uppercase(Locale.ROOT)) {
      "REGULAR" -> {
        fontStyle = FontStyle.REGULAR
      }
      "SEMIBOLD", "SEMI_BOLD" -> {
        fontStyle = FontStyle.SEMI_BOLD
      }
      "BOLD" -> {
        fontStyle = FontStyle.BOLD
      }
    }
    return fontStyle
  }

  /**
   * A section is built only when its key holds a JSON object; an absent section keeps
   * UiCustomization's own default. Within a section, most reads pass the freshly constructed
   * object's current value as the fallback. A missing key therefore leaves that default in place,
   * while a key present with an empty string still overwrites it.
   */
  private fun getUiCustomization(config: JSONObject): UiCustomization {
    val uiCustomization = UiCustomization()

    // Setting Font Customization
    config.optJSONObject("fontCustomization")?.let {
      // All three fonts are built inside one try. If any of them fails, fontCustomization is left
      // unset, the other two are dropped as well, and nothing is logged.
      try {
        val regularFontPath = it.optString("regular")
        val regular = getFont(regularFontPath)

        val boldFontPath = it.optString("bold")
        val bold = getFont(boldFontPath)

        val semiBoldFontPath = it.optString("semiBold")
        val semiBold = getFont(semiBoldFontPath)

        uiCustomization.fontCustomization = FontCustomization(regular, bold, semiBold)
      } catch (err: Exception) {
      }
    }

    // Setting Toolbar customization
    config.optJSONObject("toolbar")?.let {
      val toolbarCustomization = ToolbarCustomization()

      val statusBarColor = it.optString("statusBarColor")
      // Unlike the other toolbar fields, an empty statusBarColor is ignored rather than written,
      // so {"statusBarColor":""} keeps the default color.
      if (statusBarColor.isNotEmpty()) {
        toolbarCustomization.statusBarColor = statusBarColor
      }

      toolbarCustomization.backgroundColor = it.optString(
        "backgroundColor", toolbarCustomization.backgroundColor)
      toolbarCustomization.headerText = it.optString(
        "headerText", toolbarCustomization.headerText)
      toolbarCustomization.textColor = it.optString(
        "textColor", toolbarCustomization.textColor)
      toolbarCustomization.buttonText = it.optString(
        "buttonText", toolbarCustomization.buttonText)
      toolbarCustomization.iconBackgroundColor = it.optString(
        "iconBackgroundColor", toolbarCustomization.iconBackgroundColor)
      toolbarCustomization.useCloseIcon = it.optBoolean(
        "useCloseIcon", toolbarCustomization.useCloseIcon)
      toolbarCustomization.textFontSize = it.optInt(
        "textFontSize", toolbarCustomization.textFontSize)

      val toolbarFontStyle = it.optString("fontStyle")
      // An absent fontStyle key yields "", which getFontStyle maps back to the toolbar's existing
      // style.
      toolbarCustomization.textFontStyle = getFontStyle(
        toolbarFontStyle, toolbarCustomization.textFontStyle)

      uiCustomization.toolbarCustomization = toolbarCustomization
    }

    // Setting Submit Button Customization
    config.optJSONObject("primaryButton")?.let {
      val buttonCustomization = ButtonCustomization()

      buttonCustomization.backgroundColor = it.optString(
        "backgroundColor", buttonCustomization.backgroundColor)
      buttonCustomization.cornerRadius = it.optDouble(
        "cornerRadius", buttonCustomization.cornerRadius)
      buttonCustomization.textColor = it.optString(
        "textColor", buttonCustomization.textColor)

      val fontStyleValue = it.optString("fontStyle")
      buttonCustomization.fontStyle = getFontStyle(
        fontStyleValue, buttonCustomization.fontStyle)

      buttonCustomization.fontSize = it.optInt("fontSize", buttonCustomization.fontSize)
      buttonCustomization.showCapitalizedText = it.optBoolean(
        "showCapitalizedText", buttonCustomization.showCapitalizedText)
      buttonCustomization.marginTop = it.optInt("marginTop", buttonCustomization.marginTop)

      uiCustomization.submitButtonCustomization = buttonCustomization
    }

    // Setting Resend Button Customization
    config.optJSONObject("secondaryButton")?.let {
      val buttonCustomization = ButtonCustomization()

      buttonCustomization.backgroundColor = it.optString(
        "backgroundColor", buttonCustomization.backgroundColor)
      buttonCustomization.cornerRadius = it.optDouble(
        "cornerRadius", buttonCustomization.cornerRadius)
      buttonCustomization.textColor = it.optString(
        "textColor", buttonCustomization.textColor)

      val fontStyleValue = it.optString("fontStyle")
      buttonCustomization.fontStyle = getFontStyle(
        fontStyleValue, buttonCustomization.fontStyle)

      buttonCustomization.fontSize = it.optInt("fontSize", buttonCustomization.fontSize)
      buttonCustomization.marginTop = it.optInt("marginTop", buttonCustomization.marginTop)
      buttonCustomization.showCapitalizedText = it.optBoolean(
        "showCapitalizedText", buttonCustomization.showCapitalizedText)

      uiCustomization.resendButtonCustomization = buttonCustomization
    }

    // Setting Label Customization
    config.optJSONObject("label")?.let {
      // The sub-objects header, content and labelText map to challengeHeader, challengeContent and
      // challengeLabel. Any sub-object that is absent keeps its default.
      val labelCustomization = LabelCustomization()

      // The nested label is fetched from labelCustomization, edited and assigned back, so the edit
      // takes effect whether the getter returns the stored object or a copy. The same pattern
      // repeats for every nested label and button below.
      it.optJSONObject("header")?.let { header ->
        val headerFontLabel = labelCustomization.challengeHeader

        headerFontLabel.color = header.optString(
          "color", labelCustomization.challengeHeader.color)
        headerFontLabel.fontSize = header.optInt(
          "fontSize", labelCustomization.challengeHeader.fontSize)

        val headerFontStyle = header.optString("fontStyle")
        headerFontLabel.fontStyle = getFontStyle(
          headerFontStyle, labelCustomization.challengeHeader.fontStyle)

        labelCustomization.challengeHeader = headerFontLabel
      }

      it.optJSONObject("content")?.let { content ->
        val contentFontLabel = labelCustomization.challengeContent

        contentFontLabel.color = content.optString(
          "color", labelCustomization.challengeContent.color)
        contentFontLabel.fontSize = content.optInt(
          "fontSize", labelCustomization.challengeContent.fontSize)

        val contentFontStyle = content.optString("fontStyle")
        contentFontLabel.fontStyle = getFontStyle(
          contentFontStyle, labelCustomization.challengeContent.fontStyle)

        labelCustomization.challengeContent = contentFontLabel
      }

      it.optJSONObject("labelText")?.let { labelText ->
        val labelFontLabel = labelCustomization.challengeLabel

        labelFontLabel.color = labelText.optString(
          "color", labelCustomization.challengeLabel.color)
        labelFontLabel.fontSize = labelText.optInt(
          "fontSize", labelCustomization.challengeLabel.fontSize)

        val labelFontStyle = labelText.optString("fontStyle")
        labelFontLabel.fontStyle = getFontStyle(
          labelFontStyle, labelCustomization.challengeLabel.fontStyle)

        labelCustomization.challengeLabel = labelFontLabel
      }

      uiCustomization.labelCustomization = labelCustomization
    }

    // Setting edit text box Customization
    config.optJSONObject("editTextBox")?.let {
      // borderWidth and cornerRadius are read as doubles and textFontSize as an int. optInt and
      // optDouble return the fallback when a value is missing or cannot be converted, so
      // {"borderWidth":"wide"} keeps the default width.
      val textBoxCustomization = TextBoxCustomization()

      textBoxCustomization.useBoxedLayout = it.optBoolean(
        "useBoxedLayout", textBoxCustomization.useBoxedLayout)
      textBoxCustomization.borderColor = it.optString(
        "borderColor", textBoxCustomization.borderColor)
      textBoxCustomization.borderWidth = it.optDouble(
        "borderWidth", textBoxCustomization.borderWidth)
      textBoxCustomization.cornerRadius = it.optDouble(
        "cornerRadius", textBoxCustomization.cornerRadius)
      textBoxCustomization.focusedColor = it.optString(
        "focusedColor", textBoxCustomization.focusedColor)
      textBoxCustomization.textColor = it.optString(
        "textColor", textBoxCustomization.textColor)
      textBoxCustomization.textFontSize = it.optInt(
        "textFontSize", textBoxCustomization.textFontSize)
      textBoxCustomization.hintTextColor = it.optString(
        "hintTextColor", textBoxCustomization.hintTextColor)
      textBoxCustomization.useNumericInputField = it.optBoolean(
        "useNumericInputField", textBoxCustomization.useNumericInputField)

      val fontStyle = it.optString("fontStyle")
      textBoxCustomization.textFontStyle = getFontStyle(
        fontStyle, textBoxCustomization.textFontStyle)

      uiCustomization.textBoxCustomization = textBoxCustomization
    }

    // Setting Bottom Sheet Customization
    config.optJSONObject("bottomSheetConfig")?.let {
      // Nine text labels and a submit button are read from bottomSheetConfig. Two JSON names
      // differ from their targets: resendInActiveText fills resendInactiveText and resendTimer
      // fills resendTimerText.
      val otpSheetCustomization = OTPSheetCustomization()

      it.optJSONObject("header")?.let { header ->
        val fontLabel = otpSheetCustomization.headerText

        fontLabel.color = header.optString("color", fontLabel.color)
        fontLabel.fontSize = header.optInt("fontSize", fontLabel.fontSize)

        val headerFontStyle = header.optString("fontStyle")
        fontLabel.fontStyle = getFontStyle(headerFontStyle, fontLabel.fontStyle)

        otpSheetCustomization.headerText = fontLabel
      }

      it.optJSONObject("subText")?.let { subText ->
        val fontLabel = otpSheetCustomization.subText

        // Unlike every other label here, a missing subText color falls back to the fixed value
        // "#808080" instead of the sheet's current subText color.
        fontLabel.color = subText.optString("color", "#808080")
        fontLabel.fontSize = subText.optInt("fontSize", fontLabel.fontSize)

        val subTextFontStyle = subText.optString("fontStyle")
        fontLabel.fontStyle = getFontStyle(subTextFontStyle, fontLabel.fontStyle)

        otpSheetCustomization.subText = fontLabel
      }

      it.optJSONObject("otpText")?.let { otpText ->
        val fontLabel = otpSheetCustomization.otpText

        fontLabel.color = otpText.optString("color", fontLabel.color)
        fontLabel.fontSize = otpText.optInt("fontSize", fontLabel.fontSize)

        val otpTextFontStyle = otpText.optString("fontStyle")
        fontLabel.fontStyle = getFontStyle(otpTextFontStyle, fontLabel.fontStyle)

        otpSheetCustomization.otpText = fontLabel
      }

      it.optJSONObject("otpHint")?.let { otpHint ->
        val fontLabel = otpSheetCustomization.otpHint

        fontLabel.color = otpHint.optString("color", fontLabel.color)
        fontLabel.fontSize = otpHint.optInt("fontSize", fontLabel.fontSize)

        val otpHintFontStyle = otpHint.optString("fontStyle")
        fontLabel.fontStyle = getFontStyle(otpHintFontStyle, fontLabel.fontStyle)

        otpSheetCustomization.otpHint = fontLabel
      }

      it.optJSONObject("resendInActiveText")?.let { resendInActiveText ->
        val fontLabel = otpSheetCustomization.resendInactiveText

        fontLabel.color = resendInActiveText.optString("color", fontLabel.color)
        fontLabel.fontSize = resendInActiveText.optInt("fontSize", fontLabel.fontSize)

        val resendInActiveTextFontStyle = resendInActiveText.optString("fontStyle")
        fontLabel.fontStyle = getFontStyle(
          resendInActiveTextFontStyle, fontLabel.fontStyle)

        otpSheetCustomization.resendInactiveText = fontLabel
      }

      it.optJSONObject("resendActiveText")?.let { resendActiveText ->
        val fontLabel = otpSheetCustomization.resendActiveText

        fontLabel.color = resendActiveText.optString("color", fontLabel.color)
        fontLabel.fontSize = resendActiveText.optInt("fontSize", fontLabel.fontSize)

        val resendActiveTextFontStyle = resendActiveText.optString("fontStyle")
        fontLabel.fontStyle = getFontStyle(
          resendActiveTextFontStyle, fontLabel.fontStyle)

        otpSheetCustomization.resendActiveText = fontLabel
      }

      it.optJSONObject("resendTimer")?.let { resendTimer ->
        val fontLabel = otpSheetCustomization.resendTimerText

        fontLabel.color = resendTimer.optString("color", fontLabel.color)
        fontLabel.fontSize = resendTimer.optInt("fontSize", fontLabel.fontSize)

        val resendTimerFontStyle = resendTimer.optString("fontStyle")
        fontLabel.fontStyle = getFontStyle(resendTimerFontStyle, fontLabel.fontStyle)

        otpSheetCustomization.resendTimerText = fontLabel
      }

      it.optJSONObject("stopSubmitText")?.let { stopSubmitText ->
        val fontLabel = otpSheetCustomization.stopSubmitText

        fontLabel.color = stopSubmitText.optString("color", fontLabel.color)
        fontLabel.fontSize = stopSubmitText.optInt("fontSize", fontLabel.fontSize)

        val stopSubmitTextFontStyle = stopSubmitText.optString("fontStyle")
        fontLabel.fontStyle = getFontStyle(stopSubmitTextFontStyle, fontLabel.fontStyle)

        otpSheetCustomization.stopSubmitText = fontLabel
      }

      it.optJSONObject("snackBarText")?.let { snackBarText ->
        val fontLabel = otpSheetCustomization.snackBarText

        fontLabel.color = snackBarText.optString("color", fontLabel.color)
        fontLabel.fontSize = snackBarText.optInt("fontSize", fontLabel.fontSize)

        val snackBarTextFontStyle = snackBarText.optString("fontStyle")
        fontLabel.fontStyle = getFontStyle(snackBarTextFontStyle, fontLabel.fontStyle)

        otpSheetCustomization.snackBarText = fontLabel
      }

      // This block reads no marginTop, so the sheet's submit button keeps its default margin
      // whatever the JSON holds.
      it.optJSONObject("submitButton")?.let { submitButton ->
        val buttonCustomization = otpSheetCustomization.submitButton

        buttonCustomization.backgroundColor = submitButton.optString(
          "backgroundColor", buttonCustomization.backgroundColor)
        buttonCustomization.cornerRadius = submitButton.optDouble(
          "cornerRadius", buttonCustomization.cornerRadius)
        buttonCustomization.textColor = submitButton.optString(
          "textColor", buttonCustomization.textColor)

        val submitButtonFontStyle = submitButton.optString("fontStyle")
        buttonCustomization.fontStyle = getFontStyle(
          submitButtonFontStyle, buttonCustomization.fontStyle)

        buttonCustomization.fontSize = submitButton.optInt(
          "fontSize", buttonCustomization.fontSize)
        buttonCustomization.showCapitalizedText = submitButton.optBoolean(
          "showCapitalizedText", buttonCustomization.showCapitalizedText)

        otpSheetCustomization.submitButton = buttonCustomization
      }

      uiCustomization.otpSheetCustomization = otpSheetCustomization
    }

    // Setting exit dialog customization
    config.optJSONObject("cancelDialogPopup")?.let {
      // The header and content objects only style text, while continueBtnConfig and
      // exitButtonConfig style the two buttons.
      val cancelDialogCustomization = CancelDialogCustomization()

      it.optJSONObject("header")?.let { header ->
        val fontLabel = cancelDialogCustomization.headerTextCustomization

        fontLabel.color = header.optString("color", fontLabel.color)
        fontLabel.fontSize = header.optInt("fontSize", fontLabel.fontSize)

        val fontStyle = header.optString("fontStyle")
        fontLabel.fontStyle = getFontStyle(fontStyle, fontLabel.fontStyle)

        cancelDialogCustomization.headerTextCustomization = fontLabel
      }

      it.optJSONObject("content")?.let { content ->
        val fontLabel = cancelDialogCustomization.contentTextCustomization

        fontLabel.color = content.optString("color", fontLabel.color)
        fontLabel.fontSize = content.optInt("fontSize", fontLabel.fontSize)

        val fontStyle = content.optString("fontStyle")
        fontLabel.fontStyle = getFontStyle(fontStyle, fontLabel.fontStyle)

        cancelDialogCustomization.contentTextCustomization = fontLabel
      }

      it.optJSONObject("continueBtnConfig")?.let { continueBtnConfig ->
        val buttonCustomization = cancelDialogCustomization.continueButtonCustomization

        buttonCustomization.backgroundColor = continueBtnConfig.optString(
          "backgroundColor", buttonCustomization.backgroundColor)
        buttonCustomization.cornerRadius = continueBtnConfig.optDouble(
          "cornerRadius", buttonCustomization.cornerRadius)
        buttonCustomization.textColor = continueBtnConfig.optString(
          "textColor", buttonCustomization.textColor)

        val fontStyle = continueBtnConfig.optString("fontStyle")
        buttonCustomization.fontStyle = getFontStyle(
          fontStyle, buttonCustomization.fontStyle)

        buttonCustomization.fontSize = continueBtnConfig.optInt(
          "fontSize", buttonCustomization.fontSize)
        buttonCustomization.showCapitalizedText = continueBtnConfig.optBoolean(
          "showCapitalizedText", buttonCustomization.showCapitalizedText)
        buttonCustomization.marginTop = continueBtnConfig.optInt(
          "marginTop", buttonCustomization.marginTop)

        cancelDialogCustomization.continueButtonCustomization = buttonCustomization
      }

      it.optJSONObject("exitButtonConfig")?.let { exitButtonConfig ->
        val buttonCustomization = cancelDialogCustomization.exitButtonCustomization

        buttonCustomization.backgroundColor = exitButtonConfig.optString(
          "backgroundColor", buttonCustomization.backgroundColor)
        buttonCustomization.cornerRadius = exitButtonConfig.optDouble(
          "cornerRadius", buttonCustomization.cornerRadius)
        buttonCustomization.textColor = exitButtonConfig.optString(
          "textColor", buttonCustomization.textColor)

        val fontStyle = exitButtonConfig.optString("fontStyle")
        buttonCustomization.fontStyle = getFontStyle(
          fontStyle, buttonCustomization.fontStyle)

        buttonCustomization.fontSize = exitButtonConfig.optInt(
          "fontSize", buttonCustomization.fontSize)
        buttonCustomization.showCapitalizedText = exitButtonConfig.optBoolean(
          "showCapitalizedText", buttonCustomization.showCapitalizedText)
        buttonCustomization.marginTop = exitButtonConfig.optInt(
          "marginTop", buttonCustomization.marginTop)

        cancelDialogCustomization.exitButtonCustomization = buttonCustomization
      }
      // These four strings sit directly on cancelDialogPopup, not inside its header or content
      // objects.
      cancelDialogCustomization.headerText = it.optString(
        "headerText", cancelDialogCustomization.headerText)
      cancelDialogCustomization.contentText = it.optString(
        "contentText", cancelDialogCustomization.contentText)
      cancelDialogCustomization.exitButtonText = it.optString(
        "exitButtonText", cancelDialogCustomization.exitButtonText)
      cancelDialogCustomization.continueButtonText = it.optString(
        "continueButtonText", cancelDialogCustomization.continueButtonText)

      uiCustomization.cancelDialogCustomization = cancelDialogCustomization
    }

    // Setting Loader customization
    config.optJSONObject("loaderConfig")?.let {
      // The JSON names differ from the properties: showDefaultLoader sets useProgressDialog and
      // useProgressDialogInChallenge sets useProgressDialogInChallengeScreen.
      val loaderCustomization = LoaderCustomization()

      loaderCustomization.useProgressDialog = it.optBoolean(
        "showDefaultLoader", loaderCustomization.useProgressDialog)
      loaderCustomization.useProgressDialogInChallengeScreen = it.optBoolean(
        "useProgressDialogInChallenge", loaderCustomization.useProgressDialogInChallengeScreen)

      uiCustomization.loaderCustomization = loaderCustomization
    }

    return uiCustomization
  }

  /**
   * Replies {"status":true} once initialise returns. After tracking any exception, including
   * malformed JSON, it replies {"status":false,"errorMessage":...} instead. A null config parses
   * as an empty object, so every setting takes its default: txnTimeout 5, auto-submit 3, auto-read
   * 30, resend 15, and all OTP flags on.
   */
  @JavascriptInterface
  fun initializeTrident(config: String?, callback: String?) {
    val initResp = JSONObject()
    try {
      val requestJson = if (config != null) JSONObject(config) else JSONObject()
      // Stored before any later step can fail, so an exception further down still leaves the new
      // timeout in place for doChallenge. Only a JSON parse failure keeps the previous value.
      timeoutInMinutes = requestJson.optInt("txnTimeout", 5)
      // The nested "config" object carries the UI settings; when it is absent, a plain
      // UiCustomization with its own defaults is used.
      val uiConfig = requestJson.optJSONObject("config")

      val configParameters = ConfigParameters()
      val uiCustomization = if (uiConfig != null) {
        getUiCustomization(uiConfig)
      } else {
        UiCustomization()
      }

      // optInt results are widened to Long for these fields. autoReadOtp drives three flags at
      // once: {"autoReadOtp":false} turns off enableAutoRead, enableSmsConsent and
      // enableSmsReceiver, while enableAutoSubmit still follows autoSubmitOtp.
      val otpConfig = OTPConfigs().apply {
        autoSubmitTimeInSeconds = requestJson.optInt("autoSubmitTimeInSeconds", 3).toLong()
        autoReadTimeInSeconds = requestJson.optInt("autoReadTimeInSeconds", 30).toLong()
        resendTimeInSeconds = requestJson.optInt("resendTimeInSeconds", 15).toLong()
        enableAutoRead = requestJson.optBoolean("autoReadOtp", true)
        enableAutoSubmit = requestJson.optBoolean("autoSubmitOtp", true)
        enableSmsConsent = requestJson.optBoolean("autoReadOtp", true)
        enableSmsReceiver = requestJson.optBoolean("autoReadOtp", true)
      }

      configParameters.apply {
        this.otpConfigs = otpConfig
        // Read as a Long with default 1000; the two boolean switches below default to true when
        // absent.
        this.certificateAPITimeout = requestJson.optLong("certificateAPITimeout", 1000)
        this.fixOrIgnoreInvalidCRes = requestJson.optBoolean("fixOrIgnoreInvalidCRes", true)
        this.fixTextMasqueradingAsOobIssue =
          requestJson.optBoolean("fixTextMasqueradingAsOobIssue", true)
      }

      // Success is reported only after this call returns without throwing; any exception it throws
      // reaches the catch below.
      threeDS2Service.initialise(bridgeComponents.context, configParameters, null, uiCustomization)

      initResp.put("status", true)
      invokeCallbackInDUI(callback, initResp.toString())
    } catch (err: Exception) {
      // The failure reply is sent even if adding these fields throws. The exception is tracked
      // before the callback fires.
      try {
        initResp.put("status", false)
        initResp.put("errorMessage", "Exception while initiating Trident 3DS2.0 SDK.")
      } catch (e: Exception) {
      }
      bridgeComponents.trackerInterface.trackAndLogException(
        interfaceName,
        "api_call",
        "external_sdk",
        tridentUtil,
        "Exception while initiating Trident 3DS2 SDK", err)
      invokeCallbackInDUI(callback, initResp.toString())
    }
  }

  /**
   * A null cardScheme is reported through onNullParam. messageVersion is passed through as given,
   * including null. If createTransaction throws, the exception is tracked and the callback receives
   * "{}".
   */
  @JavascriptInterface
  fun getAuthenticationParameters(
    cardScheme: String?,
    messageVersion: String?,
    callback: String?
  ) {
    try {
      if (cardScheme == null) {
        onNullParam("cardScheme", callback)
        return
      }

      // An exception thrown while mapping the card scheme also reaches the outer catch.
      val directoryServerId = ThreeDS2Service.getDirectoryServerId(cardScheme)
      // The reply is sent from inside this callback, so it happens only when the SDK delivers a
      // transaction. sdkTransaction is stored first, so doChallenge can use the transaction even
      // when reading its parameters fails below.
      threeDS2Service.createTransaction(directoryServerId, messageVersion) { transaction: Transaction ->
        sdkTransaction = transaction
        val deviceDetails = JSONObject()
        val authenticationRequestParameters = transaction.authenticationRequestParameters
        try {
          // The ephemeral key arrives as a JSON string, and its crv, kty, x and y members are
          // copied into separate capitalised fields, each "" if absent. Parsing comes first, so a
          // malformed key leaves deviceDetails empty and the reply is "{}", the same payload the
          // outer catch sends.
          val sdkEphemeralPublicKey = JSONObject(authenticationRequestParameters.sdkEphemeralPublicKey)
          deviceDetails.put("sdkAppId", authenticationRequestParameters.sdkAppID)
          deviceDetails.put("EncData", authenticationRequestParameters.deviceData)
          deviceDetails.put("Crv", sdkEphemeralPublicKey.optString("crv"))
          deviceDetails.put("Kty", sdkEphemeralPublicKey.optString("kty"))
          deviceDetails.put("X", sdkEphemeralPublicKey.optString("x"))
          deviceDetails.put("Y", sdkEphemeralPublicKey.optString("y"))
          deviceDetails.put("sdkTransId", authenticationRequestParameters.sdkTransactionID)
          deviceDetails.put(
            "SdkReferenceNumber", authenticationRequestParameters.sdkReferenceNumber)
        } catch (ex: Exception) {
          bridgeComponents.trackerInterface.trackAndLogException(
            interfaceName,
            "api_call",
            "external_sdk",
            tridentUtil,
            "Exception in getting authentication parameters from Trident 3DS 2.0 SDK",
            ex)
        }
        // Sent whether or not the try above succeeded, so a failure midway yields only the fields
        // added before it.
        invokeCallbackInDUI(callback, deviceDetails.toString())
      }
    } catch (err: Exception) {
      bridgeComponents.trackerInterface.trackAndLogException(
        interfaceName,
        "api_call",
        "external_sdk",
        tridentUtil,
        "Exception in creating transaction object from Trident 3DS 2.0 SDK",
        err)
      invokeCallbackInDUI(callback, JSONObject().toString())
    }
  }

  @JavascriptInterface
  fun doChallenge(
    acsSignedContent: String?,
    acsRefNumber: String?,
    acsTransactionID: String?,
    threeDSServerTransactionID: String?,
    challengeExtra: String?,
    callback: String?
  ) {
    // Required arguments are checked in this order and only the first null one is reported.
    // challengeExtra may be null and is passed to the SDK as given.
    if (acsSignedContent == null) {
      onNullParam("acsSignedContent", callback)
      return
    }
    if (acsRefNumber == null) {
      onNullParam("acsRefNumber", callback)
      return
    }
    if (acsTransactionID == null) {
      onNullParam("acsTransactionID", callback)
      return
    }
    if (threeDSServerTransactionID == null) {
      onNullParam("threeDSServerTransactionID", callback)
      return
    }

    // The constructor takes the values in a different order from this method's parameters: server
    // transaction ID, ACS transaction ID, ACS reference number, then signed content.
    val challengeParameters = ChallengeParameters(
      threeDSServerTransactionID, acsTransactionID, acsRefNumber, acsSignedContent)
    // One response object is shared by every receiver callback and both fallback paths, and each
    // path adds its keys to it before sending.
    val challengeResp = JSONObject()
    try {
      val activity = bridgeComponents.activity
      // Copied to a local val so the null check below smart-casts; the property is a var that
      // another bridge call could replace between the check and its use.
      val sdkTransaction = this.sdkTransaction
      if (activity != null && sdkTransaction != null) {
        // Every outcome sets isAuthNCompleted. cancelled, completed and timedout add an event
        // name, while protocolError and runtimeError add error details and fallbackToRedirection
        // true instead of an event.
        val challengeStatusReceiver = object : ChallengeStatusReceiver {
          override fun cancelled() {
            try {
              challengeResp.put("isAuthNCompleted", false)
              challengeResp.put("event", "cancelled")
            } catch (err: JSONException) {
            }
            invokeCallbackInDUI(callback, challengeResp.toString())
          }

          override fun completed(completionEvent: CompletionEvent) {
            try {
              // True only for the exact status "Y". A status of "N", any other value or null gives
              // false, though event is still "completed".
              challengeResp.put(
                "isAuthNCompleted", completionEvent.transactionStatus == "Y")
              challengeResp.put("event", "completed")
              challengeResp.put("sdkTransactionId", completionEvent.sdkTransactionId)
            } catch (err: JSONException) {
            }
            invokeCallbackInDUI(callback, challengeResp.toString())
          }

          override fun protocolError(protocolErrorEvent: ProtocolErrorEvent) {
            try {
              val errorMessage = JSONObject()
              errorMessage.put("errorCode", protocolErrorEvent.errorMessage.errorCode)
              errorMessage.put("errorComponent", protocolErrorEvent.errorMessage.errorComponent)
              errorMessage.put("errorDescription", protocolErrorEvent.errorMessage.errorDescription)
              errorMessage.put("errorDetails", protocolErrorEvent.errorMessage.errorDetails)
              errorMessage.put("errorMessageType", protocolErrorEvent.errorMessage.errorMessageType)
              errorMessage.put("messageVersionNumber", protocolErrorEvent.errorMessage.messageVersionNumber)
              challengeResp.put("isAuthNCompleted", false)
              // The nested error object is stored as its string form, so the webview receives JSON
              // text inside a string field and must parse it again.
              challengeResp.put("errorMessage", errorMessage.toString())
              challengeResp.put("sdkTransactionId", protocolErrorEvent.sdkTransactionID)
              challengeResp.put("fallbackToRedirection", true)
            } catch (err: JSONException) {
            }
            invokeCallbackInDUI(callback, challengeResp.toString())
          }

          override fun runtimeError(runtimeErrorEvent: RuntimeErrorEvent) {
            try {
              challengeResp.put("isAuthNCompleted", false)
              challengeResp.put("errorMessage", runtimeErrorEvent.errorMessage)
              challengeResp.put("errorCode", runtimeErrorEvent.errorCode)
              challengeResp.put("fallbackToRedirection", true)
            } catch (err: JSONException) {
            }
            invokeCallbackInDUI(callback, challengeResp.toString())
          }

          override fun timedout() {
            try {
              challengeResp.put("isAuthNCompleted", false)
              challengeResp.put("event", "timeout")
            } catch (err: JSONException) {
            }
            invokeCallbackInDUI(callback, challengeResp.toString())
          }
        }
        // Uses timeoutInMinutes from the last initializeTrident, or 5 if that method never set
        // one.
        sdkTransaction.doChallenge(activity, challengeParameters, challengeStatusReceiver,
          timeoutInMinutes, challengeExtra)
      } else {
        // Reached when either the activity or the stored transaction is missing. The reply carries
        // no event key, only isAuthNCompleted false and fallbackToRedirection true.
        bridgeComponents.trackerInterface.trackApiCalls("external_sdk", "error", tridentUtil,
          null, null, null, null, "doChallenge", "activity is null, not calling challenge",
        null)
        challengeResp.put("isAuthNCompleted", false)
        challengeResp.put("fallbackToRedirection", true)
        invokeCallbackInDUI(callback, challengeResp.toString())
      }
    } catch (err: Exception) {
      // Any exception inside the try, including one thrown by the SDK's doChallenge call, is
      // tracked and answered with fallbackToRedirection and a fixed message.
      bridgeComponents.trackerInterface.trackAndLogException(interfaceName, "api_call",
        "external_sdk", tridentUtil, "Exception in doChallenge with Trident 3DS 2.0", err)
      try {
        challengeResp.put("isAuthNCompleted", false)
        challengeResp.put("fallbackToRedirection", true)
        challengeResp.put("errorMessage", "Exception in doChallenge with Trident 3DS 2.0 SDK")
      } catch (e: JSONException) {
      }
      invokeCallbackInDUI(callback, challengeResp.toString())
    }
  }

  override fun getThreeDS2SdkName(): String = "HYPER_TRIDENT"

  @JavascriptInterface
  fun registerForTridentLoaderEvents(callback: String?) {
    // With no transaction held, nothing is registered and the callback never fires. Registration
    // is tied to the transaction held now, so a transaction created later by
    // getAuthenticationParameters needs a fresh call. Each event reaches the webview as its
    // toString() text.
    sdkTransaction?.registerForLoaderEvents {
      invokeCallbackInDUI(callback, it.toString())
    }
  }

  /**
   * Sends {"error":"true","data":"..."}, where error is the string "true" and data is the Base64
   * form, without line breaks, of a message such as 'acsRefNumber' NOT PROVIDED. It calls
   * callbackInvoker directly rather than through invokeCallbackInDUI, with the same effect.
   */
  private fun onNullParam(paramName: String, callback: String?) {
    DortarixLogger.d(interfaceName, "'$paramName' is null, returning.")
    bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(
      callback,
      String.format(
        "{\"error\":\"true\",\"data\":\"%s\"}",
        Base64.encodeToString("'$paramName' NOT PROVIDED".toByteArray(), Base64.NO_WRAP)))
  }

  /**
   * Every other reply in this class goes through here. It passes callback and data straight to the
   * callback invoker, with no null check on either.
   */
  internal fun invokeCallbackInDUI(callback: String?, data: String?) {
    bridgeComponents.callbackInvoker.invokeCallbackInDUIWebview(callback, data)
  }

}
