/*
 * Runtime-visible builder naming settings, allowed on types and on other annotations; the defaults
 * are "build" and "with".
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface BuilderStyle {

    String buildMethodName() default "build";

    String withPrefix() default "with";

    // Copies both values out of an annotation instance into public final fields when it is
    // constructed.
    final class BuilderConfig {
        public final String buildMethodName;
        public final String withPrefix;

        public BuilderConfig(BuilderStyle builderStyle) {
            this.buildMethodName = builderStyle.buildMethodName();
            this.withPrefix = builderStyle.withPrefix();
        }
    }
}
