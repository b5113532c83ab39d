/*
 * Sends app analytics events to WebEngage and, when the context is a BaseActivity, to Branch and
 * Firebase as well. A caller sets a context and currency on the Builder, then tracks an event name
 * with a property map. The map is copied, enriched either with event fields or with user
 * attributes read from SharedPref, and handed to dispatchEvent. Each backend gets the properties
 * converted to its own types. Event names are compared case-insensitively with string resources to
 * pick Branch standard events and Firebase event names, and payment success events also carry
 * currency and amount.
 */
package com.seltafen.zenvovio.util;

import android.content.Context;
import android.os.Bundle;

import com.seltafen.zenvovio.activity.BaseActivity;
import com.renlato.R;
import com.webengage.sdk.android.WebEngage;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.CurrencyType;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class TrackingUtils {

    /**
     * Keeps the context and currency across calls, so one configured Builder can send many events;
     * the setters return the same Builder for chaining.
     */
    public static class Builder {
        private Context context;
        /**
         * Only a case-insensitive "aed" selects AED; any other value, including null, sends INR to
         * Branch and Firebase.
         */
        private String currency;

        private String getResourceString(int resId) {
            return context.getString(resId);
        }

        /**
         * Builds a Branch event only for the two mapped standard events and three named custom
         * events; any other name returns before anything is logged.
         */
        private void sendBranchEvent(Map eventProperties, String eventName) {
            BRANCH_STANDARD_EVENT branchEvent = getBranchEvent(eventName, eventProperties);

            BranchEvent branchEventBuilder = null;
            // Named custom events are used only when no standard event matched, and each is sent
            // under the caller's own eventName.
            if (branchEvent == null && eventName.equalsIgnoreCase(getResourceString(R.string.event_prime_membership_subscribed)))
                branchEventBuilder = new BranchEvent(eventName);
            else if (branchEvent == null && eventName.equalsIgnoreCase(getResourceString(R.string.event_card_lead)))
                branchEventBuilder = new BranchEvent(eventName);
            else if (branchEvent == null && eventName.equalsIgnoreCase(getResourceString(R.string.event_payment_success)))
                branchEventBuilder = new BranchEvent(eventName);
            else if (branchEvent != null)
                branchEventBuilder = new BranchEvent(branchEvent);

            if (branchEventBuilder == null) return;

            // Purchase events get a content type from the properties: a Deal Type of "eatout"
            // gives "Super Saver", otherwise a Deal Tag of "qsr" gives "Qsr", otherwise "Table".
            if (BRANCH_STANDARD_EVENT.PURCHASE == branchEvent) {
                if (eventProperties.containsKey("Booking ID")) {
                    branchEventBuilder.setTransactionID(String.valueOf(eventProperties.get("Booking ID")));
                }
                String contentType;
                if (eventProperties.get("Deal Type") != null && eventProperties.get("Deal Type").toString().equalsIgnoreCase("eatout"))
                    contentType = "Super Saver";
                else if (eventProperties.get("Deal Tag") != null && eventProperties.get("Deal Tag").toString().equalsIgnoreCase("qsr"))
                    contentType = "Qsr";
                else
                    contentType = "Table";

                branchEventBuilder.setDescription(contentType);
                // Only "Qsr" maps to the QSR affiliation; "Super Saver" and "Table" both give
                // "TABLE".
                String category = contentType.equalsIgnoreCase("qsr") ? "QSR" : "TABLE";
                branchEventBuilder.setAffiliation(category);
            }


            // Copies each property as a string custom data field, with keys cast to String; values
            // of any other type, and nulls, are left out.
            for (Object o : eventProperties.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                if (entry.getValue() instanceof String) {
                    branchEventBuilder.addCustomDataProperty((String) entry.getKey(), (String) entry.getValue());
                } else if (entry.getValue() instanceof Double) {
                    branchEventBuilder.addCustomDataProperty((String) entry.getKey(), String.valueOf(entry.getValue()));
                } else if (entry.getValue() instanceof Boolean) {
                    boolean boolVal = (Boolean) entry.getValue();
                    // Booleans are sent as words, so true becomes "Yes" and false becomes "No".
                    branchEventBuilder.addCustomDataProperty((String) entry.getKey(), boolVal ? "Yes" : "No");
                } else if (entry.getValue() instanceof Integer) {
                    branchEventBuilder.addCustomDataProperty((String) entry.getKey(), String.valueOf(entry.getValue()));
                } else if (entry.getValue() instanceof Float) {
                    branchEventBuilder.addCustomDataProperty((String) entry.getKey(), String.valueOf(entry.getValue()));
                } else if (entry.getValue() instanceof Long) {
                    branchEventBuilder.addCustomDataProperty((String) entry.getKey(), String.valueOf(entry.getValue()));
                } else if (entry.getValue() instanceof Date) {
                    // Dates are written as day, short month name, comma, year, "at", then 24-hour
                    // time, with US month names.
                    DateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy 'at' HH:mm:ss", Locale.US);
                    branchEventBuilder.addCustomDataProperty((String) entry.getKey(), dateFormat.format((Date) entry.getValue()));
                }
            }

            if (eventName.equalsIgnoreCase(getResourceString(R.string.event_payment_success))) {
                branchEventBuilder.setCurrency("aed".equalsIgnoreCase(currency) ? CurrencyType.AED : CurrencyType.INR);
                // Revenue is set only when Amount is a Double; an Integer amount of 500 is kept
                // out of revenue, though it was already sent as the custom field "500".
                if (eventProperties.get("Amount") instanceof Double)
                    branchEventBuilder.setRevenue((Double) eventProperties.get("Amount"));
            }
            branchEventBuilder.logEvent(context);
        }

        /**
         * Firebase gets the same properties in a Bundle, where numbers keep their types but
         * Booleans are not copied.
         */
        private void sendFirebaseEvent(Map eventProperties, String eventName) {
            String firebaseEvent = getAnalyticsEventName(eventName, eventProperties);
            if(firebaseEvent == null) return;
            Bundle bundle = new Bundle();
            for (Object o : eventProperties.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                // Each run of characters other than letters and digits becomes one underscore,
                // then the key is lowercased, so "Booking ID" becomes "booking_id".
                String fieldName = ((String) entry.getKey()).replaceAll("[^a-zA-Z0-9]+", "_").toLowerCase();

                if (entry.getValue() instanceof String) {
                    bundle.putString(fieldName, (String) entry.getValue());
                } else if (entry.getValue() instanceof Double) {
                    bundle.putDouble(fieldName, (Double) entry.getValue());
                } else if (entry.getValue() instanceof Integer) {
                    bundle.putInt(fieldName, (Integer) entry.getValue());
                } else if (entry.getValue() instanceof Float) {
                    bundle.putFloat(fieldName, (Float) entry.getValue());
                } else if (entry.getValue() instanceof Long) {
                    bundle.putLong(fieldName, (Long) entry.getValue());
                }else if (entry.getValue() instanceof Date) {
                    DateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy 'at' HH:mm:ss", Locale.US);
                    bundle.putString(fieldName, dateFormat.format((Date) entry.getValue()));
                }
            }

            // For payment success, "value" and "currency" are put after the other fields, so they
            // replace any properties that mapped to those keys.
            if (eventName.equalsIgnoreCase(getResourceString(R.string.event_payment_success))) {
                if(eventProperties.get("Amount") instanceof Double)
                    bundle.putDouble("value", (Double) eventProperties.get("Amount"));
                bundle.putString("currency", "aed".equalsIgnoreCase(currency) ? "AED" : "INR");
            }
            ((BaseActivity) context).logFirebaseEvent(firebaseEvent, bundle);

            // A Firebase purchase with a Deal Tag is logged a second time with the same bundle,
            // under "booking_" plus the tag with spaces as underscores and lowercased: a tag of
            // "Buffet Deal" gives "booking_buffet_deal".
            if(firebaseEvent.equalsIgnoreCase("purchase") && eventProperties.containsKey("Deal Tag")) {
                String dealTag = ((String) eventProperties.get("Deal Tag")).replace(" ", "_").toLowerCase();
                ((BaseActivity) context).logFirebaseEvent("booking_" + dealTag, bundle);
            }
        }

        /**
         * Only the sign-up and booking-created names map to Branch standard events;
         * eventProperties is not read.
         */
        private BRANCH_STANDARD_EVENT getBranchEvent(String eventName, Map eventProperties) {
            if (eventName.equalsIgnoreCase(getResourceString(R.string.event_signed_up))) {
                return BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION;
            } else if (eventName.equalsIgnoreCase(getResourceString(R.string.event_booking_created))) {
                return BRANCH_STANDARD_EVENT.PURCHASE;
            } else {
                return null;
            }
        }

        /**
         * Known names map to Firebase standard events or to the resource text, lowercased with
         * spaces as underscores. Any other name falls through to its own name treated the same
         * way, and so does a sign-up or login whose Status is missing or not "success". Status,
         * when present, is cast to String.
         */
        private String getAnalyticsEventName(String eventName, Map eventProperties) {
            if (eventName.equalsIgnoreCase(getResourceString(R.string.event_signed_up))) {
                if(eventProperties.containsKey("Status")
                        && ((String) eventProperties.get("Status")).equalsIgnoreCase("success")) {
                    return com.google.firebase.analytics.FirebaseAnalytics.Event.SIGN_UP;
                }
            } else if (eventName.equalsIgnoreCase(getResourceString(R.string.event_logged_in))) {
                if(eventProperties.containsKey("Status")
                        && ((String) eventProperties.get("Status")).equalsIgnoreCase("success")) {
                    return com.google.firebase.analytics.FirebaseAnalytics.Event.LOGIN;
                }
            } else if (eventName.equalsIgnoreCase(getResourceString(R.string.event_rdv_bottom_cta_clicked))) {
                return com.google.firebase.analytics.FirebaseAnalytics.Event.ADD_TO_CART;
            } else if (eventName.equalsIgnoreCase(getResourceString(R.string.event_book_now_clicked))) {
                return com.google.firebase.analytics.FirebaseAnalytics.Event.BEGIN_CHECKOUT;
            } else if (eventName.equalsIgnoreCase(getResourceString(R.string.event_booking_created))) {
                return com.google.firebase.analytics.FirebaseAnalytics.Event.PURCHASE;
            } else if (eventName.equalsIgnoreCase(getResourceString(R.string.event_prime_plan_clicked))) {
                return getResourceString(R.string.event_prime_plan_clicked).replace(" ", "_").toLowerCase();
            } else if (eventName.equalsIgnoreCase(getResourceString(R.string.event_prime_auto_renew_status))) {
                return getResourceString(R.string.event_prime_auto_renew_status).replace(" ", "_").toLowerCase();
            } else if (eventName.equalsIgnoreCase(getResourceString(R.string.event_prime_membership_subscribed))) {
                return getResourceString(R.string.event_prime_membership_subscribed).replace(" ", "_").toLowerCase();
            }
            return eventName.replace(" ", "_").toLowerCase();
        }

        /**
         * WebEngage always gets the event with the enriched map as it stands; Branch and Firebase
         * get it only when the context is a BaseActivity, since Firebase logging goes through that
         * activity.
         */
        private void dispatchEvent(Map eventProperties, String eventName) {
            if(context instanceof BaseActivity) {
                sendBranchEvent(eventProperties, eventName);
                sendFirebaseEvent(eventProperties, eventName);
            }
            WebEngage.get().analytics().track(eventName, eventProperties);

        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setCurrency(String currency) {
            this.currency = currency;
            return this;
        }

        /**
         * Copies into a LinkedHashMap so the enrichment never writes into the caller's map, then
         * sends the copy as an ordinary event.
         */
        public void track(String eventName, Map eventProperties) {
            LinkedHashMap<String, Object> clone = new LinkedHashMap<String, Object>();
            clone.putAll(eventProperties);
            trackBasic(clone, eventName);
        }

        /**
         * isUserUpdate makes enrichAndTrack add user attribute fields instead of event fields.
         */
        public void trackWithUserInfo(String eventName, Map eventProperties, boolean isUserUpdate) {
            LinkedHashMap<String, Object> clone = new LinkedHashMap<String, Object>();
            clone.putAll(eventProperties);
            enrichAndTrack(clone, eventName, isUserUpdate);
        }

        // The screens call this builder under other names too: setActivity, withActivity,
        // withContext, with and context set the context; trackEvent, logEvent, sendEvent,
        // trackEventProperties and track with the map first send a copy of the map like track;
        // with a flag they go through trackWithUserInfo.
        public Builder setActivity(Context context) {
            return setContext(context);
        }

        public Builder withActivity(Context context) {
            return setContext(context);
        }

        public Builder withContext(Context context) {
            return setContext(context);
        }

        public Builder with(Context context) {
            return setContext(context);
        }

        public Builder context(Context context) {
            return setContext(context);
        }

        public Builder withCurrency(String currency) {
            return setCurrency(currency);
        }

        public void track(Map eventProperties, String eventName) {
            track(eventName, eventProperties);
        }

        public void trackEvent(String eventName, Map eventProperties) {
            track(eventName, eventProperties);
        }

        public void trackEvent(Map eventProperties, String eventName) {
            track(eventName, eventProperties);
        }

        public void trackEvent(Map eventProperties, String eventName, boolean isUserUpdate) {
            trackWithUserInfo(eventName, eventProperties, isUserUpdate);
        }

        public void trackWithFlag(Map eventProperties, String eventName, boolean isUserUpdate) {
            trackWithUserInfo(eventName, eventProperties, isUserUpdate);
        }

        public void logEvent(String eventName, Map eventProperties) {
            track(eventName, eventProperties);
        }

        public void logEvent(Map eventProperties, String eventName) {
            track(eventName, eventProperties);
        }

        public void sendEvent(String eventName, Map eventProperties) {
            track(eventName, eventProperties);
        }

        public void trackEventProperties(Map eventProperties, String eventName) {
            track(eventName, eventProperties);
        }

        /**
         * Unlike track, it does not copy, so the event fields are added into the map passed in.
         */
        public void trackBasic(Map eventProperties, String eventName) {
            enrichAndTrack(eventProperties, eventName, false);
        }

        public void enrichAndTrack(Map eventProperties, String eventName, boolean isUserAttribute) {
            // Event fields use title-case keys such as "City ID", while user attributes use lower
            // snake case such as "user_city".
            if (!isUserAttribute) {
                //EVENTS
                eventProperties.put("Medium", "Android");
                //cityID key
                eventProperties.put("City ID", SharedPref.getCityCode());
                //location ID
                eventProperties.put("Location ID", SharedPref.getLocationId());

                // Customer ID is added only when the stored user id is not empty.
                if (StringUtils.isNotEmpty(SharedPref.getUserId()))
                    eventProperties.put("Customer ID", SharedPref.getUserId());

            } else {
                //USER ATTRIBUTE
                String cardType = SharedPref.getCardUserDetails().getCard_type() != null ? SharedPref.getCardUserDetails().getCard_type() : "No";
                // card_holder holds the stored card type, or "No" when it is null; user_prime
                // stays a Boolean, so Branch receives it as "Yes" or "No" and Firebase drops it.
                eventProperties.put("user_prime", SharedPref.isPrime());
                eventProperties.put("card_holder", cardType);
                eventProperties.put("payeazy_rank", SharedPref.getPayeazyRank());
                eventProperties.put("transaction_rank", SharedPref.getTransactionRank());
                eventProperties.put("booking_completed_rank", SharedPref.getBookingCompletedRank());
                eventProperties.put("booking_created_rank", SharedPref.getBookingCreatedRank());

                if (StringUtils.isNotEmpty(SharedPref.getUserId())) {
                    eventProperties.put("customer_id", SharedPref.getUserId());
                }
                // Zero ids are skipped as unset; others are sent as strings, so a city id of 7
                // becomes "7".
                if (SharedPref.getCityId() != 0) {
                    eventProperties.put("user_city", SharedPref.getCityId().toString());
                }
                if (SharedPref.getRegion() != 0) {
                    eventProperties.put("user_region", SharedPref.getRegion().toString());
                }
                if (SharedPref.getArea() != 0) {
                    eventProperties.put("user_area", SharedPref.getArea().toString());
                }
                if (SharedPref.getSubArea() != 0) {
                    eventProperties.put("user_subarea", SharedPref.getSubArea().toString());
                }
                if (SharedPref.getGroupId() != 0) {
                    eventProperties.put("user_group", SharedPref.getGroupId().toString());
                }
                eventProperties.put("medium", "android");
            }
            dispatchEvent(eventProperties, eventName);

        }
    }
}
