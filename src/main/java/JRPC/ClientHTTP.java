package JRPC;

import java.io.IOException;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.BitSet;

/** This class is a HTTP implementation of the RPC Client class 
    <p>
    Note that the default timeout (before waiting for a RPC response) is
    25 seconds. A timeout of 0 seconds denotes no timeout.
*/
public class ClientHTTP extends ClientGeneric {
    
    
    URL url;
    
    
    String RPCHost;
    
    
    XDRStream xdrsout;
    
    
    boolean useTCP;
    
    
    static BitSet dontNeedEncoding;
    
    
    static {
	dontNeedEncoding = new BitSet(256);
	int i;
	for (i = 'a'; i <= 'z'; i++) {
	    dontNeedEncoding.set(i);
	}
	for (i = 'A'; i <= 'Z'; i++) {
	    dontNeedEncoding.set(i);
	}
	for (i = '0'; i <= '9'; i++) {
	    dontNeedEncoding.set(i);
	}
	dontNeedEncoding.set('_');
	dontNeedEncoding.set(' '); 
    }
    
    
    /** Create a new HTTP RPC Client.
     *  @param host For the HTTP connection
     *  @param gateway URL path for the RPC Gateway CGI script
     *  @param rpchost Host for the RPC call
     *  @param prog RPC Program number
     *  @param vers RPC Version number
     *  @param stream true iff RPC should use TCP streams, false
     *         if should use UDP datagrams.
     */
    public ClientHTTP (String host, String gateway, String rpchost,
		       int prog, int vers,
		       boolean stream) throws RPCError, IOException {

		super (null, prog, vers);

		RPCHost = rpchost;
		try {
	    URL context = new URL ("http", host,
				   "/cgi-bin/rpcgw");
	    url = new URL (context, gateway);
		} catch (MalformedURLException e) {
			throw new RPCError ("Invalid Gateway-URL");
		}
		xdrsout = new XDRStream ();
		useTCP = stream;

		connected = true;
    }
    
    
    /** Perform an RPC procedure call.
     *  @param prog RPC Program Number
     *  @param vers RPC Version Number
     *  @param proc RPC Procedure Number
     *  @param in Argument object of the call
     *  @param out Result object of the call
     */
    public void Call (int prog, int vers, int proc, XDRType in, XDRType out) throws RPCError, IOException {

		int id = rand.nextInt();
    	
    	// xdr encode the RPC call request
		xdrsout.reset ();
		xdrsout.xdr_encode_int (id);
		xdrsout.xdr_encode_string (RPCHost);
		xdrsout.xdr_encode_int (prog);
		xdrsout.xdr_encode_int (vers);
		xdrsout.xdr_encode_int (proc);
		xdrsout.xdr_encode_boolean (useTCP);
		xdrsout.xdr_encode_int (Timeout);

		in.xdr_encode (xdrsout);
    	    	
     	// contact RPC gateway, using HTTP POST
		URLConnection uc = url.openConnection ();

		uc.setDoOutput (true);
		uc.setDoInput (true);
		uc.setAllowUserInteraction (false);
		uc.setUseCaches (false);
    	
		OutputStream outs = uc.getOutputStream ();
		byte b[] = xdrsout.get_data();
 		for (int i=0; i < b.length; i++) {
			int c = b[i] & 0xff;
			if (dontNeedEncoding.get(c)) {
		    	if (c == ' ')
					c = '+';
	   			outs.write (c);
			} else {
				outs.write('%');
				outs.write(Character.forDigit(c >> 4, 16));
				outs.write(Character.forDigit(c & 0xF, 16));
			}
		}
		outs.close();

		// get reply
		while (uc.getInputStream().available() == 0)
	    	;
		b = uc.getInputStream().readAllBytes ();
		uc.getInputStream().close ();
	
		XDRStream xdrsin = new XDRStream (b, b.length);

		// determine if reply is an error msg in ascii or ok with
		// xdr data; in case of ok we have "Content-Type" "application/octet-stream" so check
		String ret_type;
		if ((ret_type = uc.getHeaderField ("Content-Type")) == null)
			throw new RPCError ("Call failed.");
		if (ret_type.startsWith("text/"))
			throw new RPCError ("Call failed: " + new String (b));
		else if (!ret_type.equals("application/octet-stream"))
			throw new RPCError ("Call failed.");
    	
		if (xdrsin.xdr_decode_int() != id) 
			throw new RPCError ("Invalid reply message.");
		else	
			out.xdr_decode (xdrsin);
    }

    public void close () {
		connected = false;
    }
    
    public void setTimeout (int timeout) {
		Timeout = timeout;
    }
    
    public boolean hasBeenClosed () {
    
		return false;
    }
    
}
