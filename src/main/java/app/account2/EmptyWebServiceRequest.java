/*
 * A WebServiceRequest subclass that adds no fields or behaviour.
 */
package app.account2;

import account.WebServiceRequest;

public final class EmptyWebServiceRequest extends WebServiceRequest {

}
