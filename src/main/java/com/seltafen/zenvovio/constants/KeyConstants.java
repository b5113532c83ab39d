/*
 * Shared keys, an item limit, a default tag and the bus code for booking status changes, plus
 * three enums. The enums map login platforms, image upload kinds and payment kinds to the string
 * or integer each one carries. The class is a singleton with a private constructor: the tag is
 * reached through INSTANCE, while the other members are static.
 */
package com.seltafen.zenvovio.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class KeyConstants {

    public static final KeyConstants INSTANCE = new KeyConstants();

    /**
     * Autoboxed to an Integer and handed out as an Object through getDefaultTag.
     */
    private static final Object defaultTag = 555;

    public static final String QUESTION_DATA_KEY = "question-data";

    public static final String IS_REVIEW_SUBMITTED_KEY = "is-review-submitted";

    public static final int MAX_ITEMS = 8;

    public final Object getDefaultTag() {
        return defaultTag;
    }

    /**
     * The bus code posted when a booking's status changes: the booking lists reload on 99, as
     * they do after a bill upload.
     */
    public static Integer bookingStatusChangedEvent() {
        // Autoboxed; 99 lies in the range Java always caches, so every call returns the same
        // Integer instance.
        return 99;
    }


    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private KeyConstants() {
    }

    /**
     * User login platform
     */
    public enum LoginType {
        FACEBOOK("facebook"),
        GOOGLE("google"),
        EMAIL("email");

        private final String type;
        /**
         * Built once from values() when the enum loads; the same holds for the other two enums.
         */
        private static final EnumEntries<LoginType> entries = EnumEntriesKt.enumEntries(values());

        LoginType(String type) {
            this.type = type;
        }

        /**
         * Returns the lowercase platform string set at construction, for example "google" for
         * GOOGLE.
         */
        public final String get() {
            return type;
        }

        public static EnumEntries<LoginType> getEntries() {
            return entries;
        }
    }

    public enum ImageUploadType {
        RESTAURANT_IMAGE(1),
        REVIEW_IMAGE(2),
        BILL_IMAGE(3);

        private final int value;
        private static final EnumEntries<ImageUploadType> entries = EnumEntriesKt.enumEntries(values());

        ImageUploadType(int value) {
            this.value = value;
        }

        /**
         * The code differs from ordinal(): BILL_IMAGE returns 3 while its ordinal is 2, so store
         * and compare get() rather than the ordinal.
         */
        public final int get() {
            return value;
        }

        public static EnumEntries<ImageUploadType> getEntries() {
            return entries;
        }
    }

    public enum PaymentType {
        CITI("citi"),
        QSR("qsr"),
        /**
         * PREPAID carries "booking", not its own name, so map wire values with getPaymentType and
         * not with name() or valueOf.
         */
        PREPAID("booking"),
        PAYEAZY("payeazy"),
        AMEX("amex"),
        PRIME("prime"),
        FESTIVE_REG("festive_reg"),
        EVENTS("events");

        private final String paymentType;
        private static final EnumEntries<PaymentType> entries = EnumEntriesKt.enumEntries(values());

        PaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public final String getPaymentType() {
            return paymentType;
        }

        public static EnumEntries<PaymentType> getEntries() {
            return entries;
        }
    }
}
