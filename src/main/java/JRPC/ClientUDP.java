package JRPC;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/** This class is a UDP implementation of the RPC Client class 
    <p>
    Note that the default timeout (before waiting for a RPC response) is
    25 seconds. A timeout of 0 seconds denotes no timeout.
*/
public class ClientUDP extends ClientGeneric {
    
    
    DatagramSocket sock;
    XDRStream xdrsout;
    
    
    final static int kUDPMSGSIZE = 8800;
    
    
    final static int kRETRYTIMEOUT = 5000; // milliseconds
    
    
    final static int POLLINGFREQ = 0; // hundreds of ms (0 means continuous polling)
    
    
    int RetryTimeout = kRETRYTIMEOUT;
    
    
    /** Create an RPC client that communicates to the specified host and
     * port using UDP.
     * @param host Host to which to channect
     * @param prog RPC Program Number
     * @param vers RPC Version Number
     * @param port RPC Port Number
     */
    public ClientUDP (InetAddress host, int prog, int vers, int port)
	throws IOException {
	
	super (host, prog, vers);
	
	ServerPort = port;
	sock = new DatagramSocket();
	xdrsout = new XDRStream ();
	
	connected = true;
	sock.setSoTimeout (RetryTimeout);
	
    }
    
    
    /** Create an RPC client that communicates to the specified host and
     * port using UDP. the port number is obtained from the host's portmapper.
     * @param host Host to which to channect
     * @param prog RPC Program Number
     * @param vers RPC Version Number
     */
    public ClientUDP (InetAddress host, int prog, int vers) 
	throws RPCError, IOException {
	
	super (host, prog, vers);
	
	// Retrieve port number from portmapper
	Pmap p = new Pmap (prog, vers, 17, 0);
	ServerPort = p.getPort (host);
	if (ServerPort == 0)
	    throw new RPCError ("Server not available.");
	
	sock = new DatagramSocket();
	xdrsout = new XDRStream ();
	
	connected = true;
	sock.setSoTimeout (RetryTimeout);
	
    }
    
    
    public void Call (int prog, int vers, int proc, XDRType in, XDRType out)
	throws RPCError, IOException {
	long start_time, act_time;
	
	CallHeader call_header = new CallHeader (rand.nextInt(), prog, vers,
						 proc, auth);
	
	// xdr encode the RPC call request
	xdrsout.reset ();
	call_header.xdr_encode (xdrsout);
	in.xdr_encode (xdrsout);
	DatagramPacket pout = 
	    new DatagramPacket (xdrsout.get_data(),
				xdrsout.get_length(),
				ServerHost,
				ServerPort);
	
	sock.send (pout);
	start_time = System.currentTimeMillis();
	
	// wait and read reply within retry timeout
	// ignoring unexpected packets (stemming from previous calls)
	ReplyHeader reply_header = new ReplyHeader ();
	while (true) {
	    byte buf[] = new byte[kUDPMSGSIZE];
	    DatagramPacket pin = new DatagramPacket (buf, kUDPMSGSIZE);
	    while (true) {
		
		try {
		    sock.receive (pin);
		} catch (InterruptedIOException e) {
		    act_time = System.currentTimeMillis();
		    if (Timeout > 0 && act_time - start_time > Timeout)
			throw new RPCError ("RPC Timeout.");
		    sock.send (pout);
		    continue;
		} catch (IOException e) {
		    throw new RPCError ("I/O Error.");
		}
		break;
	    }
	    XDRStream xdrsin = new XDRStream (pin.getData(),
					      pin.getLength());
	    reply_header.xdr_decode (xdrsin);
	    if (reply_header.xid != call_header.xid)
		continue;
	    if (reply_header.rp_stat != 0)
		throw new RPCError ("Request rejected.");
	    if (reply_header.ar_stat != 0)
		throw new RPCError ("Request unsuccessful.");
	    out.xdr_decode (xdrsin);
	    return;
	}
	
    }
    
    
    public void close () {
	
	sock.close ();
	connected = false;
	
    }
    
    
    public void setTimeout (int timeout) {
	
	Timeout = timeout;
	
    }
    
    
    public boolean hasBeenClosed () {
	boolean retval = false;
	
	try {
	    try {
		sock.setSoTimeout (1);
		sock.receive (new DatagramPacket (new byte[1], 1));
	    }
	    finally {
		if (!retval)
		    sock.setSoTimeout (RetryTimeout);
	    }
	}
	catch (InterruptedIOException e) {
		/* We will timeout, since the server won't start writing until we
		 * send a request.
		 */
	} 
	catch (IOException ex) {
		retval = true;
	}
	
	return retval;
    }
    
}
