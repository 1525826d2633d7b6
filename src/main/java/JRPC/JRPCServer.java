package JRPC;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/** This class is the base of an RPC server for one program and version.
    A subclass implements the procedures in DoCall; StartUDP and StartTCP
    serve the calls, each in a thread of its own.
*/
public abstract class JRPCServer {
    
    
    int ServerProg;
    
    
    int ServerVers;
    
    
    boolean register;
    
    
    /** Create an RPC server.
     * @param prog RPC Program Number
     * @param vers RPC Version Number
     * @param register true iff the Start methods register the server
     *        with this host's portmapper
     */
    public JRPCServer (int prog, int vers, boolean register) {
	ServerProg = prog;
	ServerVers = vers;
	this.register = register;
    }
    
    
    /** Perform an RPC procedure.
     * @param proc RPC procedure number
     * @param in Stream holding the argument of the call
     * @param out Stream taking the result of the call
     * @return false iff there is no such procedure, or its argument
     *         cannot be decoded
     */
    public abstract boolean DoCall (int proc, XDRStream in, XDRStream out);
    
    
    /** Serve calls over UDP, in a thread of its own.
     * @param port UDP Port Number, 0 for any free port
     * @exception RPCError Port unavailable, or registration failed.
     */
    public void StartUDP (int port) throws RPCError {
	DatagramSocket sock;
	try {
	    sock = new DatagramSocket (port);
	} catch (IOException e) {
	    throw new RPCError ("Cannot open UDP port " + port + ": " + e.getMessage ());
	}
	Register (17, sock.getLocalPort ());
	new Thread (() -> ServeUDP (sock)).start ();
    }
    
    
    /** Serve calls over TCP, each connection in a thread of its own.
     * @param port TCP Port Number, 0 for any free port
     * @exception RPCError Port unavailable, or registration failed.
     */
    public void StartTCP (int port) throws RPCError {
	ServerSocket sock;
	try {
	    sock = new ServerSocket (port);
	} catch (IOException e) {
	    throw new RPCError ("Cannot open TCP port " + port + ": " + e.getMessage ());
	}
	Register (6, sock.getLocalPort ());
	new Thread (() -> ServeTCP (sock)).start ();
    }
    
    
    void Register (int prot, int port) throws RPCError {
	if (! register)
	    return;
	try {
	    Pmap p = new Pmap (ServerProg, ServerVers, prot, port);
	    if (p.callPortmapper (InetAddress.getLoopbackAddress (), 1) == 0)
		throw new RPCError ("Portmapper refused the registration.");
	} catch (IOException e) {
	    throw new RPCError ("Portmapper not available.");
	}
    }
    
    
    void ServeUDP (DatagramSocket sock) {
	byte buf[] = new byte[ClientUDP.kUDPMSGSIZE];
	while (! sock.isClosed ()) {
	    DatagramPacket pin = new DatagramPacket (buf, buf.length);
	    try {
		sock.receive (pin);
		XDRStream out = new XDRStream ();
		Dispatch (new XDRStream (pin.getData (), pin.getLength ()), out);
		sock.send (new DatagramPacket (out.get_data (), out.get_length (),
					       pin.getSocketAddress ()));
	    } catch (RPCError | IOException e) {
		// not an RPC call, or the reply could not be sent: dropped
	    }
	}
    }
    
    
    void ServeTCP (ServerSocket server) {
	while (! server.isClosed ()) {
	    try {
		Socket sock = server.accept ();
		new Thread (() -> ServeConnection (sock)).start ();
	    } catch (IOException e) {
	    }
	}
    }
    
    
    /** Serve the calls of one connection, each a record of one or more
     * fragments, until the client closes it.
     */
    void ServeConnection (Socket sock) {
	try {
	    XDRInputStream xdrsin =
		new XDRInputStream (new BufferedInputStream (sock.getInputStream ()));
	    while (true) {
		XDRStream call = new XDRStream ();
		int l;
		do {
		    l = xdrsin.xdr_decode_int ();
		    int n = l & ~ClientTCP.kLAST_FRAGMENT;
		    call.put_bytes (xdrsin.get_bytes (n), n);
		} while ((l & ClientTCP.kLAST_FRAGMENT) == 0);
		
		XDRStream reply = new XDRStream ();
		Dispatch (call, reply);
		XDRStream record = new XDRStream ();
		record.xdr_encode_int (reply.get_length () | ClientTCP.kLAST_FRAGMENT);
		record.put_bytes (reply.get_data (), reply.get_length ());
		sock.getOutputStream ().write (record.get_data ());
	    }
	} catch (RPCError | IOException e) {
	    // connection closed, or not an RPC call
	}
	try {
	    sock.close ();
	} catch (IOException e) {
	}
    }
    
    
    /** Decode a call and encode the reply: the result of DoCall, or the
     * error of a call to another program, version or an unknown procedure.
     */
    void Dispatch (XDRStream in, XDRStream out) throws RPCError {
	CallHeader call = new CallHeader ();
	call.xdr_decode (in);
	
	ReplyHeader reply = new ReplyHeader ();
	reply.xid = call.xid;
	XDRStream result = new XDRStream ();
	if (call.prog != ServerProg)
	    reply.ar_stat = 1;
	else if (call.vers != ServerVers) {
	    reply.ar_stat = 2;
	    reply.low = ServerVers;
	    reply.high = ServerVers;
	} else if (! DoCall (call.proc, in, result))
	    reply.ar_stat = 3;
	
	reply.xdr_encode (out);
	if (reply.ar_stat == 0)
	    out.put_bytes (result.get_data (), result.get_length ());
    }
    
}
