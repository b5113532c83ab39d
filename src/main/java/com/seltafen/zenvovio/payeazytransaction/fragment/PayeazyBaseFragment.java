/*
 * Empty abstract base type in the Payeazy transaction fragment package.
 */
package com.seltafen.zenvovio.payeazytransaction.fragment;

public abstract class PayeazyBaseFragment {

}
