/*
 * Publishes one shared aspect instance and wraps each woven call in it. aroundTrackEvent lets the
 * target run and keeps its result, then track() reads the @TrackEvent name by reflection, pairs
 * each parameter's annotations with the argument at the same index, and hands the event to a
 * TrackingService fetched from Koin.
 */
package com.fenlerix.tracklytics;

import com.fenlerix.tracklytics.events.TrackEvent;
import com.fenlerix.tracklytics.events.TrackingAttribute;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.koin.java.KoinJavaComponent;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import app.attributes.NamedAttributes;
import tracking.TrackingService;

/**
 * The tracking advice woven around the methods annotated @TrackEvent: the method runs, then the
 * event it names goes to the app's TrackingService, with each argument annotated
 * @TrackingAttribute as an attribute of that name. A method that throws tracks nothing.
 */
public final class TracklyticsAspect {

    /**
     * aspectOf returns this same instance on every call.
     */
    private static final TracklyticsAspect INSTANCE = new TracklyticsAspect();

    public static TracklyticsAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundTrackEvent(ProceedingJoinPoint joinPoint) throws Throwable {
        Object result = joinPoint.proceed();
        track(joinPoint);
        return result;
    }

    public Object weaveJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        return aroundTrackEvent(joinPoint);
    }

    private static void track(ProceedingJoinPoint joinPoint) {
        // Constructor join points land here because their signature is not a MethodSignature, so
        // they return without tracking even when annotated.
        if (!(joinPoint.getSignature() instanceof MethodSignature)) {
            return;
        }
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        TrackEvent trackEvent = method == null ? null : method.getAnnotation(TrackEvent.class);
        if (trackEvent == null) {
            return;
        }
        NamedAttributes event = new NamedAttributes(trackEvent.value());
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        Object[] args = joinPoint.getArgs();
        // Both bounds apply. For example, f("a", @TrackingAttribute("speed") int s) called with
        // ("a", 90) adds speed="90" and skips the unannotated first argument.
        for (int i = 0; i < parameterAnnotations.length && i < args.length; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof TrackingAttribute) {
                    // String.valueOf turns a null argument into the text "null".
                    event.addAttribute(((TrackingAttribute) annotation).value(), String.valueOf(args[i]));
                }
            }
        }
        // The service is looked up anew for each tracked call rather than held in a field.
        KoinJavaComponent.<TrackingService>get(TrackingService.class).track(event);
    }
}
