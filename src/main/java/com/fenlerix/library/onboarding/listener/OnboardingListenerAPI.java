package com.fenlerix.library.onboarding.listener;

import com.fenlerix.library.onboarding.model.OnboardingContainerMessage;
import com.fenlerix.library.onboarding.model.OnboardingTemplateMessage;

/**
 * Interface for receiving notification callback.
 **/
public interface OnboardingListenerAPI {

   /**
    * Method called when container messages are available.
    * @param container : the container messages to read.
    */
   public void onContainerMessageCompleted(OnboardingContainerMessage container);

   /**
    * Method called when a template messsage should be displayed.
    * @param templateMessage : the template message to display.
    */
   public void onTemplateMessageReceive(OnboardingTemplateMessage templateMessage);

   /**
    * Method called when the container message state is reset.
    */
   public void onContainerMessageReset();
}
