package com.fenlerix.debuglytics;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.ConstructorSignature;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.helpers.MessageFormatter;

@Aspect
public class DebuglyticsAspect {
    /**
     * Created once at class initialization; it stays null if construction threw, with the cause
     * kept in initError.
     */
    public static DebuglyticsAspect instance;
    private static Throwable initError;

    static {
        try {
            instance = new DebuglyticsAspect();
        } catch (Throwable throwable) {
            initError = throwable;
        }
    }

    /**
     * Static, so only the instance from the latest Debuglytics.create receives messages; null
     * until then.
     */
    private static AspectListener listener;

    /**
     * Returns new created instance of Debuglytics aspect constructed in static block.
     * @return the instance of constructed {@link DebuglyticsAspect}. It is never <code>null</code>.
     */
    public static DebuglyticsAspect getInstance() {
        // Reports the saved constructor failure as the cause rather than returning null.
        if (instance == null) {
            throw new NoAspectBoundException("com.fenlerix.debuglytics.DebuglyticsAspect", initError);
        } else {
            return instance;
        }
    }

    /**
     * Sets the listener which should be notified to each constructed message.
     *
     * @param listener aspect that will receive constructed debug log messages on each {@link DebugLog}'ged method calls.
     */
    static void setListener(AspectListener listener) {
        DebuglyticsAspect.listener = listener;
    }

    /**
     * Proceeds with the {@link DebugLog}'ged call, then substitutes the values taken from the corresponding
     * {@link DebugLogAttribute}'ed arguments into its debug message and passes the result to the listener.
     *
     * @param joinPoint the point in the program (method call or constructor call).
     * @param parameterAnnotationsAccessor the accessor that is used to get array of annotations for each method parameter.
     * @param message template string which should be used to formatting.
     * @return the value returned by method invocation during the aspect point cut.
     * @throws Throwable thrown by the method.
     */
    private Object logCall(ProceedingJoinPoint joinPoint, ParameterAnnotationsAccessor parameterAnnotationsAccessor, String message) throws Throwable {
        ArrayList<Object> objectArrayList = new ArrayList<>();

        // The call runs first, so if it throws, the exception propagates and nothing is logged;
        // arguments are read after the call returns.
        Object result = joinPoint.proceed();

        Object[] arguments = joinPoint.getArgs();

        Annotation[][] parameterAnnotations = parameterAnnotationsAccessor.getParameterAnnotations();
        if (parameterAnnotations != null && arguments != null) {
            int parametersCount = parameterAnnotations.length;
            for (int i = 0; i < parametersCount; i++) {
                // Unannotated parameters add no value, so the n-th {} takes the n-th annotated
                // parameter, not the n-th argument.
                if (parameterAnnotations[i].length == 0) {
                    continue;
                }

                Object arg = arguments[i];
                // Only the first annotation is checked; a DebugLogAttribute placed after another
                // annotation is ignored.
                Annotation annotation = parameterAnnotations[i][0];
                if (annotation instanceof DebugLogAttribute) {
                    DebugLogAttribute debugLogAttributeAnnotation = (DebugLogAttribute) annotation;

                    if (arg == null) {
                        // An empty defaultValue leaves null, which MessageFormatter writes as
                        // "null"; with defaultValue "none", a null argument logs none.
                        if (debugLogAttributeAnnotation.defaultValue().length() != 0) {
                            arg = debugLogAttributeAnnotation.defaultValue();
                        } else {
                            arg = null;
                        }
                    }

                    objectArrayList.add(arg);
                }
            }
        }

        // With no listener the call still runs, but no message is formatted.
        if (listener != null) {
            // Placeholders without a value stay literal: "a={}, b={}" with one value 1 gives "a=1,
            // b={}".
            String formattedMessage = MessageFormatter.arrayFormat(message, objectArrayList.toArray()).getMessage();
            listener.log(formattedMessage);
        }

        return result;
    }

    /**
     * The aspect which is responsible to route method call to the listener.
     * @param joinPoint the point in the program (method call).
     * @return the value returned by method invocation during the aspect point cut.
     * @throws Throwable thrown by the method.
     */
    @Around("execution(@com.fenlerix.debuglytics.DebugLog * *(..))")
    public Object aroundMethod(ProceedingJoinPoint joinPoint) throws Throwable {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        DebugLog debugLog = method.getAnnotation(DebugLog.class);
        // The pointcut matches only @DebugLog methods, so debugLog is expected to be present here.
        return logCall(joinPoint, new MethodParameterAnnotationsAccessor(method), debugLog.value());
    }

    /**
     * The aspect which is responsible to route constructor call to the listener.
     * @param joinPoint the point in the program (constructor call).
     * @return the value returned by method invocation during the aspect point cut.
     * @throws Throwable thrown by the method.
     */
    @Around("execution(@com.fenlerix.debuglytics.DebugLog *.new(..))")
    public Object aroundConstructor(ProceedingJoinPoint joinPoint) throws Throwable {
        Constructor constructor = ((ConstructorSignature) joinPoint.getSignature()).getConstructor();
        // Constructor is raw here, so the annotation needs an explicit cast; the pointcut
        // guarantees it is present.
        DebugLog debugLog = (DebugLog) constructor.getAnnotation(DebugLog.class);
        return logCall(joinPoint, new ConstructorParameterAnnotationsAccessor(constructor), debugLog.value());
    }

    /**
     * Functional interface which is used as accessor to get parameter annotations for {@link #logCall(ProceedingJoinPoint, ParameterAnnotationsAccessor, String)} method.
     */
    private interface ParameterAnnotationsAccessor {
        /**
         * Lets logCall treat methods and constructors alike.
         */
        Annotation[][] getParameterAnnotations();
    }

    /**
     * Implementation of {@link ParameterAnnotationsAccessor} for methods.
     */
    private static class MethodParameterAnnotationsAccessor implements ParameterAnnotationsAccessor {

        private Method method;

        public MethodParameterAnnotationsAccessor(Method method) {
            this.method = method;
        }

        @Override
        public Annotation[][] getParameterAnnotations() {
            return method.getParameterAnnotations();
        }
    }

    /**
     * Implementation of {@link ParameterAnnotationsAccessor} for constructors.
     */
    private static class ConstructorParameterAnnotationsAccessor implements ParameterAnnotationsAccessor {

        private Constructor constructor;

        public ConstructorParameterAnnotationsAccessor(Constructor constructor) {
            this.constructor = constructor;
        }

        @Override
        public Annotation[][] getParameterAnnotations() {
            return constructor.getParameterAnnotations();
        }
    }
}
