/*
 * Backs every onboarding message operation with a native method, so the class holds no Java state.
 * All behaviour, including any thrown CoyoteNativeLibException, comes from the native library.
 */
package com.fenlerix.library.onboarding;

import com.fenlerix.library.CoyoteNativeLibException;
import com.fenlerix.library.onboarding.listener.OnboardingListenerAPI;
import com.fenlerix.library.onboarding.model.OnboardingContainerMessage;
import com.fenlerix.library.onboarding.model.OnboardingTemplateMessage;

import java.util.List;

/**
 * A call made before the native library with these symbols is loaded throws UnsatisfiedLinkError,
 * not CoyoteNativeLibException.
 */
public class OnboardingMessageAPIImpl implements OnboardingMessageAPI{

    @Override
    public native void create(OnboardingAPIConfiguration configuration) throws CoyoteNativeLibException;

    @Override
    public native void start() throws CoyoteNativeLibException;

    @Override
    public native boolean hasPendingContainerMessage() throws CoyoteNativeLibException;

    @Override
    public native boolean isContainerCompleted() throws CoyoteNativeLibException;

    @Override
    public native OnboardingContainerMessage getContainerMessage() throws CoyoteNativeLibException;

    /**
     * The returned list and its template objects are built on the native side.
     */
    @Override
    public native List<OnboardingTemplateMessage> getTemplateMessages() throws CoyoteNativeLibException;

    /**
     * The listener object is passed to native code, which does the registration.
     */
    @Override
    public native void addOnboardingListener(OnboardingListenerAPI newListener) throws CoyoteNativeLibException;

    @Override
    public native void removeOnboardingListener(OnboardingListenerAPI listener) throws CoyoteNativeLibException;
}
