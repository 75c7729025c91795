/*
 * Builds a string from lowercase letters and a few literal separators. Each letter is picked from
 * the alphabet by the length of a string that is looked up. buildUrl joins the four parts in a
 * fixed order: second path part, third path part, host part, then first path part, so the part
 * names do not match where each piece ends up. Every call rebuilds the alphabet list and every
 * letter, and nothing is cached.
 */
package com.dravitro.manchestercity.helper;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class UrlBuilder {
    private final int lengthOf(String src) {
        return src.length();
    }

    // Picks the lowercase letter whose alphabet index equals the length of the given string.
    private final String charFromIndex(String src) {
        // The index must be 0 to 25, so a length of 3 gives 'd' and a length of 25 gives 'z'; a
        // length of 26 or more throws IndexOutOfBoundsException.
        return String.valueOf(this.alphabet().get(this.lengthOf(src)).charValue());
    }

    private final String hostPart() {
        // Three letters followed by '/'; buildUrl puts this part after the third path part.
        return this.charFromIndex(g.a.a.a.a(-234012740395516L)) + this.charFromIndex(g.a.a.a.a(-233956905820668L)) +
                this.charFromIndex(g.a.a.a.a(-233952610853372L)) + '/';
    }

    private final String firstPathPart() {
        return this.charFromIndex(g.a.a.a.a(-233871006474748L)) + this.charFromIndex(g.a.a.a.a(-233815171899900L)) +
                this.charFromIndex(g.a.a.a.a(-233746452423164L)) + this.charFromIndex(g.a.a.a.a(-233673437979132L)) +
                this.charFromIndex(g.a.a.a.a(-234644100588028L)) + '/';
    }

    private final String secondPathPart() {
        return this.charFromIndex(g.a.a.a.a(-232118659817980L)) + this.charFromIndex(g.a.a.a.a(-232084300079612L)) +
                this.charFromIndex(g.a.a.a.a(-233063552623100L)) + this.charFromIndex(g.a.a.a.a(-233012013015548L)) +
                g.a.a.a.a(-232943293538812L);
    }

    private final String thirdPathPart() {
        // Three letters, a '.', twenty letters, then a closing '.'.
        return this.charFromIndex(g.a.a.a.a(-232891753931260L)) + this.charFromIndex(g.a.a.a.a(-232896048898556L)) +
                this.charFromIndex(g.a.a.a.a(-232827329421820L)) + '.' + this.charFromIndex(g.a.a.a.a(-232797264650748L)) +
                this.charFromIndex(g.a.a.a.a(-232762904912380L)) + this.charFromIndex(g.a.a.a.a(-232767199879676L)) +
                this.charFromIndex(g.a.a.a.a(-232668415631868L)) + this.charFromIndex(g.a.a.a.a(-232672710599164L)) +
                this.charFromIndex(g.a.a.a.a(-232552451514876L)) + this.charFromIndex(g.a.a.a.a(-233621898371580L)) +
                this.charFromIndex(g.a.a.a.a(-233634783273468L)) + this.charFromIndex(g.a.a.a.a(-233561768829436L)) +
                this.charFromIndex(g.a.a.a.a(-233484459418108L)) + this.charFromIndex(g.a.a.a.a(-233428624843260L)) +
                this.charFromIndex(g.a.a.a.a(-233308365758972L)) + this.charFromIndex(g.a.a.a.a(-233248236216828L)) +
                this.charFromIndex(g.a.a.a.a(-233132272099836L)) + this.charFromIndex(g.a.a.a.a(-233145157001724L)) +
                this.charFromIndex(g.a.a.a.a(-234193129021948L)) + this.charFromIndex(g.a.a.a.a(-234094344774140L)) +
                this.charFromIndex(g.a.a.a.a(-234090049806844L)) + '.';
    }

    // Lowercase letters 'a' to 'z'.
    private final ArrayList<Character> alphabet() {
        ArrayList<Character> letters = new ArrayList<>();
        byte first = 97;
        byte last = 122;
        if (Intrinsics.compare(first, last) <= 0) {
            int code = first;

            // The loop tests for the last code before it increments, so 'z' is included and the
            // list holds 26 entries.
            while (true) {
                letters.add((char) code);
                if (code == last) {
                    break;
                }

                ++code;
            }
        }

        return letters;
    }

    public final String buildUrl() {
        // Order sets the result: with parts "ab", "c.d.", "e/" and "f/" for second, third, host
        // and first, the result is "abc.d.e/f/".
        return this.secondPathPart() + this.thirdPathPart() + this.hostPart() + this.firstPathPart();
    }

    public static final UrlBuilder INSTANCE;

    private UrlBuilder() {
    }

    static {
        // Created once when the class is initialized; because the constructor is private, this is
        // the only instance.
        UrlBuilder builder = new UrlBuilder();
        INSTANCE = builder;
    }
}
