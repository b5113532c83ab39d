// Stand-in for the WebEngage SDK's user profile (com.webengage.sdk.android.UserProfile), which no
// Maven registry serves.
package com.webengage.sdk.android;

public final class UserProfile {

    private final String firstName;
    private final String email;
    private final String birthDate;
    private final String phoneNumber;

    private UserProfile(Builder builder) {
        this.firstName = builder.firstName;
        this.email = builder.email;
        this.birthDate = builder.birthDate;
        this.phoneNumber = builder.phoneNumber;
    }

    public static final class Builder {
        private String firstName;
        private String email;
        private String birthDate;
        private String phoneNumber;

        public Builder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        /**
         * The date as the app stores it (yyyy-MM-dd).
         */
        public Builder setBirthDate(String birthDate) {
            this.birthDate = birthDate;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public UserProfile build() {
            return new UserProfile(this);
        }
    }
}
