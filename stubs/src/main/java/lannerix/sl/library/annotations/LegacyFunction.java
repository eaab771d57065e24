// Stand-in for the SL library's @LegacyFunction: marks a method kept from an older version.
package lannerix.sl.library.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LegacyFunction {
    String since();
}
