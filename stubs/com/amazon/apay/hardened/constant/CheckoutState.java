// Stand-in for Amazon Pay's checkout states (com.amazon.apay.hardened.constant.CheckoutState), which
// no Maven registry serves. The app only holds a value of this type and names none of its states.
package com.amazon.apay.hardened.constant;

public enum CheckoutState {
}
