/*
 * Marks a widget class with its layout resource and an optional attribute-set name. SimpleLayout
 * reads this annotation at runtime through reflection.
 */
package taxi.tap30.passenger.ui.widget;

import androidx.annotation.LayoutRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SimpleWidget {
    @LayoutRes
    int layout();

    /**
     * When left as the empty default, SimpleLayout skips applying styled attributes.
     */
    @SuppressWarnings("unused")
    String attrName() default "";
}
