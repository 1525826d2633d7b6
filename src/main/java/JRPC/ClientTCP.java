package JRPC;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

/** This class is a TCP implementation of the RPC Client class 
    <p>
    Note that the default timeout (before waiting for a RPC response) is
    25 seconds. A timeout of 0 seconds denotes no timeout.
*/
public class ClientTCP extends ClientGeneric {
    
    
    Socket sock;
    OutputStream outp;
    XDRStream xdrsout;
    InputStream inp;
    XDRInputStream xdrsin;
    XDRStream xdrlongin;
    
    final static int kLAST_FRAGMENT = 0x80000000;
    
    /** Create an RPC client that communicates to the specified host and
     * port using TCP.
     * @param host Host to which to channect
     * @param prog RPC Program Number
     * @param vers RPC Version Number
     * @param port RPC Port Number
     */
    public ClientTCP (InetAddress host, int prog, int vers, int port)
	throws IOException {
	
	super (host, prog, vers);
	
	sock = new Socket (host, port);
	
	outp = sock.getOutputStream ();
	inp = new BufferedInputStream(sock.getInputStream());
	xdrsin = new XDRInputStream (inp);
	xdrlongin = new XDRStream ();
	
	xdrsout = new XDRStream ();
	ServerPort = port;
	connected = true;
	sock.setSoTimeout (Timeout);
	
    }
    
    
    /** Create an RPC client that communicates to the specified host and
     * port using TCP. the port number is obtained from the host's portmapper.
     * @param host Host to which to channect
     * @param prog RPC Program Number
     * @param vers RPC Version Number
     */
    public ClientTCP (InetAddress host, int prog, int vers) 
	throws RPCError, IOException {
	
	super (host, prog, vers);
	
	// Retrieve port number from portmapper
	Pmap p = new Pmap (prog, vers, 6, 0);
	ServerPort = p.getPort (host);
	if (ServerPort == 0)
	    throw new RPCError ("Server not available.");
	
	sock = new Socket (host, ServerPort);
	
	outp = sock.getOutputStream ();
	inp = new BufferedInputStream(sock.getInputStream());
	xdrsin = new XDRInputStream (inp);
	xdrlongin = new XDRStream ();
	
	xdrsout = new XDRStream ();
	connected = true;
	sock.setSoTimeout (Timeout);
	
    }
    
    
    /** Perform an RPC procedure call.
     *  @param prog RPC Program Number
     *  @param vers RPC Version Number
     *  @param proc RPC Procedure Number
     *  @param in Argument object of the call
     *  @param out Result object of the call
     */
    public void Call (int prog, int vers, int proc, XDRType in, XDRType out)
	throws RPCError, IOException {
	
	CallHeader call_header = new CallHeader (rand.nextInt(), prog, vers,
						 proc, auth);
	
	xdrsout.reset ();
	call_header.xdr_encode (xdrsout);
	in.xdr_encode (xdrsout);
	
	// send of RPC call request
	int length = xdrsout.get_length ();
	if (length < 0)
	    throw new RPCError ("TCP fragmentation error.");
	length = length | kLAST_FRAGMENT;
	byte header[] = new byte[4];
	header[0] = (byte) ((length >> 24) & 0xff);
	header[1] = (byte) ((length >> 16) & 0xff);
	header[2] = (byte) ((length >>  8) & 0xff);
	header[3] = (byte) ( length        & 0xff);
	outp.write (header);
	xdrsin.reset();
	outp.write (xdrsout.get_data ());
	
	// wait and read RPC reply; timout is done as socket timout
	ReplyHeader reply_header = new ReplyHeader ();
	int l = xdrsin.xdr_decode_int ();
	XDRStream xin;
	if ((l & kLAST_FRAGMENT) == 0) {
	    xdrlongin.reset ();
	    while ((l & kLAST_FRAGMENT) == 0) {
		xdrlongin.put_bytes (xdrsin.get_bytes (l), l);
		l = xdrsin.xdr_decode_int ();
	    }
	    l = l & (kLAST_FRAGMENT - 1);
	    xdrlongin.put_bytes (xdrsin.get_bytes (l), l);
	    xin = xdrlongin;
	} else
	    xin = xdrsin;
	
	reply_header.xdr_decode (xin);
	if (reply_header.xid != call_header.xid) {
	    xin.reset ();
	    throw new RPCError ("Reply corrupted.");
	}
	if (reply_header.rp_stat != 0)
	    throw new RPCError ("Request rejected.");
	if (reply_header.ar_stat != 0)
	    throw new RPCError ("Request unsuccessful.");
	out.xdr_decode (xin);
	
    }
    
    
    public void close () {
	
	try {
	    sock.close ();
	} catch (IOException e) {
	}
	
	connected = false;
	
    }
    
    
    public void setTimeout (int timeout) {
	
	Timeout = timeout;
	try {
	    sock.setSoTimeout (Timeout);
	} catch (SocketException e) {
	}
	
    }
    
    
    public boolean hasBeenClosed () {
	boolean retval = false;
	
	try {
	    try {
		sock.setSoTimeout (1);
		if (sock.getInputStream().read() != -1) {
			throw new IllegalStateException("Can't have unread socket bytes");
		}
		retval = true;
	    }
	    finally {
		if (!retval)
		    sock.setSoTimeout (Timeout);
	    }
	}
	catch (InterruptedIOException e) {
		/* We will timeout, since the server won't start talking until
		 * we issue a command.
		 */
	} 
	catch (IOException ex) {
		retval = true;
	}
	return retval;
    }
    
}
