/*
 * Checks the generated R class by reflection. Every non-styleable id must be unique, carry package
 * byte 0x7f, and share its type byte only with its own type. Every styleable array must be
 * strictly ascending, and each index constant must pick the attribute its name ends with.
 */
package com.garvivik.dripeffect.backgrounderaser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {

    @Test
    public void eachResourceHasItsOwnIdInItsTypeBlock() throws Exception {
        // put returns the previous owner, so a non-null result marks a duplicate id.
        Map<Integer, String> owners = new HashMap<>();
        Map<Integer, String> typeOfBlock = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Styleable holds arrays and indices rather than resource ids.
            if (type == R.styleable.class) {
                continue;
            }
            Integer block = null;
            for (Field field : type.getFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertNull(name + " shares its id with " + owners.get(id), owners.put(id, name));
                assertEquals(name + " lies outside the app's package", 0x7f, id >>> 24);
                // For 0x7f040012 the shift and mask give type block 0x04.
                int fieldBlock = (id >>> 16) & 0xff;
                // A type's first field fixes its block; a type with no fields checks nothing.
                if (block == null) {
                    block = fieldBlock;
                    String other = typeOfBlock.put(block, type.getSimpleName());
                    assertNull(name + " lies in the block of " + other, other);
                }
                assertEquals(name + " lies outside its type's block", (int) block, fieldBlock);
            }
        }
    }

    @Test
    public void eachStyleableIndexPicksItsAttribute() throws Exception {
        Map<String, int[]> arrays = new HashMap<>();
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() == int[].class) {
                int[] attrs = (int[]) field.get(null);
                for (int i = 1; i < attrs.length; i++) {
                    // Strict comparison also rejects repeated entries.
                    assertTrue(field.getName() + " is not in ascending order", attrs[i - 1] < attrs[i]);
                }
                arrays.put(field.getName(), attrs);
            }
        }
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() != int.class) {
                continue;
            }
            String constant = field.getName();
            String array = null;
            for (String candidate : arrays.keySet()) {
                // The longest matching prefix wins: with arrays A and A_B, the constant A_B_c
                // belongs to A_B.
                if (constant.startsWith(candidate + "_") && (array == null || candidate.length() > array.length())) {
                    array = candidate;
                }
            }
            assertNotNull(constant + " names no styleable array", array);
            String attr = constant.substring(array.length() + 1);
            // An index past the array's end throws ArrayIndexOutOfBoundsException and fails the
            // test.
            int picked = arrays.get(array)[field.getInt(null)];
            if (attr.startsWith("android_")) {
                // Only the framework package byte is checked here.
                assertEquals(constant + " picks no framework attribute", 0x01, picked >>> 24);
            } else {
                // getField throws NoSuchFieldException when R.attr lacks the named attribute.
                assertEquals(constant + " picks another attribute", R.attr.class.getField(attr).getInt(null), picked);
            }
        }
    }
}
