/*
 * Checks Validator by example. A phone needs 11 digits, and a 2 as the second digit is rejected. A
 * password needs letters and digits, and lengths 4 and 13 fail. A real name accepts Chinese
 * characters but not Latin words. An 18-digit ID accepts an X check character and rejects month
 * 13. A 15-digit ID is accepted, and a null phone is false rather than an exception.
 */
package com.valvolia.base_utils.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidatorTest {

    @Test
    public void inputsAreCheckedByTheirRules() {
        assertTrue(Validator.isPhone("13800138000"));
        assertFalse(Validator.isPhone("12800138000"));
        assertFalse(Validator.isPhone("1380013800"));
        assertTrue(Validator.isPassword("abc123"));
        assertFalse(Validator.isPassword("abcdef"));
        assertFalse(Validator.isPassword("123456"));
        assertFalse(Validator.isPassword("ab12"));
        assertFalse(Validator.isPassword("abc123abc1234"));
        assertTrue(Validator.isRealName("张三"));
        assertFalse(Validator.isRealName("Zhang San"));
        assertTrue(Validator.isIdCard18("11010519491231002X"));
        assertFalse(Validator.isIdCard18("110105194913310021"));
        assertTrue(Validator.isIdCard15("110105491231002"));
        assertFalse(Validator.isPhone(null));
    }
}
