package com.fenlerix.android.icoyote.webservice.xmlrpc;

/**
 * <p>This interface allow for serializing an object that is not
 * serializable by the default marshallers. The object has to implement
 * toXmlRpc() to convert it into a simple object that can be serialized 
 * by XML-RPC (such as a List or Map)</p>
 */
public interface XMLRPCSerializable {
	
	/**
	 * Returns a List, Map or other simple value that the default marshallers can write.
	 */
	public Object toXmlRpc();

}
