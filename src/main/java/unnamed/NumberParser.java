/*
 * Parses text into Double, Float, Integer or Long, returning null rather than throwing when the
 * text is malformed or does not fit the type. The floating-point parsers first run isValidFloat, a
 * hand-written check of the grammar Double.parseDouble accepts, and only then call the platform
 * parser. The integer parsers accumulate digit by digit with their own overflow checks.
 */
package unnamed;

public class NumberParser extends NumberConversionsBase {
    // Checks whether the trimmed text has a form that Double.parseDouble accepts (decimal or hex).
    public static final boolean isValidFloat(String str) {
        // Characters at or below space are trimmed from both ends by moving start and end inward,
        // as String.trim does. An empty or all-blank string is rejected.
        int end = str.length() - 1;
        int start;
        for (start = 0; start <= end && str.charAt(start) <= ' '; start++) {
        }
        if (start > end) {
            return false;
        }
        for (; end > start && str.charAt(end) <= ' '; end--) {
        }
        if (str.charAt(start) == '+' || str.charAt(start) == '-') {
            start++;
        }
        if (start > end) {
            return false;
        }
        boolean isHex;
        // A lone "0" is valid at once. Otherwise a following 'x' or 'X' (code 120 after
        // lowercasing with | 0x20) selects the hex form.
        if (str.charAt(start) == '0') {
            int next = start + 1;
            if (next > end) {
                return true;
            }
            if ((str.charAt(next) | 0x20) == 120) {
                start += 2;
                int pos;
                for (pos = start; pos <= end; pos++) {
                    char charAt = str.charAt(pos);
                    // Subtracting '0' and masking to 16 bits turns any char below '0' into a large
                    // value, so one compare tests 0-9. The same trick with 'a', after lowercasing,
                    // tests a-f.
                    if ((charAt - 48 & 0xffff) >= 10 && ((charAt | 0x20) - 97 & 0xffff) >= 6) {
                        break;
                    }
                }
                boolean hasIntDigits = start != pos;
                // A hex significand that runs to the end has no binary exponent, which the hex
                // form requires, so start becomes -1 and the text is rejected.
                if (pos > end) {
                    start = -1;
                } else {
                    boolean hasFractionDigits;
                    if (str.charAt(pos) == '.') {
                        pos++;
                        int fractionEnd;
                        for (fractionEnd = pos; fractionEnd <= end; fractionEnd++) {
                            char charAt = str.charAt(fractionEnd);
                            if ((charAt - 48 & 0xffff) >= 10 && ((charAt | 0x20) - 97 & 0xffff) >= 6) {
                                break;
                            }
                        }
                        hasFractionDigits = pos != fractionEnd;
                        pos = fractionEnd;
                    } else {
                        hasFractionDigits = false;
                    }
                    // Either side of the point may be empty but not both, so "0x.8p1" passes while
                    // "0x.p1" fails.
                    if (!hasIntDigits && !hasFractionDigits) {
                        start = -1;
                    } else {
                        start = pos;
                    }
                }
                if (start == -1 || start > end) {
                    return false;
                }
                // Example " -0x1.8p3 ": trimming and the sign leave "0x1.8p3", the digits "1" and
                // "8" are consumed, start lands on 'p', and the exponent check below returns true.
                isHex = true;
            } else {
                isHex = false;
            }
        } else {
            isHex = false;
        }
        if (!isHex) {
            int pos;
            for (pos = start; pos <= end && (str.charAt(pos) - 48 & 0xffff) < 10; pos++) {
            }
            boolean hasIntDigits = start != pos;
            // Digits that run to the end, as in "123", leave start past end, and the method
            // returns true.
            if (pos > end) {
                start = pos;
            } else {
                boolean hasFractionDigits;
                if (str.charAt(pos) == '.') {
                    pos++;
                    for (start = pos; start <= end && (str.charAt(start) - 48 & 0xffff) < 10; start++) {
                    }
                    hasFractionDigits = pos != start;
                } else {
                    start = pos;
                    hasFractionDigits = false;
                }
                // With no digits on either side, only a remainder of exactly 3 or 8 characters is
                // compared against a special word, the longer being "Infinity". The word must
                // begin exactly at start. A match moves start past the end; anything else becomes
                // -1.
                if (!hasIntDigits && !hasFractionDigits) {
                    String special;
                    if (end == start + 2) {
                        special = "";
                    } else if (end == start + 7) {
                        special = "Infinity";
                    } else {
                        special = null;
                    }
                    if (special == null || StringUtils.indexOf(str, special, start, false) != start) {
                        start = -1;
                    } else {
                        start = end + 1;
                    }
                }
            }
            if (start == -1) {
                return false;
            }
            if (start > end) {
                return true;
            }
        }
        // start now points at the first character after the significand. The decimal form expects
        // 'e' (101) here and the hex form 'p' (112), both compared after lowercasing.
        int expPos = start + 1;
        int marker = str.charAt(start) | 0x20;
        if (marker != (isHex ? 112 : 101)) {
            // Without an exponent, only a decimal number ending in a single 'f' or 'd' suffix
            // stays valid. For "1f", start sits on 'f' and expPos is already past end.
            return !isHex && (marker == 102 || marker == 100) && expPos > end;
        }
        if (expPos > end) {
            return false;
        }
        // An exponent sign must be followed by at least one more character.
        if (str.charAt(expPos) == '+' || str.charAt(expPos) == '-') {
            expPos = start + 2;
            if (expPos > end) {
                return false;
            }
        }
        for (; expPos <= end && (str.charAt(expPos) - 48 & 0xffff) < 10; expPos++) {
        }
        if (expPos > end) {
            return true;
        }
        // After the exponent digits, at most one trailing 'f' or 'd' is allowed, so "12.5e-3f" is
        // valid while "12.5e-3ff" is not.
        if (expPos == end) {
            int suffix = str.charAt(expPos) | 0x20;
            return suffix == 102 || suffix == 100;
        }
        return false;
    }

