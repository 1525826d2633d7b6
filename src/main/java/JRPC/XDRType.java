package JRPC;

/** This interface is implemented by every argument and result object of
    an RPC call: it encodes itself into an XDR stream and decodes itself
    from one.
*/
public interface XDRType {
    
    
    /** Encode this object at the end of the stream.
     * @param xdrs XDR stream
     */
    public void xdr_encode (XDRStream xdrs);
    
    
    /** Decode this object from the stream.
     * @param xdrs XDR stream
     * @exception RPCError The stream does not hold such an object.
     */
    public void xdr_decode (XDRStream xdrs) throws RPCError;
    
}
