/*
 * Holds a parsed JSON response as a tree of plain data objects. Gson's @SerializedName annotations
 * bind each field to a JSON key, and each object-valued key is read into one of the static nested
 * classes below. Those classes nest further, down to leaf objects that hold only strings, numbers
 * or flags. Lists are read through their declared generic element type, so each array element
 * becomes an instance of the named class. No class here runs logic beyond storing values: getters
 * return the stored references and setters replace them without checks. Every class implements
 * Serializable, so a populated tree can also go through Java serialization if every object it
 * reaches is serializable.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree. Gson creates it through the implicit no-argument constructor, so every
 * reference field starts null and stays null when its key is missing from the JSON. Because no
 * serialVersionUID is declared, Java derives one from the class shape, so adding or removing a
 * member changes it and instances serialized before such a change no longer deserialize.
 */
public final class PrimeResponseData implements Serializable {

    /**
     * Gson matches keys only by the annotation string and case-sensitively, so the Java field name
     * can be renamed freely but the quoted key must stay exactly as it appears in the incoming
     * JSON.
     */
    @SerializedName("active_subscriptions")
    private ActiveSubscriptions active_subscriptions;

    @SerializedName("apply_partner_coupon")
    private ApplyPartnerCoupon apply_partner_coupon;

    /**
     * The banners key maps to ReferralBanner, which in turn holds two PrimeBanner objects, one
     * under each of its keys.
     */
    @SerializedName("banners")
    private ReferralBanner banners;

    @SerializedName("faq")
    private Faq faq;

    @SerializedName("prime_benefits")
    private MyPrimeBenefits prime_benefits;

    /**
     * Boxed Integer rather than int, so an absent key reads as null instead of 0, and unboxing the
     * getter's result without a null check throws NullPointerException. A value outside int range
     * such as 3000000000, or a fraction such as 2.5, makes Gson reject the whole parse rather than
     * just this field.
     */
    @SerializedName("prime_renewal_message_days")
    private Integer prime_renewal_message_days;

    @SerializedName("prime_restaurants")
    private PrimeRestaurants prime_restaurants;

    @SerializedName("referal_details")
    private ReferralDetails referal_details;

    /**
     * Follows the same boxed-Integer rules as the renewal-days field: null means the key was
     * absent or explicitly null, and a non-integral number fails the parse.
     */
    @SerializedName("special_price_plan_id")
    private Integer special_price_plan_id;

    @SerializedName("special_text")
    private String special_text;

    /**
     * Gson's String handling turns a JSON number or boolean under a String-typed key into its
     * text, so 42 becomes "42". An object or array under the key fails the parse instead.
     */
    @SerializedName("tnc")
    private String tnc;

    @SerializedName("upcoming_subscriptions")
    private UpcomingSubscriptions upcoming_subscriptions;

    /**
     * Four plain strings read from the object under a restaurant's action key. In this file it is
     * referenced only from Restaurant.
     */
    public static final class Action implements Serializable {
        /**
         * Static, so Gson's default exclusion of static fields keeps it out of both parsing and
         * output, and Java serialization skips it too. The same holds for the matching constant in
         * every other class here.
         */
        public static final int $stable = 8;

        @SerializedName("link")
        private String link;

        @SerializedName("text")
        private String text;

        @SerializedName("title")
        private String title;

        @SerializedName("type")
        private String type;

        public final String getLink() {
            return this.link;
        }

