import d.a.Drawable;
import d.a.Layout;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Prints the class and field that hold each id given, read from the public fields of Drawable and
 * Layout. Run after building: java -cp target/classes examples/ResourceName.java ID...
 */
public class ResourceName {
    public static void main(String[] args) throws IllegalAccessException {
        Map<Integer, String> names = new HashMap<>();
        for (Class<?> type : new Class<?>[] {Drawable.class, Layout.class}) {
            for (Field field : type.getFields()) {
                // Static fields are read with a null target; a value held by two fields keeps the
                // later name.
                names.put(field.getInt(null), type.getSimpleName() + "." + field.getName());
            }
        }
        for (String id : args) {
            // Arguments must be decimal ints or parseInt throws.
            System.out.println(id + " " + names.getOrDefault(Integer.parseInt(id), "no field"));
        }
    }
}
