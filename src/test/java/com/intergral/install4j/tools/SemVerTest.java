/*
 * Checks SemVer ordering and parsing: compareTo is expected to return exactly -1, 0 or 1; numeric
 * fields compare as numbers; a pre-release sorts below its release; build metadata is ignored; and
 * malformed text is refused with IllegalArgumentException.
 */
package com.intergral.install4j.tools;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class SemVerTest {

    private static int compare(String a, String b) {
        return new SemVer(a).compareTo(new SemVer(b));
    }

    @Test
    void precedence() {
        assertEquals(1, compare("1.10.0", "1.9.0"));
        assertEquals(-1, compare("5.2.8", "6.0.0"));
        assertEquals(-1, compare("5.0.0-beta", "5.0.0"));
        assertEquals(1, compare("5.0.0", "5.0.0-beta"));
        // beta.2 sorts below beta.11 because numeric identifiers compare by value, not as text,
        // and alpha.1 sorts below alpha.beta because a number ranks below a word.
        assertEquals(-1, compare("1.0.0-beta.2", "1.0.0-beta.11"));
        assertEquals(-1, compare("1.0.0-alpha.1", "1.0.0-alpha.beta"));
        assertEquals(-1, compare("1.0.0-alpha", "1.0.0-alpha.1"));
        assertEquals(0, compare("5.0.0+build.7", "5.0.0+build.8"));
    }

    @Test
    void badTextIsRefused() {
        for (String text : new String[] {"5.2", "05.2.8", "5.2.8-", "5.2.8+", "v5.2.8", "abc"}) {
            assertThrows(IllegalArgumentException.class, () -> new SemVer(text), text);
        }
    }
}