        public final String getText() {
            return this.text;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getType() {
            return this.type;
        }

        public final void setLink(String link) {
            this.link = link;
        }

        public final void setText(String text) {
            this.text = text;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Largest nested block. Besides scalar strings, flags and ids, it owns six nested objects
     * (AutoRenewOff, BottomsheetNotification, LimitedTimeOffer, PeriodLeft, PrimePlans and
     * SavingText). Each of them is null independently whenever its key is missing.
     */
    public static final class ActiveSubscriptions implements Serializable {
        public static final int $stable = 8;

        /**
         * Each Boolean field in this class is boxed, so it has three states: true, false, and null
         * for a missing key. Writing if (getAuto_renew()) throws NullPointerException in the null
         * case, whereas Boolean.TRUE.equals(getAuto_renew()) treats null as false.
         */
        @SerializedName("auto_renew")
        private Boolean auto_renew;

        @SerializedName("auto_renew_cancelled")
        private Boolean auto_renew_cancelled;

        @SerializedName("auto_renew_off")
        private AutoRenewOff auto_renew_off;

        @SerializedName("bottomsheet_notification")
        private BottomsheetNotification bottomsheet_notification;

        @SerializedName("complimentary_image")
        private String complimentary_image;

        @SerializedName("currency")
        private String currency;

        @SerializedName("customer_name")
        private String customer_name;

        /**
         * from and to are kept as raw strings and nothing here parses them, so their format is
         * whatever the JSON carried.
         */
        @SerializedName("from")
        private String from;

        @SerializedName("id")
        private Integer id;

        /**
         * Gson sets this field directly by reflection, so the accessor names is_prime_active() and
         * set_prime_active() play no part in mapping. Renaming them affects only Java callers.
         */
        @SerializedName("is_prime_active")
        private Boolean is_prime_active;

        @SerializedName("limited_time_offer")
        private LimitedTimeOffer limited_time_offer;

        @SerializedName("logo")
        private String logo;

        @SerializedName("period_left")
        private PeriodLeft period_left;

        @SerializedName("plan_id")
        private Integer plan_id;

        @SerializedName("plan_status")
        private Boolean plan_status;

        @SerializedName("plan_title")
        private String plan_title;

        /**
         * The plans key leads to PrimePlans, which holds its own MetaData and a list of plan
         * entries, so this one field pulls in a whole subtree.
         */
        @SerializedName("plans")
        private PrimePlans plans;

        @SerializedName("prime_savings")
        private String prime_savings;

        @SerializedName("renew_button_action")
        private String renew_button_action;

        @SerializedName("renew_button_text")
        private String renew_button_text;

        @SerializedName("saving_text")
        private SavingText saving_text;

        @SerializedName("to")
        private String to;

        /**
         * Getters in this class apply no default, so a missing key reaches the caller as null, and
         * a nested getter chain needs a null check at each step.
         */
        public final Boolean getAuto_renew() {
            return this.auto_renew;
        }

        public final Boolean getAuto_renew_cancelled() {
            return this.auto_renew_cancelled;
        }

        public final AutoRenewOff getAuto_renew_off() {
            return this.auto_renew_off;
        }

        public final BottomsheetNotification getBottomsheet_notification() {
            return this.bottomsheet_notification;
        }

        public final String getComplimentary_image() {
            return this.complimentary_image;
        }

        public final String getCurrency() {
            return this.currency;
        }

        public final String getCustomer_name() {
            return this.customer_name;
        }

        public final String getFrom() {
            return this.from;
        }

        public final Integer getId() {
            return this.id;
        }

        public final LimitedTimeOffer getLimited_time_offer() {
            return this.limited_time_offer;
        }

        public final String getLogo() {
            return this.logo;
        }

        public final PeriodLeft getPeriod_left() {
            return this.period_left;
        }

        public final Integer getPlan_id() {
            return this.plan_id;
        }

        public final Boolean getPlan_status() {
            return this.plan_status;
        }

        public final String getPlan_title() {
            return this.plan_title;
        }

        public final PrimePlans getPlans() {
            return this.plans;
        }

        public final String getPrime_savings() {
            return this.prime_savings;
        }

        public final String getRenew_button_action() {
            return this.renew_button_action;
        }

        public final String getRenew_button_text() {
            return this.renew_button_text;
        }

        public final SavingText getSaving_text() {
            return this.saving_text;
        }

        public final String getTo() {
            return this.to;
        }

        public final Boolean is_prime_active() {
            return this.is_prime_active;
        }

        public final void setAuto_renew(Boolean auto_renew) {
            this.auto_renew = auto_renew;
        }

        public final void setAuto_renew_cancelled(Boolean auto_renew_cancelled) {
            this.auto_renew_cancelled = auto_renew_cancelled;
        }

        public final void setAuto_renew_off(AutoRenewOff auto_renew_off) {
            this.auto_renew_off = auto_renew_off;
        }

        public final void setBottomsheet_notification(BottomsheetNotification bottomsheet_notification) {
            this.bottomsheet_notification = bottomsheet_notification;
        }

        public final void setComplimentary_image(String complimentary_image) {
            this.complimentary_image = complimentary_image;
        }

        public final void setCurrency(String currency) {
            this.currency = currency;
        }

        public final void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public final void setFrom(String from) {
            this.from = from;
        }

        public final void setId(Integer id) {
            this.id = id;
        }

        public final void setLimited_time_offer(LimitedTimeOffer limited_time_offer) {
            this.limited_time_offer = limited_time_offer;
        }

        public final void setLogo(String logo) {
            this.logo = logo;
        }

        public final void setPeriod_left(PeriodLeft period_left) {
            this.period_left = period_left;
        }

        public final void setPlan_id(Integer plan_id) {
            this.plan_id = plan_id;
        }

        public final void setPlan_status(Boolean plan_status) {
            this.plan_status = plan_status;
        }

        public final void setPlan_title(String plan_title) {
            this.plan_title = plan_title;
        }

        public final void setPlans(PrimePlans plans) {
            this.plans = plans;
        }

        public final void setPrime_savings(String prime_savings) {
            this.prime_savings = prime_savings;
        }

        public final void setRenew_button_action(String renew_button_action) {
            this.renew_button_action = renew_button_action;
        }

        public final void setRenew_button_text(String renew_button_text) {
            this.renew_button_text = renew_button_text;
        }

        public final void setSaving_text(SavingText saving_text) {
            this.saving_text = saving_text;
        }

        public final void setTo(String to) {
            this.to = to;
        }

        /**
         * Writes the same field that is_prime_active() reads. This setter's name drops the is_
         * prefix, so tracing uses of this flag means searching for both names.
         */
        public final void set_prime_active(Boolean is_prime_active) {
            this.is_prime_active = is_prime_active;
        }
    }

    /**
     * Five display strings from the apply_partner_coupon object. bg_color is held as text, so any
     * colour parsing, and its failure on malformed input, happens in the caller rather than here.
     */
    public static final class ApplyPartnerCoupon implements Serializable {
        public static final int $stable = 8;

        @SerializedName("bg_color")
        private String bg_color;

        @SerializedName("link_action")
        private String link_action;

        @SerializedName("link_text")
        private String link_text;

        @SerializedName("subtitle")
        private String subtitle;

        @SerializedName("title")
        private String title;

        public final String getBg_color() {
            return this.bg_color;
        }

        public final String getLink_action() {
            return this.link_action;
        }

        public final String getLink_text() {
            return this.link_text;
        }

        public final String getSubtitle() {
            return this.subtitle;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }

        public final void setLink_action(String link_action) {
            this.link_action = link_action;
        }

        public final void setLink_text(String link_text) {
            this.link_text = link_text;
        }

        public final void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Reached from ActiveSubscriptions. Its button field leads to Button, which holds separate Off
     * and On objects, so a path such as
     * getActive_subscriptions().getAuto_renew_off().getButton().getOn().getButton_text() can yield
     * null at every step.
     */
    public static final class AutoRenewOff implements Serializable {
        public static final int $stable = 8;

        @SerializedName("button")
        private Button button;

        @SerializedName("icon")
        private String icon;

        /**
         * The key is matched exactly as written in the annotation, so only a JSON key spelled the
         * same way fills this field. Any other spelling leaves it null, and no error is raised.
         */
        @SerializedName("subtitile")
        private String subtitile;

        @SerializedName("title")
        private String title;

        public final Button getButton() {
            return this.button;
        }

        public final String getIcon() {
            return this.icon;
        }

        public final String getSubtitile() {
            return this.subtitile;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setButton(Button button) {
            this.button = button;
        }

        public final void setIcon(String icon) {
            this.icon = icon;
        }

        public final void setSubtitile(String subtitile) {
            this.subtitile = subtitile;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Unlike most classes here, two of its fields are primitive int. A missing key therefore
     * leaves 0 rather than null, and a JSON null also leaves 0, because Gson skips nulls for
     * primitive fields.
     */
    public static final class BenefitItem implements Serializable {
        public static final int $stable = 8;

        @SerializedName("icon")
        private String icon;

        /**
         * This key is in mixed case, unlike the underscore keys elsewhere, and it must match that
         * exact casing. A 0 from an absent key cannot be told apart from an explicit 0 in the
         * JSON.
         */
        @SerializedName("subTitleNumberOfLines")
        private int subTitleNumberOfLines;

        @SerializedName("subtitle")
        private String subtitle;

        @SerializedName("title")
        private String title;

        /**
         * Follows the same int default as the subtitle line count: for example, {"title":"x"}
         * yields a titleNumberOfLines of 0 and a null subtitle.
         */
        @SerializedName("titleNumberOfLines")
        private int titleNumberOfLines;

        public final String getIcon() {
            return this.icon;
        }

        public final int getSubTitleNumberOfLines() {
            return this.subTitleNumberOfLines;
        }

        public final String getSubtitle() {
            return this.subtitle;
        }

        public final String getTitle() {
            return this.title;
        }

        public final int getTitleNumberOfLines() {
            return this.titleNumberOfLines;
        }

        public final void setIcon(String icon) {
            this.icon = icon;
        }

        public final void setSubTitleNumberOfLines(int subTitleNumberOfLines) {
            this.subTitleNumberOfLines = subTitleNumberOfLines;
        }

        public final void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setTitleNumberOfLines(int titleNumberOfLines) {
            this.titleNumberOfLines = titleNumberOfLines;
        }
    }

    /**
     * One element of SavingText's bookings list, where each array entry becomes a separate
     * Booking. Its ids stay boxed, so a missing id is null rather than 0.
     */
    public static final class Booking implements Serializable {
        public static final int $stable = 8;

        @SerializedName("badge")
        private String badge;

        @SerializedName("button_action")
        private String button_action;

        @SerializedName("button_text")
        private String button_text;

        /**
         * Held as unparsed text, like the subscription's from and to fields, so no date validation
         * happens during parsing.
         */
        @SerializedName("dining_date")
        private String dining_date;

        @SerializedName("id")
        private Integer id;

        @SerializedName("image")
        private String image;

        @SerializedName("location")
        private String location;

        /**
         * restaurant_code and restaurant_id are read independently, and nothing here checks that
         * they agree or that either one is present.
         */
        @SerializedName("restaurant_code")
        private String restaurant_code;

        @SerializedName("restaurant_id")
        private Integer restaurant_id;

        @SerializedName("restaurant_name")
        private String restaurant_name;

        @SerializedName("savings")
        private String savings;

        public final String getBadge() {
            return this.badge;
        }

        public final String getButton_action() {
            return this.button_action;
        }

        public final String getButton_text() {
            return this.button_text;
        }

        public final String getDining_date() {
            return this.dining_date;
        }

        public final Integer getId() {
            return this.id;
        }

        public final String getImage() {
            return this.image;
        }

        public final String getLocation() {
            return this.location;
        }

        public final String getRestaurant_code() {
            return this.restaurant_code;
        }

        public final Integer getRestaurant_id() {
            return this.restaurant_id;
        }

        public final String getRestaurant_name() {
            return this.restaurant_name;
        }

        public final String getSavings() {
            return this.savings;
        }

        public final void setBadge(String badge) {
            this.badge = badge;
        }

        public final void setButton_action(String button_action) {
            this.button_action = button_action;
        }

        public final void setButton_text(String button_text) {
            this.button_text = button_text;
        }

        public final void setDining_date(String dining_date) {
            this.dining_date = dining_date;
        }

        public final void setId(Integer id) {
            this.id = id;
        }

        public final void setImage(String image) {
            this.image = image;
        }

        public final void setLocation(String location) {
            this.location = location;
        }

        public final void setRestaurant_code(String restaurant_code) {
            this.restaurant_code = restaurant_code;
        }

        public final void setRestaurant_id(Integer restaurant_id) {
            this.restaurant_id = restaurant_id;
        }

        public final void setRestaurant_name(String restaurant_name) {
            this.restaurant_name = restaurant_name;
        }

        public final void setSavings(String savings) {
            this.savings = savings;
        }
    }

    /**
     * Holds a message text, a button label and a button action string. The action is opaque text
     * here, so how it is interpreted depends entirely on the code that reads it.
     */
    public static final class BottomsheetNotification implements Serializable {
        public static final int $stable = 8;

        @SerializedName("button_action")
        private String button_action;

        @SerializedName("button_text")
        private String button_text;

        @SerializedName("text")
        private String text;

        public final String getButton_action() {
            return this.button_action;
        }

        public final String getButton_text() {
            return this.button_text;
        }

        public final String getText() {
            return this.text;
        }

        public final void setButton_action(String button_action) {
            this.button_action = button_action;
        }

        public final void setButton_text(String button_text) {
            this.button_text = button_text;
        }

        public final void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Holds a message plus two nested objects of the separately declared types Off and On, which
     * have identical fields. Because they are distinct classes, an Off cannot be passed where an
     * On is expected, even though their JSON shapes match.
     */
    public static final class Button implements Serializable {
        public static final int $stable = 8;

        @SerializedName("message")
        private String message;

        @SerializedName("off")
        private Off off;

        @SerializedName("on")
        private On on;

        public final String getMessage() {
            return this.message;
        }

        public final Off getOff() {
            return this.off;
        }

        public final On getOn() {
            return this.on;
        }

        public final void setMessage(String message) {
            this.message = message;
        }

        public final void setOff(Off off) {
            this.off = off;
        }

        public final void setOn(On on) {
            this.on = on;
        }
    }

    /**
     * A title and a list of question entries, read from the root's faq key.
     */
    public static final class Faq implements Serializable {
        public static final int $stable = 8;

        /**
         * Gson builds this List from the JSON array using the declared element type ItemFaq and
         * produces an ArrayList. An empty array gives an empty list, while a missing key leaves
         * null, so code that iterates must handle both cases.
         */
        @SerializedName("items")
        private List<ItemFaq> items;

        @SerializedName("title")
        private String title;

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this Faq.
         */
        public final List<ItemFaq> getItems() {
            return this.items;
        }

        public final String getTitle() {
            return this.title;
        }

        /**
         * Stores the given reference as it is, so later changes to the caller's list also show
         * through this object.
         */
        public final void setItems(List<ItemFaq> items) {
            this.items = items;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Two strings, a button label and a text colour. The colour is kept as text and is not
     * validated.
     */
    public static final class Invite implements Serializable {
        public static final int $stable = 8;

        @SerializedName("button_text")
        private String button_text;

        @SerializedName("text_color")
        private String text_color;

        public final String getButton_text() {
            return this.button_text;
        }

        public final String getText_color() {
            return this.text_color;
        }

        public final void setButton_text(String button_text) {
            this.button_text = button_text;
        }

        public final void setText_color(String text_color) {
            this.text_color = text_color;
        }
    }

    public static final class ItemFaq implements Serializable {
        public static final int $stable = 8;

        /**
         * ANSWER and QUESTION are upper-case keys, while link_action and link_text are lower-case.
         * Because Gson matching is case-sensitive, a JSON object that uses answer or question in
         * lower case leaves these two fields null.
         */
        @SerializedName("ANSWER")
        private String answer;

        @SerializedName("link_action")
        private String link_action;

        @SerializedName("link_text")
        private String link_text;

        @SerializedName("QUESTION")
        private String question;

        public final String getAnswer() {
            return this.answer;
        }

        public final String getLink_action() {
            return this.link_action;
        }

        public final String getLink_text() {
            return this.link_text;
        }

        public final String getQuestion() {
            return this.question;
        }

        public final void setAnswer(String answer) {
            this.answer = answer;
        }

        public final void setLink_action(String link_action) {
            this.link_action = link_action;
        }

        public final void setLink_text(String link_text) {
            this.link_text = link_text;
        }

        public final void setQuestion(String question) {
            this.question = question;
        }
    }

    /**
     * Mixes display strings with a numeric price, a numeric timer and three nested objects
     * (MetaData, PlansButton and RenewButton), each of which may be null on its own.
     */
    public static final class LimitedTimeOffer implements Serializable {
        public static final int $stable = 8;

        @SerializedName("duration")
        private String duration;

        @SerializedName("meta")
        private MetaData meta;

        @SerializedName("plans_button")
        private PlansButton plans_button;

        /**
         * Integer, so JSON 499 reads as 499 and 499.0 is also accepted. However, 499.5 makes Gson
         * fail the whole parse, and so does any value above 2147483647. The duration and validity
         * fields beside it are strings and accept any text.
         */
        @SerializedName("price")
        private Integer price;

        @SerializedName("renew_button")
        private RenewButton renew_button;

        @SerializedName("subtitle")
        private String subtitle;

        /**
         * Long rather than Integer, so values beyond int range, such as 5000000000, still parse.
         * It is boxed, so an absent key gives null.
         */
        @SerializedName("timer")
        private Long timer;

        @SerializedName("title")
        private String title;

        @SerializedName("validity")
        private String validity;

        public final String getDuration() {
            return this.duration;
        }

        public final MetaData getMeta() {
            return this.meta;
        }

        public final PlansButton getPlans_button() {
            return this.plans_button;
        }

        public final Integer getPrice() {
            return this.price;
        }

        public final RenewButton getRenew_button() {
            return this.renew_button;
        }

        public final String getSubtitle() {
            return this.subtitle;
        }

        /**
         * Returns the boxed value. Comparing two Long results with == compares references, so
         * compare them with equals, or unbox after a null check.
         */
        public final Long getTimer() {
            return this.timer;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getValidity() {
            return this.validity;
        }

        public final void setDuration(String duration) {
            this.duration = duration;
        }

        public final void setMeta(MetaData meta) {
            this.meta = meta;
        }

        public final void setPlans_button(PlansButton plans_button) {
            this.plans_button = plans_button;
        }

        public final void setPrice(Integer price) {
            this.price = price;
        }

        public final void setRenew_button(RenewButton renew_button) {
            this.renew_button = renew_button;
        }

        public final void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public final void setTimer(Long timer) {
            this.timer = timer;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setValidity(String validity) {
            this.validity = validity;
        }
    }

    /**
     * Shared by LimitedTimeOffer.meta and PrimePlans.meta. Both keys map into this same type, so a
     * field added here appears on both paths.
     */
    public static final class MetaData implements Serializable {
        public static final int $stable = 8;

        /**
         * Primitive boolean, so a missing key or a JSON null leaves false, and false cannot be
         * told apart from absent.
         */
        @SerializedName("showCouponUsage")
        private boolean showCouponUsage;

        public final boolean getShowCouponUsage() {
            return this.showCouponUsage;
        }

        public final void setShowCouponUsage(boolean showCouponUsage) {
            this.showCouponUsage = showCouponUsage;
        }
    }

    /**
     * A title and a list of BenefitItem read from prime_benefits. The list rules match Faq: an
     * ArrayList from an array, and null when the key is missing.
     */
    public static final class MyPrimeBenefits implements Serializable {
        public static final int $stable = 8;

        @SerializedName("items")
        private List<BenefitItem> items;

        @SerializedName("title")
        private String title;

        public final List<BenefitItem> getItems() {
            return this.items;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setItems(List<BenefitItem> items) {
            this.items = items;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Has the same two fields as On, but stays a separate type, so a change to one class's shape
     * is not reflected in the other.
     */
    public static final class Off implements Serializable {
        public static final int $stable = 8;

        @SerializedName("button_action")
        private String button_action;

        @SerializedName("button_text")
        private String button_text;

        public final String getButton_action() {
            return this.button_action;
        }

        public final String getButton_text() {
            return this.button_text;
        }

        public final void setButton_action(String button_action) {
            this.button_action = button_action;
        }

        public final void setButton_text(String button_text) {
            this.button_text = button_text;
        }
    }

    /**
     * Read from Button's on key. Its fields and mapping mirror Off exactly.
     */
    public static final class On implements Serializable {
        public static final int $stable = 8;

        @SerializedName("button_action")
        private String button_action;

        @SerializedName("button_text")
        private String button_text;

        public final String getButton_action() {
            return this.button_action;
        }

        public final String getButton_text() {
            return this.button_text;
        }

        public final void setButton_action(String button_action) {
            this.button_action = button_action;
        }

        public final void setButton_text(String button_text) {
            this.button_text = button_text;
        }
    }

    /**
     * Two display strings. The period is carried only as text, so nothing here can compute with
     * it.
     */
    public static final class PeriodLeft implements Serializable {
        public static final int $stable = 8;

        @SerializedName("text")
        private String text;

        @SerializedName("title")
        private String title;

        public final String getText() {
            return this.text;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setText(String text) {
            this.text = text;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * A title and an action string, identical in shape to RenewButton but a separate type.
     * LimitedTimeOffer holds one of each.
     */
    public static final class PlansButton implements Serializable {
        public static final int $stable = 8;

        @SerializedName("action")
        private String action;

        @SerializedName("title")
        private String title;

        public final String getAction() {
            return this.action;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setAction(String action) {
            this.action = action;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * An image reference and an action string. ReferralBanner holds two of these, one under each
     * of its keys.
     */
    public static final class PrimeBanner implements Serializable {
        public static final int $stable = 8;

        @SerializedName("action")
        private String action;

        @SerializedName("img")
        private String img;

        public final String getAction() {
            return this.action;
        }

        public final String getImg() {
            return this.img;
        }

        public final void setAction(String action) {
            this.action = action;
        }

        public final void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Reached through ActiveSubscriptions.plans. It holds display strings, a MetaData and a list
     * of PrimePlanModel entries.
     */
    public static final class PrimePlans implements Serializable {
        public static final int $stable = 8;

        @SerializedName("button_action")
        private String button_action;

        @SerializedName("button_text")
        private String button_text;

        /**
         * Gson builds each element from the array using PrimePlanModel's own field mapping. For
         * Java serialization of this object, the list elements must also be Serializable,
         * otherwise writeObject throws NotSerializableException.
         */
        @SerializedName("items")
        private List<PrimePlanModel> items;

        @SerializedName("meta")
        private MetaData meta;

        @SerializedName("subtitle")
        private String subtitle;

        @SerializedName("title")
        private String title;

        public final String getButton_action() {
            return this.button_action;
        }

        public final String getButton_text() {
            return this.button_text;
        }

        public final List<PrimePlanModel> getItems() {
            return this.items;
        }

        public final MetaData getMeta() {
            return this.meta;
        }

        public final String getSubtitle() {
            return this.subtitle;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setButton_action(String button_action) {
            this.button_action = button_action;
        }

        public final void setButton_text(String button_text) {
            this.button_text = button_text;
        }

        public final void setItems(List<PrimePlanModel> items) {
            this.items = items;
        }

        public final void setMeta(MetaData meta) {
            this.meta = meta;
        }

        public final void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * A title, a button label, a button action and the restaurant list read from
     * prime_restaurants.
     */
    public static final class PrimeRestaurants implements Serializable {
        public static final int $stable = 8;

        @SerializedName("button_action")
        private String button_action;

        @SerializedName("button_text")
        private String button_text;

        /**
         * Only a JSON key spelled exactly resturants fills this list. Any other key leaves it null
         * without error.
         */
        @SerializedName("resturants")
        private List<Restaurant> resturants;

        @SerializedName("title")
        private String title;

        public final String getButton_action() {
            return this.button_action;
        }

        public final String getButton_text() {
            return this.button_text;
        }

        /**
         * Returns the live list, so sorting or filtering it in place reorders the restaurants
         * stored in this object.
         */
        public final List<Restaurant> getResturants() {
            return this.resturants;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setButton_action(String button_action) {
            this.button_action = button_action;
        }

        public final void setButton_text(String button_text) {
            this.button_text = button_text;
        }

        public final void setResturants(List<Restaurant> resturants) {
            this.resturants = resturants;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Holds two PrimeBanner objects under the nonprime and prime keys. Either one may be null
     * independently, so a caller that picks one must still handle the chosen one being missing.
     */
    public static final class ReferralBanner implements Serializable {
        public static final int $stable = 8;

        @SerializedName("nonprime")
        private PrimeBanner nonprime;

        @SerializedName("prime")
        private PrimeBanner prime;

        public final PrimeBanner getNonprime() {
            return this.nonprime;
        }

        public final PrimeBanner getPrime() {
            return this.prime;
        }

        public final void setNonprime(PrimeBanner nonprime) {
            this.nonprime = nonprime;
        }

        public final void setPrime(PrimeBanner prime) {
            this.prime = prime;
        }
    }

    /**
     * Read from the root's referal_details key. It holds an Invite, a list of ReferralItem and
     * several strings, including the referral code.
     */
    public static final class ReferralDetails implements Serializable {
        public static final int $stable = 8;

        @SerializedName("invite")
        private Invite invite;

        @SerializedName("items")
        private List<ReferralItem> items;

        @SerializedName("logo")
        private String logo;

        /**
         * Kept as a string, so leading zeros and letters survive exactly as given. A numeric JSON
         * value here is converted to its text.
         */
        @SerializedName("referral_code")
        private String referral_code;

        @SerializedName("subtitle")
        private String subtitle;

        @SerializedName("title")
        private String title;

        public final Invite getInvite() {
            return this.invite;
        }

        public final List<ReferralItem> getItems() {
            return this.items;
        }

        public final String getLogo() {
            return this.logo;
        }

        public final String getReferral_code() {
            return this.referral_code;
        }

        public final String getSubtitle() {
            return this.subtitle;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setInvite(Invite invite) {
            this.invite = invite;
        }

        public final void setItems(List<ReferralItem> items) {
            this.items = items;
        }

        public final void setLogo(String logo) {
            this.logo = logo;
        }

        public final void setReferral_code(String referral_code) {
            this.referral_code = referral_code;
        }

        public final void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Four display strings for each entry of ReferralDetails.items.
     */
    public static final class ReferralItem implements Serializable {
        public static final int $stable = 8;

        @SerializedName("description")
        private String description;

        @SerializedName("image")
        private String image;

        @SerializedName("subtitle")
        private String subtitle;

        @SerializedName("title")
        private String title;

        public final String getDescription() {
            return this.description;
        }

        public final String getImage() {
            return this.image;
        }

        public final String getSubtitle() {
            return this.subtitle;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setDescription(String description) {
            this.description = description;
        }

        public final void setImage(String image) {
            this.image = image;
        }

        public final void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Read from LimitedTimeOffer's renew_button key. It has the same shape as PlansButton.
     */
    public static final class RenewButton implements Serializable {
        public static final int $stable = 8;

        @SerializedName("action")
        private String action;

        @SerializedName("title")
        private String title;

        public final String getAction() {
            return this.action;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setAction(String action) {
            this.action = action;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * The widest element type. Ids are boxed Integer, coordinates are boxed Double and bookable is
     * a boxed Boolean, but is_prime is a primitive boolean, so only is_prime has a non-null
     * default (false).
     */
    public static final class Restaurant implements Serializable {
        public static final int $stable = 8;

        /**
         * A nested Action object, separate from the plain-string action_url field beside it. Both
         * can be present, and nothing here decides which one takes precedence.
         */
        @SerializedName("action")
        private Action action;

        @SerializedName("action_url")
        private String action_url;

        @SerializedName("additional_desc")
        private String additional_desc;

        @SerializedName("area_id")
        private Integer area_id;

        @SerializedName("badge")
        private String badge;

        @SerializedName("bookable")
        private Boolean bookable;

        @SerializedName("city_id")
        private Integer city_id;

        /**
         * A JSON 1500 and a quoted "1500" both read as 1500, because Gson's reader parses numeric
         * strings into Integer. However, "1,500" fails the whole parse.
         */
        @SerializedName("cost_for_two")
        private Integer cost_for_two;

        @SerializedName("country_id")
        private Integer country_id;

        /**
         * String-typed, so a JSON number such as 4.5 is stored as "4.5", and any numeric
         * comparison requires parsing by the caller.
         */
        @SerializedName("critic_rating")
        private String critic_rating;

        @SerializedName("cuisines")
        private String cuisines;

        @SerializedName("deal")
        private String deal;

        @SerializedName("deal_support_type")
        private String deal_support_type;

        @SerializedName("group_id")
        private Integer group_id;

        @SerializedName("id")
        private Integer id;

        @SerializedName("image")
        private String image;

        /**
         * Primitive, so a missing key or a JSON null gives false. A restaurant object without this
         * key is therefore indistinguishable from one marked false.
         */
        @SerializedName("is_prime")
        private boolean is_prime;

        /**
         * Boxed Double, so missing coordinates show as null and cannot be confused with a real 0.0
         * coordinate.
         */
        @SerializedName("latitude")
        private Double latitude;

        @SerializedName("location")
        private String location;

        @SerializedName("longitude")
        private Double longitude;

        @SerializedName("name")
        private String name;

        @SerializedName("region_id")
        private Integer region_id;

        @SerializedName("restaurant_subtype")
        private String restaurant_subtype;

        @SerializedName("subarea_id")
        private Integer subarea_id;

        @SerializedName("tag")
        private String tag;

        public final Action getAction() {
            return this.action;
        }

        public final String getAction_url() {
            return this.action_url;
        }

        public final String getAdditional_desc() {
            return this.additional_desc;
        }

        public final Integer getArea_id() {
            return this.area_id;
        }

        public final String getBadge() {
            return this.badge;
        }

        public final Boolean getBookable() {
            return this.bookable;
        }

        public final Integer getCity_id() {
            return this.city_id;
        }

        public final Integer getCost_for_two() {
            return this.cost_for_two;
        }

        public final Integer getCountry_id() {
            return this.country_id;
        }

        public final String getCritic_rating() {
            return this.critic_rating;
        }

        public final String getCuisines() {
            return this.cuisines;
        }

        public final String getDeal() {
            return this.deal;
        }

        public final String getDeal_support_type() {
            return this.deal_support_type;
        }

        public final Integer getGroup_id() {
            return this.group_id;
        }

        public final Integer getId() {
            return this.id;
        }

        public final String getImage() {
            return this.image;
        }

        public final Double getLatitude() {
            return this.latitude;
        }

        public final String getLocation() {
            return this.location;
        }

        public final Double getLongitude() {
            return this.longitude;
        }

        public final String getName() {
            return this.name;
        }

        public final Integer getRegion_id() {
            return this.region_id;
        }

        public final String getRestaurant_subtype() {
            return this.restaurant_subtype;
        }

        public final Integer getSubarea_id() {
            return this.subarea_id;
        }

        public final String getTag() {
            return this.tag;
        }

        /**
         * Returns the primitive directly, so, unlike the Boolean getters elsewhere, it never
         * returns null.
         */
        public final boolean is_prime() {
            return this.is_prime;
        }

        public final void setAction(Action action) {
            this.action = action;
        }

        public final void setAction_url(String action_url) {
            this.action_url = action_url;
        }

        public final void setAdditional_desc(String additional_desc) {
            this.additional_desc = additional_desc;
        }

        public final void setArea_id(Integer area_id) {
            this.area_id = area_id;
        }

        public final void setBadge(String badge) {
            this.badge = badge;
        }

        public final void setBookable(Boolean bookable) {
            this.bookable = bookable;
        }

        public final void setCity_id(Integer city_id) {
            this.city_id = city_id;
        }

        public final void setCost_for_two(Integer cost_for_two) {
            this.cost_for_two = cost_for_two;
        }

        public final void setCountry_id(Integer country_id) {
            this.country_id = country_id;
        }

        public final void setCritic_rating(String critic_rating) {
            this.critic_rating = critic_rating;
        }

        public final void setCuisines(String cuisines) {
            this.cuisines = cuisines;
        }

        public final void setDeal(String deal) {
            this.deal = deal;
        }

        public final void setDeal_support_type(String deal_support_type) {
            this.deal_support_type = deal_support_type;
        }

        public final void setGroup_id(Integer group_id) {
            this.group_id = group_id;
        }

        public final void setId(Integer id) {
            this.id = id;
        }

        public final void setImage(String image) {
            this.image = image;
        }

        public final void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public final void setLocation(String location) {
            this.location = location;
        }

        public final void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setRegion_id(Integer region_id) {
            this.region_id = region_id;
        }

        public final void setRestaurant_subtype(String restaurant_subtype) {
            this.restaurant_subtype = restaurant_subtype;
        }

        public final void setSubarea_id(Integer subarea_id) {
            this.subarea_id = subarea_id;
        }

        public final void setTag(String tag) {
            this.tag = tag;
        }

        public final void set_prime(boolean is_prime) {
            this.is_prime = is_prime;
        }
    }

    /**
     * Holds text, a button label and action, a saving amount as a string, a with_booking flag and
     * a list of Booking. Nothing here ties with_booking to whether bookings is empty, so a caller
     * may see true with an empty or null list, or the reverse.
     */
    public static final class SavingText implements Serializable {
        public static final int $stable = 8;

        @SerializedName("bookings")
        private List<Booking> bookings;

        @SerializedName("button_action")
        private String button_action;

        @SerializedName("button_text")
        private String button_text;

        /**
         * String-typed, so a JSON number such as 250 becomes "250", and any currency symbol or
         * formatting stays exactly as sent.
         */
        @SerializedName("saving_amount")
        private String saving_amount;

        @SerializedName("subtext")
        private String subtext;

        @SerializedName("text")
        private String text;

        @SerializedName("with_booking")
        private Boolean with_booking;

        public final List<Booking> getBookings() {
            return this.bookings;
        }

        public final String getButton_action() {
            return this.button_action;
        }

        public final String getButton_text() {
            return this.button_text;
        }

        public final String getSaving_amount() {
            return this.saving_amount;
        }

        public final String getSubtext() {
            return this.subtext;
        }

        public final String getText() {
            return this.text;
        }

        public final Boolean getWith_booking() {
            return this.with_booking;
        }

        public final void setBookings(List<Booking> bookings) {
            this.bookings = bookings;
        }

        public final void setButton_action(String button_action) {
            this.button_action = button_action;
        }

        public final void setButton_text(String button_text) {
            this.button_text = button_text;
        }

        public final void setSaving_amount(String saving_amount) {
            this.saving_amount = saving_amount;
        }

        public final void setSubtext(String subtext) {
            this.subtext = subtext;
        }

        public final void setText(String text) {
            this.text = text;
        }

        public final void setWith_booking(Boolean with_booking) {
            this.with_booking = with_booking;
        }
    }

    /**
     * A title, a subtitle and a list whose elements are PrimeData.Subscriptions, a type nested in
     * another model class. That class's own annotations govern how each element is mapped.
     */
    public static final class UpcomingSubscriptions implements Serializable {
        public static final int $stable = 8;

        /**
         * Gson parsing works regardless of whether the element type is Serializable, but Java
         * serialization of this object requires PrimeData.Subscriptions to be Serializable.
         */
        @SerializedName("items")
        private List<PrimeData.Subscriptions> items;

        @SerializedName("subtitle")
        private String subtitle;

        @SerializedName("title")
        private String title;

        public final List<PrimeData.Subscriptions> getItems() {
            return this.items;
        }

        public final String getSubtitle() {
            return this.subtitle;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setItems(List<PrimeData.Subscriptions> items) {
            this.items = items;
        }

        public final void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public final void setTitle(String title) {
            this.title = title;
        }
    }

    public static final int $stable = 8;

    /**
     * Each root getter returns the stored nested object or null. For example, getFaq().getItems()
     * throws NullPointerException when the JSON had no faq key.
     */
    public final ActiveSubscriptions getActive_subscriptions() {
        return this.active_subscriptions;
    }

    public final ApplyPartnerCoupon getApply_partner_coupon() {
        return this.apply_partner_coupon;
    }

    public final ReferralBanner getBanners() {
        return this.banners;
    }

    public final Faq getFaq() {
        return this.faq;
    }

    public final MyPrimeBenefits getPrime_benefits() {
        return this.prime_benefits;
    }

    public final Integer getPrime_renewal_message_days() {
        return this.prime_renewal_message_days;
    }

    public final PrimeRestaurants getPrime_restaurants() {
        return this.prime_restaurants;
    }

    public final ReferralDetails getReferal_details() {
        return this.referal_details;
    }

    public final Integer getSpecial_price_plan_id() {
        return this.special_price_plan_id;
    }

    public final String getSpecial_text() {
        return this.special_text;
    }

    public final String getTnc() {
        return this.tnc;
    }

    public final UpcomingSubscriptions getUpcoming_subscriptions() {
        return this.upcoming_subscriptions;
    }

    /**
     * Root setters replace a whole subtree at once. The previous nested object is no longer
     * reachable from here, but it stays intact for any caller still holding it.
     */
    public final void setActive_subscriptions(ActiveSubscriptions active_subscriptions) {
        this.active_subscriptions = active_subscriptions;
    }

    public final void setApply_partner_coupon(ApplyPartnerCoupon apply_partner_coupon) {
        this.apply_partner_coupon = apply_partner_coupon;
    }

    public final void setBanners(ReferralBanner banners) {
        this.banners = banners;
    }

    public final void setFaq(Faq faq) {
        this.faq = faq;
    }

    public final void setPrime_benefits(MyPrimeBenefits prime_benefits) {
        this.prime_benefits = prime_benefits;
    }

    public final void setPrime_renewal_message_days(Integer prime_renewal_message_days) {
        this.prime_renewal_message_days = prime_renewal_message_days;
    }

    public final void setPrime_restaurants(PrimeRestaurants prime_restaurants) {
        this.prime_restaurants = prime_restaurants;
    }

    public final void setReferal_details(ReferralDetails referal_details) {
        this.referal_details = referal_details;
    }

    public final void setSpecial_price_plan_id(Integer special_price_plan_id) {
        this.special_price_plan_id = special_price_plan_id;
    }

    public final void setSpecial_text(String special_text) {
        this.special_text = special_text;
    }

    public final void setTnc(String tnc) {
        this.tnc = tnc;
    }

    /**
     * Like every setter here, it accepts null. A null field is dropped from Gson's output unless
     * the Gson instance was built with serializeNulls.
     */
    public final void setUpcoming_subscriptions(UpcomingSubscriptions upcoming_subscriptions) {
        this.upcoming_subscriptions = upcoming_subscriptions;
    }
}
