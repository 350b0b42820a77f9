package app.codec;

import billing.Billing;

/**
 * A user is pro only when the billing service reports the purchase.
 */
public class ProUserCheck {
    public static boolean isProUser() {
        return Billing.isPaid();
    }
}
