package unnamed;

import java.lang.reflect.Field;

public abstract interface FieldNameResolver
{
  /**
   * Returns the name to use for the given reflected field.
   */
  public abstract String resolveName(Field field);
}
