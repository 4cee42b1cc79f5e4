/*
 * Checks the int constants of Drawable and Layout by reflection. constantsOf asserts that each
 * declared field is a public static final int and sorts the fields by name. runsOf folds their
 * values into runs of consecutive numbers, which two tests compare with fixed ranges. The third
 * test fails if any value is held by two fields across both classes.
 */
package d.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class ResourceIdsTest {
    /**
     * Masking the modifiers with this accepts fields that carry all three flags, whatever other
     * modifiers they have.
     */
    private static final int CONSTANT = Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL;

    @Test
    public void drawableIdsRiseByOneWithinTheirRuns() throws Exception {
        // Each pair is a run's first and last value, so a gap in the values, or a value that
        // breaks name order, starts a new pair.
        assertArrayEquals(new int[][] {
            {2131165190, 2131165275}, {2131165279, 2131165286},
            {2131165346, 2131165357}, {2131165361, 2131165362}}, runsOf(Drawable.class));
    }

    @Test
    public void layoutIdsRiseByOneWithinTheirRuns() throws Exception {
        assertArrayEquals(new int[][] {
            {2131427328, 2131427355}, {2131427360, 2131427360},
            {2131427422, 2131427431}}, runsOf(Layout.class));
    }

    @Test
    public void noNumberNamesTwoFields() throws Exception {
        Map<Integer, String> seen = new HashMap<>();
        for (Class<?> type : List.of(Drawable.class, Layout.class)) {
            for (Field field : constantsOf(type)) {
                String name = type.getSimpleName() + "." + field.getName();
                // put returns the name stored earlier for the same value, or null when the value
                // is new.
                String other = seen.put(field.getInt(null), name);
                assertTrue(name + " shares its value with " + other, other == null);
            }
        }
    }

    /** The class's fields in declaration order, which the source keeps alphabetical. */
    private static Field[] constantsOf(Class<?> type) {
        Field[] fields = type.getDeclaredFields();
        for (Field field : fields) {
            assertEquals(field.getName(), int.class, field.getType());
            assertEquals(field.getName(), CONSTANT, field.getModifiers() & CONSTANT);
        }
        // Reflection does not promise declaration order, so sorting by name fixes the order that
        // runs are read in.
        Arrays.sort(fields, Comparator.comparing(Field::getName));
        return fields;
    }

    /** Each unbroken run of values that rise by one, as its first and last value. */
    private static int[][] runsOf(Class<?> type) throws IllegalAccessException {
        List<int[]> runs = new ArrayList<>();
        for (Field field : constantsOf(type)) {
            int value = field.getInt(null);
            int[] last = runs.isEmpty() ? null : runs.get(runs.size() - 1);
            // With values 5, 6, 8, the first two make the run {5, 6} and 8 starts {8, 8}.
            if (last != null && value == last[1] + 1) {
                last[1] = value;
            } else {
                runs.add(new int[] {value, value});
            }
        }
        return runs.toArray(new int[0][]);
    }
}
