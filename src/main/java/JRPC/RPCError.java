package JRPC;

/** This class is the exception raised when an RPC call, or the XDR
    encoding or decoding of its data, fails.
*/
public class RPCError extends Exception {
    
    
    /** Create an RPC error.
     * @param msg Description of the failure
     */
    public RPCError (String msg) {
	super (msg);
    }
    
}
