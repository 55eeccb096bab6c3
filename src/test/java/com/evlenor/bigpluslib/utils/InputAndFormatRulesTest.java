/*
 * Pins the utils package's input checks and formatters to concrete cases: phone, ID-card, e-mail
 * and password-character checks in PhoneUtils, money rounding in MoneyUtils, date formatting,
 * parsing and day counting in DateUtils, and emptiness and equality in StringUtils2. The tests
 * share no fields, so they can run in any order.
 */
package com.evlenor.bigpluslib.utils;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class InputAndFormatRulesTest {

    @Test
    public void mobileNumbersAreElevenDigitsStartingThirteenToNineteen() {
        assertTrue(PhoneUtils.isMobile("13812345678"));
        assertTrue(PhoneUtils.isValidPhone("19912345678"));
        // 12812345678 has the right length, so its rejection shows that the second digit must lie
        // from 3 to 9.
        assertFalse(PhoneUtils.isPhoneNumber("12812345678"));
        // Ten digits here and thirteen on the next line: only exactly eleven digits pass.
        assertFalse(PhoneUtils.isMobileNumber("1381234567"));
        assertFalse(PhoneUtils.isMobile("138123456789"));
        assertFalse(PhoneUtils.isMobile("1381234567a"));
        assertFalse(PhoneUtils.isMobile(null));
    }

    @Test
    public void idCardsAreFifteenDigitsOrSeventeenAndACheckDigitOrX() {
        // The first two cases differ only in their last character, so both X and a digit pass in
        // eighteenth place; seventeen digits with nothing after fail.
        assertTrue(PhoneUtils.isIdCard("11010519491231002X"));
        assertTrue(PhoneUtils.isIdCard("110105194912310021"));
        assertTrue(PhoneUtils.isIdCard("110105491231002"));
        assertFalse(PhoneUtils.isIdCard("11010519491231002"));
        // A letter other than X, and not in last place, fails.
        assertFalse(PhoneUtils.isIdCard("1101051949123100Y1"));
    }

    @Test
    public void emailsNeedANameAnAtAndADottedDomain() {
        assertTrue(PhoneUtils.isEmail("a.b+c@mail.example.com"));
        // A name and an @ are not enough when the domain has no dot.
        assertFalse(PhoneUtils.isEmail("a@example"));
        assertFalse(PhoneUtils.isEmail("a example.com"));
        assertFalse(PhoneUtils.isEmail(""));
    }

    @Test
    public void passwordCharactersAreAsciiLettersAndDigits() {
        assertTrue(PhoneUtils.isLetterOrDigit('a'));
        assertTrue(PhoneUtils.isLetterOrDigit('Z'));
        assertTrue(PhoneUtils.isLetterOrDigit('7'));
        assertFalse(PhoneUtils.isLetterOrDigit('#'));
        // Character.isLetterOrDigit would accept '中', so its rejection shows that the check
        // accepts only ASCII letters and digits.
        assertFalse(PhoneUtils.isLetterOrDigit('中'));
    }

    @Test
    public void moneyIsFormattedWithThePatternRoundingHalfUpAndNullAsZero() {
        // 12.345 rounds half up to 12.35, where half-even rounding would give 12.34.
        assertEquals("12.35", MoneyUtils.format(new BigDecimal("12.345"), "0.00"));
        assertEquals("0.50", MoneyUtils.format(new BigDecimal("0.5"), "0.00"));
        // 999.999 rounds up past the integer part, carrying into a fourth digit: 1000.00.
        assertEquals("1000.00", MoneyUtils.formatAmount(new BigDecimal("999.999"), "0.00"));
        assertEquals("0.00", MoneyUtils.format(null, "0.00"));
    }

    @Test
    public void datesFormatAndParseWithThePatternAndCountCalendarDays() {
        // toTimeMillis gives the epoch millis as a String, hence parseLong.
        long millis = Long.parseLong(DateUtils.toTimeMillis("2024-02-28 23:30", "yyyy-MM-dd HH:mm"));
        assertEquals("2024-02-28 23:30", DateUtils.formatMillis(millis, "yyyy-MM-dd HH:mm"));
        assertEquals("2024/02/28", DateUtils.formatDate(millis, "yyyy/MM/dd"));
        // A null Long gives an empty string rather than throwing.
        assertEquals("", DateUtils.formatDate((Long) null, "yyyy"));
        // Unparsable text makes parseDate return a value that toMillis turns into 0.
        assertEquals(0, DateUtils.toMillis(DateUtils.parseDate("not a date", "yyyy-MM-dd")));

        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(millis);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.HOUR_OF_DAY, 1);
        // 23:30 plus one hour is 00:30 on 29 February, only 60 minutes later but on another
        // calendar day, so daysBetween counts dates, not 24-hour spans.
        assertEquals(1, DateUtils.daysBetween(start, end));
        end.add(Calendar.DAY_OF_MONTH, 2);
        // Two more days reach 2 March 00:30, three dates after 28 February across the leap day.
        assertEquals(3, DateUtils.daysBetween(start, end));
        // 3665 s is 1 h, 1 min and 5 s, each field padded to two digits.
        assertEquals("01:01:05", DateUtils.formatDuration(3665));
    }

    @Test
    public void emptinessCoversTextCollectionsAndZeroIds() {
        assertTrue(StringUtils2.isEmpty(""));
        assertTrue(StringUtils2.isEmpty(null));
        assertFalse(StringUtils2.isNotEmpty(new java.util.ArrayList<>()));
        // A Long of 0 counts as empty, like an unset id, while 5 does not.
        assertFalse(StringUtils2.isNotEmpty(0L));
        assertTrue(StringUtils2.isNotEmpty(5L));
        // isEqual treats two nulls as equal, while equals gives false when one side is null.
        assertTrue(StringUtils2.isEqual(null, null));
        assertFalse(StringUtils2.equals("a", null));
        // The '!' makes the text invalid, while Chinese characters, ASCII letters and digits do
        // not.
        assertTrue(StringUtils2.isInvalid("张三!"));
        assertFalse(StringUtils2.isInvalid("张三abc1"));
    }
}
