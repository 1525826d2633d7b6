package JRPC;

import java.io.IOException;
import java.net.InetAddress;

/** This class is a portmapper entry: program, version, protocol (17 for
    UDP, 6 for TCP) and port. It is the argument of the portmapper's
    procedures.
*/
public class Pmap implements XDRType {
    
    
    public int prog;
    
    
    public int vers;
    
    
    public int prot;
    
    
    public int port;
    
    
    public Pmap () {
    }
    
    
    /** Create a portmapper entry.
     * @param prog RPC Program Number
     * @param vers RPC Version Number
     * @param prot Protocol: 17 for UDP, 6 for TCP
     * @param port Port Number
     */
    public Pmap (int prog, int vers, int prot, int port) {
	this.prog = prog;
	this.vers = vers;
	this.prot = prot;
	this.port = port;
    }
    
    
    public void xdr_encode (XDRStream xdrs) {
	xdrs.xdr_encode_int (prog);
	xdrs.xdr_encode_int (vers);
	xdrs.xdr_encode_int (prot);
	xdrs.xdr_encode_int (port);
    }
    
    
    public void xdr_decode (XDRStream xdrs) throws RPCError {
	prog = xdrs.xdr_decode_int ();
	vers = xdrs.xdr_decode_int ();
	prot = xdrs.xdr_decode_int ();
	port = xdrs.xdr_decode_int ();
    }
    
    
    /** Ask the portmapper of a host for the port of this program, version
     * and protocol.
     * @param host Host of the portmapper
     * @return the port, 0 where the program is not registered
     * @exception RPCError Portmapper call failed.
     * @exception IOException No portmapper on that host.
     */
    public int getPort (InetAddress host) throws RPCError, IOException {
	return callPortmapper (host, 3);
    }
    
    
    /** Call a procedure of the portmapper on port 111 of the host, with this
     * entry as argument, and return its int or boolean result.
     */
    int callPortmapper (InetAddress host, int proc) throws RPCError, IOException {
	final int result[] = new int[1];
	ClientTCP portmapper = new ClientTCP (host, 100000, 2, 111);
	try {
	    portmapper.Call (proc, this, new XDRType () {
		public void xdr_encode (XDRStream xdrs) {
		    xdrs.xdr_encode_int (result[0]);
		}
		public void xdr_decode (XDRStream xdrs) throws RPCError {
		    result[0] = xdrs.xdr_decode_int ();
		}
	    });
	} finally {
	    portmapper.close ();
	}
	return result[0];
    }
    
}
