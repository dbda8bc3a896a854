/*
 * Extension-style helpers over ElementIterable. filter, filterNot, take and drop return lazy
 * wrappers that do no work until iterated, while joinToString, toList and contains run the
 * iterator at once. take and drop reject negative counts, return a trivial result for zero, and
 * let a DropTakeIterable fold the count into itself instead of nesting another wrapper.
 */
package unnamed;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SequenceOps extends Lists {
   public static FilteredIterable filter(ElementIterable sequence, Function1 predicate) {
      return new FilteredIterable(sequence, true, predicate);
   }

   public static String joinToString(ElementIterable sequence, String separator) {
      StringBuilder buffer = new StringBuilder();
      buffer.append((CharSequence)"");
      int count = 0;
      Iterator iterator = sequence.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         // The separator goes before each element but the first, and each element is appended with
         // no transform.
         if (++count > 1) {
            buffer.append((CharSequence)separator);
         }

         Closeables.appendElement(buffer, element, (Function1)null);
      }

      buffer.append((CharSequence)"");
      return buffer.toString();
   }

   public static FilteredIterable filterNot(ElementIterable sequence, Function1 predicate) {
      // Unlike filter, the predicate goes into a TransformingIterable, and the outer filter keeps
      // the items for which SwitchPredicate(9) is false.
      TransformingIterable transformed = new TransformingIterable(sequence, predicate);
      SwitchPredicate elementPredicate = new SwitchPredicate(9);
      return new FilteredIterable(transformed, false, elementPredicate);
   }

   public static <T> ElementIterable<T> take(ElementIterable<? extends T> sequence, int n) {
      if (n >= 0) {
         // Zero yields the shared empty sequence; a DropTakeIterable folds the count into itself,
         // and any other sequence is wrapped in a TakeIterable.
         return (ElementIterable)(n == 0 ? EmptyIterable.INSTANCE : (sequence instanceof DropTakeIterable ? ((DropTakeIterable)sequence).take(n) : (ElementIterable)(new TakeIterable(sequence, n))));
      } else {
         // The return below is reached only if the helper returns instead of throwing.
         Errors.throwIllegalArgumentMessage(Keys.concat(n, "Requested element count ", " is less than zero.").toString());
         return null;
      }
   }

   public static <T> List<T> toList(ElementIterable<? extends T> sequence) {
      Iterator iterator = sequence.iterator();
      // Empty and single-element results are immutable lists; only two or more elements give a
      // mutable ArrayList, so callers should not rely on mutating the result.
      if (!iterator.hasNext()) {
         return (List)EmptyList.INSTANCE;
      } else {
         Object first = iterator.next();
         if (!iterator.hasNext()) {
            return (List)Collections.singletonList(first);
         } else {
            List list = (List)(new ArrayList());
            list.add(first);

            while(iterator.hasNext()) {
               list.add(iterator.next());
            }

            return list;
         }
      }
   }

   public static <T> boolean contains(ElementIterable<? extends T> sequence, T element) {
      Iterator iterator = sequence.iterator();

      // The index is counted as for an indexOf search; only whether it ended non-negative is
      // returned, and a negative value before a match signals overflow.
      int index = 0;
      while(true) {
         if (!iterator.hasNext()) {
            index = -1;
            break;
         }

         Object item = iterator.next();
         if (index < 0) {
            Checks.throwIndexOverflow();
            throw null;
         }

         if (ObjectUtils.areEqual(element, item)) {
            break;
         }

         ++index;
      }

      return index >= 0;
   }

   public static ElementIterable drop(SwitchIterable sequence, int n) {
      if (n >= 0) {
         // Zero returns the sequence itself unchanged.
         return (ElementIterable)(n == 0 ? (ElementIterable)sequence : ((Object)sequence instanceof DropTakeIterable ? ((DropTakeIterable)(Object)sequence).drop(n) : new DropIterable((ElementIterable)sequence, n)));
      } else {
         Errors.throwIllegalArgumentMessage(Keys.concat(n, "Requested element count ", " is less than zero.").toString());
         return null;
      }
   }
}
