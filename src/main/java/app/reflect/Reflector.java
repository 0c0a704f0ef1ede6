/*
 * Wraps one object and reads or writes its fields by name. Each call looks the field up again,
 * starting at the object's runtime class and then walking up through its superclasses, so a field
 * declared lower in the hierarchy hides one with the same name higher up.
 */
package app.reflect;

import com.lanvotix.moregames.reflect.ReflectException;

import java.lang.reflect.Field;

// Reads and writes the fields of one object by reflection, private and inherited ones included
public class Reflector {

    private final Object target;

    private Reflector(Object target) {
        this.target = target;
    }

    public static Reflector wrap(Object target) {
        return new Reflector(target);
    }

    public Object get(String fieldName) {
        try {
            // Access failures are rethrown as ReflectException, so callers handle one type, and a
            // primitive field's value comes back boxed.
            return field(fieldName).get(target);
        } catch (IllegalAccessException e) {
            throw new ReflectException(e);
        }
    }

    public void set(String fieldName, Object value) {
        try {
            // A value of the wrong type makes Field.set throw IllegalArgumentException, which this
            // method does not wrap.
            field(fieldName).set(target, value);
        } catch (IllegalAccessException e) {
            throw new ReflectException(e);
        }
    }

    private Field field(String fieldName) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                // Access is opened on the field that was found, so private fields can be read and
                // written as well.
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // This is reached only when neither the class nor any superclass up to Object declares the
        // name.
        throw new ReflectException("No field " + fieldName + " in " + target.getClass().getName());
    }
}
