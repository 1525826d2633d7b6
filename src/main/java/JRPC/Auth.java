/*
 * Carries an RPC credential as a numeric flavor plus a byte payload, and writes or reads it
 * through an XDRStream. xdr_decode_auth reads the flavor first, then lets the class chosen for
 * that flavor read the rest.
 */
package JRPC;

public class Auth implements XDRType {
    
    
    int flavor;
    
    
    byte[] stuff;
    
    
    public Auth () {
	flavor = 0;
	stuff = new byte[0];
    }
    
    
    public void xdr_encode (XDRStream xdrs) {
	xdrs.xdr_encode_int(flavor);
	xdrs.xdr_encode_opaque(stuff);
    }
    
    
    public void xdr_decode (XDRStream xdrs) throws RPCError {
	flavor = xdrs.xdr_decode_int();
	stuff = xdrs.xdr_decode_opaque();
    }
    
    
    protected Auth (byte flavor) {
	this.flavor = flavor;
    }
    
    
    protected void xdr_decode_remains (XDRStream xdrs) throws RPCError {
	stuff = xdrs.xdr_decode_opaque();
    }
    
    
    static Auth xdr_decode_auth (XDRStream xdrs) throws RPCError {
	Auth retval = null;
	switch (xdrs.xdr_decode_int()) {
	case 0:
	    retval = new Auth((byte) 0);
	    break;
	case 1:
	    retval = new AuthUnix((byte) 1);
	    break;
	default:
	    throw new RPCError("Unsupported authorization type");
	}
	// The call is virtual: for flavor 1 the AuthUnix override parses the payload into fields
	// instead of keeping it as raw bytes.
	retval.xdr_decode_remains(xdrs);
	return retval;
    }
    
}
