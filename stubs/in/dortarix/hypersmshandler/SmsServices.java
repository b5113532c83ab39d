// Stand-in for the dortarix SMS handler (in.dortarix.hypersmshandler.SmsServices), which no Maven
// registry serves. The OTP SMS would come through Google Play services' SMS consent, which this
// build does not have, so asking for consent reports at once that the retriever failed; the OTP is
// then typed by hand.
package in.dortarix.hypersmshandler;

public class SmsServices {

    private final SmsComponents smsComponents;

    public SmsServices(SmsComponents smsComponents) {
        this.smsComponents = smsComponents;
    }

    public void createSMSConsent() {
        smsComponents.getTracker().trackAction("sms_consent", "info", "create", "available", false);
        smsComponents.getSmsEventInterface().onSmsRetrieverEvent(SmsEventInterface.RetrieverEvents.FAILED,
                "SMS consent is not available on this device");
    }
}
