package JRPC;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

/** A server of the tests: procedure 1 doubles its int argument. */
class Doubler extends JRPCServer {
    
    
    static final InetAddress localhost = InetAddress.getLoopbackAddress ();
    
    
    Doubler (int prog, boolean register) {
	super (prog, 1, register);
    }
    
    
    public boolean DoCall (int proc, XDRStream in, XDRStream out) {
	try {
	    if (proc != 1)
		return false;
	    out.xdr_encode_int (2 * in.xdr_decode_int ());
	    return true;
	} catch (RPCError e) {
	    return false;
	}
    }
    
    
    /** Call procedure 1 with the argument and return the result. */
    static int twice (ClientGeneric client, int arg) throws RPCError, IOException {
	Int result = new Int (0);
	client.Call (1, new Int (arg), result);
	return result.value;
    }
    
    
    static int freePort () throws IOException {
	try (ServerSocket s = new ServerSocket (0, 1, localhost)) {
	    return s.getLocalPort ();
	}
    }
    
    
    /** Start the Portmapper on port 111, unless one runs already. */
    static void portmapper () {
	try {
	    new Portmapper ();
	} catch (RPCError e) {
	}
    }
    
    
    static class Int implements XDRType {
	int value;
	Int (int value) {
	    this.value = value;
	}
	public void xdr_encode (XDRStream xdrs) {
	    xdrs.xdr_encode_int (value);
	}
	public void xdr_decode (XDRStream xdrs) throws RPCError {
	    value = xdrs.xdr_decode_int ();
	}
    }
    
}
