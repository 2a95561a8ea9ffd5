package app.account2;

/**
 * Adds no fields or behaviour to WebServiceRequest.
 */
public final class EmptyWebServiceRequest extends WebServiceRequest {

}
