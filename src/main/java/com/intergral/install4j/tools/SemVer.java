/*
 * Parses version strings of the form MAJOR.MINOR.PATCH, with optional dot-separated pre-release
 * identifiers and optional build metadata, and orders them by semver precedence. Any other string
 * makes the constructor throw IllegalArgumentException. The constructor keeps the three numbers
 * and the split pre-release identifiers. Build metadata is matched but not stored, so two versions
 * that differ only in their build compare equal.
 */
package com.intergral.install4j.tools;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A semantic version (semver.org): MAJOR.MINOR.PATCH, an optional -pre-release and an optional +build.
 */
public class SemVer implements Comparable<SemVer> {

    private static final String NUMBER = "0|[1-9]\\d*";
    private static final String PRE_RELEASE_ID = "(?:" + NUMBER + "|\\d*[a-zA-Z-][0-9a-zA-Z-]*)";
    /**
     * The version must match the whole pattern, so "v5.2.8" and "5.2" are rejected; NUMBER forbids
     * leading zeros, so "05.1.0" and a pre-release identifier "01" fail too.
     */
    private static final Pattern FORMAT = Pattern.compile("(" + NUMBER + ")\\.(" + NUMBER + ")\\.(" + NUMBER + ")"
            + "(?:-(" + PRE_RELEASE_ID + "(?:\\." + PRE_RELEASE_ID + ")*))?"
            + "(?:\\+[0-9a-zA-Z-]+(?:\\.[0-9a-zA-Z-]+)*)?");

    private final int major;
    private final int minor;
    private final int patch;
    private final String[] preRelease;

    public SemVer(String version) {
        Matcher matcher = FORMAT.matcher(version);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Not a semantic version: " + version);
        }
        // The pattern puts no upper limit on the digits, so a part above Integer.MAX_VALUE passes
        // the match but makes parseInt throw NumberFormatException.
        major = Integer.parseInt(matcher.group(1));
        minor = Integer.parseInt(matcher.group(2));
        patch = Integer.parseInt(matcher.group(3));
        // For example, "5.3.0-beta.2+b7" gives {"beta", "2"}; without a pre-release the array is
        // empty, which compareTo treats as a final release.
        preRelease = matcher.group(4) == null ? new String[0] : matcher.group(4).split("\\.");
    }

    public int getMajor() {
        return major;
    }

    /**
     * semver.org precedence; build metadata is ignored.
     * @return -1, 0 or 1
     */
    public int compareTo(SemVer other) {
        int result = major != other.major ? Integer.compare(major, other.major)
                : minor != other.minor ? Integer.compare(minor, other.minor)
                : Integer.compare(patch, other.patch);
        // If exactly one side has identifiers, reversing the length comparison ranks the empty
        // side higher: 5.3.0 against 5.3.0-rc.1 gives compare(1, 0) = 1.
        if (result == 0) {
            // a pre-release ranks below its release
            result = preRelease.length == 0 || other.preRelease.length == 0
                    ? Integer.compare(other.preRelease.length, preRelease.length)
                    : comparePreRelease(preRelease, other.preRelease);
        }
        return Integer.signum(result);
    }

    private static int comparePreRelease(String[] a, String[] b) {
        for (int i = 0; i < a.length && i < b.length; i++) {
            boolean numericA = a[i].matches("\\d+");
            boolean numericB = b[i].matches("\\d+");
            int result;
            if (numericA && numericB) {
                // no leading zeros: the longer number is the larger one
                result = a[i].length() != b[i].length() ? Integer.compare(a[i].length(), b[i].length()) : a[i].compareTo(b[i]);
            } else if (numericA || numericB) {
                // numeric identifiers rank below alphanumeric ones
                result = numericA ? -1 : 1;
            } else {
                // String.compareTo orders by char code, so upper case sorts before lower case:
                // "RC" < "alpha".
                result = a[i].compareTo(b[i]);
            }
            if (result != 0) {
                return result;
            }
        }
        // If every shared identifier is equal, the longer list ranks higher, so alpha < alpha.1.
        return Integer.compare(a.length, b.length);
    }
}