    public static Double parseDoubleOrNull(String str) {
        // The grammar check runs before parsing, and the catch still maps any
        // NumberFormatException from the parser to null.
        try {
            if (isValidFloat(str)) {
                return Double.valueOf(Double.parseDouble(str));
            }
            return null;
        } catch (NumberFormatException unused) {
            return null;
        }
    }

    public static Float parseFloatOrNull(String str) {
        try {
            if (isValidFloat(str)) {
                return Float.valueOf(Float.parseFloat(str));
            }
            return null;
        } catch (NumberFormatException unused) {
            return null;
        }
    }

    public static Integer parseIntOrNull(int radix, String str) {
        Preconditions2.checkRadix(radix);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int result = 0;
        char charAt = str.charAt(0);
        // A first character below '0' is treated as a sign. Only '+' or '-' is accepted, and a
        // sign alone gives null. Other characters fall through to the digit loop, where
        // Character.digit rejects non-digits.
        int cmp = ObjectUtils.compare(charAt, 48);
        // limit is the lowest value the negated result may reach: -Integer.MAX_VALUE for positive
        // input and Integer.MIN_VALUE after a '-'.
        int limit = -2147483647;
        int index;
        boolean negative;
        if (cmp < 0) {
            index = 1;
            if (length == 1) {
                return null;
            }
            if (charAt != '+') {
                if (charAt != '-') {
                    return null;
                }
                limit = Integer.MIN_VALUE;
                negative = true;
            } else {
                negative = false;
            }
        } else {
            negative = false;
            index = 0;
        }
        // accumulated negatively to cover Integer.MIN_VALUE
        int limitBeforeMul = -59652323;
        // limitBeforeMul starts at Integer.MIN_VALUE / 36, truncated, a bound safe for every radix
        // up to 36. Only when result drops below it is the exact limit / radix computed, and
        // dropping below that exact bound means overflow.
        for (; index < length; index++) {
            int digit = Character.digit((int) str.charAt(index), radix);
            if (digit < 0) {
                return null;
            }
            if (result < limitBeforeMul) {
                if (limitBeforeMul != -59652323) {
                    return null;
                }
                limitBeforeMul = limit / radix;
                if (result < limitBeforeMul) {
                    return null;
                }
            }
            int scaled = result * radix;
            // Comparing scaled with limit + digit detects overflow before subtracting. Example,
            // radix 10: "2147483648" reaches -214748364 and scales to -2147483640, which is below
            // -2147483647 + 8, so the result is null. With a leading '-', the limit is
            // Integer.MIN_VALUE and the result is exactly MIN_VALUE.
            if (scaled < limit + digit) {
                return null;
            }
            result = scaled - digit;
        }
        // The negative accumulator is negated only for positive input, which limit keeps within
        // Integer.MAX_VALUE.
        return negative ? Integer.valueOf(result) : Integer.valueOf(-result);
    }

    public static Long parseLongOrNull(String str) {
        Preconditions2.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        int index = 0;
        char charAt = str.charAt(0);
        int cmp = ObjectUtils.compare(charAt, 48);
        long limit = -9223372036854775807L;
        boolean negative;
        if (cmp < 0) {
            // negative is set before the sign is identified and cleared again for '+'.
            negative = true;
            if (length == 1) {
                return null;
            }
            if (charAt != '+') {
                if (charAt != '-') {
                    return null;
                }
                limit = Long.MIN_VALUE;
                index = 1;
            } else {
                index = 1;
                negative = false;
            }
        } else {
            negative = false;
        }
        // accumulated negatively to cover Long.MIN_VALUE
        long result = 0L;
        // Long.MIN_VALUE / 36, truncated, is used as the first bound. Because the radix here is
        // always 10, the exact bound is limit / 10.
        long limitBeforeMul = -256204778801521550L;
        for (; index < length; index++) {
            int digit = Character.digit((int) str.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            if (result < limitBeforeMul) {
                if (limitBeforeMul != -256204778801521550L) {
                    return null;
                }
                limitBeforeMul = limit / 10L;
                if (result < limitBeforeMul) {
                    return null;
                }
            }
            long scaled = result * 10L;
            long digitValue = digit;
            if (scaled < limit + digitValue) {
                return null;
            }
            result = scaled - digitValue;
        }
        return negative ? Long.valueOf(result) : Long.valueOf(-result);
    }
}
