/*
 * Wraps a reflected field, passing it to ReflectionUtil.makeAccessible before storing it.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldHolder
{
    private final Field field;

    public FieldHolder(Field field)
    {
        ReflectionUtil.makeAccessible(field);
        this.field = field;
    }
}
