/*
 * Runtime-visible annotation for types and other annotations that names a Jackson
 * PropertyNamingStrategy class; when omitted, value is the base PropertyNamingStrategy class
 * itself.
 */
package app.annotations;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface PropertyNaming {

    Class<? extends PropertyNamingStrategy> value() default PropertyNamingStrategy.class;

}
