package unnamed;

/**
 * Decides which fields and which classes are accepted; true means accept.
 */
public abstract interface FieldMatcher
{
  public abstract boolean matchesField(FieldHolder field);
  
  public abstract boolean matchesClass(Class<?> type);
}
