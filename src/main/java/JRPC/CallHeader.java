package JRPC;

/** This class is the header of an RPC call message: transaction id,
    message type CALL, RPC version 2, program, version and procedure
    numbers, the credential and a null verifier.
*/
public class CallHeader implements XDRType {
    
    
    int xid;
    
    
    int prog;
    
    
    int vers;
    
    
    int proc;
    
    
    Auth auth;
    
    
    Auth verf = new Auth ();
    
    
    /** Create an empty call header, to be decoded.
     */
    public CallHeader () {
    }
    
    
    /** Create the header of a call.
     * @param xid Transaction id
     * @param prog RPC Program Number
     * @param vers RPC Version Number
     * @param proc RPC Procedure Number
     * @param auth Credential of the caller
     */
    public CallHeader (int xid, int prog, int vers, int proc, Auth auth) {
	this.xid = xid;
	this.prog = prog;
	this.vers = vers;
	this.proc = proc;
	this.auth = auth;
    }
    
    
    public void xdr_encode (XDRStream xdrs) {
	xdrs.xdr_encode_int (xid);
	xdrs.xdr_encode_int (0); // CALL
	xdrs.xdr_encode_int (2); // RPC version
	xdrs.xdr_encode_int (prog);
	xdrs.xdr_encode_int (vers);
	xdrs.xdr_encode_int (proc);
	auth.xdr_encode (xdrs);
	verf.xdr_encode (xdrs);
    }
    
    
    public void xdr_decode (XDRStream xdrs) throws RPCError {
	xid = xdrs.xdr_decode_int ();
	xdrs.xdr_decode_int (); // CALL
	xdrs.xdr_decode_int (); // RPC version
	prog = xdrs.xdr_decode_int ();
	vers = xdrs.xdr_decode_int ();
	proc = xdrs.xdr_decode_int ();
	auth = Auth.xdr_decode_auth (xdrs);
	verf = Auth.xdr_decode_auth (xdrs);
    }
    
}
