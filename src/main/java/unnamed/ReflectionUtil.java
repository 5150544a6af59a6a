/*
 * Turns off Java access checks on a field, method or constructor that still has them.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

public final class ReflectionUtil {

    public static void makeAccessible(AccessibleObject member) {
        if (!member.isAccessible()) {
            member.setAccessible(true);
        }
    }
}
