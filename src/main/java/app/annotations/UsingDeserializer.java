/*
 * Runtime-visible annotation for types and other annotations; value has no default, so each use
 * must name an l_2 subclass.
 */
package app.annotations;

import com.fasterxml.jackson.databind.deser.l_2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface UsingDeserializer {

    Class<? extends l_2> value();
}
