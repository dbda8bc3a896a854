/*
 * Maps one possibly null value to another, which may also be null.
 */
package unnamed;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface ValueMapper {
   @NullableDecl
   Object apply(@NullableDecl Object input);
}
