// Stand-in for PayU's card helpers (com.payu.india.Payu.PayuUtils), which no Maven registry serves.
// The checks are done on the device: the issuer from the card number's leading digits, the number
// by its length and Luhn check digit, the CVV by the length the issuer uses.
package com.payu.india.Payu;

public class PayuUtils {

    private static final String[] STATE_BANK_MAESTRO_PREFIXES = {
            "504435", "504645", "504775", "504809", "504993", "600206", "603845", "622018"
    };

    /**
     * Returns AMEX, DINR, JCB, VISA, MAST, RUPAY, SMAE (State Bank Maestro) or MAES, or null
     * while the digits do not tell the issuer.
     */
    public String getIssuer(String cardNumber) {
        if (cardNumber == null || !cardNumber.matches("\\d{2,}")) {
            return null;
        }
        for (String prefix : STATE_BANK_MAESTRO_PREFIXES) {
            if (cardNumber.startsWith(prefix)) {
                return "SMAE";
            }
        }
        int two = Integer.parseInt(cardNumber.substring(0, 2));
        int four = cardNumber.length() >= 4 ? Integer.parseInt(cardNumber.substring(0, 4)) : -1;
        if (two == 34 || two == 37) {
            return "AMEX";
        }
        if ((two == 30 && cardNumber.length() >= 3 && cardNumber.charAt(2) <= '5') || two == 36 || two == 38 || two == 39) {
            return "DINR";
        }
        if (four >= 3528 && four <= 3589) {
            return "JCB";
        }
        if (cardNumber.charAt(0) == '4') {
            return "VISA";
        }
        if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) {
            return "MAST";
        }
        if (two == 60 || two == 81 || two == 82 || four == 6521 || four == 6522 || cardNumber.startsWith("508")) {
            return "RUPAY";
        }
        if (two == 50 || (two >= 56 && two <= 69)) {
            return "MAES";
        }
        return null;
    }

    /**
     * True for 12 to 19 digits whose Luhn check digit is right.
     */
    public Boolean validateCardNumber(String cardNumber) {
        if (cardNumber == null || !cardNumber.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubleDigit = false;
        for (int i = cardNumber.length() - 1; i >= 0; i--) {
            int digit = cardNumber.charAt(i) - '0';
            if (doubleDigit) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleDigit = !doubleDigit;
        }
        return sum % 10 == 0;
    }

    /**
     * AMEX cards take four digits, all others three.
     */
    public boolean validateCvv(String cardNumber, String cvv) {
        if (cvv == null || !cvv.matches("\\d+")) {
            return false;
        }
        return cvv.length() == ("AMEX".equals(getIssuer(cardNumber)) ? 4 : 3);
    }
}
