/*
 * Checks ValueValidator.validate, which returns null for an accepted value and otherwise a message
 * key, ValorNoNumerico or ValorFueraDeRango.
 */
package metadata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import iptc.datatype.ValueType;

class ValueValidatorTest {

    @Test
    void refusesTextAndValuesOutsideTheRangeOfTheType() {
        assertEquals("ValorNoNumerico", ValueValidator.validate(ValueType.INT16U, "abc", "ISO", true));
        assertEquals("ValorNoNumerico", ValueValidator.validate(ValueType.INT32S, "1.5", "Tag", true));
        // 65536 is one above 65535, the largest unsigned 16-bit value; -32769 is one below the
        // signed 16-bit minimum of -32768. The unsigned rational refuses a negative fraction.
        assertEquals("ValorFueraDeRango", ValueValidator.validate(ValueType.INT16U, "65536", "ISO", true));
        assertEquals("ValorFueraDeRango", ValueValidator.validate(ValueType.INT16S, "-32769", "Tag", true));
        assertEquals("ValorFueraDeRango", ValueValidator.validate(ValueType.RAT64U, "-1/3", "Tag", true));
        assertEquals("ValorNoNumerico", ValueValidator.validate(ValueType.RAT64S, "1/x", "Tag", true));
    }

    @Test
    void acceptsNumbersOfTheTypeTheEmptyValueAndTextWhenNotStrict() {
        assertNull(ValueValidator.validate(ValueType.INT16U, "400", "ISO", true));
        // 4294967295 is 2^32 - 1, the top of the unsigned 32-bit range, so the bound itself is
        // accepted.
        assertNull(ValueValidator.validate(ValueType.INT32U, "4294967295", "Tag", true));
        assertNull(ValueValidator.validate(ValueType.RAT64U, "1/200", "ExposureTime", true));
        assertNull(ValueValidator.validate(ValueType.RAT64S, "-0.5", "Tag", true));
        assertNull(ValueValidator.validate(ValueType.INT16U, "", "ISO", true), "empty removes the tag");
        // With the last argument false, text passes, yet a number is still range-checked: 70000
        // exceeds 65535.
        assertNull(ValueValidator.validate(ValueType.INT16U, "abc", "ISO", false));
        assertEquals("ValorFueraDeRango", ValueValidator.validate(ValueType.INT16U, "70000", "ISO", false));
    }
}
