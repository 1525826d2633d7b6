package JRPC;

/** This class is the header of an RPC reply message. After an accepted
    (rp_stat 0) and successful (ar_stat 0) reply, the result of the call
    follows it in the stream.
*/
public class ReplyHeader implements XDRType {
    
    
    int xid;
    
    
    int rp_stat; // 0 = accepted, 1 = denied
    
    
    int ar_stat; // 0 = success, 1 = program unavailable,
		 // 2 = program mismatch, 3 = procedure unavailable
    
    
    int low, high; // versions supported, after a mismatch
    
    
    Auth verf = new Auth ();
    
    
    public ReplyHeader () {
    }
    
    
    /** Encode an accepted reply, as the server sends it.
     */
    public void xdr_encode (XDRStream xdrs) {
	xdrs.xdr_encode_int (xid);
	xdrs.xdr_encode_int (1); // REPLY
	xdrs.xdr_encode_int (rp_stat);
	verf.xdr_encode (xdrs);
	xdrs.xdr_encode_int (ar_stat);
	if (ar_stat == 2) {
	    xdrs.xdr_encode_int (low);
	    xdrs.xdr_encode_int (high);
	}
    }
    
    
    /** Decode a reply, reading denied and mismatch replies through.
     */
    public void xdr_decode (XDRStream xdrs) throws RPCError {
	xid = xdrs.xdr_decode_int ();
	xdrs.xdr_decode_int (); // REPLY
	rp_stat = xdrs.xdr_decode_int ();
	if (rp_stat == 0) {
	    verf.xdr_decode (xdrs);
	    ar_stat = xdrs.xdr_decode_int ();
	    if (ar_stat == 2) {
		low = xdrs.xdr_decode_int ();
		high = xdrs.xdr_decode_int ();
	    }
	} else if (xdrs.xdr_decode_int () == 0) { // RPC version mismatch
	    low = xdrs.xdr_decode_int ();
	    high = xdrs.xdr_decode_int ();
	} else
	    xdrs.xdr_decode_int (); // authentication error
    }
    
}
