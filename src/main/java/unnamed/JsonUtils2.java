/*
 * Compares org.json values by structure. Two JSONObjects are equal when they have the same key
 * count and each key maps to deep-equal values. Two JSONArrays are equal when their lengths match
 * and their elements match pairwise in order. Any other pair falls back to equals. The static
 * block compiles two patterns and keeps neither.
 */
package unnamed;

import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils2 {
   static {
      Pattern.compile("\\\\.");
      Pattern.compile("[\\\\\"/\b\f\n\r\t]");
   }

   /**
    * Two nulls count as equal and exactly one null as unequal. Recursion goes as deep as the
    * values are nested.
    */
   public static boolean jsonDeepEquals(Object first, Object second) {
      if (first == null && second == null) {
         return true;
      } else if (first != null && second != null) {
         if (first instanceof JSONObject && second instanceof JSONObject) {
            JSONObject firstObject = (JSONObject)first;
            JSONObject secondObject = (JSONObject)second;
            // With equal sizes, finding every key of first in second proves the key sets match, so
            // the keys of second are never walked.
            if (firstObject.length() == secondObject.length()) {
               Iterator<String> keys = firstObject.keys();
               while (keys.hasNext()) {
                  String key = keys.next();
                  if (!secondObject.has(key)) {
                     return false;
                  }

                  try {
                     Checks.checkNotNull(key);
                     if (!jsonDeepEquals(firstObject.get(key), secondObject.get(key))) {
                        return false;
                     }
                  } catch (JSONException e) {
                     return false;
                  }
               }

               return true;
            } else {
               return false;
            }
         } else if (first instanceof JSONArray && second instanceof JSONArray) {
            JSONArray firstArray = (JSONArray)first;
            JSONArray secondArray = (JSONArray)second;
            if (firstArray.length() != secondArray.length()) {
               return false;
            } else {
               int index = 0;

               boolean equal;
               while(true) {
                  if (index < firstArray.length()) {
                     try {
                        equal = jsonDeepEquals(firstArray.get(index), secondArray.get(index));
                     } catch (JSONException e) {
                        equal = false;
                        break;
                     }

                     if (equal) {
                        ++index;
                        continue;
                     }

                     return false;
                  }

                  equal = true;
                  break;
               }

               return equal;
            }
         } else {
            // Mixed kinds, such as a JSONObject against a JSONArray, end up here and rely on
            // equals. Boxed numbers of different types are unequal: Integer 1 against Long 1 gives
            // false.
            return first.equals(second);
         }
      } else {
         return false;
      }
   }
}
