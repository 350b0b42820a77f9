/*
 * Supplies one of four fixed reading quotes, each equally likely on every call.
 */
package app.codec;

import java.util.Random;

public class RandomQuote {
    private static final String[] QUOTES = {
            "Reading is to the mind what exercise is to the body.",
            "Books are the quietest and most constant of friends.",
            "A room without books is like a body without a soul.",
            "Today a reader, tomorrow a leader.",
    };

    private static final Random RANDOM = new Random();

    /**
     * One of the quotes, picked at random on each call.
     */
    public static String randomQuote() {
        // nextInt(QUOTES.length) gives 0 to length minus one, here 0 to 3, so the index always
        // fits the array.
        return QUOTES[RANDOM.nextInt(QUOTES.length)];
    }
}
