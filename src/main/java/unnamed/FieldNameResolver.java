/*
 * Maps a reflected field to the name that callers use for it.
 */
package unnamed;

import java.lang.reflect.Field;

public interface FieldNameResolver
{
  String resolveName(Field field);
}
