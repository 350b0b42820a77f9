// Stand-in for the Google Play billing service (not served here): nothing can be bought, so it
// answers unpaid. Only a test's own setPaid call records a purchase; nothing in the app calls it.
package billing;

public final class Billing {
    private static boolean paid;

    public static boolean isPaid() {
        return paid;
    }

    public static void setPaid(boolean value) {
        paid = value;
    }
}
