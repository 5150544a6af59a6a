/*
 * Tests whether a wrapped field, or a whole class, meets some rule.
 */
package unnamed;

public interface FieldMatcher
{
  boolean matchesField(FieldHolder field);
  
  boolean matchesClass(Class<?> type);
}
